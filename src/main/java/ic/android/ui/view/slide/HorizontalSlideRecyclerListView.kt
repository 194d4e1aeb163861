/*
 * Shows one full-width page per item and pages horizontally between them, reusing item views
 * through a carrier recycler. The scroll position lives in a Newtonian animator in dp; applyState
 * turns it into a first visible index plus a pixel offset, normalizes both, then requests layout
 * and notifies scroll listeners. onMeasure attaches and measures the pages from index - 1 to index
 * + 2, and onLayout places them side by side, shifted by the offset. Touch drags seize, move and
 * release the animator, and lifting the finger snaps to a page at most one away through the
 * currentPageIndex setter, which retargets the animator and notifies page listeners.
 */
package ic.android.ui.view.slide

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.system.screenDensityFactor
import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.drag.HorizontalDragHandler
import ic.android.ui.touch.ext.handleTouchEvent
import ic.android.ui.touch.view.isViewTouchable
import ic.android.ui.view.group.ViewGroup
import ic.android.ui.viewcarrier.ViewCarrier
import ic.base.kfunctions.DoNothing
import ic.base.throwables.IndexOutOfBoundsException
import ic.base.throwables.NotNeededException
import ic.gui.anim.dynamic.DynamicValueAnimator
import ic.gui.anim.dynamic.newtonian.NewtonianValueAnimator
import ic.ifaces.action.action1.Action1
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.getter.Getter
import ic.ifaces.scrollable.phase.PhaseScrollable
import ic.pattern.carrier.GenerativeCarrier
import ic.struct.list.List
import ic.struct.list.empty.EmptyList
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.util.recycler.CarrierRecycler

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Deprecated("Use HorizontalSlideView")
open class HorizontalSlideRecyclerListView<Item: Any> @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): ViewGroup(context, attrs, defStyleAttr) {

	/**
	 * Must run before the first recycler.get (a measure or layout with a non-empty list), because
	 * generateValueCarrier reads the lateinit generator and throws while it is unset.
	 */
	fun open(itemViewCarrierGenerator: Getter<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>) {
		this.itemViewCarrierGenerator = itemViewCarrierGenerator
	}

	private lateinit var itemViewCarrierGenerator: Getter<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>

	private val recycler = object: CarrierRecycler<Item, View, ViewCarrier.Environment>() {
		// The view must be created with an Activity context, since this cast runs when the view is
		// constructed.
		override val environment: ViewCarrier.Environment = ViewCarrier.Environment(context as Activity, this@HorizontalSlideRecyclerListView)
		override fun generateValueCarrier(): GenerativeCarrier<View, Item, ViewCarrier.Environment, *> {
			return itemViewCarrierGenerator.get()
		}
		// Reports true for the same window that onMeasure attaches, index - 1 to index + 2, so
		// carriers for those pages are not reclaimed. Items are compared with ==, so equal items
		// share one carrier.
		override fun isInUse(key: Item): Boolean {
			if (items.length == 0L) return false
			if (key == items[firstVisibleItemIndex.toLong()]) return true
			if ((firstVisibleItemIndex > 0) && (key == items[firstVisibleItemIndex.toLong() - 1])) return true
			if (
				(firstVisibleItemIndex < (items.length - 1)) &&
				(key == items[firstVisibleItemIndex.toLong() + 1])
			) return true
			if (
				(firstVisibleItemIndex < (items.length - 2)) &&
				(key == items[firstVisibleItemIndex.toLong() + 2])
			) return true
			return false
		}
	}

	private var items: List<Item> = EmptyList

	/**
	 * Together with the index, this gives the scroll position in px as index * width - offset;
	 * after normalization the offset is the first page's left edge, in (-width, 0].
	 */
	private var firstVisibleItemIndex = 0
	private var firstVisibleItemPositionPx = 0

	// Normalizes the offset of the first visible item into (-width, 0] and keeps the index within the items
	private fun correctScrollStateAndRecycle() {
		val width = measuredWidth
		// With no width, an offset can't be mapped to pages, so it is dropped and the index is
		// left as it is.
		if (width == 0) {
			firstVisibleItemPositionPx = 0
			return
		}
		// Example: width 1000, index 0, offset -2500 gives index 2 and offset -500.
		while (firstVisibleItemPositionPx <= -width) {
			++this.firstVisibleItemIndex
			firstVisibleItemPositionPx += width
		}
		while (firstVisibleItemPositionPx > 0) {
			--this.firstVisibleItemIndex
			firstVisibleItemPositionPx -= width
		}
		// On an empty list this sets the index to -1, which the next check turns into 0.
		if (this.firstVisibleItemIndex >= items.length) {
			this.firstVisibleItemIndex = items.length.toInt() - 1
			firstVisibleItemPositionPx = 0
		}
		if (this.firstVisibleItemIndex < 0) {
			this.firstVisibleItemIndex = 0
			firstVisibleItemPositionPx = 0
		}
		// The last page can't be scrolled partly out, so any overscroll past it is dropped;
		// applyState detects that loss and corrects the animator.
		if (this.firstVisibleItemIndex == items.length.toInt() - 1) {
			firstVisibleItemPositionPx = 0
		}
		// Keeps carriers for items from index - 1 to index + 2. Every other carrier may be
		// reclaimed.
		recycler.recycle { item ->
			val items = items
			for (index in max(0, firstVisibleItemIndex - 1) until min(items.length.toInt(), firstVisibleItemIndex + 3)) {
				if (items[index.toLong()] == item) return@recycle true
			}
			false
		}
	}

