package com.lanvovel.mellevo.ui.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvovel.mellevo.StandIn
import kotlinx.coroutines.runBlocking
import mellevo.stubs.server.User
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import ua.mellevo.data.account.local.source.AccountLocalDataSource
import java.io.File

/** What the wallet and purse tests share: a signed-in user, opening a screen, reading what it shows. */
object WalletScreens {

    /** TODO-SIGNIN: a user made on the stand-in and its token saved as the app's sign-in saves it. */
    fun signedIn(phone: String): User {
        val db = StandIn.server.db
        val user = synchronized(db) {
            (db.userByPhone(phone) ?: db.createUser(phone.filter { it.isDigit() }.let { "+$it" })).also { it.activated = true }
        }
        val token = synchronized(db) { db.newToken(user) }
        runBlocking {
            getKoin().get<AccountLocalDataSource>().apply {
                storeAuthToken(token)
                storePhoneNumber(phone)
            }
        }
        return user
    }

    fun open(type: Class<out Activity>, intent: Intent? = null, millis: Long = 3000): Activity {
        val activity = if (intent == null) Robolectric.buildActivity(type).setup().get()
        else Robolectric.buildActivity(type, intent).setup().get()
        return StandIn.follow(activity, millis)
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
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

    fun png(activity: Activity, file: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(file).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
