/*
 * Value holder in which only id and title are required, other text fields default to empty
 * strings, and raw keeps a JSON object.
 */
package org.qualafen.parikhpulse.data

import org.json.JSONObject

data class SiteItem(
    val id: String,
    val title: String,
    val subtitle: String = "",
    val description: String = "",
    val image: String = "",
    val url: String = "",
    val type: String = "",
    val raw: JSONObject = JSONObject()
)
