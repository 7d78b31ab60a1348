package org.qualafen.parikhpulse.data

/**
 * Every field is required, with no defaults and no validation in this class.
 */
data class AppRelease(
    val versionCode: Int,
    val versionName: String,
    val minimumVersionCode: Int,
    val releaseNotes: List<String>,
    val apkUrl: String,
    val sha256: String,
)