	/**
	 * The spec sizes are taken whatever their mode. Children are removed and re-added on every
	 * pass, so the attached set follows the current index. Normalization runs here because width
	 * is first known now.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val width = MeasureSpec.getSize(widthMeasureSpec)
		val height = MeasureSpec.getSize(heightMeasureSpec)
		setMeasuredDimension(width, height)
		removeAllViewsInLayout()
		correctScrollStateAndRecycle()
		if (items.length != 0L) {
			val item = recycler.get(items[firstVisibleItemIndex.toLong()])
			item.measure(
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
			)
			// Children are added as current, previous, next, next-next, so child order does not
			// match on-screen order.
			addViewInLayout(item, childCount, item.layoutParams)
		}
		if (firstVisibleItemIndex > 0) {
			val item = recycler.get(items[firstVisibleItemIndex.toLong() - 1])
			item.measure(
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
			)
			addViewInLayout(item, childCount, item.layoutParams)
		}
		if (firstVisibleItemIndex < (items.length - 1)) {
			val item = recycler.get(items[firstVisibleItemIndex.toLong() + 1])
			item.measure(
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
			)
			addViewInLayout(item, childCount, item.layoutParams)
		}
		if (firstVisibleItemIndex < (items.length - 2)) {
			val item = recycler.get(items[firstVisibleItemIndex.toLong() + 2])
			item.measure(
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
			)
			addViewInLayout(item, childCount, item.layoutParams)
		}
	}

	/**
	 * Each page is full size at offset + k * width for k from -1 to 2. Example: width 1000 and
	 * offset -300 put the previous page at -1300, the current at -300, the next at 700 and the one
	 * after at 1700.
	 */
	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		val width = (right - left)
		val height = (bottom - top)
		if (items.length != 0L) {
			val item = recycler.get(items[firstVisibleItemIndex.toLong()])
			item.layout(firstVisibleItemPositionPx, 0, firstVisibleItemPositionPx + width, height)
		}
		if (firstVisibleItemIndex > 0) {
			val item = recycler.get(items[firstVisibleItemIndex.toLong() - 1])
			item.layout(firstVisibleItemPositionPx - width, 0, firstVisibleItemPositionPx - width + width, height)
		}
		if (firstVisibleItemIndex < (items.length - 1)) {
			val item = recycler.get(items[firstVisibleItemIndex.toLong() + 1])
			item.layout(firstVisibleItemPositionPx + width, 0, firstVisibleItemPositionPx + width + width, height)
		}
		if (firstVisibleItemIndex < (items.length - 2)) {
			val item = recycler.get(items[firstVisibleItemIndex.toLong() + 2])
			item.layout(firstVisibleItemPositionPx + width + width, 0, firstVisibleItemPositionPx + width + width + width, height)
		}
	}

	fun setItems(items: List<Item>) {
		val prevIndex = firstVisibleItemIndex.toLong()
		// An empty or shorter old list gives null, and since Item is non-null, null then matches
		// no new item.
		val prevItem = try { this.items.getOrThrowIndexOutOfBounds(prevIndex) } catch (_: IndexOutOfBoundsException) { null }
		this.items = items
		// Keep the previously first visible item in place if it is still present
		var foundIndex: Long? = null
		val length = items.length
		var index = 0L
		// The first equal item wins, and if none is found the view returns to index 0 while
		// keeping its pixel offset.
		while (index < length) {
			if (items[index] == prevItem) {
				foundIndex = index
				break
			}
			index++
		}
		firstVisibleItemIndex = foundIndex?.toInt() ?: 0
		// When unmeasured, normalization is left to the next onMeasure.
		if (measuredWidth != 0) correctScrollStateAndRecycle()
		invokeOnScrollListeners()
		requestLayout()
	}

	val itemsCount get() = items.length.toInt()

	/**
	 * Listeners receive the index, the offset negated (pixels scrolled into the first page, zero
	 * or more) and scrollOffsetPhase.
	 */
	private val onScrollListeners: EditableSet<(firstVisibleItemIndex: Int, firstVisibleItemPositionPx: Int, scrollOffsetValue: Float) -> Unit> = DefaultEditableSet()

	private fun newScrollAnimator(): DynamicValueAnimator {
		return object: NewtonianValueAnimator(
			1f,
			16f,
			16 * 1024f,
			4f,
			8f / 64f,
			4f,
			4096f
		) {
			/**
			 * The whole scroll is put into the offset at index 0 and normalization splits it into
			 * pages. Example: width 1000, density 2, position 750 dp gives 1500 px, offset -1500,
			 * then index 1 and offset -500.
			 */
			override fun applyState(position: Float, velocity: Float) {
				val position = (position * screenDensityFactor).toInt()
				firstVisibleItemIndex = 0
				firstVisibleItemPositionPx = -position
				correctScrollStateAndRecycle()
				// Rebuilds the position from the normalized state: -(-500 - 1 * 1000) = 1500 in
				// the example, which matches.
				val actualPosition = ((-(firstVisibleItemPositionPx - (firstVisibleItemIndex * measuredWidth))))
				if (actualPosition == position) {
					requestLayout()
					invokeOnScrollListeners()
				} else {
					// A mismatch means clamping moved the position, e.g. -100 dp becomes 0, so the
					// animator is moved to the clamped value in dp to keep it within the pages.
					correct(actualPosition/screenDensityFactor, velocity)
				}
			}
		}
	}

	private val scrollDpAnimator = newScrollAnimator()

	/**
	 * The fraction of the first visible page scrolled past, in [0, 1) once normalized; offset -250
	 * with width 1000 gives 0.25.
	 */
	val scrollOffsetPhase get() = when {
		measuredWidth == 0 -> 0f
		else               -> -firstVisibleItemPositionPx.toFloat()/measuredWidth.toFloat()
	}

	fun listenOnScroll(
		toCallAtOnce: Boolean = false,
		onScrollListener: (firstVisibleItemIndex: Int, firstVisibleItemPositionPx: Int, scrollOffsetValue: Float) -> Unit
	): Cancelable {
		onScrollListeners.add(onScrollListener)
		if (toCallAtOnce) onScrollListener(
			firstVisibleItemIndex, -firstVisibleItemPositionPx, scrollOffsetPhase
		)
		return object: Cancelable {
			override fun cancel() {
				onScrollListeners.remove(onScrollListener)
			}
		}
	}

	/**
	 * Pages get the opposite sign of scrollOffsetPhase plus their place relative to the current
	 * one. With offset -250 and width 1000 the current page gets -0.25, the previous -1.25, the
	 * next 0.75 and the one after 1.75.
	 */
	private fun invokeOnScrollListeners() {
		val offsetValue = when {
			measuredWidth == 0 -> 0f
			else               -> firstVisibleItemPositionPx.toFloat()/measuredWidth.toFloat()
		}
		if (items.length != 0L) {
			val item = recycler.getCarrier(items[firstVisibleItemIndex.toLong()])
			if (item is PhaseScrollable) {
				item.setScrollPhase(offsetValue)
			}
		}
		if (firstVisibleItemIndex > 0) {
			val item = recycler.getCarrier(items[firstVisibleItemIndex.toLong() - 1])
			if (item is PhaseScrollable) {
				item.setScrollPhase(offsetValue - 1)
			}
		}
		if (firstVisibleItemIndex < (items.length - 1)) {
			val item = recycler.getCarrier(items[firstVisibleItemIndex.toLong() + 1])
			if (item is PhaseScrollable) {
				item.setScrollPhase(offsetValue + 1)
			}
		}
		if (firstVisibleItemIndex < (items.length - 2)) {
			val item = recycler.getCarrier(items[firstVisibleItemIndex.toLong() + 2])
			if (item is PhaseScrollable) {
				item.setScrollPhase(offsetValue + 2)
			}
		}
		onScrollListeners.breakableForEach(
			object: Action1<(firstVisibleItemIndex: Int, firstVisibleItemPositionPx: Int, scrollOffsetValue: Float) -> Unit> {
				override fun run(arg: (firstVisibleItemIndex: Int, firstVisibleItemPositionPx: Int, scrollOffsetValue: Float) -> Unit) {
					arg(firstVisibleItemIndex, -firstVisibleItemPositionPx, scrollOffsetPhase)
				}
			},
			DoNothing
		)
	}

	private val onSelectedPageChangedListeners: EditableSet<(currentPageIndex: Int) -> Unit> = DefaultEditableSet()
	/**
	 * The field keeps the raw value and listeners receive it, but the animator target is clamped
	 * to [0, count - 1] and converted from px to dp. Example: width 1000, density 2, page 3 gives
	 * 1500 dp. An empty list clamps to -1, then to 0.
	 */
	var currentPageIndex = 0
		set(value) {
			field = value
			scrollDpAnimator.setEndPosition((
				(if (value > items.count - 1) items.count.toInt() - 1 else value).coerceAtLeast(0).toFloat()
			)*measuredWidth.toFloat()/screenDensityFactor)
			onSelectedPageChangedListeners.breakableForEach(
				object: Action1<(currentPageIndex: Int) -> Unit> {
					override fun run(arg: (currentPageIndex: Int) -> Unit) {
						arg(value)
					}
				},
				DoNothing
			)
		}

	fun listenOnCurrentPageChanged(
		toCallAtOnce: Boolean = false,
		onSelectedPageChangedListener: (currentPageIndex: Int) -> Unit,
	): Cancelable {
		onSelectedPageChangedListeners.add(onSelectedPageChangedListener)
		if (toCallAtOnce) onSelectedPageChangedListener(currentPageIndex)
		return object: Cancelable {
			override fun cancel() {
				onSelectedPageChangedListeners.remove(onSelectedPageChangedListener)
			}
		}
	}

	private sealed class TouchState {
		object Initial: TouchState()
		object Scroll: TouchState()
	}
	private var touchState: TouchState = TouchState.Initial

	/**
	 * The drag target is this position minus the event's relative x in dp, so a smaller x gives a
	 * larger position, which means later pages.
	 */
	private var scrollPositionAtDownDp = 0f

	override val intrinsicTouchHandler: HorizontalDragHandler = object: HorizontalDragHandler() {
		override fun onDragEvent(dragEvent: TouchEvent) {
			when (dragEvent) {
				is TouchEvent.Down -> {
					try {
						// Stopping may throw NotNeededException when nothing needs stopping; it is
						// recorded and the touch goes on.
						scrollDpAnimator.stopNonBlockingOrThrowNotNeeded()
					} catch (e: NotNeededException) {
						Firebase.crashlytics.recordException(e)
					}
					scrollPositionAtDownDp = scrollDpAnimator.getPosition()
					touchState = TouchState.Initial
					scrollDpAnimator.seize(scrollPositionAtDownDp - dragEvent.relativePositionDp.x)
				}
				is TouchEvent.Move -> {
					if (touchState == TouchState.Initial) touchState = TouchState.Scroll
					scrollDpAnimator.move(scrollPositionAtDownDp - dragEvent.relativePositionDp.x)
				}
				is TouchEvent.Up -> {
					// The animator's end position becomes a page. Example: width 1000, density 2,
					// end 1300 dp gives 2600 px and 2.6, which rounds to 3. With current page 1
					// that is clamped to 2, so a single fling moves one page at most.
					scrollDpAnimator.release()
					// Snap to the nearest page, at most one page away from the current one
					var pageIndex = ((scrollDpAnimator.getEndPosition()*screenDensityFactor).toInt()
						.toFloat()/measuredWidth.toFloat())
						.roundToInt()
					val minPageIndex = max(0, currentPageIndex - 1)
					val maxPageIndex = min(itemsCount - 1, currentPageIndex + 1)
					if (pageIndex < minPageIndex) {
						pageIndex = minPageIndex
					} else if (pageIndex > maxPageIndex) {
						pageIndex = maxPageIndex
					}
					currentPageIndex = pageIndex
				}
				is TouchEvent.Cancel -> {
					try {
						scrollDpAnimator.stopNonBlockingOrThrowNotNeeded()
					} catch (e: NotNeededException) {
						Firebase.crashlytics.recordException(e)
					}
					// This snaps the same way as Up, but the animator is stopped first instead of
					// released.
					var pageIndex = ((scrollDpAnimator.getEndPosition()*screenDensityFactor).toInt()
						.toFloat()/measuredWidth.toFloat())
						.roundToInt()
					val minPageIndex = max(0, currentPageIndex - 1)
					val maxPageIndex = min(itemsCount - 1, currentPageIndex + 1)
					if (pageIndex < minPageIndex) {
						pageIndex = minPageIndex
					} else if (pageIndex > maxPageIndex) {
						pageIndex = maxPageIndex
					}
					currentPageIndex = pageIndex
				}
			}
		}
	}

	/**
	 * While the view is touchable, every event goes to the touch handler and not to the children,
	 * and it is consumed unless the handler answers Forget.
	 */
	override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
		val touchHandler = this.touchHandler
		return when {
			isViewTouchable -> touchHandler.handleTouchEvent(motionEvent) != TouchDirective.Forget
			else            -> super.dispatchTouchEvent(motionEvent)
		}
	}

	fun close() {
		// The items are emptied before the recycler closes, so isInUse reports no item in use at
		// that point.
		setItems(EmptyList)
		recycler.close()
	}
}
