package com.lanvovel.mellevo

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.Shadows.shadowOf

/**
 * A host of pictures on this machine (the stand-in server serves none): a path ending in .svg gets
 * a small SVG, any other path a 1×1 PNG.
 */
object ImageHost {

    private const val SVG = """<svg xmlns="http://www.w3.org/2000/svg" width="8" height="8"><rect width="8" height="8" fill="#1339C9"/></svg>"""

    private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

    /** The paths answered so far. */
    private val served = ConcurrentHashMap.newKeySet<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = if (exchange.requestURI.path.endsWith(".svg")) SVG.toByteArray() else PNG
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
            served += exchange.requestURI.path
        }
        start()
    }

    private val next = AtomicInteger()

    /** The address of a picture no cache holds yet, of the given kind ("svg" or "png"). */
    fun url(extension: String) = "http://127.0.0.1:${server.address.port}/${next.incrementAndGet()}.$extension"

    /**
     * Lets the main looper run until [url] has been answered (at most 5 s, as a cancelled load may
     * never ask) and a second more, time enough for its load's result to reach the view.
     */
    fun settle(url: String) {
        val path = URI(url).path
        val deadline = System.currentTimeMillis() + 5000
        while (path !in served && System.currentTimeMillis() < deadline) Thread.sleep(20)
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
