/*
 * Covers the owner portal: sign-in and session expiry, analytics and its export, meeting requests
 * and published times, the inbox and its documents, and event management. Each test first puts
 * data into the stub by calling SiteApi the way a visitor would, through send. It then signs in
 * from the settings screen with openOwnerTools and works the portal with click. Results are
 * checked both on screen and in SiteStub's submissions, bookings, slots and events, which change
 * as the owner acts. metricBarsFillByTheLargestDay uses no screen and tests MetricBarFraction
 * alone.
 */
package org.qualafen.parikhpulse

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.FileProvider
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.qualafen.parikhpulse.data.AdminMetric
import org.qualafen.parikhpulse.data.AdminSessionStore
import org.qualafen.parikhpulse.data.SiteApi
import org.qualafen.parikhpulse.stub.SiteStub
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Owner sign-in, analytics, meeting requests, meeting times, the inbox and events. */
@RunWith(RobolectricTestRunner::class)
class OwnerToolsTest {
    @get:Rule(order = 0)
    val stub = StubRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Takes the first node with the text because several buttons in the portal share a label, and
     * settles afterwards so the next step sees the result.
     */
    private fun click(text: String) {
        compose.scrollTo(text)
        compose.onAllNodesWithText(text)[0].performClick()
        settle(compose)
    }

    /**
     * Sign-in always goes through the settings screen; the default password is one the stub
     * accepts, so passing any other value reaches the failure path.
     */
    private fun openOwnerTools(password: String = "pulse-owner-stand-in") {
        compose.openFromDrawer("Settings")
        click("Open secure owner portal")
        compose.type("Owner username", "owner")
        compose.type("Owner password", password)
        click("Sign in")
    }

    /** Sends a form through the site as a visitor would, answering its maths challenge. */
    private fun send(kind: String, values: Map<String, String>, files: List<File> = emptyList()) = runBlocking {
        // The non-null assertion fails the test if the site gives no challenge for this form kind.
        val challenge = SiteApi.formChallenge(kind)!!
        val uris = files.map { FileProvider.getUriForFile(compose.activity, "org.qualafen.parikhpulse.updates", it) }
        // The answer is the sum of the challenge's two numbers, so 4 and 5 give "9"; runBlocking
        // makes the send finish before the test goes on.
        SiteApi.submitForm(compose.activity, kind, values, challenge, "${challenge.first + challenge.second}", uris)
    }

    /**
     * Files go into the cache's updates folder, the one served by the FileProvider authority that
     * send uses.
     */
    private fun document(name: String, bytes: ByteArray) =
        File(File(compose.activity.cacheDir, "updates").apply { mkdirs() }, name).apply { writeBytes(bytes) }

    @Test
    fun ownerSignsInSeesAnalyticsExportsThemAndLosesAnExpiredSession() {
        compose.start()
        // A contact message is sent first, so the analytics has a form entry to list.
        send("contact", mapOf("Full name *" to "Asha", "Email *" to "asha@example.org", "Message" to "Hello"))
        openOwnerTools("wrong-password")
        compose.onNodeWithText("Owner sign-in failed. Check your credentials.").assertIsDisplayed()
        compose.type("Owner password", "pulse-owner-stand-in")
        click("Sign in")
        compose.onNodeWithText("Owner tools").assertIsDisplayed()
        compose.onNodeWithText("Page views").assertIsDisplayed()
        compose.scrollTo("/bootstrap")
        compose.onNodeWithText("/bootstrap").assertIsDisplayed()
        compose.scrollTo("Android app")
        compose.onNodeWithText("No referring sites were recorded in this period.").assertIsDisplayed()
        compose.scrollTo("Contact messages")
        compose.onNodeWithText("Contact messages").assertIsDisplayed()
        click("Export report")
        val report = shadowOf(compose.activity.application).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The export must put the most visited pages section first, with /bootstrap straight after
        // its heading.
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Most visited pages\n/bootstrap: "))

        // Clearing the stub's sessions means the site no longer knows the stored session, so the
        // next request must end it and clear AdminSessionStore.
        SiteStub.ownerSessions.clear()
        click("Refresh analytics")
        compose.onNodeWithText("Your owner session expired. Sign in again.").assertIsDisplayed()
        assertNull(AdminSessionStore.read(compose.activity))

        compose.type("Owner password", "pulse-owner-stand-in")
        click("Sign in")
        click("Sign out of owner tools")
        compose.onNodeWithText("You have signed out of owner tools.").assertIsDisplayed()
        compose.onNodeWithText("Owner username").assertIsDisplayed()
    }

