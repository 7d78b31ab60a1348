package org.qualafen.parikhpulse

// Maps a list index to the content type of the item at that index.
class DownloadsContentTypes(
    private val contentType: (DownloadRow) -> Any?,
    private val items: List<DownloadRow>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items makes get throw IndexOutOfBoundsException.
        return contentType.invoke(items.get(index))
    }
}
