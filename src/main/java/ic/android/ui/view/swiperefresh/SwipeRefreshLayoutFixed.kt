/*
 * A drag is recognised in two places that share initialDownY and isBeingDragged.
 * onInterceptTouchEvent watches events on their way to the child and claims the gesture once the
 * finger has gone down past the touch slop. onTouchEvent then receives the rest of the gesture,
 * reports the pull and reports how it ends. If the child takes no touches, onTouchEvent gets the
 * down event itself and starts the drag on its own.
 */
package ic.android.ui.view.swiperefresh

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * Pull-to-refresh container for one child, with the drawing left to the subclass: a downward drag
 * that starts while the child is scrolled to its top is reported as onOverscroll(distancePx, half
 * the finger's travel); releasing past 64 dp gives onPullSuccess, otherwise onPullCancel.
 * mIsRefreshing is the subclass's refreshing flag; no pull starts while it is set.
 */
abstract class SwipeRefreshLayoutFixed(context: Context) : ViewGroup(context) {

	protected var mIsRefreshing: Boolean = false

	protected abstract fun onOverscroll(piece: Float)

	protected abstract fun onPullSuccess()

	protected abstract fun onPullCancel()

	/**
	 * Movement up to this many pixels is not yet a drag.
	 */
	private val touchSlopPx = ViewConfiguration.get(context).scaledTouchSlop

	/**
	 * This is 64 dp in pixels. Example: at density 2 it is 128 px, so the finger must travel more
	 * than 256 px for onPullSuccess.
	 */
	private val totalDragDistancePx = 64 * context.resources.displayMetrics.density

	private var initialDownY = 0f

	private var isBeingDragged = false

	/**
	 * Only the first child is measured and laid out; any further children are ignored.
	 */
	private val child: View? get() = if (childCount > 0) getChildAt(0) else null

	/**
	 * A child that can still scroll toward its top keeps the gesture, so a pull starts only at the
	 * top of its content; with no child this is false.
	 */
	private fun canChildScrollUp() = child?.canScrollVertically(-1) ?: false

	/**
	 * The container takes the size its parent offers, and the child is given exactly that size
	 * less padding.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		setMeasuredDimension(
			getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
			getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
		)
		child?.measure(
			MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
		)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		child?.layout(paddingLeft, paddingTop, right - left - paddingRight, bottom - top - paddingBottom)
	}

	override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
		if (!isEnabled || mIsRefreshing || canChildScrollUp()) return false
		when (event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				initialDownY = event.y
				isBeingDragged = false
			}
			MotionEvent.ACTION_MOVE -> {
				// Only downward travel counts, since y grows downward. Example: with a 16 px slop,
				// a down at y=100 and a move to y=120 give 20 > 16, so the gesture is taken.
				if (event.y - initialDownY > touchSlopPx) isBeingDragged = true
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isBeingDragged = false
		}
		// Returning true takes the gesture from the child: the child gets a cancel, and later
		// events go to onTouchEvent.
		return isBeingDragged
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (!isEnabled || mIsRefreshing) return false
		when (event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				initialDownY = event.y
				// Returning true asks for the rest of a gesture that no child took.
				return true
			}
			MotionEvent.ACTION_MOVE -> {
				// Upward travel gives a negative value, which is reported as 0.
				val overscrollPx = (event.y - initialDownY) / 2
				// overscrollPx * 2 is the full travel, so this is the same slop test as in
				// onInterceptTouchEvent.
				if (!isBeingDragged && overscrollPx * 2 > touchSlopPx) isBeingDragged = true
				if (isBeingDragged) onOverscroll(maxOf(0f, overscrollPx))
			}
			MotionEvent.ACTION_UP -> {
				if (isBeingDragged) {
					isBeingDragged = false
					if ((event.y - initialDownY) / 2 > totalDragDistancePx) onPullSuccess() else onPullCancel()
				}
				return false
			}
			MotionEvent.ACTION_CANCEL -> {
				if (isBeingDragged) {
					isBeingDragged = false
					// A cancelled gesture never counts as a successful pull.
					onPullCancel()
				}
				return false
			}
		}
		return true
	}

}
