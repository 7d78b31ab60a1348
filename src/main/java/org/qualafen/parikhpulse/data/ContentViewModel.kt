/*
 * Loads site sections through SiteApi, keeps the current result in data, and calls registered
 * listeners whenever loading or data changes. Each section's last good result is cached by key, so
 * returning to a section shows it at once. A rising request number lets only the newest request's
 * result apply. Further pages are appended without duplicate ids, and search input is debounced
 * before it triggers a load.
 */
package org.qualafen.parikhpulse.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContentViewModel : ViewModel() {
    var loading = false
        private set

    private var requestSequence = 0
    var data = SiteData()
        private set
    var searchText = ""
        private set
    private var searchJob: Job? = null
    private var lastResource = "bootstrap"
    private var lastQuery = ""
    private val sectionCache = LinkedHashMap<String, SiteData>()
    private var activeCacheKey = ""
    private val listeners = mutableSetOf<() -> Unit>()

    fun observe(listener: () -> Unit) {
        listeners += listener
    }

    fun remove(listener: () -> Unit) {
        listeners -= listener
    }

    private fun changed() {
        // Calls each listener on a copy of the set, so a listener may add or remove listeners
        // while it runs.
        listeners.toList().forEach { it() }
    }

    fun load(resource: String, query: String = "", continuation: String = "") {
        lastResource = resource
        lastQuery = query
        // Videos and search are cached per query, so a search with a blank query uses the key
        // search:default.
        val cacheKey = if (resource == "videos" || resource == "search") {
            "$resource:${query.ifBlank { "default" }}"
        } else resource
        val requestId = ++requestSequence
        // Cached data is swapped in only when the key changes, so a refresh or next page keeps the
        // current items on screen.
        if (activeCacheKey != cacheKey) {
            data = sectionCache[cacheKey] ?: SiteData()
            activeCacheKey = cacheKey
        }
        loading = true
        changed()
        viewModelScope.launch {
            val loaded = SiteApi.load(resource, query, continuation)
            // A newer request has started; drop this stale result
            if (requestId != requestSequence) return@launch
            data = if (loaded.error == null) {
                val merged = if (continuation.isBlank()) loaded else {
                    val previousItems = data.items
                    val combinedItems = previousItems + loaded.items
                    loaded.copy(items = combinedItems.distinctBy { it.id })
                }
                sectionCache[cacheKey] = merged
                merged
            } else sectionCache[cacheKey]?.copy(error = loaded.error) ?: loaded
            loading = false
            changed()
        }
    }

    /** Shows the pages of a section already loaded, or loads its first page when there are none. */
    fun open(resource: String) {
        val cacheKey = if (resource == "videos") "$resource:default" else resource
        val loaded = sectionCache[cacheKey] ?: return load(resource)
        // Raising the sequence makes any load still running discard its result.
        ++requestSequence
        lastResource = resource
        lastQuery = ""
        data = loaded
        activeCacheKey = cacheKey
        loading = false
        changed()
    }

    fun refresh() = load(lastResource, lastQuery)

    fun search(value: String) {
        searchText = value
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Each keystroke cancels the pending job, so only input left unchanged for 250 ms
            // loads.
            delay(250)
            load("search", value)
        }
    }
}
