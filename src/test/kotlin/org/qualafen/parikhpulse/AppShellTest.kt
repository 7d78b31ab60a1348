/*
 * Launches MainActivity through ActivityScenario, with or without a view link, and checks the
 * first screens against the stub's content. It checks the feed, drawer navigation, the top bar's
 * back and search actions, deep links to items and the not-found page with its way home.
 */
package org.qualafen.parikhpulse

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Launch, drawer, top bar, deep links and the not-found page. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    @get:Rule(order = 0)
    val stub = StubRule()

    /**
     * The empty compose rule starts no activity, so each test picks its launch intent through
     * launch.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun launch(link: String? = null): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // ACTION_VIEW with the link as data makes the launch look like a tapped deep link. With no
        // link it is a plain launch.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        return ActivityScenario.launch<MainActivity>(intent).also { compose.start() }
    }

    @Test
    fun launchShowsTheFeedAndTheDrawerAndBackReachSections() {
        // use closes the scenario at the end of the block, so every launch in a test starts a new
        // activity.
        launch().use {
            compose.onNodeWithText("First home studio").assertIsDisplayed()
            compose.openFromDrawer("Journal")
            compose.onNodeWithText("Notes from the rain").performClick()
            settle(compose)
            compose.onNodeWithText("How a week of storms turned into a song cycle.").assertIsDisplayed()
            // Back from the item must return to the Journal list, not to the feed.
            compose.onNodeWithContentDescription("Back").performClick()
            compose.waitForIdle()
            compose.onNodeWithText("The case for slow travel").assertIsDisplayed()
            compose.onNodeWithContentDescription("Search all content").performClick()
            compose.waitForIdle()
            compose.onNodeWithText("Search The Lantern Daily…").assertIsDisplayed()
        }
    }

    @Test
    fun deepLinksOpenTheirItemOrTheNotFoundPage() {
        // Each deep link is opened in its own scenario, so each one is checked from a cold start.
        launch("https://site.example/travel/ladakh/").use {
            compose.onNodeWithText("Ladakh by road").assertIsDisplayed()
        }
        launch("https://site.example/journal/studio-desk/").use {
            compose.onNodeWithText("Every cable, and why most of them are not needed.").assertIsDisplayed()
        }
        launch("https://site.example/no/such/page/").use {
            // The unknown path is echoed without its trailing slash.
            compose.onNodeWithText("Nothing is published at /no/such/page.").assertIsDisplayed()
            compose.onNodeWithText("Back to home").performClick()
            settle(compose)
            compose.onNodeWithText("First home studio").assertIsDisplayed()
        }
    }
}
