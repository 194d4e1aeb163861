package com.lanvovel.mellevo.ui.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.StandIn.roots
import com.lanvovel.mellevo.StandIn.texts
import com.lanvovel.mellevo.StandIn.views
import mellevo.stubs.server.User
import org.robolectric.Shadows.shadowOf

/** What the wallet and purse tests share: a signed-in user, opening a screen, reading and tapping what it shows. */
object WalletScreens {

    /** Signs [phone] in through the app's own sign-in (StandIn.signIn); returns its account on the stand-in. */
    fun signedIn(phone: String): User {
        StandIn.signIn(phone)
        return synchronized(StandIn.server.db) { StandIn.server.db.userByPhone(phone)!! }
    }

    /** Another account on the stand-in (not signed in on this phone). */
    fun account(phone: String): User = synchronized(StandIn.server.db) {
        (StandIn.server.db.userByPhone(phone) ?: StandIn.server.db.createUser(phone)).also { it.activated = true }
    }

    fun open(type: Class<out Activity>): Activity = open(Intent(ApplicationProvider.getApplicationContext(), type))

    /** Opens the activity of [intent] (one the app asked for). */
    fun open(intent: Intent): Activity = StandIn.launch(intent, 0)

    /** The activity the app last asked to start. */
    fun started(): Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    /** StandIn.follow until [condition] holds on the top activity (at most 15 s); returns the top one. */
    fun until(top: Activity, condition: (Activity) -> Boolean): Activity = StandIn.follow(top, 15000, until = condition)
        .also { check(condition(it)) { "timed out on ${it.javaClass.simpleName}: ${texts(it)}" } }

    fun shows(top: Activity, vararg texts: String): Activity = until(top) { a -> texts(a).let { shown -> texts.all { t -> shown.any { it.contains(t) } } } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    fun composeNodes(activity: Activity): List<SemanticsNode> =
        roots(activity).flatMap { views(it).toList() }.filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()

    /** The first text field shown (an ic.gui text input is one too). */
    fun editText(activity: Activity): android.widget.EditText =
        views(activity.window.decorView).filterIsInstance<android.widget.EditText>().first { it.isShown }

    /** Taps the last view with [id] (a popup's, laid over the screen). */
    fun tapLast(activity: Activity, id: Int) =
        check(StandIn.reach(views(activity.window.decorView).last { it.id == id }).performClick()) { "nothing happens on a tap of $id" }

    /** Taps the view with [id]. */
    fun tap(activity: Activity, id: Int) = check(StandIn.reach(activity.findViewById<View>(id)).performClick()) { "nothing happens on a tap of $id" }

    /** Taps the clickable view around the shown text [text] (views), or the node with it, else the first one it begins (Compose). */
    fun tap(activity: Activity, text: String) {
        if (views(activity.window.decorView).any { it is TextView && it.text.toString() == text && it.isShown }) return StandIn.tap(activity, text)
        val labelled = composeNodes(activity).associateWith { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val node = (labelled.keys.firstOrNull { text in labelled[it]!! } ?: labelled.keys.firstOrNull { n -> labelled[n]!!.any { it.startsWith(text) } })
            ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        val clickable = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the [index]-th text field of a Compose screen. */
    fun type(activity: Activity, index: Int, value: String) {
        val field = composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    }
}