    @Test
    fun meetingRequestsAreConfirmedOrRejectedAndMeetingTimesPublishedAndRemoved() {
        compose.start()
        val slot = SiteStub.slots.first()
        send("appointment", mapOf("Full name *" to "Meera", "Email *" to "meera@example.org", "slot_id" to slot.getString("id")))
        openOwnerTools()
        // Confirming moves the booking to Confirmed and the slot from pending to booked.
        click("Confirm & send")
        compose.onNodeWithText("Meera · confirm").assertIsDisplayed()
        compose.type("Note (optional)", "See you at the studio.")
        click("Send to visitor")
        assertEquals("Confirmed", SiteStub.bookings.single().getString("status"))
        assertEquals("booked", slot.getString("status"))
        compose.scrollTo("Confirmed")
        compose.onNodeWithText("Confirmed").assertIsDisplayed()
        click("Reschedule")
        compose.onNodeWithText("Meera · request reschedule").assertIsDisplayed()
        // A reschedule needs a future date, so it is counted from today in UTC.
        compose.type("Date · YYYY-MM-DD", LocalDate.now(ZoneOffset.UTC).plusDays(9).toString())
        compose.type("Time · 24 hour Asia/Kolkata", "11:30")
        click("Send to visitor")
        assertEquals("New date suggested", SiteStub.bookings.single().getString("status"))
        click("Reject")
        compose.onNodeWithText("Meera · decline").assertIsDisplayed()
        click("Send to visitor")
        // Declining frees the slot by setting it back to available.
        assertEquals("Declined", SiteStub.bookings.single().getString("status"))
        assertEquals("available", slot.getString("status"))

        // A past date must be refused with the format message, and nothing is published.
        compose.type("Date · YYYY-MM-DD", "2020-01-01")
        compose.type("Time · HH:MM", "09:15")
        click("Publish time")
        compose.onNodeWithText("Use a future date as YYYY-MM-DD and a time as HH:MM.").assertIsDisplayed()
        val date = LocalDate.now(ZoneOffset.UTC).plusDays(20).toString()
        // Taken before publishing, so the last check shows that removal took out only the new slot
        // and left the others in their order.
        val others = SiteStub.slots.map { it.getString("id") }
        compose.type("Date · YYYY-MM-DD", date)
        click("Publish time")
        compose.scrollTo("$date · 09:15 Asia/Kolkata")
        compose.onNodeWithText("$date · 09:15 Asia/Kolkata").assertIsDisplayed()
        assertEquals("available", SiteStub.slots.single { it.getString("date") == date }.getString("status"))
        // Matches the Remove button beside the new slot's label, since each slot row has its own.
        compose.onNode(hasText("Remove") and hasAnySibling(hasText("$date · 09:15 Asia/Kolkata"))).performClick()
        settle(compose)
        assertTrue(SiteStub.slots.none { it.getString("date") == date })
        assertEquals(others, SiteStub.slots.map { it.getString("id") })
    }

    @Test
    fun inboxOpensPrivateDocumentsMarksReviewedAndReplies() {
        compose.start()
        // The contact message carries one PDF; the career application carries a text file and a 21
        // MB PDF, just over the 20 MB limit that the owner screen reports.
        send("contact", mapOf("Full name *" to "Asha", "Email *" to "asha@example.org", "Message" to "Plans attached"), listOf(document("plan.pdf", "%PDF-1.4 plan".toByteArray())))
        send("career", mapOf("Full name *" to "Kiran", "Email *" to "kiran@example.org", "Choose an internship area" to "Healthcare IT"),
            listOf(document("notes.txt", "notes".toByteArray()), document("big.pdf", ByteArray(21 * 1024 * 1024))))
        openOwnerTools()
        click("Open application document 1 · PDF")
        val opened = shadowOf(compose.activity.application).nextStartedActivity
        assertEquals("application/pdf", opened.type)
        // The owner opens the document through the app's FileProvider, under an
        // owner-private-documents path.
        assertTrue(opened.data.toString().startsWith("content://org.qualafen.parikhpulse.updates/owner-private-documents/"))
        click("Open application document 1 · TXT")
        // The text file is expected to be refused with the filename message, and the large PDF
        // with the size message.
        compose.onNodeWithText("The document filename was not valid.").assertIsDisplayed()
        click("Open application document 2 · PDF")
        compose.onNodeWithText("The document exceeds the 20 MB limit.").assertIsDisplayed()

        compose.scrollTo("Reply to candidate")
        // Each Mark reviewed button is found by a sibling unique to its card; only the career
        // submission's status is checked afterwards.
        compose.onNode(hasText("Mark reviewed") and hasAnySibling(hasText("Reply to candidate"))).performClick()
        compose.scrollTo("Khichdi Community events")
        compose.onNode(hasText("Mark reviewed") and hasAnySibling(hasText("Cancel"))).performClick()
        settle(compose)
        assertEquals("Reviewed", SiteStub.submissions.first { it.getString("kind") == "career" }.getString("status"))
        click("Reply to candidate")
        compose.type("Reply", "Thank you, Kiran. Can you start in March?")
        click("Send reply")
        compose.scrollTo("Reply emailed")
        compose.onNodeWithText("Reply emailed to kiran@example.org.").assertIsDisplayed()
        // Sending a reply moves the career submission from Reviewed to Replied.
        assertEquals("Replied", SiteStub.submissions.first { it.getString("kind") == "career" }.getString("status"))
    }

