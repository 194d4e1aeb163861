/*
 * Stand-in of the company's backend server (the app's three API hosts in one origin), for running and
 * testing the app on this machine. Ktor CIO serves the HTTP endpoints and the purse-payment socket with
 * state kept in memory; a front door on the public port also accepts TLS, because the app's socket client
 * always connects with wss. The SMS gateway is a stand-in too: it prints each code and keeps the last one.
 */
package mellevo.stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.plugins.origin
import io.ktor.server.request.path
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.PushbackInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

/** Starts the stand-in on the port given as the first argument (8080 if none) and keeps it running. */
fun main(args: Array<String>) {
    val server = StandInServer.start(args.firstOrNull()?.toInt() ?: 8080)
    println("Stand-in server of the app's backend: ${server.baseUrl}  (run the app with -Dmellevo.server=${server.baseUrl})")
    Thread.currentThread().join()
}

/**
 * The running stand-in. [start] it (port 0 picks a free port), point the app at [baseUrl] with the
 * system property `mellevo.server`, read SMS codes with [lastSmsCode], and [stop] it.
 */
class StandInServer private constructor(port: Int) {

    companion object {
        /** Starts a stand-in on 127.0.0.1:[port] (0 = a free port) with fresh state from the seed file. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StandInServer = StandInServer(port)
    }

    /** The in-memory state, for the tests to read what the app changed. */
    val db = Db()
    private val frontDoor = ServerSocket(port, 64, InetAddress.getLoopbackAddress())
    private val engine: EmbeddedServer<*, *> =
        embeddedServer(CIO, port = 0, host = "127.0.0.1") { module() }.start(wait = false)
    private val innerPort = runBlocking { engine.engine.resolvedConnectors().first().port }
    private val tls: SSLContext = SSLContext.getInstance("TLS").apply {
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(serverKeyStore(), KEY_PASSWORD)
        init(keys.keyManagers, null, null)
        // JSSE builds its table of curves once per JVM, on its first connection, through the first security provider:
        // built now, as a later one put first (a test JVM's Conscrypt, which refuses some curves) would break TLS for good
        createSSLEngine()
    }

    /** http://127.0.0.1:<port>, the one origin of every path, the socket included (/ws/). */
    val baseUrl = "http://127.0.0.1:${frontDoor.localPort}"

    /** The port the stand-in listens on. */
    val port: Int get() = frontDoor.localPort

    /** The last SMS code the stand-in gateway sent to [phone] (as the app sends it), or null. */
    fun lastSmsCode(phone: String): String? = synchronized(db) { db.sms[normalizePhone(phone)] }

    /**
     * A trust store (PKCS12, password "changeit") holding the stand-in's certificate, for clients that
     * reach it over TLS: the app's wss socket does. Use it as -Djavax.net.ssl.trustStore.
     */
    fun trustStore(): File {
        val certificate = serverKeyStore().getCertificate("stand-in") as X509Certificate
        val file = File.createTempFile("stand-in-trust", ".p12").apply { deleteOnExit() }
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("stand-in", certificate)
            file.outputStream().use { store(it, "changeit".toCharArray()) }
        }
        return file
    }

    fun stop() {
        frontDoor.close()
        engine.stop(100, 1000)
    }

