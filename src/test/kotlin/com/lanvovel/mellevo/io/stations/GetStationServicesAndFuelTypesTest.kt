/*
 * Starts a local HTTP server on a port the system picks, and points the io layer at it through the
 * system property mellevo.server. Its /stations/ handler records the request path and
 * Authorization header, then answers with the status in status: a station JSON for 200, an error
 * body for anything else. Koin runs the ic module plus fixed AuthPreferences and the authorized
 * request implementation. Each test calls getStationServicesAndFuelTypes and checks both what the
 * handler recorded and what came back. tearDown undoes the setup in reverse.
 */
package com.lanvovel.mellevo.io.stations

import com.lanvovel.mellevo.io.account.AuthPreferences
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequestImpl

import com.sun.net.httpserver.HttpServer

import ic.android.app.thisAppOrNull
import ic.di.icHotModule

import java.net.InetSocketAddress

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * A station's services through the io layer: the authorized request of the ic HTTP client goes to
 * stations/{id} with the saved token, and the answer is mapped to Service models.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetStationServicesAndFuelTypesTest {

    /**
     * Created anew in setUp for each test, so tests share no server.
     */
    private lateinit var server: HttpServer

    /**
     * The handler reads this on every request: 200 selects the station body, any other value the
     * error body. A test changes it before its call, as the 401 test does.
     */
    private var status = 200

    /**
     * Written by the handler and null until a request arrives, so the path assert also shows that
     * a request was made.
     */
    private var requestPath: String? = null

    private var requestAuthorization: String? = null

    /**
     * With token "abc", authorizationHeader yields "Token abc", the exact header the first test
     * expects. A null token would give a null header.
     */
    private val authPreferences = object : AuthPreferences {
        override var savedAuthorizationToken: String? = "abc"
        override var savedPhoneNumber: String? = null
        override val authorizationHeader: String? get() = savedAuthorizationToken?.let { "Token $it" }
    }

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which is read back from server.address on the
        // property line.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A context path matches by prefix, so this handler serves /stations/7 and any other
        // station id.
        server.createContext("/stations/") { exchange ->
            requestPath = exchange.requestURI.path
            requestAuthorization = exchange.requestHeaders.getFirst("Authorization")
            // The whole body is built before the headers, because sendResponseHeaders needs its
            // exact length.
            val body = if (status == 200) {
                """{"id":7,"address":"Main street 1","services":[
                    {"id":1,"name":"A 95","type":"fuel","logo":null,"price":52.5,"description":"Petrol","limit":40,"label":""},
                    {"id":2,"name":"Coffee","type":"service","price":0,"description":"Hot drinks"}]}"""
            } else {
                """{"detail":"Invalid token."}"""
            }.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            // Closing the response body through use ends the exchange, so the client receives the
            // complete answer.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Uses the port the server was actually given. tearDown clears the property so it does not
        // carry into other tests.
        System.setProperty("mellevo.server", "http://127.0.0.1:${server.address.port}")
        thisAppOrNull = RuntimeEnvironment.getApplication()
        // The test module binds AuthPreferences to the object above.
        // SendAuthorizedMellevoApiRequestImpl takes its two constructor values from the loaded
        // modules.
        startKoin {
            modules(icHotModule, module {
                single<AuthPreferences> { authPreferences }
                single<SendAuthorizedMellevoApiRequest> { SendAuthorizedMellevoApiRequestImpl(get(), get()) }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin's context is global, so without this the next setUp's startKoin would find one
        // already running.
        stopKoin()
        System.clearProperty("mellevo.server")
        server.stop(0)
    }

    @Test
    fun servicesOfTheStationAreReadWithTheSavedToken() {
        // Station id 7 should become the path /stations/7.
        val services = getStationServicesAndFuelTypes(7)

        assertEquals("/stations/7", requestPath)
        assertEquals("Token abc", requestAuthorization)
        assertEquals(listOf(1L, 2L), services.map { it.id })
        assertEquals("fuel", services[0].type)
        // A delta of 0.0 compares exactly; 52.5 is exactly representable as a double.
        assertEquals(52.5, services[0].price, 0.0)
        assertEquals(40, services[0].limit)
        // A missing limit reads as 0.
        assertEquals(0, services[1].limit)
    }

    @Test
    fun aRefusedTokenIsReportedAsNotAuthorized() {
        // Must be set before the call, so that the handler answers 401 with the "Invalid token."
        // body.
        status = 401
        val thrown = runCatching { getStationServicesAndFuelTypes(7) }.exceptionOrNull()
        // The message shows what was thrown, or null when the call returned normally.
        assertTrue("got $thrown", thrown is NotAuthorizedError)
    }
}
