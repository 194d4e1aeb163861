package com.lanvovel.mellevo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.activity.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the app as a phone would, with Robolectric as the host (not a test: surefire runs it only when
 * named). It starts the stand-in server, launches the launcher activity with a fresh app state (or the
 * screen given), lets the main looper run, starts each activity the app asks for, then prints the texts
 * the top screen shows and writes a PNG of it. Options, as -D system properties:
 *   run.link=<url>       open the app through this link (a deep link, an invite or QR link)
 *   run.screen=<class>   open this activity instead of the launcher
 *   run.phone=<phone>    sign in first, through the app's own sign-in, with this phone
 *   run.seconds=<n>      how long to let it run (default 15)
 *   run.png=<file>       where to write the screenshot (default target/screen.png)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppRunner {

    companion object {
        @org.junit.BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @org.junit.After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        System.getProperty("run.phone")?.let { StandIn.signIn(it) }
        val screen = System.getProperty("run.screen")?.let { Class.forName(it) } ?: SplashActivity::class.java
        val intent = Intent(app, screen)
        System.getProperty("run.link")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        val top = StandIn.launch(intent, 1000L * (System.getProperty("run.seconds") ?: "15").toLong())
        println("Screen: ${top.javaClass.name}")
        StandIn.texts(top).forEach { println("  $it") }
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // the windows over the activity (dialogs) too, each dimming what is behind it as a phone does
        Canvas(bitmap).let { canvas -> StandIn.roots(top).forEach { window ->
            (window.layoutParams as? android.view.WindowManager.LayoutParams)?.takeIf { it.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
                ?.let { canvas.drawColor(android.graphics.Color.argb((it.dimAmount * 255).toInt(), 0, 0, 0)) }
            window.draw(canvas)
        } }
        val png = File(System.getProperty("run.png") ?: "target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

}
