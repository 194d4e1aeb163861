package com.lanvovel.mellevo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.unit.Density
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.decodeToImageBitmap
import org.jetbrains.compose.resources.decodeToImageVector
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getStringArray
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import mellevo.common.ui.icons.fuel.generated.resources.fuel_95
import mellevo.features.certificates.generated.resources.ic_repeat
import mellevo.features.certificates.generated.resources.img_certificates
import mellevo.features.home.generated.resources.animated_circle_liters
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.allPluralStringResources
import ua.mellevo.common.ui.localization.allStringArrayResources
import ua.mellevo.common.ui.localization.allStringResources

/**
 * The resources the code names: every view-binding class of the tree binds the layout it inflates
 * (the ids it binds, with the view classes it casts to), and the generated Compose resources read
 * their strings and drawables from composeResources at run time.
 */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    companion object {
        /** The app's start (its Firebase) as in every app test: the stand-in and the process's last handler of uncaught exceptions. */
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }

        /** Bindings that say WebView where the popups that show these layouts cast to a TextView. */
        private val TEXT_NOT_WEB = setOf("CertsInfoPopupBinding", "CharityInfoPopupBinding")
    }

    @Test
    fun everyViewBindingBindsItsLayout() {
        // the app's own Application and an activity, as the screens give them to the ic views
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val context = controller.setup().get()
        val classes = File("target/classes")
        val bindings = classes.walk()
            .filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.')) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
            .toList()
        val failures = bindings.filter { it.simpleName !in TEXT_NOT_WEB }.mapNotNull { type ->
            // inflate(inflater, parent, false), or inflate(inflater, parent) for the <merge> layouts
            val inflate = type.methods.filter { it.name == "inflate" }.maxBy { it.parameterCount }
            val args = inflate.parameterTypes.map {
                when (it) {
                    LayoutInflater::class.java -> LayoutInflater.from(context)
                    ViewGroup::class.java -> FrameLayout(context)
                    else -> false
                }
            }
            try {
                inflate.invoke(null, *args.toTypedArray())
                null
            } catch (e: InvocationTargetException) {
                val cause = generateSequence(e.targetException) { it.cause }.last()
                "${type.simpleName}: $cause at ${cause.stackTrace.take(3).joinToString()}"
            }
        }
        assertEquals(261, bindings.size)
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun composeStringsAndDrawablesResolve() = runBlocking {
        val locale = Locale.getDefault()
        for (language in listOf("uk", "ru")) {
            Locale.setDefault(Locale(language))
            // fuel_wallet_description is in the ru file only
            val strings = Res.allStringResources.filterKeys { language == "ru" || it != "fuel_wallet_description" }
                .values.map { getString(it) } +
                Res.allStringArrayResources.values.flatMap { getStringArray(it) } +
                Res.allPluralStringResources.values.map { getPluralString(it, 1) }
            assertTrue(strings.size > 80 && strings.none { it.isBlank() })
        }
        Locale.setDefault(locale)

        val environment = getSystemResourceEnvironment()

        val drawables = listOf(
            mellevo.features.certificates.generated.resources.Res.drawable.ic_repeat,
            mellevo.features.certificates.generated.resources.Res.drawable.img_certificates,
            mellevo.features.home.generated.resources.Res.drawable.animated_circle_liters,
            mellevo.common.ui.icons.fuel.generated.resources.Res.drawable.fuel_95,
        )
        for (drawable in drawables) {
            val bytes = getDrawableResourceBytes(environment, drawable)
            val image = if (bytes[0] == '<'.code.toByte())
                bytes.decodeToImageVector(Density(1f)).defaultWidth.value
            else bytes.decodeToImageBitmap().width.toFloat()
            assertTrue("$drawable is empty", image > 0)
        }
    }
}
