package com.lanvovel.mellevo.ui.map

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.io.account.AuthPreferences
import java.net.HttpURLConnection
import java.net.URL
import org.koin.mp.KoinPlatform
import org.robolectric.Shadows.shadowOf

/** What the stations and fuel-payment tests share: the activities started, results handed back, list items, and the stand-in's answers. */
internal object Screens {

    /** The activities the app created since [track], oldest first. */
    val created = mutableListOf<Activity>()

    fun track() {
        created.clear()
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { created += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    inline fun <reified T : Activity> last(): T = created.last { it is T } as T

    /** Hands the result that the finished [from] set to [to], the activity that started it, as the system does. */
    fun returnResult(from: Activity, to: Activity) {
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    /** The item of [list] whose texts hold [text], brought into reach as a finger does: the list scrolled on until it shows. */
    fun item(list: ViewGroup, text: String): View {
        StandIn.reach(list)
        var swipes = 0
        while (true) {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { StandIn.texts(it).any { t -> t.contains(text) } }?.let { return StandIn.reach(it) }
            check(list.canScrollVertically(1) && swipes++ < 100) { "No \"$text\" in the list: ${StandIn.texts(list)}" }
            list.scrollBy(0, maxOf(list.height / 2, 1))
            StandIn.reach(list)
        }
    }

    /** The stand-in's answer to [method] [path] (with the saved token, when there is one). */
    fun call(method: String, path: String, body: String? = null): String {
        val connection = URL("${StandIn.server.baseUrl}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        KoinPlatform.getKoinOrNull()?.get<AuthPreferences>()?.authorizationHeader?.let { connection.setRequestProperty("Authorization", it) }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return stream?.bufferedReader()?.readText().orEmpty()
    }
}
