/*
 * Renders a context menu item as a clickable, all-caps text row that fills the menu's width. The
 * base controller calls initSubject to build the view and onSetState to bind each item. A click
 * first closes the popup through the subclass's closePopup, then runs the item's action.
 */
package ic.android.ui.popup.contextmenu

import android.app.Activity
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import ic.android.storage.res.getResColorArgb
import ic.android.system.scaledDensityFactor
import ic.android.system.screenDensityFactor
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.text.TextView
import ic.base.R

abstract class ContextMenuItemViewController :
    BaseGenerativeSetStateViewController<ContextMenuItem>()
{

    override fun initSubject(): TextView =
        TextView(environment.context as Activity).apply {
            layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
            // Each call sets one side and keeps the other three as already set, giving 16 dp left
            // and right and 8 dp top and bottom.
            setPadding((16 * screenDensityFactor).toInt(), paddingTop, paddingRight, paddingBottom)
            setPadding(paddingLeft, paddingTop, (16 * screenDensityFactor).toInt(), paddingBottom)
            setPadding(paddingLeft, (8 * screenDensityFactor).toInt(), paddingRight, paddingBottom)
            setPadding(paddingLeft, paddingTop, paddingRight, (8 * screenDensityFactor).toInt())
            setTextColor(getResColorArgb(R.color.darkGray))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (14 * scaledDensityFactor).toInt().toFloat())
            isAllCaps = true
            isClickable = true
        }

    override fun onSetState(state: ContextMenuItem) {
        (subject as TextView).text = state.text
        subject.setOnClickListener {
            // The popup is closed before the item's action runs.
            closePopup()
            state.onClick()
        }
    }

    protected abstract fun closePopup()

}
