/*
 * Wraps a GUI-layer ViewController as a generative Android view controller. Creating the subject
 * opens the GUI controller in a scope built from this controller's environment context, then casts
 * the result to a View. Opening refreshes it with updateView, and closing closes it.
 */
package ic.android.ui.view.control.fromguivc

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.gui.control.ViewController
import ic.gui.scope.AndroidGuiScope

class ViewControllerFromGuiViewController (
	private val viewController: ViewController
) : BaseGenerativeViewController() {

	override fun initSubject(): View {
		// The cast throws ClassCastException if the GUI controller's result is not a View.
		return (viewController.open(
			guiScope = object : AndroidGuiScope {
				
				// Captured once, when the scope is created
				override val context: Context = this@ViewControllerFromGuiViewController.environment.context
				// Reports no top or bottom decor; both heights are always 0.
				override val topDecorHeight: Float get() = 0f
				override val bottomDecorHeight: Float get() = 0f
				// Redraw requests are ignored.
				override fun redraw() {}
				
			}
		) as View).apply {
			// Width and height are both MATCH_PARENT, set as FrameLayout layout params.
			layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
		}
	}

	override fun onOpen() {
		viewController.updateView()
	}

	override fun onClose() {
		viewController.close()
	}

}
