/*
 * Gives the app one entry point for the site's network calls, plus helpers for reading an offline
 * copy of public content. Each suspend wrapper switches to Dispatchers.IO and hands its arguments
 * to a package-level function imported under an alias, so callers can use it from the main thread.
 * `initialize` must run before `cached` can work, because `cached` reads `SharedPreferences`
 * through the stored `appContext`. `cached` looks up raw JSON by `cacheKey` and turns it into
 * `SiteItem` lists through `toItems`. `toCommunityEvent` and `enc` are small internal helpers for
 * JSON mapping and URL encoding.
 */
package org.qualafen.parikhpulse.data

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.qualafen.parikhpulse.data.adminBookingAction as adminBookingActionCall
import org.qualafen.parikhpulse.data.adminBookings as adminBookingsCall
import org.qualafen.parikhpulse.data.adminCommunityEvents as adminCommunityEventsCall
import org.qualafen.parikhpulse.data.adminLogin as adminLoginCall
import org.qualafen.parikhpulse.data.adminLogout as adminLogoutCall
import org.qualafen.parikhpulse.data.adminSubmissions as adminSubmissionsCall
import org.qualafen.parikhpulse.data.appRelease as appReleaseCall
import org.qualafen.parikhpulse.data.appointmentAvailability as appointmentAvailabilityCall
import org.qualafen.parikhpulse.data.communityEvents as communityEventsCall
import org.qualafen.parikhpulse.data.formChallenge as formChallengeCall
import org.qualafen.parikhpulse.data.loadMemberApplications as memberApplicationsCall
import org.qualafen.parikhpulse.data.loadSiteData as loadCall
import org.qualafen.parikhpulse.data.memberAuth as memberAuthCall
import org.qualafen.parikhpulse.data.memberBookingAction as memberBookingActionCall
import org.qualafen.parikhpulse.data.memberBookings as memberBookingsCall
import org.qualafen.parikhpulse.data.memberLogout as memberLogoutCall
import org.qualafen.parikhpulse.data.memberMe as memberMeCall
import org.qualafen.parikhpulse.data.memberRecovery as memberRecoveryCall
import org.qualafen.parikhpulse.data.requestAdminAnalytics as adminAnalyticsCall
import org.qualafen.parikhpulse.data.requestAdminAvailability as adminAvailabilityCall
import org.qualafen.parikhpulse.data.siteApiAdminSubmissionAction as adminSubmissionActionCall
import org.qualafen.parikhpulse.data.siteApiAdminSubmissionDocument as adminSubmissionDocumentCall
import org.qualafen.parikhpulse.data.submitForm as submitFormCall
import org.qualafen.parikhpulse.data.syncSavedContent as syncSavedContentCall

object SiteApi {
    @SuppressLint("StaticFieldLeak")
    @Volatile
    internal var appContext: Context? = null

