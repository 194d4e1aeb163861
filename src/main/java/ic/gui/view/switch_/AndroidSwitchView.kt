package ic.gui.view.switch_

import android.content.Context
import android.view.View

import ic.android.ui.view.group.ext.setSingleChildView
import ic.android.ui.view.trans.SimpleAndroidViewTransition
import ic.gui.trans.SimpleTransition
import ic.gui.view.decor.AndroidDecoratorView
import ic.gui.view.switch_.trans.NoTransitionCalculator
import ic.gui.view.switch_.trans.TransitionCalculator
import ic.ifaces.action.Action
import ic.ifaces.cancelable.Cancelable
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap

internal class AndroidSwitchView

constructor (context: Context) : AndroidDecoratorView(context), SwitchView {



    // The same map is passed to every child change, so closing-transition tasks stay tracked
    // across consecutive swaps.
    private val closingTransitionsTasks : EditableMap<View, Cancelable> = DefaultEditableMap()

    private var closeAction: Action? = null

    override var transitionCalculator: TransitionCalculator<*> = NoTransitionCalculator



    override fun implSetChild(oldChild: ic.gui.view.View?, newChild: ic.gui.view.View) {
        // Each getTransition call replaces the calculator's stored state, so it must run exactly
        // once per child change. The first change always animates with None.
        this.setSingleChildView(
            oldChildView = oldChild as View?,
            newChildView = newChild as View,
            transition = transitionCalculator.getTransition().let { when (it) {

                SimpleTransition.LeftToRight -> SimpleAndroidViewTransition.LeftToRight.default

                SimpleTransition.RightToLeft -> SimpleAndroidViewTransition.RightToLeft.default

                SimpleTransition.None -> SimpleAndroidViewTransition.None

            }},
            closingTransitionsTasks = closingTransitionsTasks
        )
    }



    override fun setCloseAction (action: Action) {
        this.closeAction = action
    }

    override fun closeChildren () {
        // Without a close action, the current child, if there is one, is closed directly.
        closeAction?.run() ?: childField?.close()
    }

}
