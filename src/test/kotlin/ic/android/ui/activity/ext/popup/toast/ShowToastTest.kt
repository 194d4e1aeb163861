/*
 * Checks that an ic BaseActivity showing a toast with an infinite duration can still finish.
 * ToastActivity is an empty BaseActivity, so only the base class runs, and setup takes it through
 * create, start and resume before the toast is shown.
 */
package ic.android.ui.activity.ext.popup.toast

import android.app.Application
import android.widget.TextView
import ic.android.ui.activity.BaseActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.time.Duration

/** showToast on an ic activity: a toast shown on it must not keep it from finishing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowToastTest {

    class ToastActivity : BaseActivity()

    @Test
    fun anActivityWithAToastShownUntilRemovedStillFinishes() {
        val activity = Robolectric.buildActivity(ToastActivity::class.java).setup().get()
        activity.showToast(createView = { TextView(context).apply { text = "Saved" } }, duration = Duration.INFINITE)
        activity.finish()
        assertTrue(activity.isFinishing)
    }

}
