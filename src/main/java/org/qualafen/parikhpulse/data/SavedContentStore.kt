/*
 * Keeps a per-account list of saved site items, plus deletion tombstones, as one JSON document in
 * shared preferences, and reconciles it with a server copy. Reads go through document, which falls
 * back to migrating an older plain "items" list. Each write rebuilds and saves the whole document,
 * then notifies the registered listeners. Entries are keyed "type:id"; when merging, the newer
 * timestamp per key wins and a tombstone beats a save with the same time. Public methods
 * synchronize on the object, and listeners run on the calling thread while that lock is held.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.json.JSONArray
import org.json.JSONObject

object SavedContentStore {
    private const val preferences = "pulse-saved"
    private const val documentKey = "document"
    private const val accountKey = "account-id"
    /**
     * Insertion-ordered set, so a callback added twice is stored once and callbacks run in
     * registration order; changed iterates a copy so a callback may call observe or remove while
     * being notified.
     */
    private val listeners = linkedSetOf<() -> Unit>()

    fun observe(callback: () -> Unit) { listeners.add(callback) }
    fun remove(callback: () -> Unit) { listeners.remove(callback) }
    private fun changed() { listeners.toList().forEach { it() } }

    @Synchronized fun bindAccount(context: Context, memberId: Long) {
        val prefs = context.getSharedPreferences(preferences, Context.MODE_PRIVATE)
        val previous = prefs.getLong(accountKey, 0L)
        // A stored id of 0 means no account was bound yet, so the first bind keeps existing data;
        // only a switch between two nonzero ids drops the document.
        if (previous != 0L && previous != memberId) prefs.edit().remove(documentKey).apply()
        prefs.edit().putLong(accountKey, memberId).apply()
        // Listeners fire whenever the id changes, including the first bind from 0.
        if (previous != memberId) changed()
    }
    @Synchronized fun accountId(context: Context): Long = context.getSharedPreferences(preferences, Context.MODE_PRIVATE).getLong(accountKey, 0L)

    @Synchronized fun document(context: Context): JSONObject {
        val prefs = context.getSharedPreferences(preferences, Context.MODE_PRIVATE)
        // A stored document that fails to parse yields an empty document rather than an error, and
        // nothing is written back.
        prefs.getString(documentKey, null)?.let { return runCatching { JSONObject(it) }.getOrDefault(JSONObject().put("items", JSONArray()).put("deleted", JSONArray())) }
        // No document yet: build one from the older plain "items" list, stamping every entry with the current time.
        val old = runCatching { JSONArray(prefs.getString("items", "[]")) }.getOrDefault(JSONArray())
        // The migrated document is only returned, not saved, so until a write happens each call
        // stamps the entries with that call's time.
        val migrated = JSONArray(); val now = nowUtc()
        for (i in 0 until old.length()) old.optJSONObject(i)?.let { migrated.put(JSONObject(it.toString()).put("savedAt", now)) }
        return JSONObject().put("items", migrated).put("deleted", JSONArray())
    }

    @Synchronized fun all(context: Context): List<SiteItem> {
        // Entries that are not objects are skipped; missing fields become empty strings and a
        // missing raw becomes an empty object.
        val array = document(context).optJSONArray("items") ?: JSONArray(); val result = mutableListOf<SiteItem>()
        for (i in 0 until array.length()) array.optJSONObject(i)?.let { item ->
            result += SiteItem(item.optString("id"), item.optString("title"), item.optString("subtitle"), item.optString("description"), item.optString("image"), item.optString("url"), item.optString("type"), item.optJSONObject("raw") ?: JSONObject())
        }
        return result
    }

    @Synchronized fun contains(context: Context, item: SiteItem): Boolean = all(context).any { it.type == item.type && it.id == item.id }

    @Synchronized fun toggle(context: Context, item: SiteItem): Boolean {
        val doc = document(context); val items = doc.optJSONArray("items") ?: JSONArray(); val deleted = doc.optJSONArray("deleted") ?: JSONArray()
        // Entries without an explicit "key" are matched by their "type:id" fallback, e.g. type
        // "post" and id "42" give "post:42".
        val key = "${item.type}:${item.id}"; val alreadySaved = (0 until items.length()).any { val e = items.optJSONObject(it); (e?.optString("key", "${e?.optString("type")}:${e?.optString("id")}")) == key }
        val newItems = JSONArray(); for (i in 0 until items.length()) items.optJSONObject(i)?.let { if (it.optString("key", "${it.optString("type")}:${it.optString("id")}") != key) newItems.put(it) }
        // Any earlier tombstone for this key is dropped, so at most one remains after the toggle.
        val newDeleted = JSONArray(); for (i in 0 until deleted.length()) deleted.optJSONObject(i)?.let { if (it.optString("key") != key) newDeleted.put(it) }
        // Unsaved items are added with a fresh savedAt; saved ones are removed and a tombstone is
        // recorded. The result is true when the item is now saved.
        if (!alreadySaved) newItems.put(JSONObject().put("key", key).put("id", item.id).put("title", item.title).put("subtitle", item.subtitle).put("description", item.description).put("image", item.image).put("url", item.url).put("type", item.type).put("raw", item.raw).put("savedAt", nowUtc()))
        else newDeleted.put(JSONObject().put("key", key).put("deletedAt", nowUtc()))
        saveDocument(context, JSONObject().put("items", newItems).put("deleted", newDeleted)); changed(); return !alreadySaved
    }

    @Synchronized fun mergeServer(context: Context, server: JSONObject) {
        val local = document(context)
        val items = linkedMapOf<String, JSONObject>(); val deleted = linkedMapOf<String, JSONObject>()
        // Local entries are ingested first and are replaced only by a strictly later timestamp, so
        // on equal times the local copy stays.
        ingestItems(items, local.optJSONArray("items")); ingestItems(items, server.optJSONArray("items"))
        ingestDeleted(deleted, local.optJSONArray("deleted")); ingestDeleted(deleted, server.optJSONArray("deleted"))
        // A deletion removes the saved entry unless the entry was saved after it.
        for ((key, tombstone) in deleted) if (tombstone.optString("deletedAt") >= (items[key]?.optString("savedAt") ?: "")) items.remove(key)
        // Timestamps from nowUtc share one fixed ISO-8601 form, so text order matches time order.
        // Only the 500 newest items and 1000 newest tombstones are kept.
        val outItems = JSONArray(); items.values.sortedByDescending { it.optString("savedAt") }.take(500).forEach(outItems::put)
        val outDeleted = JSONArray(); deleted.values.sortedByDescending { it.optString("deletedAt") }.take(1000).forEach(outDeleted::put)
        saveDocument(context, JSONObject().put("items", outItems).put("deleted", outDeleted)); changed()
    }

    /**
     * A key of ":" means both type and id were empty, and such entries are dropped; stored copies
     * always carry an explicit key.
     */
    private fun ingestItems(target: MutableMap<String, JSONObject>, array: JSONArray?) { for (i in 0 until (array?.length() ?: 0)) array?.optJSONObject(i)?.let { o -> val k = o.optString("key", "${o.optString("type")}:${o.optString("id")}"); if (k != ":" && (target[k] == null || o.optString("savedAt") > target[k]?.optString("savedAt").orEmpty())) target[k] = JSONObject(o.toString()).put("key", k) } }
    /**
     * Tombstones count only with a non-blank explicit key.
     */
    private fun ingestDeleted(target: MutableMap<String, JSONObject>, array: JSONArray?) { for (i in 0 until (array?.length() ?: 0)) array?.optJSONObject(i)?.let { o -> val k = o.optString("key"); if (k.isNotBlank() && (target[k] == null || o.optString("deletedAt") > target[k]?.optString("deletedAt").orEmpty())) target[k] = JSONObject(o.toString()) } }

    @Synchronized fun hasUnsyncedChanges(context: Context, server: JSONObject): Boolean {
        val local = document(context)
        val localItems = byKey(local.optJSONArray("items"), "savedAt"); val serverItems = byKey(server.optJSONArray("items"), "savedAt")
        val localDeleted = byKey(local.optJSONArray("deleted"), "deletedAt"); val serverDeleted = byKey(server.optJSONArray("deleted"), "deletedAt")
        // Entries present only on the server do not count; a local key that is missing on the
        // server, or has a different timestamp there, does.
        return localItems.any { serverItems[it.key] != it.value } || localDeleted.any { serverDeleted[it.key] != it.value }
    }
    /**
     * If a key repeats within one array, the last entry's date wins.
     */
    private fun byKey(array: JSONArray?, dateField: String): Map<String, String> = buildMap { for (i in 0 until (array?.length() ?: 0)) array?.optJSONObject(i)?.let { put(it.optString("key", "${it.optString("type")}:${it.optString("id")}"), it.optString(dateField)) } }
    /**
     * apply saves in the background, but later reads in this process see the new value at once.
     */
    private fun saveDocument(context: Context, document: JSONObject) { context.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit().putString(documentKey, document.toString()).apply() }
    /**
     * Truncating to seconds drops any fractional part, keeping the text the same length for
     * comparisons.
     */
    private fun nowUtc(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
}
