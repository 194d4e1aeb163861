package ic.android.ui.view

import android.app.Application
import android.widget.ProgressBar
import ic.android.app.thisAppOrNull
import ic.android.ui.view.progress.IndeterminateProgressIndicator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The ic library's own views, as a screen sets them up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IcViewsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before fun app() { thisAppOrNull = context }

    @Test
    fun aProgressIndicatorFromALayoutWithoutAColorKeepsTheThemeTint() {
        val attrs = Robolectric.buildAttributeSet().build()
        assertEquals(
            ProgressBar(context, attrs).indeterminateTintList?.defaultColor,
            IndeterminateProgressIndicator(context, attrs).indeterminateTintList?.defaultColor
        )
    }
}
