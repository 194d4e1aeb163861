/*
 * Checks that loading the same SVG URL a second time does not reuse the first result when the
 * second load asks for another transform or size. Before each test, thisAppOrNull is set to the
 * Robolectric application and Koin is given an HttpClient that answers every request with the same
 * 4 by 4 SVG. load starts loadSvgDrawableFromUrl and polls until its last callback delivers a
 * drawable.
 */
package ic.android.graphics.svg

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Looper.getMainLooper
import ic.android.app.thisAppOrNull
import ic.base.strings.ext.toByteSequence
import ic.network.http.impl.HttpClient
import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse
import ic.util.text.charset.Charset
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** SVG drawables loaded from a URL, with a stand-in server that answers one small SVG. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SvgDrawablesTest {

    @Before fun start() {
        thisAppOrNull = RuntimeEnvironment.getApplication()
        val server = object : HttpClient {
            // Every request gets the same body, whatever its URL or timeouts.
            override fun sendHttpRequest(request: HttpRequest, connectTimeoutMs: Int, readTimeoutMs: Int, toIgnoreTrustCertificate: Boolean) =
                HttpResponse(body = "<svg xmlns='http://www.w3.org/2000/svg' width='4' height='4'/>".toByteSequence(Charset.defaultHttp))
        }
        startKoin { modules(module { single<HttpClient> { server } }) }
    }

    @After fun stop() = stopKoin()

    private fun load(sizePx: Int = 4, modifySvg: (String) -> String = { it }): Drawable? {
        var drawable: Drawable? = null
        // Only the trailing callback is observed; it stores the drawable the loader delivers.
        loadSvgDrawableFromUrl("http://cdn.example/logo.svg", sizePx, sizePx, modifySvg, {}, {}, {}, {}) { drawable = it }
        // Waits at most 500 rounds of 10 ms, idling the main looper each round so callbacks posted
        // to it run; returns null if none arrived.
        repeat(500) { if (drawable == null) { Thread.sleep(10); shadowOf(getMainLooper()).idle() } }
        return drawable
    }

    @Test
    fun aSecondLoadOfTheSameUrlWithAnotherTransformAppliesIt() {
        load()
        var applied = false
        load { applied = true; it }
        assertTrue(applied)
    }

    @Test
    fun aSecondLoadOfTheSameUrlAtAnotherSizeRendersAtThatSize() {
        load(4)
        // The second load must render at 8 px and not return the drawable cached at 4 px.
        assertEquals(8, load(8)!!.intrinsicWidth)
    }
}
