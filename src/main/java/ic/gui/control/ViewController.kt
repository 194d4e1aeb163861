/*
 * Ties a view's life to a GUI scope: open stores the scope, builds the view through the subclass's
 * initView and then calls onOpen. close cancels running tasks, calls onClose, closes the view and
 * clears both fields. While open, GUI calls go through the stored scope, and updateView refreshes
 * the view and then asks the scope to redraw.
 */
package ic.gui.control

import ic.base.assert_.AssertException
import ic.design.task.scope.BaseTaskScope
import ic.gui.scope.GuiScope
import ic.gui.scope.proxy.ProxyGuiScope
import ic.gui.view.View
import ic.gui.window.orient.ScreenOrientationConfig

abstract class ViewController : BaseTaskScope(), ProxyGuiScope {



	/** Callbacks */

	protected open fun onOpen () {}

	protected open fun onClose () {}



	/** Gui scope */

	private var guiScope : GuiScope? = null

	/**
	 * Throws if read before open or after close.
	 */
	override val sourceGuiScope : GuiScope get() = guiScope!!



	/** View */

	var view : View? = null


	fun open (guiScope: GuiScope): View {
		// Opening again without closing first throws.
		if (this.guiScope != null) throw AssertException(null)
		this.guiScope = guiScope

		val view = initView()
		this.view = view

		onOpen()

		return view
	}

	override val isOpen get() = view != null


	protected abstract fun initView () : View

	fun updateView () {
		view?.update()
		guiScope?.redraw()
	}

	fun close () {
		cancelTasks()
		onClose()

		view?.close()

		if (this.guiScope == null) throw AssertException(null)
		this.guiScope = null

		this.view = null
	}



	/** Decor heights and lights */

	open val isTopDecorLight get() = true
	open val isBottomDecorLight get() = true

	override var topDecorHeight = 0f
	override var bottomDecorHeight = 0f



	/** Misc */

	open val screenOrientationConfig : ScreenOrientationConfig get() = ScreenOrientationConfig.All

}
