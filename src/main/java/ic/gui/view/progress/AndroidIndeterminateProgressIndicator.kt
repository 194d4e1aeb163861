/*
 * Wraps the Android indeterminate progress widget as the toolkit's IndeterminateProgressIndicator
 * view. Layout fields are stored locally with fixed starting values, and one update action can be
 * swapped in and run on demand.
 */
package ic.gui.view.progress

import android.content.Context

import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction

internal class AndroidIndeterminateProgressIndicator (
  context: Context
) :
  ic.android.ui.view.progress.IndeterminateProgressIndicator(context),
  AndroidView,
  ic.gui.view.progress.IndeterminateProgressIndicator
{

    // Both supertypes give a default; the IndeterminateProgressIndicator one applies.
    override fun getIntrinsicMinWidthInPx(containerHeight: Int) = super<ic.gui.view.progress.IndeterminateProgressIndicator>.getIntrinsicMinWidthInPx(containerHeight)
    override fun getIntrinsicMinHeightInPx(containerWidth: Int) = super<ic.gui.view.progress.IndeterminateProgressIndicator>.getIntrinsicMinHeightInPx(containerWidth)


  // Starts at 0f, while AndroidProgressBar and AndroidPullToRefreshView start at 1f.
  override var weight : Float = 0f


  override fun setUpdateAction(action: Action) {
    onUpdateAction = action
  }

  // Starts as DoNothingAction, so callUpdateAction before any setUpdateAction runs nothing.
  private var onUpdateAction = DoNothingAction as Action
  override fun callUpdateAction() {
    onUpdateAction.run()
  }

  override var widthDp : Float = 0f
  override var heightDp : Float = 0f
  override var horizontalAlign = center
  override var verticalAlign = center

}
