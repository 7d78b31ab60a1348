/*
 * Drives the running activity through the content screens against the site stub and checks visible
 * text, plus SavedContentStore wherever something is saved. The stub rule has the lower order, so
 * JUnit starts it before the compose rule launches MainActivity and ends it after. Each test calls
 * start and moves by visible labels or content descriptions. It calls settle after each action
 * that changes the screen or loads data, and only then asserts. Stopping SiteStub partway through
 * is how the offline path is reached.
 */
package org.qualafen.parikhpulse

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.qualafen.parikhpulse.data.SavedContentStore
import org.qualafen.parikhpulse.stub.SiteStub
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home feed, content sections, search, an item's detail and the saved list. */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    /**
     * Order 0 makes this the outer rule, so the stub is already running when the activity makes
     * its first request.
     */
    @get:Rule(order = 0)
    val stub = StubRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun homeFeedLoadsMoreAndFallsBackToItsOfflineCopy() {
        compose.start()
        compose.onNodeWithText("First album released").assertIsDisplayed()
        // The entry is absent before paging, which shows the first page stops short of it and only
        // Load more brings it in.
        compose.onNodeWithText("Internships open").assertDoesNotExist()
        compose.scrollTo("Load more")
        compose.onNodeWithText("Load more").performClick()
        settle(compose)
        compose.scrollTo("Internships open")
        compose.onNodeWithText("Internships open").assertIsDisplayed()

        // With the stub stopped the refresh cannot reach the site, so the screen is expected to
        // keep the copy it saved earlier and mark itself offline.
        SiteStub.stop()
        compose.scrollTo("Refresh")
        compose.onNodeWithText("Refresh").performClick()
        settle(compose)
        compose.scrollTo("Offline")
        compose.onNodeWithText("Offline · showing the last saved copy.").assertIsDisplayed()
        compose.scrollTo("First home studio")
        compose.onNodeWithText("First home studio").assertIsDisplayed()
    }

    @Test
    fun aHomeEntryOpensAsItsOwnKind() {
        compose.start()
        // Four extra pages must load before the video entry is in the feed; scrollTo runs each
        // time because the button moves down as items are added.
        repeat(4) {
            compose.scrollTo("Load more")
            compose.onNodeWithText("Load more").performClick()
            settle(compose)
        }
        compose.scrollTo("Monsoon Letters live")
        compose.onNodeWithText("Monsoon Letters live").performClick()
        settle(compose)
        // Watch video shows the entry opened with the video layout, and the store check below
        // expects it saved with the type videos.
        compose.onNodeWithText("Watch video").assertIsDisplayed()
        compose.onNodeWithText("Save").performClick()
        settle(compose, 300)
        assertTrue(SavedContentStore.all(compose.activity).any { it.type == "videos" && it.id == "monsoon-live" })
    }

    @Test
    fun musicSectionFiltersByGenreAndTravelIsJourneys() {
        compose.start()
        compose.openFromDrawer("Music")
        compose.onNodeWithText("Monsoon Letters").assertIsDisplayed()
        compose.scrollTo("First Rain")
        compose.onNodeWithText("First Rain").assertIsDisplayed()
        compose.scrollTo("Ambient")
        compose.onNodeWithText("Ambient").performClick()
        // The genre filter works on what is already loaded, so waitForIdle is enough: a song
        // outside the genre must vanish while an ambient one stays.
        compose.waitForIdle()
        compose.onNodeWithText("First Rain").assertDoesNotExist()
        compose.scrollTo("Platform Nine")
        compose.onNodeWithText("Platform Nine").assertIsDisplayed()

        compose.openFromDrawer("Journeys")
        compose.onNodeWithText("Ladakh by road").assertIsDisplayed()
    }

    @Test
    fun searchShowsMatchesFromEverySection() {
        compose.start()
        compose.onNodeWithContentDescription("Search all content").performClick()
        settle(compose)
        compose.onNode(hasSetTextAction()).performTextInput("ladakh")
        // Advances the Robolectric main looper clock by 300 ms, so work posted with a delay up to
        // that length runs before the results are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        settle(compose)
        compose.onNodeWithText("Ladakh roads").assertIsDisplayed()
        compose.onNodeWithText("Ladakh by road").assertIsDisplayed()
        // One match comes from the journal and one from the journeys, while a journal entry
        // without the query must not appear.
        compose.onNodeWithText("Notes from the rain").assertDoesNotExist()
    }

    @Test
    fun detailSharesAndSavesAndTheSavedListRemoves() {
        compose.start()
        compose.openFromDrawer("Journal")
        compose.onNodeWithText("Notes from the rain").performClick()
        settle(compose)
        compose.onNodeWithText("How a week of storms turned into a song cycle.").assertIsDisplayed()
        compose.onNodeWithText("Share").performClick()
        // Share is expected to start a chooser whose wrapped EXTRA_INTENT carries the item's page
        // address as EXTRA_TEXT.
        val chooser = shadowOf(compose.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://site.example/journal/rain-notes/", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        compose.onNodeWithText("Save").performClick()
        settle(compose, 300)
        assertTrue(SavedContentStore.all(compose.activity).any { it.id == "rain-notes" })
        compose.onNodeWithContentDescription("Back").performClick()

        compose.openFromDrawer("Saved")
        compose.onNodeWithText("Notes from the rain").assertIsDisplayed()
        compose.onNodeWithContentDescription("Remove Notes from the rain from saved items").performClick()
        settle(compose, 300)
        compose.onNodeWithText("Save a photo album, video, story or song and it will appear here.").assertIsDisplayed()
        // Reads the store through the application context, so the removal is shown to be persisted
        // and not only hidden from the list.
        assertTrue(SavedContentStore.all(ApplicationProvider.getApplicationContext()).isEmpty())
    }
}

