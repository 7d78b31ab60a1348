/*
 * Drives MainActivity against SiteStub to check three flows: the update prompt leading to a
 * checksum-verified download and an install intent; SiteApi.appRelease turning away releases from
 * another host or with a zero minimum version; and navigation through the About, Careers,
 * Instagram and Settings screens. StubRule (order 0) reloads the site data before
 * createAndroidComposeRule launches the activity. Tests change server state by assigning SiteStub
 * fields, or by writing an altered release into a temporary data file and resetting the server.
 * settle then waits for the resulting replies to reach the UI.
 */
package org.qualafen.parikhpulse

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.qualafen.parikhpulse.data.SiteApi
import org.qualafen.parikhpulse.stub.SiteStub
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The verified app update, the information pages, Instagram and settings. */
@RunWith(RobolectricTestRunner::class)
class UpdatesAndPagesTest {
    @get:Rule(order = 0)
    val stub = StubRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Each read takes the next started intent off the shadow application's queue, so read it once
     * per expected start; it is null when nothing was started.
     */
    private val nextStarted get() = shadowOf(compose.activity.application).nextStartedActivity

    /** The stand-in with its data file's release changed as [change] says. */
    private fun releaseChanged(change: JSONObject.() -> Unit) {
        val data = JSONObject(File(System.getProperty("pulse.stub.data")).readText())
        data.getJSONObject("release").change()
        // Each call starts again from the original data file, so changes do not pile up. reset
        // also clears sessions and hits and recomputes packageBytes from the new release.
        SiteStub.reset(File.createTempFile("site-data", ".json").apply { writeText(data.toString()) })
    }

    @Test
    fun anOfferedUpdateIsDownloadedVerifiedAndHandedToTheInstaller() {
        settle(compose)
        compose.onNodeWithText("A Lantern Daily update is available").assertIsDisplayed()
        compose.onNodeWithText("Review update").performClick()
        settle(compose)
        compose.onNodeWithText("Version 1.1").assertIsDisplayed()
        compose.onNodeWithText("• A sleep timer in the player").assertIsDisplayed()

        // The release the app already fetched carries the sha256 of the old bytes, so downloading
        // these new bytes must fail verification.
        SiteStub.packageBytes = "a different package".toByteArray()
        compose.onNodeWithText("Download verified update").performClick()
        settle(compose)
        compose.onNodeWithText("The downloaded package did not match its published checksum and was discarded.").assertIsDisplayed()

        // Check again fetches app-release.json anew, and its sha256 is now computed from the
        // changed bytes, so the next download matches.
        compose.onNodeWithText("Check again").performClick()
        settle(compose)
        compose.onNodeWithText("Download verified update").performClick()
        settle(compose)
        compose.onNodeWithText("The package is verified.").assertIsDisplayed()
        compose.onNodeWithText("Continue to install").performClick()
        val install = nextStarted
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://org.qualafen.parikhpulse.updates/updates/pulse-2.apk", install.data.toString())
        // The installer gets a content URI rather than a file path, with read permission granted
        // so it can open the package.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun releasesAreTakenOnlyFromTheOwnHostWithPositiveVersions() {
        // Settles and puts off the update prompt, so it does not cover the drawer.
        compose.start()
        assertNotNull(runBlocking { SiteApi.appRelease() })
        releaseChanged { put("apkUrl", "https://elsewhere.example/pulse.apk") }
        // Only apkUrl differs from the accepted release above, so the host alone causes the
        // rejection.
        assertNull(runBlocking { SiteApi.appRelease() })
        releaseChanged { put("minimumVersionCode", 0) }
        assertNull(runBlocking { SiteApi.appRelease() })
        // The release is otherwise valid here, so the Updates screen gets as far as comparing
        // versions.
        releaseChanged { put("versionCode", 1) }
        compose.openFromDrawer("Updates")
        compose.onNodeWithText("You have the latest version.").assertIsDisplayed()
    }

    @Test
    fun informationPagesOpenTheirChildrenInstagramAndSettings() {
        compose.start()
        compose.openFromDrawer("About")
        compose.onNodeWithText("Stories, music, photos and journeys from one family, with a community that meets in person.").assertIsDisplayed()
        // The link may lie below the first screen, and performClick needs the node on screen.
        compose.scrollTo("Open Journal")
        compose.onNodeWithText("Open Journal").performClick()
        settle(compose)
        compose.onNodeWithText("Notes from the rain").assertIsDisplayed()

        compose.openFromDrawer("Careers")
        compose.scrollTo("Open Apply for an internship")
        compose.onNodeWithText("Open Apply for an internship").performClick()
        settle(compose)
        compose.onNodeWithText("Choose an internship area").assertIsDisplayed()

        compose.openFromDrawer("Instagram")
        compose.onNodeWithText("@khichdicommunity · Open Instagram profile").performClick()
        // The profile opens through an intent to the web address rather than a screen inside the
        // app.
        assertEquals("https://www.instagram.com/khichdicommunity/", nextStarted.data.toString())

        compose.openFromDrawer("Settings")
        compose.onNodeWithText("Website administration").assertIsDisplayed()
        compose.onNodeWithText("Open secure owner portal").performClick()
        settle(compose)
        compose.onNodeWithText("Owner tools").assertIsDisplayed()
    }
}
