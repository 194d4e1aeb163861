package com.lanvovel.mellevo

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import com.lanvovel.mellevo.activity.SplashActivity
import mellevo.stubs.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in server of stubs/server for the tests and the runner: one per test JVM, started before
 * the app (from a @BeforeClass), and the app pointed at it through the setting mellevo.server.
 * launch and follow run the app as a phone would: the launcher (or a given intent) first, then each
 * activity the app starts, with the main looper running.
 */
object StandIn {

    lateinit var server: StandInServer
        private set

    fun start(): StandInServer {
        if (!::server.isInitialized) {
            server = StandInServer.start(0)
            System.setProperty("mellevo.server", server.baseUrl)
            // the app's purse socket always speaks TLS (wss): trust the stand-in's certificate
            System.setProperty("javax.net.ssl.trustStore", server.trustStore().absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            // a phone's process has a last handler of uncaught exceptions (Crashlytics hands on to it, else exits the JVM)
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread: ${e.stackTraceToString()}") }
            }
            // the SDKs' own hosts (Facebook, Adjust, Firebase) stay unreached: their calls are refused here
            ProxySelector.setDefault(object : ProxySelector() {
                override fun select(uri: URI): List<Proxy> =
                    if (uri.host == "127.0.0.1" || uri.host == "localhost") listOf(Proxy.NO_PROXY)
                    else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))
                override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
            })
        }
        return server
    }

    /** Starts the activity of the intent (the launcher's SplashActivity when none) and follows it. */
    fun launch(intent: Intent? = null, millis: Long = 3000): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        startProviders(app)
        val start = intent ?: Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN)
        return follow(startActivity(start), millis)
    }

    /**
     * Lets the app run for about [millis] (the main looper idle, background work and the server
     * answering), starting each activity it asks for; returns the top one (unfinished).
     */
    fun follow(top: Activity, millis: Long = 3000): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var current = top
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(current).nextStartedActivity
            if (next != null) {
                current = startActivity(next)
                continue
            }
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return current
    }

    private var providersOf: Application? = null

    /** What a phone does at the process start and Robolectric leaves out: creates the manifest's content providers. */
    private fun startProviders(app: Application) {
        if (providersOf === app) return
        providersOf = app
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    private fun startActivity(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

}