    /**
     * Call this once early with any context; only its application context is kept.
     */
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * The aliased targets do not all take arguments in the wrapper's order. Here `context` is
     * passed last, as in `memberAuth` below, so any change to a signature must keep each call's
     * order.
     */
    suspend fun adminLogin(context: Context, username: String, password: String): FormSubmissionResult = withContext(Dispatchers.IO) { adminLoginCall(username, password, context) }
    suspend fun adminLogout(context: Context): Unit = withContext(Dispatchers.IO) { adminLogoutCall(context) }
    suspend fun adminAnalytics(context: Context, from: String, to: String): AdminAnalyticsResult = withContext(Dispatchers.IO) { adminAnalyticsCall(context, from, to) }
    suspend fun adminBookings(context: Context): AdminBookingResult = withContext(Dispatchers.IO) { adminBookingsCall(context) }
    suspend fun adminBookingAction(context: Context, bookingId: String, action: String, preferredDate: String = "", meetingTime: String = "", note: String = ""): FormSubmissionResult = withContext(Dispatchers.IO) { adminBookingActionCall(context, bookingId, action, preferredDate, meetingTime, note) }
    suspend fun adminSubmissions(context: Context): AdminSubmissionResult = withContext(Dispatchers.IO) { adminSubmissionsCall(context) }
    suspend fun adminSubmissionAction(context: Context, submissionId: String, action: String, message: String = ""): FormSubmissionResult = withContext(Dispatchers.IO) { adminSubmissionActionCall(context, submissionId, action, message) }
    suspend fun adminSubmissionDocument(context: Context, submissionId: String, fileIndex: Int): PrivateDocumentResult = withContext(Dispatchers.IO) { adminSubmissionDocumentCall(context, submissionId, fileIndex) }
    /**
     * This call, `communityEvents`, `memberRecovery`, `appRelease` and `formChallenge` need no
     * context, so they take none.
     */
    suspend fun appointmentAvailability(): AppointmentAvailabilityResult = withContext(Dispatchers.IO) { appointmentAvailabilityCall() }
    suspend fun adminAvailability(context: Context, slotsToSave: List<AppointmentSlot>? = null): AppointmentAvailabilityResult = withContext(Dispatchers.IO) { adminAvailabilityCall(context, slotsToSave) }
    suspend fun communityEvents(): CommunityEventsResult = withContext(Dispatchers.IO) { communityEventsCall() }
    suspend fun adminCommunityEvents(context: Context, save: List<CommunityEvent>? = null): CommunityEventsResult = withContext(Dispatchers.IO) { adminCommunityEventsCall(context, save) }
    suspend fun memberAuth(context: Context, action: String, name: String, email: String, password: String): MemberAuthResult = withContext(Dispatchers.IO) { memberAuthCall(action, name, email, password,context) }
    suspend fun memberRecovery(action: String, email: String, code: String = "", newPassword: String = ""): FormSubmissionResult = withContext(Dispatchers.IO) { memberRecoveryCall(action, email, code, newPassword) }
    suspend fun memberMe(context: Context): MemberAuthResult = withContext(Dispatchers.IO) { memberMeCall(context) }
    suspend fun memberLogout(context: Context): Unit = withContext(Dispatchers.IO) { memberLogoutCall(context) }
    suspend fun memberBookings(context: Context): BookingListResult = withContext(Dispatchers.IO) { memberBookingsCall(context) }
    suspend fun memberApplications(context: Context): ApplicationListResult = withContext(Dispatchers.IO) { memberApplicationsCall(context) }
    suspend fun syncSavedContent(context: Context): Boolean = withContext(Dispatchers.IO) { syncSavedContentCall(context) }
    suspend fun memberBookingAction(context: Context, id: String, action: String, preferredDate: String = ""): FormSubmissionResult = withContext(Dispatchers.IO) { memberBookingActionCall(context, id, action, preferredDate) }
    suspend fun appRelease(): AppRelease? = withContext(Dispatchers.IO) { appReleaseCall() }
    suspend fun formChallenge(kind: String): MathChallenge? = withContext(Dispatchers.IO) { formChallengeCall(kind) }
    /**
     * The wrapped call expects `challenge` and `answer` before `values`, unlike this signature.
     */
    suspend fun submitForm(
        context: Context,
        kind: String,
        values: Map<String, String>,
        challenge: MathChallenge,
        answer: String,
        files: List<Uri>
    ): FormSubmissionResult = withContext(Dispatchers.IO) { submitFormCall(context, kind,challenge,answer, values,files) }

    suspend fun load(resource: String, query: String = "", continuation: String = ""): SiteData = withContext(Dispatchers.IO) { loadCall(resource, query, continuation) }

    /**
     * Joins the three request parts with `|`, so one saved copy exists per distinct request. For
     * example, ("photos", "", "") gives "photos||".
     */
    internal fun cacheKey(resource: String, query: String, continuation: String) = "$resource|$query|$continuation"

