package ic.gui.view.pulltorefresh

import android.content.Context

import ic.android.ui.view.group.ext.setSingleChildView
import ic.android.ui.view.swiperefresh.SwipeRefreshLayoutFixed
import ic.design.task.Task
import ic.gui.align.center
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.AndroidView
import ic.gui.view.View
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1
import ic.ifaces.action.action1.donothing.DoNothingAction1
import ic.ifaces.action.donothing.DoNothingAction

internal class AndroidPullToRefreshView (
  context: Context
) :
  SwipeRefreshLayoutFixed(context),
  AndroidView,
  PullToRefreshView
{


  init {
    clipToPadding = false
    clipChildren = false
  }


  // region Refreshing

  override var refreshingOffsetDp : Float = 0f

  override var isRefreshing: Boolean
    get() = mIsRefreshing
    set(value) {
      // Setting the current value again is a no-op and does not restart the animation.
      if (value != mIsRefreshing) {
        mIsRefreshing = value

        // Stops any running animation so two never drive the offset at once; the new one starts
        // from wherever the offset stopped.
        animationTask?.cancel()

        val startOffset = currentOffset
        val endOffset = if (value) refreshingOffsetDp else 0f

        val animationTime = 384L

        animationTask = globalAnimationRunner.animateValue(
          toAnimate = true,
          toCallAtOnce = true,
          from = startOffset,
          to = endOffset,
          durationMs = animationTime,
          interpolator = SmoothInterpolator,
          callback = object : ValueAnimationCallback {

            override fun onFrame(rawPhase: Float) {
              // The animated value is used directly as the offset in dp.
              setOffset(rawPhase)
            }

            override fun onComplete() {
              animationTask = null
            }

            override fun onBreak() {}
            override fun onCancel() {}
            override fun onStop() {}

          }
        )

      }
    }

  // endregion Refreshing


  // region PullToRefresh

  override fun setOnPullToRefreshAction(action: Action) {
    onPullToRefreshAction = action
  }

  private var onPullToRefreshAction = DoNothingAction as Action


  override fun setOnOverscrollOffsetChangedAction(action: Action1<Float>) {
    onOverscrollOffsetChangedAction = action
  }

  private var onOverscrollOffsetChangedAction = DoNothingAction1 as Action1<Float>

  private var currentOffset = 0f

  private fun setOffset(newOffset: Float) {
    currentOffset = newOffset
    onOverscrollOffsetChangedAction.run(newOffset)
  }

  override fun onOverscroll(piece: Float) {
    // A drag takes over from any running animation.
    animationTask?.cancel()
    animationTask = null

    // The raw distance is truncated to an Int, then converted to dp.
    val value = piece.toInt() / screenDensityFactor
    // Pulling past refreshingOffsetDp is damped to 1/8: with 64 and a raw 144, the offset is 64 +
    // 80 / 8 = 74.
    if (value > refreshingOffsetDp) {
      setOffset((value - refreshingOffsetDp) / 8 + refreshingOffsetDp)
    } else {
      setOffset(value)
    }
  }

  // This only runs the action; isRefreshing is left for the caller to set.
  override fun onPullSuccess() {
    onPullToRefreshAction.run()
  }

  override fun onPullCancel() {
    animationTask?.cancel()

    val startOffset = currentOffset
    val endOffset = 0f

    // 400 * 0.96 = 384 ms, the same as the refresh animation.
    val animationTime = 400L * 0.96f

    animationTask = globalAnimationRunner.animateValue(
      toAnimate = true,
      toCallAtOnce = true,
      from = startOffset,
      to = endOffset,
      durationMs = animationTime.toLong(),
      interpolator = SmoothInterpolator,
      callback = object : ValueAnimationCallback {

        override fun onFrame(rawPhase: Float) {
          setOffset(rawPhase)
        }

        override fun onComplete() {
          animationTask = null
        }

        override fun onBreak() {}
        override fun onCancel() {}
        override fun onStop() {}

      }
    )
  }

  // endregion PullToRefresh

  override fun setUpdateAction(action: Action) {
    onUpdateAction = action
  }

  override var widthDp : Float = 0f
  override var heightDp : Float = 0f
  override var weight : Float = 1f
  override var horizontalAlign = center
  override var verticalAlign = center

  private var onUpdateAction = DoNothingAction as Action
  override fun callUpdateAction() {
    onUpdateAction.run()
  }


  // region child

  protected var childField : View? = null

  // Reading before the first assignment throws NullPointerException.
  override var child
    get() = childField!!
    set(value) {
      // Reassigning the same child does nothing.
      if (value == childField) return
      val oldChild = childField
      childField = value
      implSetChild(oldChild = oldChild, newChild = value)
    }

  protected fun implSetChild(oldChild: View?, newChild: View) {
    // The child must be an android.view.View, otherwise the cast throws ClassCastException.
    setSingleChildView(newChild as android.view.View)
  }

  // endregion child


  private var animationTask: Task? = null

}