    init {
        thread(isDaemon = true, name = "stand-in front door") {
            while (!frontDoor.isClosed) {
                val client = try { frontDoor.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { runCatching { relay(client) }.onFailure { runCatching { client.close() } } }
            }
        }
    }

    /** Hands one connection to the inner server, unwrapping TLS when its first byte opens a handshake. */
    private fun relay(client: Socket) {
        val input = PushbackInputStream(client.getInputStream(), 1)
        val first = input.read()
        if (first < 0) return client.close()
        val (fromClient, toClient) = if (first == 0x16) {
            val socket = tls.socketFactory.createSocket(client, ByteArrayInputStream(byteArrayOf(0x16)), true) as SSLSocket
            socket.useClientMode = false
            socket.inputStream to socket.outputStream
        } else {
            input.unread(first)
            input to client.getOutputStream()
        }
        val inner = Socket(InetAddress.getLoopbackAddress(), innerPort)
        thread(isDaemon = true) { pipe(inner.getInputStream(), toClient, client, inner) }
        pipe(fromClient, inner.getOutputStream(), client, inner)
    }

    private fun pipe(from: InputStream, to: OutputStream, vararg sockets: Socket) {
        try { from.copyTo(to, 8192).also { to.flush() } } catch (_: Exception) { }
        sockets.forEach { runCatching { it.close() } }
    }

    private fun Application.module() {
        attributes.put(DB_KEY, db)
        install(WebSockets)
        install(ContentNegotiation) { json() }
        routing {
            accountRoutes()
            contentRoutes()
            stationRoutes()
            loyaltyRoutes()
            orderRoutes()
            purseRoutes()
            fuelCardRoutes()
            attributionRoutes()
            route("{...}") {
                handle { call.respondText(errorJson("Not found: ${call.request.path()}"), ContentType.Application.Json, HttpStatusCode.NotFound) }
            }
        }
    }
}

private val KEY_PASSWORD = "stand-in".toCharArray()

/** The stand-in's self-signed key and certificate for 127.0.0.1 and localhost. */
private fun serverKeyStore(): KeyStore = KeyStore.getInstance("PKCS12").apply {
    StandInServer::class.java.getResourceAsStream("/stand-in/server.p12").use { load(it, KEY_PASSWORD) }
}

/* ---- what every endpoint shares: the request context, errors, JSON, paging, time ---- */

/** An error answered as {"message": ...} with [status]. */
class ApiError(val status: HttpStatusCode, message: String) : Exception(message)

fun badRequest(message: String): Nothing = throw ApiError(HttpStatusCode.BadRequest, message)
fun notFound(message: String = "Not found."): Nothing = throw ApiError(HttpStatusCode.NotFound, message)

fun errorJson(message: String) = JsonObject(mapOf("message" to JsonPrimitive(message))).toString()

/** One request: its call, the signed-in user (when the endpoint needs one), the body and the answer status. */
class Ctx(val call: ApplicationCall, val db: Db, private val signedIn: User?, val body: JsonObject) {
    val user: User get() = signedIn!!
    var status: HttpStatusCode = HttpStatusCode.OK
    fun query(name: String): String? = call.request.queryParameters[name]
    fun param(name: String): String = call.parameters[name]!!
    fun paramLong(name: String): Long = param(name).toLongOrNull() ?: notFound()
    val origin: String get() = call.request.origin.let { "${it.scheme}://${it.serverHost}:${it.serverPort}" }
}

private val lenient = Json { ignoreUnknownKeys = true; isLenient = true }

/** Bodies come as JSON (often without a JSON content type) or as a form; both become one JsonObject. */
private fun parseBody(text: String): JsonObject = when {
    text.isBlank() -> JsonObject(emptyMap())
    text.trimStart().startsWith("{") -> lenient.parseToJsonElement(text).jsonObject
    else -> JsonObject(text.split("&").filter { it.contains("=") }.associate {
        val (key, value) = it.split("=", limit = 2)
        URLDecoder.decode(key, Charsets.UTF_8) to JsonPrimitive(URLDecoder.decode(value, Charsets.UTF_8))
    })
}

/**
 * Serves [method] on [path]. With [auth] the request must carry `Authorization: Token <token>`: 401 when
 * it is missing, 403 when it is not a valid token. The handler runs under the state's lock and returns
 * the JSON answer (null answers 204).
 */
fun Route.on(method: HttpMethod, path: String, auth: Boolean = true, handler: Ctx.() -> Any?) {
    route(path, method) {
        handle {
            val db = call.application.attributes[DB_KEY]
            val text = call.receiveText()
            val (status, answer) = try {
                val body = try { parseBody(text) } catch (e: Exception) { badRequest("Malformed request body.") }
                synchronized(db) {
                    val user = db.userByAuthorization(call.request.headers["Authorization"])
                    if (auth && user == null) {
                        if (call.request.headers["Authorization"].isNullOrBlank())
                            throw ApiError(HttpStatusCode.Unauthorized, "Authentication credentials were not provided.")
                        throw ApiError(HttpStatusCode.Forbidden, "Invalid token.")
                    }
                    val ctx = Ctx(call, db, user, body)
                    val result = ctx.handler()
                    ctx.status to result
                }
            } catch (e: ApiError) {
                e.status to JsonObject(mapOf("message" to JsonPrimitive(e.message)))
            }
            if (answer == null || answer == Unit) {
                call.respondText("", status = if (status == HttpStatusCode.OK) HttpStatusCode.NoContent else status)
            } else {
                val contentType = if (answer is Html) ContentType.Text.Html else ContentType.Application.Json
                call.respondText(if (answer is Html) answer.text else toJson(answer).toString(), contentType, status)
            }
        }
    }
}

class Html(val text: String)

internal val DB_KEY = io.ktor.util.AttributeKey<Db>("stand-in state")

/**
 * Turns maps, lists, strings, numbers and booleans into JSON. Keys without a value are left out, as
 * some of the app's hand-written parsers would read a JSON null as the text "null".
 */
fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonObject -> JsonObject(value.filterValues { it != JsonNull }.mapValues { toJson(it.value) })
    is JsonArray -> JsonArray(value.map { toJson(it) })
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.filter { it.value != null && it.value != JsonNull }.associate { (k, v) -> k.toString() to toJson(v) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    else -> JsonPrimitive(value.toString())
}

fun obj(vararg pairs: Pair<String, Any?>): Map<String, Any?> = linkedMapOf(*pairs)

fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.contentOrNull
fun JsonObject.long(key: String): Long? = str(key)?.toDoubleOrNull()?.toLong()
fun JsonObject.double(key: String): Double? = str(key)?.toDoubleOrNull()
fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.let { it.booleanOrNull ?: it.contentOrNull?.toBooleanStrictOrNull() }

/** Django-style page {count, next, previous, results} of [items] by the request's limit and offset. */
fun Ctx.page(items: List<Any?>, defaultLimit: Int): Map<String, Any?> {
    val limit = query("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: defaultLimit
    val offset = query("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
    fun link(at: Int): String {
        val others = call.request.queryParameters.entries()
            .filter { it.key != "limit" && it.key != "offset" }
            .flatMap { (key, values) -> values.map { "$key=$it" } }
        return "$origin${call.request.path()}?" + (others + listOf("limit=$limit", "offset=$at")).joinToString("&")
    }
    return obj(
        "count" to items.size,
        "next" to if (offset + limit < items.size) link(offset + limit) else null,
        "previous" to if (offset > 0) link((offset - limit).coerceAtLeast(0)) else null,
        "results" to items.drop(offset).take(limit),
    )
}

fun now(): LocalDateTime = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
fun LocalDateTime.iso(): String = format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
/** The form the older screens parse with "yyyy-MM-dd'T'HH:mm:ssZ". */
fun LocalDateTime.isoZone(): String = atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
fun LocalDateTime.day(): String = toLocalDate().toString()

/** "+380 50 111 22 33", "380501112233" and "+380501112233" are one phone. */
fun normalizePhone(phone: String): String = "+" + phone.filter { it.isDigit() }
