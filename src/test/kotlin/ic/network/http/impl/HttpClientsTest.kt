/*
 * Sends HttpRequests through the ic OkHttpClient and KtorHttpClient, both running over OkHttp,
 * with an interceptor that answers in place of a server. The tests check the outgoing headers and
 * body bytes, the error status path and the response body. The interceptor writes each request it
 * sees into sent and answers with answerCode and answerBody, which a test may change before
 * sending.
 */
package ic.network.http.impl

import android.app.Application
import ic.network.http.HttpException
import ic.network.http.auth.bearer.BearerHttpAuthorization
import ic.network.http.request.HttpRequest
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.ext.toByteArray
import ic.util.mimetype.MimeType
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ic HttpClients over OkHttp and Ktor: what they send, and how they answer. An OkHttp
 * interceptor stands in for the server and records the request as it would go out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpClientsTest {

    /**
     * Starts out null for each test, because JUnit builds a new instance per test method; it stays
     * null until a request reaches the interceptor.
     */
    private var sent: Request? = null

    private var answerCode = 200

    private var answerBody = "{}".toByteArray()

    /**
     * Never calls chain.proceed, so no connection is made: the built response, whose body has no
     * content type, is the answer.
     */
    private val server = Interceptor { chain ->
        sent = chain.request()
        Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(answerCode)
            .message("answer")
            .body(answerBody.toResponseBody(null))
            .build()
    }

    private val request = HttpRequest(
        urlString = "http://api.testhost.example/items",
        authorization = BearerHttpAuthorization("token1")
    )

    private val bytes = byteArrayOf(-1, -40, -1)

    private val binaryRequest = HttpRequest(
        method = "POST", urlString = request.urlString, contentType = MimeType.JPEG, body = ByteSequence(bytes)
    )

    private fun startOkHttpClient() {
        // Registers an OkHttp client that carries the interceptor as a Koin single, the client the
        // test expects OkHttpClient to send through.
        startKoin {
            modules(module { single { okhttp3.OkHttpClient.Builder().addInterceptor(server).build() } })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun okHttpClientSendsTheRequestHeaders() {
        startOkHttpClient()
        OkHttpClient.sendHttpRequest(request, 1000, 1000, false)
        assertEquals("Bearer token1", sent!!.header("Authorization"))
    }

    @Test
    fun okHttpClientThrowsHttpExceptionOnAnErrorStatus() {
        startOkHttpClient()
        answerCode = 401
        // An answer of 401 must surface as an HttpException that carries the response, not as a
        // returned response.
        val exception = assertThrows(HttpException::class.java) {
            OkHttpClient.sendHttpRequest(request, 1000, 1000, false)
        }
        assertEquals(401, exception.response.statusCode)
    }

    @Test
    fun okHttpClientSendsABinaryBodyAsItIs() {
        startOkHttpClient()
        OkHttpClient.sendHttpRequest(binaryRequest, 1000, 1000, false)
        assertEquals("image/jpeg", sent!!.body!!.contentType().toString())
        // Writes the outgoing body into an okio Buffer, reads its bytes back and compares them
        // with bytes.
        assertArrayEquals(bytes, Buffer().also(sent!!.body!!::writeTo).readByteArray())
    }

    @Test
    fun ktorHttpClientSendsTheRequestHeaders() {
        // The same interceptor goes into Ktor's OkHttp engine, so both clients are observed at the
        // same point.
        val client = io.ktor.client.HttpClient(OkHttp) { engine { addInterceptor(server) } }
        KtorHttpClient(client).sendHttpRequest(request, 1000, 1000, false)
        assertEquals("Bearer token1", sent!!.header("Authorization"))
    }

    @Test
    fun ktorHttpClientKeepsBinaryBodiesAsTheyAre() {
        // The answer carries the same bytes, so the response body is checked byte for byte too.
        answerBody = bytes
        val client = io.ktor.client.HttpClient(OkHttp) { engine { addInterceptor(server) } }
        val response = KtorHttpClient(client).sendHttpRequest(binaryRequest, 1000, 1000, false)
        assertEquals("image/jpeg", sent!!.header("Content-Type"))
        assertArrayEquals(bytes, Buffer().also(sent!!.body!!::writeTo).readByteArray())
        assertArrayEquals(bytes, response.body.toByteArray())
    }

}
