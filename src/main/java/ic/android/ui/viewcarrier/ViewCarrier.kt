package ic.android.ui.viewcarrier

import android.app.Activity
import android.view.ViewGroup

@Deprecated("Use GenerativeViewController")
object ViewCarrier {

	/**
	 * What a view carrier opens in: the activity whose inflater builds its view, and the parent
	 * that supplies layout params (null for a root view).
	 */
	class Environment(
		val activity: Activity,
		val parentView: ViewGroup?
	)

}
