package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import java.util.Calendar
import kotlinx.coroutines.launch
import org.qualafen.parikhpulse.data.ApplicationListResult
import org.qualafen.parikhpulse.data.BookingListResult
import org.qualafen.parikhpulse.data.MemberBooking
import org.qualafen.parikhpulse.data.MemberProfile
import org.qualafen.parikhpulse.data.MemberSessionStore
import org.qualafen.parikhpulse.data.SavedContentStore
import org.qualafen.parikhpulse.data.SiteApi

@Composable
internal fun AccountScreen(onNavigate: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var signedIn by remember { mutableStateOf(MemberSessionStore.read(context) != null) }
    var profile by remember { mutableStateOf<MemberProfile?>(null) }
    var mode by rememberSaveable { mutableStateOf("signin") }
    var name by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    LaunchedEffect(signedIn) {
        if (!signedIn) return@LaunchedEffect
        val me = SiteApi.memberMe(context)
        if (me.ok && me.profile != null) {
            profile = me.profile
            SavedContentStore.bindAccount(context, me.profile.id)
            SiteApi.syncSavedContent(context)
        } else {
            message = me.message
            signedIn = MemberSessionStore.read(context) != null
        }
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (signedIn) {
            item {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    ScreenTitle(profile?.name.orEmpty().ifBlank { "Your account" })
                    Text(profile?.email.orEmpty(), color = Muted)
                }
            }
            items(listOf("Meeting requests" to Dest.Bookings, "Internship applications" to Dest.Applications, "Saved items" to Dest.Saved)) { (label, target) ->
                FeatureTile(label, "Open $label", Orange, Modifier.fillMaxWidth()) { onNavigate(target) }
            }
            item {
                OutlinedButton(onClick = {
                    scope.launch {
                        SiteApi.memberLogout(context)
                        profile = null
                        message = "You have signed out."
                        signedIn = false
                    }
                }, content = `ComposableSingletons$MainActivityKt`.`lambda$230024688`)
            }
        } else if (mode == "recover") {
            item { ScreenTitle("Reset your password") }
            item(content = `ComposableSingletons$MainActivityKt`.`lambda$487206049`)
            item { OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth(), label = `ComposableSingletons$MainActivityKt`.`lambda$-661788199`, singleLine = true) }
            item {
                OutlinedButton(onClick = { scope.launch { message = SiteApi.memberRecovery("request", email.trim()).message } }) { Text("Email me a code") }
            }
            item { OutlinedTextField(code, { code = it }, Modifier.fillMaxWidth(), label = `ComposableSingletons$MainActivityKt`.`lambda$-1650699387`, singleLine = true) }
            item {
                OutlinedTextField(password, { password = it }, Modifier.fillMaxWidth(), label = `ComposableSingletons$MainActivityKt`.`lambda$-1733546322`, singleLine = true, visualTransformation = PasswordVisualTransformation())
            }
            item {
                Button(onClick = {
                    scope.launch {
                        val result = SiteApi.memberRecovery("reset", email.trim(), code.trim(), password)
                        message = result.message
                        if (result.ok) {
                            password = ""
                            mode = "signin"
                        }
                    }
                }) { Text("Set new password") }
            }
            item { TextButton(onClick = { mode = "signin" }, content = `ComposableSingletons$MainActivityKt`.`lambda$1118129278`) }
        } else {
            item {
                TabRow(selectedTabIndex = if (mode == "create") 1 else 0) {
                    Tab(selected = mode != "create", onClick = { mode = "signin" }, text = `ComposableSingletons$MainActivityKt`.`lambda$-1701068095`)
                    Tab(selected = mode == "create", onClick = { mode = "create" }, text = `ComposableSingletons$MainActivityKt`.`lambda$-1576837142`)
                }
            }
            if (mode == "create") {
                item { OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = `ComposableSingletons$MainActivityKt`.`lambda$-1235372570`, singleLine = true) }
            }
            item { OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth(), label = `ComposableSingletons$MainActivityKt`.`lambda$-661788199`, singleLine = true) }
            item {
                OutlinedTextField(password, { password = it }, Modifier.fillMaxWidth(), label = `ComposableSingletons$MainActivityKt`.`lambda$754997564`, singleLine = true, visualTransformation = PasswordVisualTransformation())
            }
            item {
                Button(onClick = {
                    scope.launch {
                        val result = SiteApi.memberAuth(context, if (mode == "create") "register" else "login", name.trim(), email.trim(), password)
                        message = result.message
                        password = ""
                        signedIn = result.ok && MemberSessionStore.read(context) != null
                    }
                }, modifier = Modifier.fillMaxWidth()) {
                    if (mode == "create") `ComposableSingletons$MainActivityKt`.`lambda$-1576837142`() else `ComposableSingletons$MainActivityKt`.`lambda$-1701068095`()
                }
            }
            item { TextButton(onClick = { mode = "recover" }, content = `ComposableSingletons$MainActivityKt`.`lambda$1948782912`) }
        }
        if (message.isNotBlank()) item { Text(message, color = Muted) }
    }
}

