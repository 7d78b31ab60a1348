/*
 * Runs the site's forms end to end: the contact form with a picked document and its maths
 * challenge, community RSVPs and their place counts, and booking a published calendar slot. Each
 * test starts the activity with the stub already running. It fills fields by label through type,
 * answers the challenge with mathsAnswer, and then checks both the message on screen and what
 * SiteStub recorded in its submissions, bookings, events or slots. Some tests edit the stub's
 * lists directly to set up a later state. onAllNodesExist lets the calendar test probe for a label
 * without failing.
 */
package org.qualafen.parikhpulse

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.qualafen.parikhpulse.stub.SiteStub
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Forms with the maths challenge and documents, community RSVPs, the calendar. */
@RunWith(RobolectricTestRunner::class)
class FormsTest {
    @get:Rule(order = 0)
    val stub = StubRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun contactFormSendsFieldsAndADocumentAndAFailedSendAsksAgain() {
        compose.start()
        compose.openFromDrawer("Contact")
        compose.onNodeWithText("Send a message").performClick()
        settle(compose)
        compose.onNodeWithText("Recipient").performClick()
        // The recipient option is matched only inside the popup, so a node with the same text
        // elsewhere on screen is not picked.
        compose.onNode(hasText("Heena") and hasAnyAncestor(isPopup())).performClick()
        compose.type("Full name *", "Asha Rao")
        compose.type("Email *", "asha@example.org")
        compose.type("Message", "A question about bridal henna.")
        compose.scrollTo("Choose file(s)")
        compose.onNodeWithText("Choose file(s) — PDF, DOC, TXT, JPG, PNG").performClick()
        // Writes the document into the cache's updates folder, so the FileProvider authority below
        // can give a content URI for it.
        val document = File(File(compose.activity.cacheDir, "updates").apply { mkdirs() }, "plan.pdf").apply { writeText("%PDF-1.4 plan") }
        val picked = Intent().setData(FileProvider.getUriForFile(compose.activity, "org.qualafen.parikhpulse.updates", document))
        // Answers the picker that the file button launched with RESULT_OK and the document's URI,
        // as a system picker would.
        shadowOf(compose.activity).receiveResult(shadowOf(compose.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        settle(compose, 300)
        compose.onNodeWithText("plan.pdf").assertIsDisplayed()

        val shown = compose.mathsAnswer()
        // Adding one to the right answer makes it wrong for sure; for example, a right answer of 7
        // is sent as 8.
        compose.type("Maths answer *", (shown.toInt() + 1).toString())
        compose.scrollTo("Send")
        compose.onNodeWithText("Send").performClick()
        settle(compose)
        compose.scrollTo("The maths answer")
        compose.onNodeWithText("The maths answer was not right. Answer the new question to send.").assertIsDisplayed()
        // The wrong answer must stop the send before anything reaches the stub.
        assertTrue(SiteStub.submissions.isEmpty())
        compose.scrollTo("Maths answer *")
        // After a wrong answer the field must be emptied for the new question.
        compose.onNode(hasText("Maths answer *") and hasSetTextAction())
            .assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))

        compose.type("Maths answer *", compose.mathsAnswer())
        compose.scrollTo("Send")
        compose.onNodeWithText("Send").performClick()
        settle(compose)
        compose.scrollTo("Thank you")
        compose.onNodeWithText("Thank you. Your message has been sent.").assertIsDisplayed()
        val sent = SiteStub.submissions.single()
        assertEquals("Asha Rao", sent.getString("name"))
        // The chosen recipient is added to the message text on its own line, not sent as a
        // separate field.
        assertEquals("A question about bridal henna.\nRecipient: Heena", sent.getString("message"))
        assertEquals("plan.pdf", sent.getJSONArray("files").getString(0))
    }

    @Test
    fun communityRsvpCountsGuestsAndPlacesNeverGoBelowZero() {
        compose.start()
        compose.openFromDrawer("Community")
        // Places remaining is capacity minus guests already booked, so after this RSVP for 3
        // guests the 30 becomes 27.
        compose.onNodeWithText("30 places remaining").assertIsDisplayed()
        compose.onAllNodesWithText("RSVP with food contribution")[0].performClick()
        settle(compose)
        compose.type("Name *", "Ravi")
        compose.type("Email *", "ravi@example.org")
        compose.type("Mobile *", "98200 00000")
        compose.type("Number of guests (1–8) *", "3")
        compose.type("Answer *", compose.mathsAnswer())
        compose.onNode(hasText("RSVP") and hasClickAction()).performClick()
        settle(compose)
        compose.onNodeWithText("You're on the list for Board game night.").assertIsDisplayed()
        compose.onNodeWithText("Back to community").performClick()
        settle(compose)
        compose.onNodeWithText("27 places remaining").assertIsDisplayed()

        // Capacity 2 with 3 guests booked would give -1 places; the screen must clamp that to 0.
        SiteStub.events.first { it.getString("id") == "game-night" }.put("capacity", 2)
        compose.openFromDrawer("Community")
        compose.onNodeWithText("0 places remaining").assertIsDisplayed()
    }

    @Test
    fun aPublishedSlotFixesTheMeetingTimeAndIsHeldByTheRequest() {
        compose.start()
        val slot = SiteStub.slots.first()
        compose.openFromDrawer("Calendar")
        // The slot may fall in the current month or one of the next two, so this looks for its
        // label and moves forward at most twice; the click after the loop fails if the label is
        // still absent.
        repeat(2) {
            if (!compose.onAllNodesExist("${slot.getString("date")} · ${slot.getString("time")} Asia/Kolkata")) {
                compose.onNodeWithContentDescription("Next month").performClick()
                compose.waitForIdle()
            }
        }
        compose.onNodeWithText("${slot.getString("date")} · ${slot.getString("time")} Asia/Kolkata").performClick()
        settle(compose)
        compose.scrollTo("Meeting time · HH:MM")
        // The time comes from the slot and is shown read-only, so the field must offer no set-text
        // action.
        compose.onNode(hasText("Meeting time · HH:MM")).assert(!hasSetTextAction()).assertTextContains(slot.getString("time"))
        compose.scrollTo(slot.getString("date"))
        compose.onNodeWithText(slot.getString("date")).assertIsDisplayed()
        compose.type("Full name *", "Meera")
        compose.type("Email *", "meera@example.org")
        compose.type("Maths answer *", compose.mathsAnswer())
        compose.scrollTo("Send")
        compose.onNodeWithText("Send").performClick()
        settle(compose)
        compose.scrollTo("Your meeting request")
        compose.onNodeWithText("Your meeting request has been sent. You will hear back by email.").assertIsDisplayed()
        // Sending the request holds the slot by marking it pending, and the booking is tied to it
        // through slotId.
        assertEquals("pending", slot.getString("status"))
        assertEquals(slot.getString("id"), SiteStub.bookings.single().getString("slotId"))
        // The booking must carry a meeting time, which here can only have come from the slot.
        assertNotEquals("", SiteStub.bookings.single().getString("meetingTime"))

        compose.onNodeWithContentDescription("Back").performClick()
        settle(compose)
        compose.scrollTo("Request a date without a published slot")
        // The path without a published slot must show a date picker in place of a fixed slot.
        compose.onNodeWithText("Request a date without a published slot").performClick()
        settle(compose)
        compose.scrollTo("Select date")
        compose.onNodeWithText("Select date").assertIsDisplayed()
    }
}

/**
 * Returns false in place of failing when no node has the text, unlike an assertion on
 * onNodeWithText, so callers can branch on whether the label is there.
 */
private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesExist(text: String) =
    onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
