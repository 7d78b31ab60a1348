/*
 * Stand-in for the site's server, which can't be had here: a small HTTPS server on 127.0.0.1:443
 * that answers the app's own URLs (https://<host>/api/v1/index.php?resource=…, the release file,
 * the update package and the songs on media.example) from stubs/site-data.json. It keeps its
 * state in memory: member and owner sessions, meeting requests and their slots, community events
 * and RSVPs, form submissions with their documents, saved lists, and a log of the requests it
 * served, from which it computes the owner analytics. The host names reach it through a hosts
 * file and its certificate through a trust store (tools/test-tls.sh, set in app/pom.xml).
 */
package org.qualafen.parikhpulse.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import org.json.JSONArray
import org.json.JSONObject

object SiteStub {
    private var server: HttpsServer? = null
    private lateinit var data: JSONObject
    private val random = SecureRandom()
    private const val pageSize = 4

    class Member(val id: Long, var name: String, val email: String, var passwordHash: String, var saved: JSONObject = JSONObject())
    class Session(val subject: Long, val expiresAt: Instant)
    class Upload(val name: String, val bytes: ByteArray)
    class Hit(val at: Instant, val visitor: String, val page: String, val device: String, val referrer: String)

    val members = mutableListOf<Member>()
    val memberSessions = mutableMapOf<String, Session>()
    val ownerSessions = mutableMapOf<String, Session>()
    /** Recovery codes by email: the code and when it stops working. */
    val recoveryCodes = mutableMapOf<String, Pair<String, Instant>>()
    private val challenges = mutableMapOf<String, Int>()
    val bookings = mutableListOf<JSONObject>()
    val slots = mutableListOf<JSONObject>()
    val events = mutableListOf<JSONObject>()
    val submissions = mutableListOf<JSONObject>()
    private val documents = mutableMapOf<String, List<Upload>>()
    val hits = mutableListOf<Hit>()
    val activity = mutableListOf<Pair<Instant, String>>()
    /** The update package that the release file names; its digest is computed from these bytes. */
    var packageBytes = ByteArray(0)
    private var nextId = 1

