package com.lanvovel.mellevo.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.io.account.AuthPreferences
import java.net.HttpURLConnection
import java.net.URL
import org.koin.java.KoinJavaComponent

/** Shared steps of the tests of the bonuses, coupons, lottery, charity, invitations and shop. */
object SharedSteps {

    /** A call to the stand-in as the signed-in user (to set up or check what a test needs). */
    fun post(path: String, body: String): String = call("POST", path, body, token)

    fun get(path: String): String = call("GET", path, null, token)

    /** Adds a payment card to the signed-in user's wallet on the stand-in (its form passed); returns its masked number. */
    fun addCard(): String {
        val url = Regex(""""url":"([^"]+)"""").find(post("ps/wallet/cards", "{}"))!!.groupValues[1]
        URL(url).readText()
        return Regex(""""card_pan":"([^"]+)"""").find(get("ps/wallet/cards"))!!.groupValues[1]
    }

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

    fun start() {
        StandIn.start()
    }

    /** The signed-in user's token (for what a test sets up or checks on the stand-in). */
    var token: String? = null

    /** Signs in through the app's own screens; returns the main screen. */
    fun signIn(phone: String): Activity {
        val main = StandIn.signIn(phone)
        token = KoinJavaComponent.getKoin().get<AuthPreferences>().savedAuthorizationToken!!
        return main
    }

    /** The first visible text view that shows [text]. */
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
        var view: View? = StandIn.reach(find(activity.window.decorView, text) ?: error("No \"$text\" on ${activity.javaClass.simpleName}: ${StandIn.texts(activity)}"))
        while (view != null && clickable(view) == null) view = view.parent as? View
        clickable(view!!)!!.performClick()
    }
}
