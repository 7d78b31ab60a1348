/*
 * Sends a community RSVP through SiteApi.submitForm, built from the form field states plus the
 * event id and attendee count, then writes the result back into the shared states.
 */
package org.qualafen.parikhpulse

import android.content.Context

import androidx.compose.runtime.MutableState

import org.qualafen.parikhpulse.data.MathChallenge
import org.qualafen.parikhpulse.data.SiteApi

internal suspend fun submitCommunityRsvp(
    context: Context,
    eventId: String,
    count: Int,
    math: MathChallenge,
    name: MutableState<String>,
    email: MutableState<String>,
    mobile: MutableState<String>,
    answer: MutableState<String>,
    sending: MutableState<Boolean>,
    message: MutableState<String>,
    error: MutableState<String>,
    challenge: MutableState<MathChallenge?>
) {
    val res = SiteApi.submitForm(
        context,
        "community",
        mapOf("name" to name.value, "email" to email.value, "mobile" to mobile.value, "event_id" to eventId, "attendees" to count.toString()),
        math,
        answer.value,
        emptyList()
    )
    // The sending flag is cleared whatever the result.
    sending.value = false
    if (res.ok) { message.value = res.message; error.value = "" }
    else {
        // On failure the typed answer is emptied and a fresh challenge is fetched, so the old one
        // is not shown again.
        error.value = res.message
        answer.value = ""
        challenge.value = SiteApi.formChallenge("community")
    }
}
