package org.qualafen.parikhpulse

/**
 * children defaults to empty, so pages without child entries can omit it.
 */
internal data class NativePageContent(
    val title: String,
    val eyebrow: String,
    val intro: String,
    val paragraphs: List<String>,
    val children: List<Pair<String, String>> = emptyList(),
)
