/*
 * Exercises SiteApi, ContentViewModel and SavedContentStore directly against the site stub, with
 * no UI. The tests check request parameters and list order, the offline fallback to a saved copy
 * of the same request, how the view model keeps the newest request and merges pages and query
 * caches, and how saved-item tombstones merge with a server document. SiteApi.initialize runs
 * before each test.
 */
package org.qualafen.parikhpulse

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.qualafen.parikhpulse.data.ContentViewModel
import org.qualafen.parikhpulse.data.SavedContentStore
import org.qualafen.parikhpulse.data.SiteApi
import org.qualafen.parikhpulse.data.SiteItem
import org.qualafen.parikhpulse.stub.SiteStub
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules under the content screens: request parameters, the offline copy, the view model's caches, saved items. */
@RunWith(RobolectricTestRunner::class)
class ContentRulesTest {
    @get:Rule
    val stub = StubRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun initialize() = SiteApi.initialize(context)

    /**
     * Spins the main looper while loading is true, sleeping 20 ms each round, so posted results
     * can land. It returns the same view model so reads can be chained.
     */
    private fun ContentViewModel.settled(): ContentViewModel {
        while (loading) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return this
    }

    @Test
    fun requestsCarryModeQueryAndPageAndMusicListsAlbumsBeforeSongs() = runBlocking {
        // Mode, query and page each change the reply: the shorts mode yields one video, the query
        // narrows search, and page "4" starts with its own first item.
        assertEquals(listOf("dice-short"), SiteApi.load("videos", "shorts").items.map { it.id })
        assertEquals(listOf("photos", "travel"), SiteApi.load("search", "ladakh").items.map { it.type })
        assertEquals("internships", SiteApi.load("bootstrap", "", "4").items.first().id)
        // Music lists two albums first, then three songs.
        assertEquals(listOf("music", "music", "songs", "songs", "songs"), SiteApi.load("music").items.map { it.type })
    }

    @Test
    fun offlineShowsTheSavedCopyOfTheSameRequestOnly() = runBlocking {
        val online = SiteApi.load("timeline")
        // With an HTML page in place of a normal reply, the timeline must still load the same ids.
        SiteStub.maintenancePage = "<html>Back soon</html>"
        assertEquals(online.items.map { it.id }, SiteApi.load("timeline").items.map { it.id })
        SiteStub.stop()
        val offline = SiteApi.load("timeline")
        assertEquals(online.items.map { it.id }, offline.items.map { it.id })
        assertEquals("Offline · showing the last saved copy.", offline.message)
        assertNull(offline.error)
        // Page "4" of the timeline was never saved, so offline it gives an error instead of
        // another request's copy.
        assertEquals("Could not reach example-site.example. Check your connection and retry.", SiteApi.load("timeline", "", "4").error)
        // Journal was never loaded while online, so offline it has no items.
        assertEquals(0, SiteApi.load("journal").items.size)
    }

    @Test
    fun viewModelKeepsTheNewestRequestAndMergesPagesWithoutDuplicates() {
        val viewModel = ContentViewModel()
        viewModel.load("timeline")
        // The second load is issued before the first settles, and the result must be the
        // journal's, not the timeline's.
        viewModel.load("journal")
        assertEquals("rain-notes", viewModel.settled().data.items.first().id)

        viewModel.load("bootstrap")
        val first = viewModel.settled().data.items.map { it.id }
        viewModel.load("bootstrap", "", "2")
        val merged = viewModel.settled().data.items.map { it.id }
        // Page two is appended after page one, which keeps its four ids in order. Only two new ids
        // survive de-duplication, so there are six in all.
        assertEquals(first, merged.take(4))
        assertEquals(6, merged.size)
        assertEquals(merged.distinct(), merged)
    }

    @Test
    fun eachSearchQueryShowsItsOwnCachedResultsAtOnce() {
        val viewModel = ContentViewModel()
        viewModel.load("search", "ladakh")
        val ladakh = viewModel.settled().data.items
        viewModel.load("search", "storm")
        assertEquals(listOf("rain-notes"), viewModel.settled().data.items.map { it.id })
        viewModel.load("search", "ladakh")
        // Returning to a query shows its cached items at once, without waiting to settle.
        assertEquals(ladakh.map { it.id }, viewModel.data.items.map { it.id })
        // Waits for the refresh started by the repeated query before the test ends.
        viewModel.settled()
    }

    @Test
    fun savedToggleLeavesATombstoneAndMergeKeepsTheLaterChange() {
        val item = SiteItem("a", "A", type = "journal")
        // toggle returns true when it saves the item and false when it removes it.
        assertTrue(SavedContentStore.toggle(context, item))
        assertTrue(SavedContentStore.contains(context, item))
        assertFalse(SavedContentStore.toggle(context, item))
        assertFalse(SavedContentStore.contains(context, item))
        assertEquals("journal:a", SavedContentStore.document(context).getJSONArray("deleted").getJSONObject(0).getString("key"))

        // Replaces the local document: b is saved and a carries a tombstone.
        context.getSharedPreferences("pulse-saved", Context.MODE_PRIVATE).edit().putString("document", """
            {"items":[{"key":"journal:b","id":"b","type":"journal","savedAt":"2026-01-01T00:00:00Z"}],
             "deleted":[{"key":"journal:a","deletedAt":"2026-01-01T00:00:00Z"}]}""").commit()
        // The server saved a one day after the local tombstone and deleted b two days after b's
        // local save.
        val server = JSONObject("""
            {"items":[{"key":"journal:a","id":"a","type":"journal","title":"A","savedAt":"2026-01-02T00:00:00Z"}],
             "deleted":[{"key":"journal:b","deletedAt":"2026-01-03T00:00:00Z"}]}""")
        // The later change wins for each key, so a is restored and b removed.
        SavedContentStore.mergeServer(context, server)
        assertEquals(listOf("a"), SavedContentStore.all(context).map { it.id })
        // After the merge, the local document is still expected to hold changes the server lacks.
        assertTrue(SavedContentStore.hasUnsyncedChanges(context, server))
    }
}