@Composable
internal fun BookingsScreen(onNavigate: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val message = remember { mutableStateOf("") }
    val refresh = remember { mutableIntStateOf(0) }
    val cancelTarget = remember { mutableStateOf<MemberBooking?>(null) }
    var result by remember { mutableStateOf<BookingListResult?>(null) }
    LaunchedEffect(refresh.intValue) { result = SiteApi.memberBookings(context) }
    val signedIn = result?.let { MemberSessionStore.read(context) != null } ?: (MemberSessionStore.read(context) != null)
    val bookings = result?.bookings.orEmpty()
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { ScreenTitle("Meeting requests") }
        if (!signedIn) {
            result?.message?.let { item { Text(it, color = Muted) } }
            item { Button(onClick = { onNavigate(Dest.Account) }, content = ComposableSingletonsMainActivity.`lambda$457819182`) }
            return@LazyColumn
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onNavigate(Dest.Calendar) }, content = ComposableSingletonsMainActivity.`lambda$-254854950`)
                OutlinedButton(onClick = { refresh.intValue++ }, content = ComposableSingletonsMainActivity.`lambda$-1871505316`)
            }
        }
        if (message.value.isNotBlank()) item { Text(message.value, color = Orange) }
        if (result?.ok == false) item { Text(result?.message.orEmpty(), color = Muted) }
        if (result?.ok == true && bookings.isEmpty()) item(content = ComposableSingletonsMainActivity.`lambda$1490143010`)
        items(bookings.size) { index -> BookingsScreenItem(this, index, bookings, Orange, context, scope, message, refresh, cancelTarget) }
    }
    cancelTarget.value?.let { booking ->
        AlertDialog(
            onDismissRequest = { cancelTarget.value = null },
            title = ComposableSingletonsMainActivity.`lambda$1662799400`,
            text = ComposableSingletonsMainActivity.`lambda$-920889529`,
            confirmButton = {
                TextButton(onClick = {
                    cancelTarget.value = null
                    scope.launch {
                        val sent = SiteApi.memberBookingAction(context, booking.id, "cancel")
                        message.value = sent.message
                        if (sent.ok) refresh.intValue++
                    }
                }, content = ComposableSingletonsMainActivity.`lambda$-2001376561`)
            },
            dismissButton = { TextButton(onClick = { cancelTarget.value = null }, content = ComposableSingletonsMainActivity.`lambda$1421180173`) },
        )
    }
}

@Composable
internal fun ApplicationsScreen(onNavigate: (String) -> Unit) {
    val context = LocalContext.current
    val refresh = remember { mutableIntStateOf(0) }
    var result by remember { mutableStateOf<ApplicationListResult?>(null) }
    LaunchedEffect(refresh.intValue) { result = SiteApi.memberApplications(context) }
    val signedIn = MemberSessionStore.read(context) != null
    val applications = result?.applications.orEmpty()
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { ScreenTitle("Internship applications") }
        if (!signedIn) {
            result?.message?.let { item { Text(it, color = Muted) } }
            item { Button(onClick = { onNavigate(Dest.Account) }, content = `ComposableSingletons$MainActivityKt`.signInButtonContent) }
            return@LazyColumn
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onNavigate(Dest.form("career")) }, content = ComposableSingletonsMainActivity.`lambda$-1988731619`)
                OutlinedButton(onClick = { refresh.intValue++ }, content = ComposableSingletonsMainActivity.`lambda$726697503`)
            }
        }
        if (result?.ok == false) item { Text(result?.message.orEmpty(), color = Muted) }
        if (result?.ok == true && applications.isEmpty()) item(content = `ComposableSingletons$MainActivityKt`.noApplicationsItem)
        items(applications.size) { index -> ApplicationItem(applications, Orange)(this, index) }
    }
}