    // Rebuilds a result from the offline copy stored for this request, if any.
    internal fun cached(resource: String, query: String, continuation: String, message: String): SiteData {
        // A missing context (before `initialize`) and a request with no saved entry both produce
        // the same connection error.
        val preferences = appContext?.getSharedPreferences("pulse-public-cache", Context.MODE_PRIVATE) ?: return SiteData(error = "Could not reach example-site.example. Check your connection and retry.")
        val raw = preferences.getString(cacheKey(resource, query, continuation), null) ?: return SiteData(error = "Could not reach example-site.example. Check your connection and retry.")
        // Malformed stored JSON is caught here and reported with its own message, not the
        // connection one.
        return runCatching {
            val json = JSONObject(raw)
            // Each resource keeps its list under a different array name. For `music`, the `tracks`
            // array is also mapped as `songs` and appended after the albums, so 2 albums and 3
            // tracks yield 5 items, albums first.
            val items = json.optJSONArray(
                when (resource) {
                    "search" -> "items"
                    "travel" -> "entries"
                    "photos" -> "albums"
                    "videos" -> "items"
                    "music" -> "albums"
                    "routes" -> "routes"
                    else -> "items"
                },
            )?.toItems(resource).orEmpty() +
                if (resource == "music") json.optJSONArray("tracks")?.toItems("songs").orEmpty() else emptyList()
            // `next` becomes an empty string when the stored JSON has no `next` field. `message`
            // is passed through so the caller can label the result.
            SiteData(items, message, next = json.optString("next"))
        }.getOrElse { SiteData(error = "Could not load the saved copy. Connect to the internet and retry.") }
    }

    /**
     * Entries that are not JSON objects are skipped. `index` still counts them, so fallback slugs
     * keep their array positions.
     */
    internal fun JSONArray.toItems(resource: String): List<SiteItem> = mutableListOf<SiteItem>().apply {
        repeat(length()) { index ->
            val item = optJSONObject(index) ?: return@repeat
            // The title falls back first to `name`, then to "Untitled".
            val title = item.optString("title", item.optString("name", "Untitled"))
            // For `travel` and `photos`, blank parts are dropped before joining. A location "Goa"
            // with a blank date gives "Goa", with no stray separator.
            val subtitle = when (resource) {
                "travel" -> listOf(item.optString("location"), item.optString("date")).filter { it.isNotBlank() }.joinToString(" · ")
                "photos" -> listOf(item.optString("location"), item.optString("category")).filter { it.isNotBlank() }.joinToString(" · ")
                "videos" -> item.optString("kind", "Video")
                "music" -> item.optString("artist", "")
                "songs" -> item.optString("artist", "")
                "search" -> item.optString("type", "")
                "routes" -> item.optString("type", "")
                else -> item.optString("subtitle", "")
            }
            // The description prefers `description`, then `excerpt`. The cover prefers `cover`,
            // then `thumbnail`.
            val description = item.optString("description", item.optString("excerpt", ""))
            val cover = item.optString("cover", item.optString("thumbnail", ""))
            val url = item.optString("url", "")
            // Takes the last path segment of the URL. "/travel/goa-trip/" trims to
            // "travel/goa-trip", then gives "goa-trip". If the URL is blank, the slug becomes
            // resource plus index, such as "photos-3".
            val fallbackSlug = url.trim('/').substringAfterLast('/').ifBlank { "$resource-$index" }
            // The slug prefers `slug`, then `id`, and only then the value derived from the URL.
            val slug = item.optString("slug", item.optString("id", fallbackSlug))
            // Search hits carry their own type; music entries with audio are treated as songs.
            add(SiteItem(slug, title, subtitle, description, cover, url, if (resource == "search") item.optString("type", resource) else if (resource == "music" && item.has("audio")) "songs" else resource, item))
        }
    }

    /**
     * Arguments are positional, so their order must match the `CommunityEvent` constructor. Absent
     * fields become empty strings, `capacity` defaults to 50, `rsvpCount` to 0 and `status` to
     * "published".
     */
    internal fun toCommunityEvent(json: JSONObject) = with(json) { CommunityEvent(
        optString("id"),
        optString("title"),
        optString("description"),
        optString("date"),
        optString("time"),
        optString("location"),
        optString("fee"),
        optInt("capacity", 50),
        optInt("rsvpCount"),
        optString("status", "published"),
    ) }

    /**
     * Uses `application/x-www-form-urlencoded` rules with UTF-8, so a space becomes "+". For
     * example, "a b&c" encodes to "a+b%26c".
     */
    internal fun enc(value: String) = URLEncoder.encode(value, Charsets.UTF_8.name())
}