    /** Types into the last field with this label: the events form comes after the meeting times. */
    private fun typeLast(label: String, text: String) {
        // Scrolls to the events form first, so its fields are on screen when they are matched.
        compose.scrollTo("Food contribution per guest *")
        val fields = compose.onAllNodes(hasText(label) and hasSetTextAction())
        // Takes the last matching editable field, because the meeting-time form above uses the
        // same labels; performTextReplacement overwrites what the field already holds.
        fields[fields.fetchSemanticsNodes().size - 1].performTextReplacement(text)
    }

    @Test
    fun eventsArePublishedEditedAndCancelledWithTheirRsvpsKept() {
        compose.start()
        // Seeds a 3-guest RSVP for game night, and that count must survive the cancellation at the
        // end.
        send("community", mapOf("name" to "Ravi", "email" to "ravi@example.org", "mobile" to "1", "event_id" to "game-night", "attendees" to "3"))
        openOwnerTools()
        typeLast("Event title *", "Kite day")
        click("Publish event")
        compose.scrollTo("Each event needs")
        // With only a title filled in, the form is refused, and the typed title stays in its
        // field.
        compose.onNodeWithText("Each event needs a title, description, date, time, venue, food contribution and a capacity of at least 1.").assertIsDisplayed()
        compose.onNode(hasText("Kite day") and hasSetTextAction()).assertIsDisplayed()

        typeLast("Description *", "Kites on the hill.")
        typeLast("Date · YYYY-MM-DD", LocalDate.now(ZoneOffset.UTC).plusDays(30).toString())
        typeLast("Time · HH:MM", "07:00")
        typeLast("Venue / location *", "Parvati hill")
        typeLast("Food contribution per guest *", "₹100")
        click("Publish event")
        compose.scrollTo("Event published")
        compose.onNodeWithText("Event published and available for RSVP.").assertIsDisplayed()
        assertEquals("Kite day", SiteStub.events.last().getString("title"))

        compose.scrollTo("Kite day")
        // The last Edit button belongs to the newest event.
        compose.onAllNodesWithText("Edit").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        typeLast("Event title *", "Kite festival")
        click("Save event")
        // Saving renames the event in place, so the list keeps its order and length.
        assertEquals(listOf("Board game night", "Khichdi potluck", "Kite festival"), SiteStub.events.map { it.getString("title") })

        // The first Cancel belongs to the first event, which holds the seeded RSVP.
        click("Cancel")
        compose.scrollTo("Event cancelled")
        compose.onNodeWithText("Event cancelled. Existing RSVPs remain in the inbox.").assertIsDisplayed()
        assertEquals("cancelled", SiteStub.events.first().getString("status"))
        compose.scrollTo("3/30 guests")
        // The card still shows 3 of 30 guests after cancelling, and the submission keeps its
        // attendee count too.
        compose.onNodeWithText("3/30 guests · ₹200 · cancelled").assertIsDisplayed()
        assertEquals(3, SiteStub.submissions.single { it.getString("kind") == "community" }.getInt("attendees"))
    }

    @Test
    fun metricBarsFillByTheLargestDay() {
        // The fraction is the day's value over the largest day, so 30 over 120 gives 0.25.
        assertEquals(0.25f, MetricBarFraction(AdminMetric("2026-12-01", "30"), 120f)(), 0.0001f)
        // 300 over 120 would be 2.5, so the fraction is capped at 1.
        assertEquals(1f, MetricBarFraction(AdminMetric("2026-12-02", "300"), 120f)(), 0.0001f)
        // A value that is not a number gives 0.
        assertEquals(0f, MetricBarFraction(AdminMetric("2026-12-03", "n/a"), 120f)(), 0.0001f)
    }
}
