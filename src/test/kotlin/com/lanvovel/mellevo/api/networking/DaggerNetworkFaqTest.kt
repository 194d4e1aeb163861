/*
 * Builds DaggerDeps with a NetworkModule on the app's base URL and a response cache folder, then
 * injects ProviderBeanFAQ. The test calls its networkFAQ.getFAQ with a callback and pumps the main
 * looper until either result arrives. It then checks that the questions match the server's seeded
 * "faq" rows in their "order".
 */
package com.lanvovel.mellevo.api.networking

import android.app.Activity
import android.os.Looper

import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.api.deps.DaggerDeps
import com.lanvovel.mellevo.api.models.FAQ
import com.lanvovel.mellevo.bean.ProviderBeanFAQ
import com.lanvovel.mellevo.io.impl.socarapi.getMellevoApiBaseUrl

import java.io.File

import mellevo.stubs.server.long
import mellevo.stubs.server.str

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The legacy Retrofit layer as the beans build it: DaggerDeps makes Retrofit, FAQService and
 * NetworkFAQ from NetworkModule on the app's base URL, and the FAQ comes back from the stand-in
 * parsed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaggerNetworkFaqTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @Test
    fun faqComesThroughTheDaggerBuiltRetrofitService() {
        // A real activity supplies the Context and the cacheDir the module needs.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The "/" is appended because Retrofit rejects a base URL whose path does not end in a
        // slash.
        val deps = DaggerDeps.builder()
            .networkModule(NetworkModule(File(activity.cacheDir, "responses"), getMellevoApiBaseUrl() + "/", activity))
            .build()
        val bean = ProviderBeanFAQ()
        deps.inject(bean)

        // Exactly one of these is set, by whichever callback method fires.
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
        // Stops on the first answer of either kind; after ten seconds with none, error stays null
        // and result!! below throws.
        while (result == null && error == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(null, error)
        // Sorting by "order" makes the comparison require the service to return the same
        // questions, in the same order and count.
        val seeded = StandIn.server.db.seedList("faq").sortedBy { it.long("order") }
        assertEquals(seeded.map { it.str("question") }, result!!.map { it.question })
        assertEquals(seeded[0].str("answer"), result!![0].answer)
    }
}
