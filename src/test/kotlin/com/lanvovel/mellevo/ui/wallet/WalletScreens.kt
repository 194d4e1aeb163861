package com.lanvovel.mellevo.ui.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.StandIn
import mellevo.stubs.server.User
import org.robolectric.Robolectric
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

    fun open(type: Class<out Activity>, millis: Long = 0): Activity = open(Intent(ApplicationProvider.getApplicationContext(), type), millis)

    /** Opens the activity of [intent] (one the app asked for) and lets the app run. */
    fun open(intent: Intent, millis: Long = 0): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        return if (millis > 0) StandIn.follow(activity, millis) else activity
    }

    /** The activity the app last asked to start. */
    fun started(): Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    /**
     * Lets the app run until [condition] holds on the top activity (at most 15 s), starting each activity
     * it asks for; returns the top one. The main looper's clock goes with the real one (an endless
     * animation, such as a bottom sheet's, never lets the looper idle).
     */
    fun until(top: Activity, condition: (Activity) -> Boolean): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var current = top
        val deadline = System.currentTimeMillis() + 15000
        while (!condition(current)) {
            check(System.currentTimeMillis() < deadline) { "timed out on ${current.javaClass.simpleName}: ${texts(current)}" }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(current).nextStartedActivity
            if (next?.component != null) current = open(next, 0)
        }
        return current
    }

    fun shows(top: Activity, vararg texts: String): Activity = until(top) { a -> texts(a).let { shown -> texts.all { t -> shown.any { it.contains(t) } } } }

    fun texts(activity: Activity): List<String> = roots(activity).flatMap { texts(it) }

    /** The activity's window and the ones over it (dialogs, bottom sheets, popups). */
    private fun roots(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val all = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return listOf(activity.window.decorView) + all.filter { view ->
            view !== activity.window.decorView && view.isShown && view.applicationWindowToken === activity.window.decorView.applicationWindowToken
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): Sequence<View> = sequenceOf(view) +
        if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { views(view.getChildAt(it)) } else emptySequence()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeNodes(activity: Activity): List<SemanticsNode> =
        roots(activity).flatMap { views(it).toList() }.filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()

    /** The first text field shown (an ic.gui text input is one too). */
    fun editText(activity: Activity): android.widget.EditText =
        views(activity.window.decorView).filterIsInstance<android.widget.EditText>().first { it.isShown }

    /** Taps the last view with [id] (a popup's, laid over the screen). */
    fun tapLast(activity: Activity, id: Int) =
        check(views(activity.window.decorView).last { it.id == id }.performClick()) { "nothing happens on a tap of $id" }

    /** Taps the view with [id]. */
    fun tap(activity: Activity, id: Int) = check(activity.findViewById<View>(id).performClick()) { "nothing happens on a tap of $id" }

    /** Taps the clickable view around the shown text [text] (views), or the node with it (Compose). */
    fun tap(activity: Activity, text: String) {
        val label = views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
        if (label != null) {
            // ic.gui lays a button's click area over its text: the nearest clickable view around the label
            generateSequence(label) { it.parent as? View }.firstNotNullOf { views(it).firstOrNull(View::hasOnClickListeners) }.performClick()
            return
        }
        val node = composeNodes(activity).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) } }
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
