package org.qualafen.parikhpulse.data

import android.content.Context

/**
 * Keeps one bearer token in private preferences; read gives null when none is stored.
 */
open class SessionStore(private val preferences: String) {
    fun read(context: Context): String? =
        context.getSharedPreferences(preferences, Context.MODE_PRIVATE).getString("token", null)

    fun save(context: Context, token: String) {
        context.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit().putString("token", token).apply()
    }

    fun clear(context: Context) {
        context.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit().remove("token").apply()
    }
}

/** The owner tools session (admin-auth). */
object AdminSessionStore : SessionStore("pulse-admin-session")

/** The member account session (member-auth). */
object MemberSessionStore : SessionStore("pulse-member-session")
