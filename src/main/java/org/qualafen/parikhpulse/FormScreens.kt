package org.qualafen.parikhpulse

import android.app.DatePickerDialog
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import org.qualafen.parikhpulse.data.AppointmentAvailabilityResult
import org.qualafen.parikhpulse.data.AppointmentSlot
import org.qualafen.parikhpulse.data.CommunityEvent
import org.qualafen.parikhpulse.data.CommunityEventsResult
import org.qualafen.parikhpulse.data.MathChallenge
import org.qualafen.parikhpulse.data.SiteApi
import org.qualafen.parikhpulse.data.SiteData

/** The field labels of each form; FormScreenItemContent picks each widget from its label. */
private val formLabels = mapOf(
    "contact" to listOf("Recipient", "Full name *", "Email *", "Mobile (optional)", "Purpose", "Message", "Documents (optional)"),
    "appointment" to listOf("Full name *", "Email *", "Mobile *", "Purpose", "Preferred date (YYYY-MM-DD)", "Meeting time · HH:MM", "Format · video call or in person", "Message"),
    "career" to listOf("Full name *", "Email *", "Mobile *", "Choose an internship area", "Portfolio link (optional)", "Tell us why you want to join", "Resume upload"),
)

private val formTitles = mapOf("contact" to "Contact", "appointment" to "Request a meeting", "career" to "Apply for an internship")

@Composable
internal fun FormScreen(kind: String, prefill: Map<String, String>) {
    val labels = formLabels[kind]
    if (labels == null) {
        EmptyMessage("This form is not available.")
        return
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val values = remember(kind, prefill) { mutableStateMapOf<String, String>().apply { putAll(prefill) } }
    val challenge = remember { mutableStateOf<MathChallenge?>(null) }
    val challengeLoaded = remember { mutableStateOf(false) }
    val answer = remember { mutableStateOf("") }
    val selectedFiles = remember { mutableStateOf<List<Uri>>(emptyList()) }
    val sending = remember { mutableStateOf(false) }
    val success = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { selectedFiles.value = it }
    LaunchedEffect(kind) {
        loadFormChallenge(kind, challenge)
        challengeLoaded.value = true
    }
    val content = FormScreenItemContent(labels, values, Orange, kind, context, filePicker, selectedFiles)
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { ScreenTitle(formTitles.getValue(kind)) }
        items(
            count = labels.size,
            key = FormScreenItemKey({ it as String }, labels),
            contentType = FormScreenContentType(FormScreenDefaultKey(), labels),
        ) { index -> content.invoke(this, index) }
        item {
            val math = challenge.value
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (math != null) {
                    Text("What is ${math.first} + ${math.second}?", fontWeight = FontWeight.SemiBold)
                    OutlinedTextField(
                        value = answer.value,
                        onValueChange = { answer.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = `ComposableSingletons$MainActivityKt`.`lambda$-509625465`,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                } else if (challengeLoaded.value) {
                    Text("The maths challenge could not be loaded.", color = Muted)
                    OutlinedButton(
                        onClick = { scope.launch { loadFormChallenge(kind, challenge) } },
                        content = `ComposableSingletons$MainActivityKt`.`getLambda$1261310167`().typed(),
                    )
                }
            }
        }
        item {
            Button(
                enabled = !sending.value && challenge.value != null,
                onClick = {
                    sending.value = true
                    scope.launch { sendForm(context, kind, values.toMap(), challenge, answer, selectedFiles, sending, success, error) }
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(if (sending.value) "Sending…" else "Send") }
        }
        success.value?.takeIf { it.isNotBlank() }?.let { item { Text(it, color = Orange, fontWeight = FontWeight.SemiBold) } }
        error.value?.takeIf { it.isNotBlank() }?.let { item { Text(it, color = Color(0xFFFF8A8A)) } }
    }
}

@Composable
internal fun CommunityScreen(onNavigate: (String) -> Unit) {
    var result by remember { mutableStateOf<CommunityEventsResult?>(null) }
    var albums by remember { mutableStateOf(SiteData()) }
    LaunchedEffect(Unit) {
        result = SiteApi.communityEvents()
        albums = SiteApi.load(Dest.Photos, Dest.Community)
    }
    val events = result?.events.orEmpty()
    val onOpen = remember(onNavigate) { HomeItemClick(onNavigate) }
    val onRsvp: (CommunityEvent) -> Unit = { onNavigate(Dest.rsvp(it.id)) }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item(content = ComposableSingletonsMainActivityKt.lambda33)
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onNavigate(Dest.form("contact")) }, content = ComposableSingletonsMainActivityKt.lambda31)
                OutlinedButton(onClick = { onNavigate(Dest.Instagram) }, content = ComposableSingletonsMainActivityKt.lambda32)
            }
        }
        when {
            result == null -> item { LinearProgressIndicator(Modifier.fillMaxWidth(), color = Orange) }
            result?.ok == false -> item { Text(result?.message.orEmpty(), color = Color(0xFFFF8A8A)) }
            events.isEmpty() -> item(content = ComposableSingletonsMainActivityKt.lambda34)
        }
        items(events.size) { index -> CommunityEventContent(events, Orange, onRsvp)(this, index) }
        item(content = ComposableSingletonsMainActivityKt.lambda36)
        if (albums.items.isEmpty()) item(content = ComposableSingletonsMainActivityKt.lambda37)
        items(albums.items) { ContentCard(it, Orange, onOpen) }
        item(content = ComposableSingletonsMainActivityKt.lambda38)
    }
}

