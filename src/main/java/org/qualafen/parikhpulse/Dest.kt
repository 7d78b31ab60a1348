package org.qualafen.parikhpulse

import android.net.Uri

/** Navigation and deep-link route helpers. */
object Dest {
    const val Home = "home"
    const val Timeline = "timeline"
    const val Journal = "journal"
    const val Heena = "heena"
    const val HeenaPhotos = "heena-photos"
    const val Photos = "photos"
    const val Videos = "videos"
    const val Music = "music"
    const val Community = "community"
    const val Careers = "careers"
    const val Instagram = "instagram"
    const val About = "about"
    const val Calendar = "calendar"
    const val Travel = "travel"
    const val Updates = "updates"
    const val Explore = "explore"
    const val Contact = "contact"
    const val Applications = "applications"
    const val Account = "account"
    const val Bookings = "bookings"
    const val Saved = "saved"
    const val Downloads = "downloads"
    const val Settings = "settings"
    const val Admin = "admin"
    const val Detail = "detail/{kind}/{id}"
    /**
     * Only id is encoded; kind goes in raw, so it must not contain '/' or it would split the
     * route.
     */
    fun detail(kind: String, id: String) = "detail/$kind/${Uri.encode(id)}"
    const val Form = "form/{kind}"
    /**
     * kind is not encoded and must be a single path segment.
     */
    fun form(kind: String) = "form/$kind"
    const val Rsvp = "rsvp/{eventId}"
    fun rsvp(id: String) = "rsvp/${Uri.encode(id)}"
    const val NotFound = "not-found/{path}"
    /**
     * Trims outer slashes and encodes the rest into one segment, e.g. "/a/b/" becomes "a%2Fb". A
     * blank path becomes "unknown", so the route is never left as "not-found/".
     */
    fun notFound(path: String) = "not-found/${Uri.encode(path.trim('/').ifBlank { "unknown" })}"
}
