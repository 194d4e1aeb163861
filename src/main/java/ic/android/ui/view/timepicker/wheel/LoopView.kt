/*
 * The whole scroll state is one float, offsetPx. The gesture detector moves it during a drag, the
 * OverScroller moves it during a fling or a snap, and computeScroll copies the scroller's position
 * into it on each frame. settle runs when the finger lifts with no animation running, or when an
 * animation ends. It then either starts a snap to the nearest item or fixes the offset and calls
 * the listener. In loop mode the offset is unbounded and positions are wrapped into the list by
 * normalize; otherwise the offset is clamped between the first and last items.
 */
package ic.android.ui.view.timepicker.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

import java.util.ArrayList

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A wheel of text items scrolled vertically: the item on the middle row is the selected one.
 * Dragging and flinging settle on a whole item, which then goes to the listener. The wheel loops
 * around unless setNotLoop was called.
 */
class LoopView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

	/**
	 * The measured height is this many rows; onDraw draws extra rows beyond them so that rows cut
	 * by the edges are filled.
	 */
	private val visibleItemsCount = 5

	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

	private val linePaint = Paint().apply { color = Color.LTGRAY; strokeWidth = 2f }

	/**
	 * This is in pixels, 16 sp by default. It also sets the row height, which is twice this value.
	 */
	private var textSize: Int = (16 * resources.displayMetrics.scaledDensity).toInt()

	private var arrayList: ArrayList<String> = ArrayList()

	fun setTextSize(textSizePx: Int) {
		// With a zero size the row height is 0 and selectedPosition would divide by it, so
		// position 0 is used. Otherwise the selection is read at the old row height and restored
		// at the new one.
		val position = if (textSize > 0) selectedPosition else 0
		textSize = textSizePx
		scrollToPosition(position)
		requestLayout()
		invalidate()
	}

	fun setArrayList(items: ArrayList<String>) {
		arrayList = items
		// selectedPosition is read after the list is replaced, so the old index is fitted to the
		// new list. Example: index 7 in a new list of 5 items gives 2 when looping and 4 when not.
		scrollToPosition(selectedPosition)
	}

	/**
	 * Moves the wheel to this item at once, without calling the listener.
	 */
	fun setInitPosition(position: Int) = scrollToPosition(position)

	private var isLoop = true

	private var listener: (Int) -> Unit = {}

	private val scroller = OverScroller(context)

	/**
	 * Scroll offset in pixels: item i is centred when offsetPx == i * itemHeightPx.
	 */
	private var offsetPx = 0f

	/**
	 * Example: 16 sp at scaledDensity 3 gives 48 px text and 96 px rows.
	 */
	private val itemHeightPx: Float get() = textSize * 2f

	fun setNotLoop() {
		isLoop = false
		scrollToPosition(selectedPosition)
	}

	fun setListener(listener: (Int) -> Unit) {
		this.listener = listener
	}

	/**
	 * Example: with 96 px rows, offset -100 gives -1.04, which rounds to -1; normalize turns that
	 * into the last item when looping.
	 */
	val selectedPosition: Int get() = normalize((offsetPx / itemHeightPx).roundToInt())

	private fun normalize(position: Int): Int {
		val count = arrayList.size
		if (count == 0) return 0
		// The double modulo also maps negative positions: -1 with 5 items gives (-1 % 5 + 5) % 5 =
		// 4. An empty list gives 0.
		return if (isLoop) ((position % count) + count) % count else position.coerceIn(0, count - 1)
	}

	private fun scrollToPosition(position: Int) {
		// Stopping the scroller first keeps computeScroll from overwriting the new offset.
		scroller.forceFinished(true)
		offsetPx = normalize(position) * itemHeightPx
		invalidate()
	}

	/**
	 * Without loop, the offset stays between the centres of the first and last items.
	 */
	private fun clampOffset(offset: Float): Float =
		if (isLoop || arrayList.isEmpty()) offset
		else offset.coerceIn(0f, (arrayList.size - 1) * itemHeightPx)

	private fun settle() {
		val target = clampOffset((offsetPx / itemHeightPx).roundToInt() * itemHeightPx)
		// Farther than a pixel from the target, a snap animation starts, and computeScroll calls
		// settle again when it ends. Within a pixel, the offset is set exactly.
		if (abs(target - offsetPx) >= 1f) {
			scroller.startScroll(0, offsetPx.toInt(), 0, (target - offsetPx).toInt())
			postInvalidateOnAnimation()
		} else {
			offsetPx = target
			invalidate()
			// The listener is called only here, so only a gesture that comes to rest reports a
			// selection.
			listener(selectedPosition)
		}
	}

	private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

		override fun onDown(e: MotionEvent): Boolean {
			// A touch stops a running fling or snap where it is.
			scroller.forceFinished(true)
			return true
		}

		override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
			// distanceY is positive when the finger moves up; the offset then grows, and later
			// items move up with the finger.
			offsetPx = clampOffset(offsetPx + distanceY)
			invalidate()
			return true
		}

		override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
			// In loop mode the bounds are half the Int range on each side, so a fling is
			// effectively unbounded.
			val minY = if (isLoop) Int.MIN_VALUE / 2 else 0
			val maxY = if (isLoop) Int.MAX_VALUE / 2 else ((arrayList.size - 1) * itemHeightPx).toInt()
			// The velocity is negated because an upward fling has negative velocity but must
			// increase the offset.
			scroller.fling(0, offsetPx.toInt(), 0, -velocityY.toInt(), 0, 0, minY, maxY)
			postInvalidateOnAnimation()
			return true
		}

	})

	override fun onTouchEvent(event: MotionEvent): Boolean {
		val isHandled = gestureDetector.onTouchEvent(event)
		// If a fling started on this up event, the scroller is running and settle waits for
		// computeScroll. After a plain drag, the snap starts here.
		if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) && scroller.isFinished) settle()
		return isHandled || super.onTouchEvent(event)
	}

	override fun computeScroll() {
		if (scroller.computeScrollOffset()) {
			// In loop mode the scroller's raw position is kept.
			offsetPx = clampOffset(scroller.currY.toFloat())
			postInvalidateOnAnimation()
			if (scroller.isFinished) settle()
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The height asks for five rows plus padding, resolved against the parent's spec.
		setMeasuredDimension(
			getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
			resolveSize((itemHeightPx * visibleItemsCount).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
		)
	}

	override fun onDraw(canvas: Canvas) {
		val count = arrayList.size
		if (count == 0) return
		paint.textSize = textSize.toFloat()
		val centerY = height / 2f
		val centerPosition = offsetPx / itemHeightPx
		// Drawing starts three rows above the row under the middle and covers eight positions.
		val first = centerPosition.toInt() - visibleItemsCount / 2 - 1
		for (position in first..first + visibleItemsCount + 2) {
			// Without loop, positions outside the list are left as blank rows.
			if (!isLoop && (position < 0 || position >= count)) continue
			// Example: 96 px rows with centerPosition 2.25 put item 3 at 0.75 * 96 = 72 px below
			// the middle.
			val y = centerY + (position - centerPosition) * itemHeightPx
			// Items fade with their distance from the middle row.
			val distance = abs(position - centerPosition)
			paint.color = Color.BLACK
			// Alpha falls linearly to 0 at three rows from the middle. Example: 1.5 rows away
			// gives 255 * 0.5 = 127.
			paint.alpha = (255 * (1f - distance / (visibleItemsCount / 2 + 1))).toInt().coerceIn(0, 255)
			// Subtracting half of ascent plus descent centres the glyphs vertically on y.
			canvas.drawText(arrayList[normalize(position)], width / 2f, y - (paint.ascent() + paint.descent()) / 2, paint)
		}
		// These two lines frame the middle row.
		canvas.drawLine(0f, centerY - itemHeightPx / 2, width.toFloat(), centerY - itemHeightPx / 2, linePaint)
		canvas.drawLine(0f, centerY + itemHeightPx / 2, width.toFloat(), centerY + itemHeightPx / 2, linePaint)
	}

}
