/*
 * Carries site items plus message, error and next text, each defaulting to empty or null.
 */
package org.qualafen.parikhpulse.data

data class SiteData(
    val items: List<SiteItem> = emptyList(),
    val message: String = "",
    val error: String? = null,
    val next: String = ""
)
