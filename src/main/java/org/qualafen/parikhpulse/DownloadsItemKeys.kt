package org.qualafen.parikhpulse

// Maps a list index to the key of the item at that index.
class DownloadsItemKeys(
    private val key: (DownloadRow) -> Any,
    private val items: List<DownloadRow>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Index must lie within items, and keys must stay unique.
        return key.invoke(items.get(index))
    }
}
