/*
 * Tests three ic views with the plain Application, setting thisAppOrNull before each test: an
 * indeterminate progress indicator's default tint, a vertical list's bottom-bar elevation, and
 * scrolling to a nested child. Each test builds its views in code and measures, lays out or idles
 * the main looper itself before it asserts.
 */
package ic.android.ui.view

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Looper.getMainLooper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import ic.android.app.thisAppOrNull
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.list.VerticalListView
import ic.android.ui.view.list.ext.open
import ic.android.ui.view.list.ext.setDecorElevationHandler
import ic.android.ui.view.progress.IndeterminateProgressIndicator
import ic.android.ui.view.scroll.ext.scrollToDescendant
import ic.struct.list.List
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ic library's own views, as a screen sets them up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IcViewsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before fun app() { thisAppOrNull = context }

    @Test
    fun aProgressIndicatorFromALayoutWithoutAColorKeepsTheThemeTint() {
        // An empty attribute set gives no color, so both views must fall back to the same theme
        // tint.
        val attrs = Robolectric.buildAttributeSet().build()
        assertEquals(
            ProgressBar(context, attrs).indeterminateTintList?.defaultColor,
            IndeterminateProgressIndicator(context, attrs).indeterminateTintList?.defaultColor
        )
    }

    @Test
    fun aListWithItemsBelowItsBottomEdgeRaisesTheBottomBar() {
        val list = VerticalListView(context)
        val items = list.open<Int> {
            object : BaseGenerativeSetStateViewController<Int>() {
                /**
                 * Every item is a plain 100 px high view, whatever its state.
                 */
                override fun initSubject() = View(context).apply { minimumHeight = 100; layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, 100) }
            }
        }
        // Starts at -1 so a handler that was never called cannot pass as 0.
        var bottomBarElevationPx = -1
        list.setDecorElevationHandler(maxTopBarElevationPx = 8, maxBottomBarElevationPx = 16, setBottomBarElevationPx = { bottomBarElevationPx = it })
        // five rows of 100 px in a list 250 px high: two and a half show, the rest are below
        items.setState(List(1, 2, 3, 4, 5))
        // Measured and laid out by hand at 100 by 250 px; 500 px of rows overflow that height, so
        // the bottom bar gets its full 16 px.
        list.measure(makeMeasureSpec(100, EXACTLY), makeMeasureSpec(250, EXACTLY))
        list.layout(0, 0, 100, 250)
        assertEquals(16, bottomBarElevationPx)
    }

    @Test
    fun scrollingToANestedDescendantBelowTheViewportShowsIt() {
        val target = View(context)
        val scroll = ScrollView(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // A 300 px spacer plus the target's 20 px top margin puts the target at 320 px,
                // well below the 100 px viewport.
                addView(View(context), LinearLayout.LayoutParams(MATCH_PARENT, 300))
                addView(FrameLayout(context).apply { addView(target, FrameLayout.LayoutParams(MATCH_PARENT, 40).apply { topMargin = 20 }) })
            })
        }
        // The scroll view is set in an activity's window so that layout gives it sizes to scroll
        // by.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(scroll, ViewGroup.LayoutParams(100, 100))
        shadowOf(getMainLooper()).idle()
        scroll.scrollToDescendant(target, toAnimate = false)
        shadowOf(getMainLooper()).idle()
        // getLocalVisibleRect is true only if some part of the target lies inside the visible area
        // after the scroll.
        assertTrue(target.getLocalVisibleRect(Rect()))
    }
}
