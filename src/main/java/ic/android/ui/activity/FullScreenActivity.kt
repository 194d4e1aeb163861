package ic.android.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper

/**
 * Draws its content under the status and navigation bars, which it makes transparent. The bars'
 * sizes reach the activity as insets (impl.topInsetPx, impl.bottomInsetPx, onInsetsChanged).
 */
abstract class FullScreenActivity : BaseActivity() {

	@CallSuper override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		window.statusBarColor = Color.TRANSPARENT
		window.navigationBarColor = Color.TRANSPARENT
		// Other flags, such as the light-bar bits of setDecorSettings, are kept.
		window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
			View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
			View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
			View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	}

}
