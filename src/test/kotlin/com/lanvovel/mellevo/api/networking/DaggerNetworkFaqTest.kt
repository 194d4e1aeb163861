package com.lanvovel.mellevo.api.networking

import android.app.Activity
import android.os.Looper

import com.lanvovel.mellevo.api.deps.DaggerDeps
import com.lanvovel.mellevo.api.models.FAQ
import com.lanvovel.mellevo.bean.ProviderBeanFAQ

import com.sun.net.httpserver.HttpServer

import java.io.File
import java.net.InetSocketAddress

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The legacy Retrofit layer as the beans get it: DaggerDeps builds Retrofit, FAQService and
 * NetworkFAQ from NetworkModule, and the FAQ request reaches the server and comes back parsed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaggerNetworkFaqTest {

    private lateinit var server: HttpServer

    private var requestUri: String? = null

    private var requestAuthorization: String? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/faq") { exchange ->
            requestUri = exchange.requestURI.toString()
            requestAuthorization = exchange.requestHeaders.getFirst("Authorization")
            val body = """{"count":2,"next":null,"previous":null,"results":[
                {"id":1,"question":"How to pay?","answer":"By card.","order":1},
                {"id":2,"question":"Where?","answer":"At a station.","order":2}]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun faqComesThroughTheDaggerBuiltRetrofitService() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val deps = DaggerDeps.builder()
            .networkModule(
                NetworkModule(
                    File(activity.cacheDir, "responses"),
                    "http://127.0.0.1:${server.address.port}/",
                    activity
                )
            )
            .build()
        val bean = ProviderBeanFAQ()
        deps.inject(bean)

        var result: List<FAQ>? = null
        var error: NetworkError? = null
        bean.networkFAQ.getFAQ(object : Service.Callback<List<FAQ>> {
            override fun onSuccess(faqs: List<FAQ>) {
                result = faqs
            }

            override fun onError(networkError: NetworkError) {
                error = networkError
            }
        }, "Token abc")

        // The answer is delivered on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && error == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(null, error)
        assertEquals("/faq?limit=1000", requestUri)
        assertEquals("Token abc", requestAuthorization)
        assertEquals(listOf("How to pay?", "Where?"), result!!.map { it.question })
        assertEquals("By card.", result!![0].answer)
    }
}