    /** Starts the server once per JVM; later calls only reload the data. */
    @Synchronized
    fun start(dataFile: File, tlsDir: File) {
        reset(dataFile)
        if (server != null) return
        val password = "changeit".toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        File(tlsDir, "server.p12").inputStream().use { keyStore.load(it, password) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        val tls = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/") { exchange -> handle(exchange) }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Back to the data file's content, with no sessions, requests or submissions. */
    @Synchronized
    fun reset(dataFile: File) {
        data = JSONObject(dataFile.readText())
        listOf(members, bookings, slots, events, submissions, hits, activity).forEach { it.clear() }
        listOf(memberSessions, ownerSessions, recoveryCodes, challenges, documents).forEach { it.clear() }
        nextId = 1
        tokenDigits = 64
        maintenancePage = null
        val today = LocalDate.now(ZoneOffset.UTC)
        data.optJSONArray("slots")?.objects()?.forEach { slot ->
            slots += JSONObject().put("id", slot.getString("id")).put("date", today.plusDays(slot.getLong("inDays")).toString())
                .put("time", slot.getString("time")).put("status", "available").put("bookingId", "")
        }
        data.optJSONArray("events")?.objects()?.forEach { event ->
            events += JSONObject(event.toString()).put("date", today.plusDays(event.getLong("inDays")).toString()).put("status", "published")
                .also { it.remove("inDays") }
        }
        val release = data.getJSONObject("release")
        packageBytes = "Pulse ${release.getString("versionName")} update package\n${release.getJSONArray("releaseNotes").join("\n")}\n".toByteArray()
    }

    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).mapNotNull { optJSONObject(it) }

    private class Reply(val status: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8", val headers: Map<String, String> = emptyMap())

    private fun json(status: Int, body: JSONObject) = Reply(status, body.toString().toByteArray())
    private fun ok(message: String = "", body: JSONObject = JSONObject()) = json(200, body.put("ok", true).put("message", message))
    private fun fail(status: Int, message: String) = json(status, JSONObject().put("ok", false).put("message", message))

    private fun handle(exchange: HttpExchange) {
        val reply = runCatching { route(exchange) }.getOrElse { fail(500, "The stand-in could not answer: ${it.message}") }
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { if (reply.body.isNotEmpty()) it.write(reply.body) }
    }

    @Synchronized
    private fun route(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.use { it.readBytes() }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        val method = exchange.requestMethod
        val resource = query["resource"].orEmpty()
        val agent = exchange.requestHeaders.getFirst("User-Agent").orEmpty()
        hits += Hit(
            Instant.now(),
            "${exchange.remoteAddress.address.hostAddress} $agent",
            if (path == "/api/v1/index.php") "/$resource" else path,
            if (agent.contains("Android", true)) "Android app" else "Other",
            exchange.requestHeaders.getFirst("Referer")?.let { java.net.URI(it).host }.orEmpty(),
        )
        maintenancePage?.let { return Reply(200, it.toByteArray(), "text/html; charset=utf-8") }
        return when {
            path == "/app-release.json" -> release()
            // Every /downloads/ path returns the same short text body, sent with the APK content
            // type; it is not an installable package.
            path.startsWith("/downloads/") -> Reply(200, packageBytes, "application/vnd.android.package-archive")
            // Each .wav path gets a generated one-second tone, whatever song it names, so playback
            // tests never load real recorded audio.
            path.startsWith("/audio/") && path.endsWith(".wav") -> Reply(200, tone(path.substringAfterLast('/')), "audio/wav")
            path != "/api/v1/index.php" -> fail(404, "Not found.")
            else -> when (resource) {
                "form-challenge" -> challenge()
                "form-submit" -> formSubmit(exchange.requestHeaders.getFirst("Content-Type").orEmpty(), body, token)
                "community-events" -> ok(body = JSONObject().put("events", JSONArray(events.filter { it.optString("status") == "published" && it.getString("date") >= today() }.map(::withRsvps))))
                "appointment-availability" -> ok(body = JSONObject().put("slots", JSONArray(slots.filter { it.getString("status") == "available" && it.getString("date") >= today() })))
                "member-auth" -> memberAuth(JSONObject(String(body)))
                "member-recovery" -> memberRecovery(JSONObject(String(body)))
                "member-me", "member-logout", "member-bookings", "member-booking-action", "member-applications", "member-saved" -> {
                    val member = memberSessions[token]?.takeIf { it.expiresAt.isAfter(Instant.now()) }?.let { s -> members.firstOrNull { it.id == s.subject } }
                        ?: return fail(401, "Your session expired. Sign in again.")
                    memberResource(resource, member, token, body)
                }
                "admin-auth" -> ownerAuth(JSONObject(String(body)))
                "admin-logout", "admin-analytics", "admin-bookings", "admin-availability", "admin-submissions", "admin-events" -> {
                    if (ownerSessions[token]?.expiresAt?.isAfter(Instant.now()) != true) return fail(401, "Your owner session expired. Sign in again.")
                    ownerResource(resource, method, token, query, body)
                }
                else -> content(resource, query)
            }
        }
    }

    private fun today() = LocalDate.now(ZoneOffset.UTC).toString()

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotBlank() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** While set, every request is answered with this page and status 200, as a site under maintenance does. */
    var maintenancePage: String? = null

    /** How many hex digits a session token has; the app keeps only 64-digit tokens. */
    var tokenDigits = 64

    private fun newToken(): String = ByteArray(32).also(random::nextBytes).joinToString("") { "%02x".format(it) }.take(tokenDigits)

    private fun hash(email: String, password: String): String =
        MessageDigest.getInstance("SHA-256").digest("$email:$password".toByteArray()).joinToString("") { "%02x".format(it) }

    private fun track(what: String) {
        activity += Instant.now() to what
    }

    // Public content -----------------------------------------------------------------------------

    private val sectionNames = listOf("timeline", "journal", "photos", "heena-photos", "videos", "travel")

    private fun section(name: String): List<JSONObject> = data.getJSONObject("sections").optJSONArray(name)?.objects().orEmpty()

    private fun music() = data.getJSONObject("sections").getJSONObject("music")

    /** Every item of the site with its type, newest section first, as search and the home feed list them. */
    private fun everything(): List<JSONObject> =
        sectionNames.flatMap { name -> section(name).map { JSONObject(it.toString()).put("type", name) } } +
            music().getJSONArray("albums").objects().map { JSONObject(it.toString()).put("type", "music") } +
            music().getJSONArray("tracks").objects().map { JSONObject(it.toString()).put("type", "songs") }

    private fun content(resource: String, query: Map<String, String>): Reply {
        val q = query["q"].orEmpty().trim()
        val start = query["continuation"]?.toIntOrNull() ?: 0
        fun matches(item: JSONObject) = q.isBlank() || item.keys().asSequence().any { key -> item.opt(key) is String && item.getString(key).contains(q, true) }
        val payload = JSONObject().put("ok", true).put("generatedAt", Instant.now().toString())
        fun page(key: String, items: List<JSONObject>): Reply {
            val end = minOf(start + pageSize, items.size)
            payload.put(key, JSONArray(items.subList(minOf(start, end), end)))
            payload.put("next", if (end < items.size) end.toString() else "")
            return json(200, payload)
        }
        return when (resource) {
            "bootstrap" -> page("items", everything().filter { it.optString("type") != "songs" }.map { item ->
                item.put("subtitle", item.optString("subtitle").ifBlank { item.getString("type").replace('-', ' ').replaceFirstChar(Char::uppercase) })
            })
            "search" -> page("items", everything().filter(::matches))
            "music" -> json(200, payload.put("albums", JSONArray(music().getJSONArray("albums").objects().filter(::matches)))
                .put("tracks", JSONArray(music().getJSONArray("tracks").objects().filter(::matches))).put("next", ""))
            "photos" -> page("albums", section("photos").filter { q.isBlank() || it.optString("category") == q || matches(it) })
            "videos" -> page("items", section("videos").filter { (query["mode"] ?: "videos") != "shorts" || it.optString("kind") == "Short" })
            "travel" -> page("entries", section("travel").filter(::matches))
            in sectionNames -> page("items", section(resource).filter(::matches))
            else -> fail(404, "There is no section called $resource.")
        }
    }

    private fun release(): Reply {
        val release = data.getJSONObject("release")
        val digest = MessageDigest.getInstance("SHA-256").digest(packageBytes).joinToString("") { "%02x".format(it) }
        val apkUrl = release.optString("apkUrl").ifBlank { "https://portal.example/downloads/pulse-${release.getString("versionName")}.apk" }
        return json(200, JSONObject(release.toString()).put("apkUrl", apkUrl).put("sha256", digest))
    }

    /** One second of a sine tone as 8 kHz, 16-bit mono WAV; the song's name picks the pitch. */
    private fun tone(name: String): ByteArray {
        val rate = 8_000
        val pitch = 220 + (name.hashCode() and 0xff)
        val samples = ByteArray(rate * 2)
        for (i in 0 until rate) {
            val value = (Math.sin(2 * Math.PI * pitch * i / rate) * 8_000).toInt()
            samples[2 * i] = value.toByte()
            samples[2 * i + 1] = (value shr 8).toByte()
        }
        val out = ByteArrayOutputStream()
        fun int(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
        fun short(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
        out.write("RIFF".toByteArray()); int(36 + samples.size); out.write("WAVEfmt ".toByteArray())
        int(16); short(1); short(1); int(rate); int(rate * 2); short(2); short(16)
        out.write("data".toByteArray()); int(samples.size); out.write(samples)
        return out.toByteArray()
    }

    // Forms --------------------------------------------------------------------------------------

    private fun challenge(): Reply {
        val first = 1 + random.nextInt(9)
        val second = 1 + random.nextInt(9)
        val token = newToken()
        challenges[token] = first + second
        return json(200, JSONObject().put("token", token).put("first", first).put("second", second))
    }

    /** The parts of a multipart/form-data body: fields by name, and the uploaded files. */
    private fun multipart(contentType: String, body: ByteArray): Pair<Map<String, String>, List<Upload>> {
        val boundary = ("--" + contentType.substringAfter("boundary=", "").trim('"')).toByteArray()
        val fields = mutableMapOf<String, String>()
        val files = mutableListOf<Upload>()
        var at = indexOf(body, boundary, 0)
        while (at >= 0) {
            val start = at + boundary.size + 2
            val next = indexOf(body, boundary, start)
            if (next < 0) break
            val part = body.copyOfRange(start, next - 2)
            val split = indexOf(part, "\r\n\r\n".toByteArray(), 0)
            if (split >= 0) {
                val headers = String(part, 0, split)
                val content = part.copyOfRange(split + 4, part.size)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
                val filename = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                if (filename != null) files += Upload(filename, content) else fields[name] = String(content)
            }
            at = next
        }
        return fields to files
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    /** The value of the first field whose label matches, for forms that send their labels as names. */
    private fun Map<String, String>.labelled(match: (String) -> Boolean): String = entries.firstOrNull { match(it.key.lowercase()) }?.value?.trim().orEmpty()

    private fun formSubmit(contentType: String, body: ByteArray, token: String): Reply {
        val (fields, files) = multipart(contentType, body)
        val expected = challenges.remove(fields["challenge_token"].orEmpty())
        if (expected == null || fields["captcha_answer"]?.trim() != expected.toString()) {
            return fail(422, "The maths answer was not right. Answer the new question to send.")
        }
        val kind = fields["kind"].orEmpty()
        val name = fields.labelled { it.contains("name") }
        val email = fields.labelled { it.contains("email") }
        if (name.isBlank() || !email.contains('@')) return fail(422, "Add your name and a valid email address.")
        val memberId = memberSessions[token]?.subject ?: 0L
        val known = setOf("kind", "challenge_token", "captcha_answer", "slot_id", "event_id", "attendees")
        val mobile = fields.labelled { it.contains("mobile") }
        val purpose = fields.labelled { it == "purpose" }
        val message = fields.labelled { it.startsWith("message") || it.startsWith("tell us") }
        val extras = fields.filterKeys { key ->
            key !in known && listOf("name", "email", "mobile", "purpose", "message", "tell us", "internship area", "preferred date", "meeting time", "format").none { key.lowercase().contains(it) }
        }.filterValues { it.isNotBlank() }.map { "${it.key.removeSuffix(" *")}: ${it.value}" }
        val record = JSONObject().put("id", "${kind.ifBlank { "form" }}-${nextId++}").put("submittedAt", Instant.now().toString()).put("kind", kind)
            .put("name", name).put("email", email).put("mobile", mobile).put("purpose", purpose).put("memberId", memberId)
        return when (kind) {
            "appointment" -> {
                val slotId = fields["slot_id"].orEmpty()
                val slot = slots.firstOrNull { it.getString("id") == slotId }
                if (slotId.isNotBlank() && slot?.getString("status") != "available") return fail(409, "That meeting time was just taken. Choose another one.")
                val date = slot?.getString("date") ?: fields.labelled { it.contains("preferred date") }
                if (date < today()) return fail(422, "Choose a future meeting date.")
                record.put("preferredDate", date).put("meetingTime", slot?.getString("time") ?: fields.labelled { it.contains("meeting time") })
                    .put("format", fields.labelled { it.startsWith("format") }).put("status", "Pending").put("slotId", slotId)
                    .put("note", (listOf(message) + extras).filter { it.isNotBlank() }.joinToString("\n"))
                slot?.put("status", "pending")?.put("bookingId", record.getString("id"))
                bookings += record
                track("meeting_requests")
                ok("Your meeting request has been sent. You will hear back by email.")
            }
            "community" -> {
                val event = events.firstOrNull { it.getString("id") == fields["event_id"] && it.optString("status") == "published" }
                    ?: return fail(404, "This meetup is no longer open for RSVPs.")
                val guests = fields["attendees"]?.toIntOrNull() ?: 0
                if (guests !in 1..8) return fail(422, "Choose between 1 and 8 guests.")
                val left = event.getInt("capacity") - rsvps(event.getString("id"))
                if (guests > left) return fail(409, "Only ${left.coerceAtLeast(0)} places remain for this meetup.")
                submissions += record.put("purpose", "Community RSVP").put("eventId", event.getString("id")).put("eventTitle", event.getString("title"))
                    .put("attendees", guests).put("message", "").put("role", "").put("files", JSONArray()).put("status", "New")
                track("community_rsvps")
                ok("You're on the list for ${event.getString("title")}.")
            }
            "contact", "career" -> {
                submissions += record.put("role", fields.labelled { it.contains("internship area") }).put("message", (listOf(message) + extras).filter { it.isNotBlank() }.joinToString("\n"))
                    .put("files", JSONArray(files.map { it.name })).put("status", "New").put("eventTitle", "").put("attendees", 0)
                documents[record.getString("id")] = files
                track(if (kind == "career") "internship_applications" else "contact_messages")
                ok(if (kind == "career") "Thank you. Your application has been received." else "Thank you. Your message has been sent.")
            }
            else -> fail(422, "Unknown form.")
        }
    }

    private fun rsvps(eventId: String) = submissions.filter { it.optString("eventId") == eventId }.sumOf { it.optInt("attendees") }

    private fun withRsvps(event: JSONObject) = JSONObject(event.toString()).put("rsvpCount", rsvps(event.getString("id")))

    // Members ------------------------------------------------------------------------------------

    private fun profile(member: Member) = JSONObject().put("id", member.id).put("name", member.name).put("email", member.email)

    private fun memberAuth(request: JSONObject): Reply {
        val email = request.optString("email").trim().lowercase()
        val password = request.optString("password")
        val member = when (request.optString("action")) {
            "register" -> {
                if (request.optString("name").isBlank() || !email.contains('@')) return fail(422, "Add your name and a valid email address.")
                if (password.length < 8) return fail(422, "Use a password of at least 8 characters.")
                if (members.any { it.email == email }) return fail(409, "An account with this email already exists. Sign in instead.")
                Member(nextId++.toLong(), request.optString("name").trim(), email, hash(email, password)).also { members += it }
            }
            "login" -> members.firstOrNull { it.email == email && it.passwordHash == hash(email, password) }
                ?: return fail(401, "The email or password is not right.")
            else -> return fail(422, "Unknown account action.")
        }
        val token = newToken()
        memberSessions[token] = Session(member.id, Instant.now().plus(Duration.ofDays(30)))
        track("member_sign_ins")
        return ok("Signed in securely.", JSONObject().put("token", token).put("member", profile(member)))
    }

    private fun memberRecovery(request: JSONObject): Reply {
        val email = request.optString("email").trim().lowercase()
        val member = members.firstOrNull { it.email == email }
        return when (request.optString("action")) {
            "request" -> {
                if (member != null) {
                    val code = "%06d".format(random.nextInt(1_000_000))
                    recoveryCodes[email] = code to Instant.now().plus(Duration.ofMinutes(15))
                    // In place of an email, the developer reads the code here.
                    println("[site stand-in] password recovery code for $email: $code (valid 15 minutes)")
                }
                ok("If an account exists for this address, a six-digit code is on its way.")
            }
            "reset" -> {
                val (code, until) = recoveryCodes[email] ?: return fail(422, "The code is not right or has expired.")
                if (member == null || code != request.optString("code").trim() || Instant.now().isAfter(until)) return fail(422, "The code is not right or has expired.")
                if (request.optString("newPassword").length < 8) return fail(422, "Use a password of at least 8 characters.")
                member.passwordHash = hash(email, request.optString("newPassword"))
                recoveryCodes.remove(email)
                memberSessions.entries.removeIf { it.value.subject == member.id }
                ok("Your password has been changed. Sign in with the new one.")
            }
            else -> fail(422, "Unknown recovery action.")
        }
    }

    private fun ownsRecord(record: JSONObject, member: Member) =
        record.optLong("memberId") == member.id || record.optString("email").equals(member.email, true)

    private fun memberResource(resource: String, member: Member, token: String, body: ByteArray): Reply {
        return when (resource) {
            "member-me" -> ok(body = JSONObject().put("member", profile(member)))
            "member-logout" -> {
                memberSessions.remove(token)
                ok("Signed out.")
            }
            "member-bookings" -> ok(body = JSONObject().put("bookings", JSONArray(bookings.filter { ownsRecord(it, member) })))
            "member-applications" -> ok(body = JSONObject().put("applications", JSONArray(submissions.filter { it.getString("kind") == "career" && ownsRecord(it, member) })))
            "member-booking-action" -> {
                val request = JSONObject(String(body))
                val booking = bookings.firstOrNull { it.getString("id") == request.optString("bookingId") && ownsRecord(it, member) }
                    ?: return fail(404, "That meeting request was not found.")
                when (request.optString("action")) {
                    "reschedule" -> {
                        if (request.optString("preferredDate") <= today()) return fail(422, "Choose a future date.")
                        booking.put("status", "Reschedule requested").put("preferredDate", request.optString("preferredDate"))
                    }
                    "cancel" -> booking.put("status", "Cancellation requested")
                    else -> return fail(422, "Unknown request.")
                }
                ok("Your request was sent to the meeting host.")
            }
            "member-saved" -> {
                member.saved = mergeSaved(member.saved, JSONObject(String(body)))
                track("saved_list_syncs")
                ok(body = JSONObject(member.saved.toString()))
            }
            else -> fail(404, "Not found.")
        }
    }

    /**
     * Merges a saved list the way the app does: per key, the later savedAt and the later deletedAt
     * win, and a deletion removes an entry saved at or before it.
     */
    private fun mergeSaved(stored: JSONObject, incoming: JSONObject): JSONObject {
        val items = linkedMapOf<String, JSONObject>()
        val deleted = linkedMapOf<String, JSONObject>()
        for (document in listOf(stored, incoming)) {
            document.optJSONArray("items")?.objects()?.forEach { item ->
                val key = item.optString("key", "${item.optString("type")}:${item.optString("id")}")
                if (key != ":" && (items[key] == null || item.optString("savedAt") > items[key]!!.optString("savedAt"))) items[key] = JSONObject(item.toString()).put("key", key)
            }
            document.optJSONArray("deleted")?.objects()?.forEach { tombstone ->
                val key = tombstone.optString("key")
                if (key.isNotBlank() && (deleted[key] == null || tombstone.optString("deletedAt") > deleted[key]!!.optString("deletedAt"))) deleted[key] = tombstone
            }
        }
        for ((key, tombstone) in deleted) if (tombstone.optString("deletedAt") >= (items[key]?.optString("savedAt") ?: "")) items.remove(key)
        return JSONObject()
            .put("items", JSONArray(items.values.sortedByDescending { it.optString("savedAt") }.take(500)))
            .put("deleted", JSONArray(deleted.values.sortedByDescending { it.optString("deletedAt") }.take(1000)))
    }

    // Owner tools --------------------------------------------------------------------------------

    private fun ownerAuth(request: JSONObject): Reply {
        val owner = data.getJSONObject("owner")
        if (request.optString("username") != owner.getString("username") || request.optString("password") != owner.getString("password")) {
            return fail(401, "Owner sign-in failed. Check your credentials.")
        }
        val token = newToken()
        ownerSessions[token] = Session(0, Instant.now().plus(Duration.ofHours(12)))
        return ok("Owner access verified.", JSONObject().put("token", token))
    }

    private fun ownerResource(resource: String, method: String, token: String, query: Map<String, String>, body: ByteArray): Reply {
        return when (resource) {
            "admin-logout" -> {
                ownerSessions.remove(token)
                ok("Signed out.")
            }
            "admin-analytics" -> analytics(query["from"].orEmpty(), query["to"].orEmpty())
            "admin-bookings" -> if (method == "POST") bookingAction(JSONObject(String(body))) else ok(body = JSONObject().put("bookings", JSONArray(bookings)))
            "admin-availability" -> if (method == "PUT") saveSlots(JSONObject(String(body))) else ok(body = JSONObject().put("slots", JSONArray(slots)))
            "admin-submissions" -> when {
                method == "POST" -> submissionAction(JSONObject(String(body)))
                query.containsKey("submissionId") -> document(query["submissionId"].orEmpty(), query["fileIndex"]?.toIntOrNull() ?: -1)
                else -> ok(body = JSONObject().put("submissions", JSONArray(submissions.reversed())))
            }
            "admin-events" -> if (method == "PUT") saveEvents(JSONObject(String(body))) else ok(body = JSONObject().put("events", JSONArray(events.map(::withRsvps))))
            else -> fail(404, "Not found.")
        }
    }

    private fun analytics(from: String, to: String): Reply {
        val first = runCatching { LocalDate.parse(from) }.getOrNull() ?: return fail(422, "Give the range as YYYY-MM-DD dates.")
        val last = runCatching { LocalDate.parse(to) }.getOrNull() ?: return fail(422, "Give the range as YYYY-MM-DD dates.")
        fun inRange(at: Instant) = at.atZone(ZoneOffset.UTC).toLocalDate().let { it >= first && it <= last }
        val views = hits.filter { inRange(it.at) && it.page.removePrefix("/") in sectionNames + listOf("bootstrap", "music", "search") }
        // A session is a visitor's run of requests with no gap longer than 30 minutes.
        val sessions = views.groupBy { it.visitor }.values.flatMap { visits ->
            visits.sortedBy { it.at }.fold(mutableListOf<MutableList<Hit>>()) { runs, hit ->
                if (runs.isEmpty() || Duration.between(runs.last().last().at, hit.at) > Duration.ofMinutes(30)) runs += mutableListOf(hit) else runs.last() += hit
                runs
            }
        }
        fun counts(of: (Hit) -> String, key: String, value: String) = JSONArray(views.groupingBy(of).eachCount().filterKeys { it.isNotBlank() }
            .entries.sortedByDescending { it.value }.map { JSONObject().put(key, it.key).put(value, it.value) })
        val metrics = JSONObject().put("pageViews", views.size).put("uniqueVisitors", views.map { it.visitor }.distinct().size).put("sessions", sessions.size)
            .put("averageEngagementSeconds", if (sessions.isEmpty()) 0 else sessions.sumOf { Duration.between(it.first().at, it.last().at).seconds } / sessions.size)
        val daily = JSONArray(generateSequence(first) { it.plusDays(1) }.takeWhile { it <= last }.map { day ->
            JSONObject().put("day", day.toString()).put("views", views.count { it.at.atZone(ZoneOffset.UTC).toLocalDate() == day })
        }.toList())
        val tracked = JSONArray(activity.filter { inRange(it.first) }.groupingBy { it.second }.eachCount().map { JSONObject().put("event", it.key).put("count", it.value) })
        return ok(body = JSONObject().put("metrics", metrics).put("daily", daily).put("topPages", counts({ it.page }, "path", "views"))
            .put("devices", counts({ it.device }, "device", "visits")).put("referrers", counts({ it.referrer }, "source", "visits")).put("events", tracked))
    }

    private fun bookingAction(request: JSONObject): Reply {
        val booking = bookings.firstOrNull { it.getString("id") == request.optString("bookingId") } ?: return fail(404, "That meeting request was not found.")
        val slot = slots.firstOrNull { it.getString("id") == booking.optString("slotId") }
        val date = request.optString("preferredDate").ifBlank { booking.optString("preferredDate") }
        val time = request.optString("meetingTime").ifBlank { booking.optString("meetingTime") }
        fun release() {
            slot?.put("status", "available")?.put("bookingId", "")
            booking.put("slotId", "")
        }
        val status = when (request.optString("action")) {
            "confirm" -> "Confirmed"
            "request_reschedule" -> "New date suggested"
            "decline" -> "Declined"
            else -> return fail(422, "Unknown action.")
        }
        if (status != "Declined" && (runCatching { LocalDate.parse(date) }.isFailure || !Regex("\\d{2}:\\d{2}").matches(time))) {
            return fail(422, "Give the meeting a date as YYYY-MM-DD and a time as HH:MM.")
        }
        when {
            status == "Declined" -> release()
            slot != null && (slot.getString("date") != date || slot.getString("time") != time) -> release()
            status == "Confirmed" -> slot?.put("status", "booked")
        }
        booking.put("status", status).put("preferredDate", date).put("meetingTime", time)
        if (request.optString("note").isNotBlank()) booking.put("ownerNote", request.optString("note"))
        track("meeting_request_updates")
        // Only the stored booking and its slot change here; no email is sent, whatever the reply
        // message says.
        return ok("${booking.getString("name")} has been emailed: ${status.lowercase()}.")
    }

    private fun saveSlots(request: JSONObject): Reply {
        val desired = request.optJSONArray("slots")?.objects().orEmpty().map { it.optString("date").trim() to it.optString("time").trim() }
        if (desired.any { (date, time) -> runCatching { LocalDate.parse(date) }.isFailure || date < today() || !Regex("\\d{2}:\\d{2}").matches(time) }) {
            return json(422, JSONObject().put("ok", false).put("message", "Use a future date as YYYY-MM-DD and a time as HH:MM.").put("slots", JSONArray(slots)))
        }
        slots.removeIf { it.getString("status") == "available" && (it.getString("date") to it.getString("time")) !in desired }
        desired.distinct().filter { pair -> slots.none { (it.getString("date") to it.getString("time")) == pair } }.forEach { (date, time) ->
            val id = generateSequence { "slot-${nextId++}" }.first { candidate -> slots.none { it.getString("id") == candidate } }
            slots += JSONObject().put("id", id).put("date", date).put("time", time).put("status", "available").put("bookingId", "")
        }
        slots.sortBy { "${it.getString("date")} ${it.getString("time")}" }
        return ok("Meeting times saved.", JSONObject().put("slots", JSONArray(slots)))
    }

    private fun submissionAction(request: JSONObject): Reply {
        val submission = submissions.firstOrNull { it.getString("id") == request.optString("submissionId") } ?: return fail(404, "That submission was not found.")
        return when (request.optString("action")) {
            "reviewed" -> {
                submission.put("status", "Reviewed")
                ok("Marked as reviewed.")
            }
            "reply" -> {
                if (request.optString("message").isBlank()) return fail(422, "Write a reply first.")
                submission.put("status", "Replied").put("reply", request.optString("message"))
                // The reply text is only stored on the submission; no email goes to the address
                // named in the message.
                ok("Reply emailed to ${submission.getString("email")}.")
            }
            else -> fail(422, "Unknown action.")
        }
    }

    private fun document(submissionId: String, index: Int): Reply {
        val upload = documents[submissionId]?.getOrNull(index) ?: return fail(404, "That document was not found.")
        val ext = upload.name.substringAfterLast('.', "bin").lowercase()
        return Reply(200, upload.bytes, "application/octet-stream", mapOf("Content-Disposition" to "attachment; filename=\"application-document-${index + 1}.$ext\""))
    }

    private fun saveEvents(request: JSONObject): Reply {
        val incoming = request.optJSONArray("events")?.objects().orEmpty()
        val complete = incoming.all { event ->
            listOf("title", "description", "time", "location", "fee").all { event.optString(it).isNotBlank() } &&
                runCatching { LocalDate.parse(event.optString("date")) }.isSuccess && event.optInt("capacity") >= 1
        }
        if (!complete) {
            return json(422, JSONObject().put("ok", false).put("message", "Each event needs a title, description, date, time, venue, food contribution and a capacity of at least 1.")
                .put("events", JSONArray(events.map(::withRsvps))))
        }
        events.clear()
        incoming.forEach { event ->
            events += JSONObject().put("id", event.optString("id").ifBlank { "event-${nextId++}" })
                .also { copy -> listOf("title", "description", "date", "time", "location", "fee", "status").forEach { copy.put(it, event.optString(it)) } }
                .put("capacity", event.optInt("capacity"))
        }
        track("event_updates")
        return ok("Events saved.", JSONObject().put("events", JSONArray(events.map(::withRsvps))))
    }
}
