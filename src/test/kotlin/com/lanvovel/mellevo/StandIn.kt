package com.lanvovel.mellevo

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.lanvovel.mellevo.ui.auth.AuthActivity
import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.ui.onboarding.FirstStartOnboardingActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.IOException
import java.time.Duration
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.WeakHashMap
import com.lanvovel.mellevo.activity.SplashActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustTestOptions
import mellevo.stubs.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sun.misc.Unsafe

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
            // a phone's HttpURLConnection sends PATCH (the app's ic client does); the JVM's refuses it unless named
            val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").also { it.isAccessible = true }.get(null) as Unsafe
            val methodsField = Class.forName(HttpURLConnection::class.java.name, true, null).getDeclaredField("methods")
            @Suppress("UNCHECKED_CAST")
            val methods = unsafe.getObject(unsafe.staticFieldBase(methodsField), unsafe.staticFieldOffset(methodsField)) as Array<String>
            if ("PATCH" !in methods) methods[methods.indexOf("TRACE")] = "PATCH"
            // Adjust reports to the stand-in's /adjust (over TLS, as it always does): the sign-up sends what it answers
            Adjust.setTestOptions(AdjustTestOptions().apply { baseUrl = server.baseUrl.replace("http:", "https:") + "/adjust" })
            // the other SDKs' own hosts (Facebook, Firebase) stay unreached: their calls are refused here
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
    fun launch(intent: Intent? = null, millis: Long = 3000, until: (Activity) -> Boolean = { false }): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        startProviders(app)
        val start = intent ?: Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN)
        return follow(startActivity(start), millis, until = until)
    }

    /**
     * Lets the app run for about [millis] (the main looper's clock going with the real one, background
     * work and the server answering), starting each activity it asks for; returns the top one, early
     * once it is one that [until] accepts. With [back], a finished activity gives way to the one that
     * started it, which gets the result it asked for.
     */
    fun follow(top: Activity, millis: Long = 3000, back: Boolean = false, until: (Activity) -> Boolean = { false }): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var current = top
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline && !until(current)) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(current).nextStartedActivity
            if (next?.component != null) {
                current = startActivity(next).also { under[it] = current }
                continue
            }
            val caller = under[current]
            if (back && current.isFinishing && caller != null) {
                shadowOf(caller).nextStartedActivityForResult?.let { shadowOf(caller).receiveResult(it.intent, shadowOf(current).resultCode, shadowOf(current).resultIntent) }
                current = caller
                continue
            }
            run(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return current
    }

    /** The activity that started each one follow started. */
    private val under = WeakHashMap<Activity, Activity>()

    /**
     * Signs in from a fresh app as a user does: passes the onboarding, enters the phone and submits
     * it, enters the SMS code the stand-in sent, completes the profile if the app asks (a new user);
     * returns the top activity once the main screen shows.
     */
    fun signIn(phone: String): Activity {
        var top = launch(millis = 500)
        while (top is FirstStartOnboardingActivity) {
            top.findViewById<View>(R.id.nextButton).performClick()
            top = follow(top, 100)
        }
        val auth = top as? AuthActivity ?: error("signIn: a fresh app shows the sign-in, not ${top.javaClass.name}")
        views(auth.window.decorView).filterIsInstance<EditText>().first().setText(phone)
        submit(auth)
        waitFor(auth) { auth.controller.getState() is AuthState.EnterSmsCode }
        views(auth.window.decorView).filterIsInstance<EditText>().first().setText(server.lastSmsCode(phone))
        submit(auth)
        waitFor(auth) { auth.isFinishing || auth.controller.getState() is AuthState.CompleteProfile }
        if (!auth.isFinishing) {
            views(auth.window.decorView).filterIsInstance<EditText>().first().setText("Test")
            tap(auth, "01.01.2001")
            views(auth.window.decorView).filterIsInstance<DatePicker>().first().updateDate(1990, 4, 15)
            tap(auth, auth.controller.buttonText, last = true)
            tap(auth, auth.controller.buttonText)
        }
        top = auth
        val deadline = System.currentTimeMillis() + 15000
        while (top !is MainActivity) {
            check(System.currentTimeMillis() < deadline) { "signIn: the main screen did not open (${top.javaClass.name} on top)" }
            top = follow(top, 100)
        }
        return follow(top, 500)
    }

    /** The screen's controller (the activity keeps it protected): its state tells which step shows. */
    internal val AuthActivity.controller
        get() = AuthActivity::class.java.getDeclaredMethod("getViewController").also { it.isAccessible = true }.invoke(this) as AuthViewController

    /** Taps the text's click area (ic.gui stacks it over the text), the last one on top when [last]. */
    fun tap(activity: Activity, text: String, last: Boolean = false) {
        val labels = views(activity.window.decorView).filter { it is TextView && it.text.toString() == text && it.isShown }
        val label = reach(if (last) labels.last() else labels.first())
        generateSequence(label) { it.parent as? View }.firstNotNullOf { views(it).firstOrNull(View::hasOnClickListeners) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * What a person on the phone can see and tap: runs a layout pass, scrolls [view]'s scrolling parents
     * to it as a finger would, lays out again and fails unless a part of it then lies on the screen
     * (a text view, with at least a line's height: not squeezed by the views around it).
     */
    fun <T : View> reach(view: T): T {
        layout(view.rootView)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        layout(view.rootView)
        val visible = Rect()
        check(view.isShown && view.getGlobalVisibleRect(visible) && visible.intersect(0, 0, view.rootView.width, view.rootView.height) &&
            (view !is TextView || view.height >= view.lineHeight)) {
            "out of a person's reach: ${(view as? TextView)?.text ?: view} (${view.width}x${view.height}, visible $visible, screen ${view.rootView.width}x${view.rootView.height})"
        }
        return view
    }

    /** The shown text view that reads [text] on the activity's windows, brought into reach. */
    fun see(activity: Activity, text: String): View = see(roots(activity), text)

    /** The shown text view that reads [text] under [roots] (windows, or a part of a screen), brought into reach. */
    fun see(roots: List<View>, text: String): View = reach(
        roots.flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
            ?: throw AssertionError("No \"$text\" in ${roots.flatMap { texts(it) }}")
    )

    /** A frame's layout pass of the window [root] at its size. */
    private fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.right, root.bottom)
    }

    private fun submit(auth: AuthActivity) = tap(auth, auth.controller.buttonText)

    /** Lets the app run until [condition] holds (at most 15 s). */
    fun waitFor(activity: Activity, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out on ${activity.javaClass.simpleName}" }
            run(20)
        }
    }

    /** Like waitFor, for a screen whose endless animation never lets the looper idle: its tasks run one at a time. */
    fun stepUntil(activity: Activity, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out on ${activity.javaClass.simpleName}: ${texts(activity)}" }
            if (!looper.isIdle) looper.runOneTask()
            Thread.sleep(1)
        }
    }

    /** The main looper's tasks due in the next [millis] run (its clock moves on), background threads get as long. */
    private fun run(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(millis)
    }

    /** The view and all views under it. */
    fun views(view: View): Sequence<View> = sequenceOf(view) +
        if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { views(view.getChildAt(it)) } else emptySequence()

    private var providersOf: Application? = null

    /** What a phone does at the process start and Robolectric leaves out: creates the manifest's content providers, */
    private fun startProviders(app: Application) {
        if (providersOf === app) return
        providersOf = app
        // and, the classes staying loaded between tests here, Play services' per-process caches (the first
        // app's package manager, the manifest values read through it) start empty (names of basement 18.9.0)
        runCatching {
            val wrappers = Class.forName("com.google.android.gms.common.wrappers.Wrappers")
            val instance = wrappers.getDeclaredField("zzb").also { it.isAccessible = true }.get(null)
            wrappers.getDeclaredField("zza").also { it.isAccessible = true }.set(instance, null)
            Class.forName("com.google.android.gms.common.internal.zzae").getDeclaredField("zzb").also { it.isAccessible = true }.setBoolean(null, false)
        }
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

    /** The texts a screen shows: its text views and the texts of its Compose content. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            node.children.flatMap { semanticsTexts(it) }

    fun texts(activity: Activity): List<String> = roots(activity).flatMap { texts(it) }

    /** The activity's window and the ones over it (dialogs, bottom sheets, popups). */
    fun roots(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val all = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        val decor = activity.window.decorView
        // popups hang on the activity's window, dialogs (bottom sheets among them) on the activity itself
        val token = (decor.layoutParams as? WindowManager.LayoutParams)?.token
        return listOf(decor) + all.filter { it !== decor && it.isShown &&
            (it.applicationWindowToken === decor.applicationWindowToken || token != null && (it.layoutParams as? WindowManager.LayoutParams)?.token === token) }
    }

}
