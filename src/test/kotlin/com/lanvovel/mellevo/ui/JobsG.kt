package com.lanvovel.mellevo.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.io.account.AuthPreferences
import java.net.HttpURLConnection
import java.net.URL
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import android.content.Intent

/** Shared steps of the jobs-g tests (bonuses, coupons, lottery, charity, invitations, market). */
object JobsG {

    fun post(path: String, body: String, token: String? = null): String = call("POST", path, body, token)

    fun get(path: String, token: String): String = call("GET", path, null, token)

    private fun call(method: String, path: String, body: String?, token: String?): String {
        val connection = URL("${StandIn.server.baseUrl}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Token $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).reader().readText()
    }

    /**
     * Starts the stand-in and does a part of the phone that this host leaves out, before the app
     * starts (from a @BeforeClass): a thread's uncaught failure goes to the platform's default
     * handler, which Crashlytics hands it on to (with none, Crashlytics ends the process). The
     * Firebase sessions client fails here that way, as Robolectric binds it a service that this
     * app does not declare.
     */
    fun start() {
        StandIn.start()
        if (System.getProperty("jobs.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        if (Thread.getDefaultUncaughtExceptionHandler() == null)
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
    }

    // TODO-SIGNIN: until StandIn.signIn lands, an account is made on the stand-in and its token
    // saved the way the app's sign-in saves it.
    fun signIn(phone: String): String {
        post("account/register", """{"phone":"$phone"}""")
        val answer = post("account/activate", """{"phone":"$phone","code":"${StandIn.server.lastSmsCode(phone)}"}""")
        val token = Regex("\"auth_token\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        val preferences = KoinJavaComponent.getKoin().get<AuthPreferences>()
        preferences.savedAuthorizationToken = token
        preferences.savedPhoneNumber = phone
        // as the launcher does before the main screen: the settings and info texts
        kotlinx.coroutines.runBlocking { com.lanvovel.mellevo.io.info.WebInfoApi.suspendLoad({}, {}, {}, {}) }
        return token
    }

    fun open(type: Class<out Activity>, millis: Long = 3000, extras: Intent.() -> Unit = {}): Activity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), type).apply(extras)
        return StandIn.follow(Robolectric.buildActivity(type, intent).setup().get(), millis)
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The visible view showing [text] (or its nearest clickable parent). */
    fun find(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text?.toString()?.contains(text) == true) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the button of the dialog on top (an android.app.AlertDialog). */
    fun tapDialog(which: Int = android.content.DialogInterface.BUTTON_POSITIVE) {
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
    }

    /** The text of the last toast shown. */
    fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

    private fun clickable(view: View): View? = when {
        view.visibility != View.VISIBLE -> null
        view.isClickable -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    /** Taps the view showing [text]: the nearest clickable one of it, its parents or their children. */
    fun tap(activity: Activity, text: String) {
        var view: View? = find(activity.window.decorView, text) ?: error("No \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        while (view != null && clickable(view) == null) view = view.parent as? View
        clickable(view!!)!!.performClick()
    }
}
