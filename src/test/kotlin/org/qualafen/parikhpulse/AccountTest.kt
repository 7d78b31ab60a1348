/*
 * Drives the member account screens and the site's account calls against the site stub, then
 * checks both the UI and the stub's stored state. Each test either prepares a member through
 * SiteApi first or starts the app and works through the drawer. Checks read the stored bearer
 * token through MemberSessionStore and the server side through SiteStub's members, bookings,
 * sessions and recovery codes. Together the tests cover the account life cycle, meeting request
 * changes, an expired session and the saved items' sync across devices.
 */
package org.qualafen.parikhpulse

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.qualafen.parikhpulse.data.MemberSessionStore
import org.qualafen.parikhpulse.data.SavedContentStore
import org.qualafen.parikhpulse.data.SiteApi
import org.qualafen.parikhpulse.data.SiteItem
import org.qualafen.parikhpulse.stub.SiteStub
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The member account, meeting requests, applications and the saved items' sync. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Order 0 makes the stub rule the outer one, so the stub is ready before the activity launches
     * and is torn down after it closes.
     */
    @get:Rule(order = 0)
    val stub = StubRule()

    /**
     * This rule launches MainActivity, so SiteApi calls made before compose.start() can use
     * compose.activity as their context.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** A member made through the site, signed in on this device, with [kind] sent through the form. */
    private fun memberWith(kind: String, values: Map<String, String>) = runBlocking {
        SiteApi.memberAuth(compose.activity, "register", "Nila", "nila@example.org", "monsoon-2026")
        // Asks the site for a form challenge for this kind; the test fails here if none is
        // returned.
        val challenge = SiteApi.formChallenge(kind)!!
        // The name and email come after values in the map sum, so they win on a clash. The answer
        // is the sum of the challenge's two numbers, so a challenge of 3 and 4 sends "7".
        SiteApi.submitForm(compose.activity, kind, values + mapOf("Full name *" to "Nila", "Email *" to "nila@example.org"), challenge, "${challenge.first + challenge.second}", emptyList())
    }

    @Test
    fun createSignOutRecoverAndSignInAgain() {
        compose.start()
        compose.openFromDrawer("Account")
        // Two nodes carry "Create account". The selectable one is the mode switch, and the one
        // that is not selectable submits the form.
        compose.onNode(hasText("Create account") and isSelectable()).performClick()
        compose.type("Full name *", "Nila")
        compose.type("Email *", "nila@example.org")
        compose.type("Password · 8 characters minimum *", "monsoon-2026")
        compose.onNode(hasText("Create account") and !isSelectable()).performClick()
        compose.awaitText("Sign out")
        compose.onNodeWithText("nila@example.org").assertIsDisplayed()
        // The stored token must be exactly 64 lowercase hex characters.
        assertTrue(Regex("[a-f0-9]{64}").matches(MemberSessionStore.read(compose.activity)!!))

        compose.onNodeWithText("Sign out").performClick()
        settle(compose)
        // Signing out must also remove the token kept on the device.
        assertNull(MemberSessionStore.read(compose.activity))
        compose.onNodeWithText("Forgot password?").performClick()
        compose.type("Email *", "nila@example.org")
        compose.onNodeWithText("Email me a code").performClick()
        settle(compose)
        // The recovery code is read from the stub's record for this email (its first element)
        // instead of from an email.
        compose.type("Six-digit recovery code *", SiteStub.recoveryCodes.getValue("nila@example.org").first)
        compose.type("New password · 8 characters minimum *", "winter-2027")
        compose.onNodeWithText("Set new password").performClick()
        settle(compose)
        // After a reset the member is not signed in and must sign in again with the new password.
        compose.onNodeWithText("Your password has been changed. Sign in with the new one.").assertIsDisplayed()
        compose.type("Email *", "nila@example.org")
        compose.type("Password · 8 characters minimum *", "winter-2027")
        compose.onNode(hasText("Sign in") and !isSelectable()).performClick()
        compose.awaitText("Sign out")
        compose.onNodeWithText("nila@example.org").assertIsDisplayed()
    }

    @Test
    fun meetingRequestsAskForANewDateOrCancellation() {
        // Sets up one member-owned booking that has a purpose, a date and a time.
        memberWith("appointment", mapOf("Purpose" to "Photoshoot", "Preferred date (YYYY-MM-DD)" to "2099-01-10", "Meeting time · HH:MM" to "10:30"))
        compose.start()
        compose.openFromDrawer("Meeting requests")
        compose.onNodeWithText("Photoshoot").assertIsDisplayed()
        compose.onNodeWithText("Requested · 2099-01-10 · 10:30").assertIsDisplayed()

        compose.onNodeWithText("Request cancellation").performClick()
        compose.onNodeWithText("Request cancellation?").assertIsDisplayed()
        // Dismissing the confirmation dialog must not change the request, so the stub's only
        // booking is still "Pending".
        compose.onNodeWithText("Keep request").performClick()
        compose.waitForIdle()
        assertEquals("Pending", SiteStub.bookings.single().getString("status"))
        compose.onNodeWithText("Request cancellation").performClick()
        compose.onNodeWithText("Send request").performClick()
        settle(compose)
        compose.onNodeWithText("Cancellation requested").assertIsDisplayed()

        compose.onNodeWithText("Request new date").performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero, so month index 1 is the second month. That is
        // why the expected text below shows "-02-".
        picker.updateDate(2099, 1, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(compose)
        compose.onNodeWithText("Reschedule requested").assertIsDisplayed()
        // The new date is matched as a substring because the time after it is not checked.
        compose.onNodeWithText("Requested · 2099-02-20", substring = true).assertIsDisplayed()
    }

    @Test
    fun applicationsAreListedAndAnExpiredSessionAsksToSignIn() {
        memberWith("career", mapOf("Choose an internship area" to "Healthcare IT"))
        compose.start()
        compose.openFromDrawer("Applications")
        compose.onNodeWithText("Healthcare IT").assertIsDisplayed()
        compose.onNodeWithText("New").assertIsDisplayed()

        // Drops every session on the stub's side while the device still holds its token, so the
        // next authenticated call is rejected.
        SiteStub.memberSessions.clear()
        compose.openFromDrawer("Meeting requests")
        // A rejected session shows the expiry message and the sign-in prompt. The assertion below
        // also expects the stored token to be cleared.
        compose.onNodeWithText("Your session expired. Sign in again.").assertIsDisplayed()
        compose.onNodeWithText("Sign in or create an account").assertIsDisplayed()
        assertNull(MemberSessionStore.read(compose.activity))
    }

    @Test
    fun savedItemsFollowTheAccountAndABadTokenIsNotKept() {
        compose.start()
        // The saved key is built from type and id as "type:id", which gives "journal:rain-notes"
        // for this item.
        val item = SiteItem("rain-notes", "Notes from the rain", type = "journal", url = "https://site.example/journal/rain-notes/")
        runBlocking { SiteApi.memberAuth(compose.activity, "register", "Nila", "nila@example.org", "monsoon-2026") }
        // The toggle is invoked directly with its own scope. Because the member is signed in, the
        // change should reach the stub's copy of the saved list.
        SavedScreenToggle(compose.activity, item, kotlinx.coroutines.MainScope()).invoke()
        settle(compose)
        assertEquals("journal:rain-notes", SiteStub.members.single().saved.getJSONArray("items").getJSONObject(0).getString("key"))

        // Another device: nothing saved locally, then the same account signs in.
        compose.activity.getSharedPreferences("pulse-saved", android.content.Context.MODE_PRIVATE).edit().clear().commit()
        runBlocking { SiteApi.memberLogout(compose.activity) }
        assertFalse(SavedContentStore.contains(compose.activity, item))
        compose.openFromDrawer("Account")
        compose.type("Email *", "nila@example.org")
        compose.type("Password · 8 characters minimum *", "monsoon-2026")
        compose.onNode(hasText("Sign in") and !isSelectable()).performClick()
        settle(compose)
        compose.openFromDrawer("Saved")
        // Signing in must pull the account's saved list from the server onto this device.
        compose.onNodeWithText("Notes from the rain").assertIsDisplayed()
        assertTrue(runBlocking { SiteApi.syncSavedContent(compose.activity) })

        // From here the stub issues 40-digit tokens. The test expects the sign-in to succeed and
        // return a profile, but expects no token to be stored on the device.
        SiteStub.tokenDigits = 40
        runBlocking { SiteApi.memberLogout(compose.activity) }
        val signedIn = runBlocking { SiteApi.memberAuth(compose.activity, "login", "", "nila@example.org", "monsoon-2026") }
        assertTrue(signedIn.ok)
        assertNull(MemberSessionStore.read(compose.activity))
        assertNotNull(signedIn.profile)
    }
}
