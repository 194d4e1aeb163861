/*
 * Turns a plain platform view into a clickable library view that sends taps to one action and long
 * presses to another. Each flag sets the platform's click state and is also checked inside its
 * listener. Actions can be swapped at any time, since the listeners read them on each event. Size
 * comes only from exact parent specs.
 */
package ic.gui.view.click

import android.content.Context
import android.view.View
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

class AndroidClickableView(context: Context) :
    View(context),
    ClickableView,
    AndroidView {

    // Both supertypes give a default; the ClickableView one applies.
    override fun getIntrinsicMinWidthInPx(containerHeight: Int) = super<ClickableView>.getIntrinsicMinWidthInPx(containerHeight)
    override fun getIntrinsicMinHeightInPx(containerWidth: Int) = super<ClickableView>.getIntrinsicMinHeightInPx(containerWidth)


    override var toEnableClick = true
        set(value) {
            field = value
            // Clickable and focusable follow the flag together, so a disabled view also drops out
            // of focus.
            isClickable = value
            isFocusable = value
        }

    override var toEnableSecondaryClick: Boolean = false
        set(value) {
            field = value
            // When disabled, the view is not long-clickable, so the platform does not detect long
            // presses for it.
            isLongClickable = value
        }

    private var onClickAction: Action = DoNothingAction
    private var onSecondaryClickAction: Action = DoNothingAction

    private var onUpdateAction: Action = DoNothingAction

    override var widthDp = 0F
    override var heightDp = 0F
    override var weight = 1F
    override var horizontalAlign = center
    override var verticalAlign = center

    init {
        // Field initializers don't run the setters, so the platform state matching the defaults is
        // set here.
        isClickable = true
        isFocusable = true
        isLongClickable = false
        // The flag is checked again at click time, which covers clicks triggered programmatically
        // while disabled.
        setOnClickListener { if (toEnableClick) onClickAction.run() }
        setOnLongClickListener {
            if (toEnableSecondaryClick) {
                onSecondaryClickAction.run()
            }
            // Consumes the long press, so no short click fires after it.
            true
        }
        // Setting the long-click listener turns long-clickable on, so the default is applied again.
        isLongClickable = toEnableSecondaryClick
    }

    override fun setOnClickAction(action: Action) {
        onClickAction = action
    }

    override fun setOnSecondaryClickAction(action: Action) {
        onSecondaryClickAction = action
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Non-exact specs give 0, so size comes only from a parent that fixes it.
        val width = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> 0
        }
        val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> 0
        }
        setMeasuredDimension(width, height)
    }

    override fun setUpdateAction(action: Action) {
        onUpdateAction = action
    }

    override fun callUpdateAction() {
        onUpdateAction.run()
    }

}