@Composable
internal fun RsvpScreen(eventId: String, onNavigate: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var event by remember { mutableStateOf<CommunityEvent?>(null) }
    val name = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val mobile = remember { mutableStateOf("") }
    val guests = remember { mutableStateOf("1") }
    val answer = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    val challenge = remember { mutableStateOf<MathChallenge?>(null) }
    LaunchedEffect(eventId) {
        event = SiteApi.communityEvents().events.firstOrNull { it.id == eventId }
        challenge.value = SiteApi.formChallenge("community")
    }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        event?.let {
            ScreenTitle(it.title)
            Text("${it.date} · ${it.time} · ${it.location}", color = Orange, fontSize = 13.sp)
            Text("Food contribution · ${it.fee} per person", color = Muted, fontSize = 13.sp)
        }
        if (message.value.isNotBlank()) {
            Text(message.value, color = Orange, fontWeight = FontWeight.SemiBold)
            Button(onClick = { onNavigate(Dest.Community) }, content = ComposableSingletonsMainActivityKt.lambda44)
            return@Column
        }
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = ComposableSingletonsMainActivityKt.lambda39, singleLine = true)
        OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth(), label = ComposableSingletonsMainActivityKt.lambda40, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
        OutlinedTextField(mobile.value, { mobile.value = it }, Modifier.fillMaxWidth(), label = ComposableSingletonsMainActivityKt.lambda41, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
        OutlinedTextField(guests.value, { guests.value = it }, Modifier.fillMaxWidth(), label = ComposableSingletonsMainActivityKt.lambda42, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        challenge.value?.let { Text("What is ${it.first} + ${it.second}?", fontWeight = FontWeight.SemiBold) }
        OutlinedTextField(answer.value, { answer.value = it }, Modifier.fillMaxWidth(), label = ComposableSingletonsMainActivityKt.lambda43, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        Button(
            enabled = !sending.value && challenge.value != null,
            onClick = {
                val math = challenge.value ?: return@Button
                sending.value = true
                scope.launch {
                    submitCommunityRsvp(context, eventId, guests.value.trim().toIntOrNull() ?: 0, math, name, email, mobile, answer, sending, message, error, challenge)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsMainActivityKt.lambda35,
        )
        if (error.value.isNotBlank()) Text(error.value, color = Color(0xFFFF8A8A))
    }
}

/** The open slots of a month, as the visitor calendar lists them. */
internal fun openSlotsIn(month: YearMonth, slots: List<AppointmentSlot>): List<AppointmentSlot> =
    slots.filter { it.status == "available" && it.date.startsWith(month.toString()) }.sortedBy { "${it.date} ${it.time}" }

@Composable
internal fun CalendarScreen(onRequest: (Map<String, String>) -> Unit) {
    val context = LocalContext.current
    var result by remember { mutableStateOf<AppointmentAvailabilityResult?>(null) }
    var month by remember { mutableStateOf(YearMonth.now(ZoneId.of("Asia/Kolkata"))) }
    LaunchedEffect(Unit) { result = SiteApi.appointmentAvailability() }
    val slots = openSlotsIn(month, result?.slots.orEmpty())
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { month = month.minusMonths(1) }, content = ComposableSingletonsMainActivityKt.lambda59)
                Text(
                    month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = { month = month.plusMonths(1) }, content = ComposableSingletonsMainActivity.`lambda$174240883`)
            }
        }
        when {
            result == null -> item { LinearProgressIndicator(Modifier.fillMaxWidth(), color = Orange) }
            result?.ok == false -> item { Text(result?.message.orEmpty().ifBlank { "Live appointment availability could not be loaded." }, color = Color(0xFFFF8A8A)) }
            slots.isEmpty() -> item { EmptyMessage("No meeting times are published for this month.") }
        }
        items(slots) { slot ->
            Card(
                onClick = { onRequest(mapOf("slot_id" to slot.id, "Preferred date (YYYY-MM-DD)" to slot.date, "Meeting time · HH:MM" to slot.time)) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            ) {
                Text("${slot.date} · ${slot.time} Asia/Kolkata", fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(14.dp))
            }
        }
        item {
            OutlinedButton(onClick = {
                val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
                DatePickerDialog(context, { _, year, monthOfYear, day ->
                    onRequest(mapOf("Preferred date (YYYY-MM-DD)" to String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, day)))
                }, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH)).apply {
                    datePicker.minDate = tomorrow.timeInMillis
                }.show()
            }, content = ComposableSingletonsMainActivity.`lambda$370851257`)
        }
        item { TextButton(onClick = { onRequest(emptyMap()) }, content = ComposableSingletonsMainActivity.`lambda$-1334996777`) }
    }
}
