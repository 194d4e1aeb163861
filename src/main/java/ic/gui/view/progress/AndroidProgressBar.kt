/*
 * Wraps the Android round linear progress bar as the toolkit's ProgressBar view. The ARGB ints
 * inherited from the widget are the stored colors, and the Color properties convert to and from
 * them on each access. Layout fields and a replaceable update action are kept locally.
 */
package ic.gui.view.progress

import android.content.Context

import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

internal class AndroidProgressBar (
  context: Context
) :
  RoundLinearProgressBar(context),
  ProgressBar,
  AndroidView
{

    // Both supertypes give a default; the ProgressBar one applies.
    override fun getIntrinsicMinWidthInPx(containerHeight: Int) = super<ProgressBar>.getIntrinsicMinWidthInPx(containerHeight)
    override fun getIntrinsicMinHeightInPx(containerWidth: Int) = super<ProgressBar>.getIntrinsicMinHeightInPx(containerWidth)


  // A read decodes doneColorArgb and a write packs the four channels back into it, so the Color
  // and Int forms share one stored value.
  override var doneColor : Color
    get() = Color.fromArgb(doneColorArgb)
    set(value) { doneColorArgb = Color.toArgb(value.red, value.green, value.blue, value.alpha) }

  // Same round trip as doneColor, but over remainingColorArgb.
  override var remainingColor : Color
    get() = Color.fromArgb(remainingColorArgb)
    set(value) { remainingColorArgb = Color.toArgb(value.red, value.green, value.blue, value.alpha) }


  override fun setUpdateAction(action: Action) {
    onUpdateAction = action
  }

  // Starts as DoNothingAction, so calling the update action before one is set does nothing.
  private var onUpdateAction = DoNothingAction as Action
  override fun callUpdateAction() {
    onUpdateAction.run()
  }


  override var widthDp : Float = 0f
  override var heightDp : Float = 0f
  override var weight : Float = 1f
  override var horizontalAlign = center
  override var verticalAlign = center

}
