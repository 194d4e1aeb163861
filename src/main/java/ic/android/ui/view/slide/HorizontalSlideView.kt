/*
 * A horizontally paged container that shows one full-width item at a time and lets the user drag
 * between neighbouring items. A Newtonian animator holds the scroll position in dp. Its applyState
 * splits that position into a first visible item index and a pixel offset, normalizes them through
 * correctScrollStateAndRecycle, then requests layout and notifies scroll listeners. onMeasure and
 * onLayout attach and place a window of up to four items (previous, current, next, one after)
 * taken from a recycler. The drag handler moves the animator directly and, when the touch ends,
 * picks currentPageIndex, whose setter sets the animator's end position.
 */
package ic.android.ui.view.slide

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
import ic.android.ui.view.ext.measureInPx
import ic.android.ui.view.group.ViewGroup
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.ui.view.slide.impl.initRecycler
import ic.base.throwables.IndexOutOfBoundsException
import ic.base.throwables.NotNeededException
import ic.design.control.gen.GenerativeSetStateControllerWithTransAndEnv
import ic.gui.anim.dynamic.newtonian.NewtonianValueAnimator
import ic.ifaces.scrollable.phase.PhaseScrollable
import ic.struct.list.List
import ic.struct.list.ext.length.isNotEmpty
import ic.struct.list.empty.EmptyList
import ic.struct.set.editable.default_.DefaultEditableSet
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class HorizontalSlideView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

	internal val itemAndroidViewScope = AndroidViewScope(this.context, this)

	internal lateinit var generateItemController: () -> GenerativeSetStateControllerWithTransAndEnv<View, Any?, Unit, AndroidViewScope>

	/**
	 * The setter clamps only the animator target to [0, count - 1]; the stored field and the
	 * listeners get the unclamped value. The upper clamp runs first, so an empty list gives -1 and
	 * then 0. Example: page 2, width 1080 px, density factor 2.75 gives an end position of 2 *
	 * 1080 / 2.75 ≈ 785.45 dp.
	 */
	var currentPageIndex = 0
		set (value) {
			field = value
			scrollDpAnimator.setEndPosition((
				value
					.let { if (it > items.count - 1) items.count.toInt() - 1 else it   }
					.let { if (it < 0)              0              else it   }
					.toFloat()
					*
					measuredWidth
					/
					screenDensityFactor
			))
			onSelectedPageChangedListeners.forEach { it(field) }
		}

	private val recycler = initRecycler()

	private var items: List<*> = EmptyList

	/**
	 * After normalization this item starts at firstVisibleItemPositionPx, which lies in (-width,
	 * 0].
	 */
	internal var firstVisibleItemIndex = 0

	internal var firstVisibleItemPositionPx = 0

	val itemsCount
		get() = items.length
			.toInt()

	/**
	 * The fraction of a page scrolled past the first visible item, in [0, 1). Example: offset -270
	 * px at width 1080 gives 0.25.
	 */
	val scrollOffsetPhase get() = if (measuredWidth == 0) 0f
	else - firstVisibleItemPositionPx.toFloat() / measuredWidth

	private val onScrollListeners = DefaultEditableSet<(firstVisibleItemIndex: Int, scrollOffsetPx: Int, scrollOffsetPhase: Float) -> Unit>()

	private val scrollDpAnimator = object : NewtonianValueAnimator(
		1f,
		16f,
		16384f,
		4f,
		0.125f,
		4f,
		4096f
	) {

		// Resets the index to 0 and lets normalization split -dx into whole pages plus a
		// remainder. If clamping at either end changed the position, correct is fed the clamped
		// dp. Example with 2 items, width 1080: dx 2500 normalizes to index 2, offset -340, is
		// clamped to index 1, offset 0, so delta 1080 ≠ 2500.
		override fun applyState (position: Float, velocity: Float) {
			val dx = (position * screenDensityFactor).toInt()
			firstVisibleItemIndex = 0
			firstVisibleItemPositionPx = - dx
			correctScrollStateAndRecycle()
			val delta = - firstVisibleItemPositionPx + firstVisibleItemIndex * measuredWidth
			if (delta == dx) {
				requestLayout()
				invokeOnScrollListeners()
			} else {
				correct(delta / screenDensityFactor, velocity)
			}
		}

	}

	private val onSelectedPageChangedListeners = DefaultEditableSet<(pageIndex: Int) -> Unit>()

	/**
	 * The scroll position is the position at Down minus the finger's x shift, so dragging right
	 * lowers it and reveals earlier items.
	 */
	override val intrinsicTouchHandler: HorizontalDragHandler = object : HorizontalDragHandler() {
		override fun onDragEvent (dragEvent: TouchEvent) {
			when (dragEvent) {
				is TouchEvent.Down -> {
					try {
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
					// The end position is converted to a page in px and rounded, then kept within
					// one page of the current one. Example: width 1080, end 1730 px rounds to 2;
					// with current page 0 it becomes 1.
					scrollDpAnimator.release()
					val page = (
						(scrollDpAnimator.getEndPosition() * screenDensityFactor).toInt().toFloat()
						/
						measuredWidth
					).roundToInt()
					val minPage = max(0, currentPageIndex - 1)
					val maxPage = min(itemsCount - 1, currentPageIndex + 1)
					currentPageIndex = when {
						page < minPage -> minPage
						page > maxPage -> maxPage
						else           -> page
					}
				}
				is TouchEvent.Cancel -> {
					// Same page choice as Up, but the animator is stopped instead of released.
					try {
						scrollDpAnimator.stopNonBlockingOrThrowNotNeeded()
					} catch (e: NotNeededException) {
						Firebase.crashlytics.recordException(e)
					}
					val page = (
						(scrollDpAnimator.getEndPosition() * screenDensityFactor).toInt().toFloat()
						/
						measuredWidth
					).roundToInt()
					val minPage = max(0, currentPageIndex - 1)
					val maxPage = min(itemsCount - 1, currentPageIndex + 1)
					currentPageIndex = when {
						page < minPage -> minPage
						page > maxPage -> maxPage
						else           -> page
					}
				}
			}
		}
	}

	private var touchState: TouchState = TouchState.Initial
	private sealed class TouchState {
		object Initial : TouchState()
		object Scroll : TouchState()
	}

	/**
	 * The animator position captured at Down, the base that every Move target is offset from.
	 */
	private var scrollPositionAtDownDp = 0f

	/**
	 * Stores the item controller factory, casting the state type to Any? so one field can hold
	 * factories of any state type.
	 */
	fun open (generateItemController: () -> GenerativeSetStateControllerWithTransAndEnv<View, *, Unit, AndroidViewScope>) {
		@Suppress("UNCHECKED_CAST")
		this.generateItemController = generateItemController as () -> GenerativeSetStateControllerWithTransAndEnv<View, Any?, Unit, AndroidViewScope>
	}

	/**
	 * The loops move whole widths between the offset and the index until the offset is in (-width,
	 * 0]. Clamping then pins the offset to 0 at either end and on the last item, so scrolling
	 * can't pass the last page. The recycle predicate is true only for items in [index - 1, index
	 * + 2], the same window measured and laid out below. Items are compared by equality.
	 */
	internal fun correctScrollStateAndRecycle () {
		val viewWidth = measuredWidth
		// With zero width the offset can't be normalized
		if (viewWidth > 0) {
			while (firstVisibleItemPositionPx <= - viewWidth) {
				firstVisibleItemIndex += 1
				firstVisibleItemPositionPx += viewWidth
			}
			while (firstVisibleItemPositionPx > 0) {
				firstVisibleItemIndex -= 1
				firstVisibleItemPositionPx -= viewWidth
			}
		}
		if (firstVisibleItemIndex >= items.length) {
			firstVisibleItemIndex = items.length.toInt() - 1
			firstVisibleItemPositionPx = 0
		}
		if (firstVisibleItemIndex < 0) {
			firstVisibleItemIndex = 0
			firstVisibleItemPositionPx = 0
		}
		if (firstVisibleItemIndex == items.length.toInt() - 1) {
			firstVisibleItemPositionPx = 0
		}
		recycler.recycle { item ->
			val start = max(0, firstVisibleItemIndex - 1)
			val limit = min(items.length.toInt(), firstVisibleItemIndex + 3)
			for (i in start until limit) if (items[i.toLong()] == item) return@recycle true
			false
		}
	}

	/**
	 * The spec sizes are taken as-is. Every pass detaches all children and re-adds the window in
	 * the order current, previous, next, one after. Normalization runs first so the indices fit
	 * the new width.
	 */
	override fun onMeasure (widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val width  = View.MeasureSpec.getSize(widthMeasureSpec )
		val height = View.MeasureSpec.getSize(heightMeasureSpec)
		setMeasuredDimension(width, height)
		removeAllViewsInLayout()
		correctScrollStateAndRecycle()
		if (items.isNotEmpty) recycler.get(items[firstVisibleItemIndex.toLong()]).let {
			it.itemView.measureInPx(width, height)
			addViewInLayout(it.itemView, childCount, it.itemView.layoutParams)
		}
		if (firstVisibleItemIndex > 0) recycler.get(items[firstVisibleItemIndex - 1L]).let {
			it.itemView.measureInPx(width, height)
			addViewInLayout(it.itemView, childCount, it.itemView.layoutParams)
		}
		if (firstVisibleItemIndex < items.length - 1L) recycler.get(items[firstVisibleItemIndex + 1L]).let {
			it.itemView.measureInPx(width, height)
			addViewInLayout(it.itemView, childCount, it.itemView.layoutParams)
		}
		if (firstVisibleItemIndex < items.length - 2) recycler.get(items[firstVisibleItemIndex + 2L]).let {
			it.itemView.measureInPx(width, height)
			addViewInLayout(it.itemView, childCount, it.itemView.layoutParams)
		}
	}

	/**
	 * Uses the view's own bounds rather than the parameters. Each item fills the view, shifted by
	 * whole widths. Example: offset -270 and width 1080 put previous at -1350, current at -270,
	 * next at 810, and the one after at 1890.
	 */
	override fun onLayout (changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		val w = this.right  - this.left
		val h = this.bottom - this.top
		if (items.isNotEmpty) recycler.get(items[firstVisibleItemIndex.toLong()]).let {
			it.itemView.layout(
				firstVisibleItemPositionPx,
				0,
				firstVisibleItemPositionPx + w,
				h
			)
		}
		if (firstVisibleItemIndex > 0) recycler.get(items[firstVisibleItemIndex - 1L]).let {
			it.itemView.layout(
				firstVisibleItemPositionPx - w,
				0,
				firstVisibleItemPositionPx - w + w,
				h
			)
		}
		if (firstVisibleItemIndex < items.length - 1L) recycler.get(items[firstVisibleItemIndex + 1L]).let {
			it.itemView.layout(
				firstVisibleItemPositionPx + w,
				0,
				firstVisibleItemPositionPx + w + w,
				h
			)
		}
		if (firstVisibleItemIndex < items.length - 2) recycler.get(items[firstVisibleItemIndex + 2L]).let {
			it.itemView.layout(
				firstVisibleItemPositionPx + w + w,
				0,
				firstVisibleItemPositionPx + w + w + w,
				h
			)
		}
	}

	/**
	 * The item that was first visible is looked up by equality in the new list, and its new index
	 * is kept. If it is absent, the index becomes 0. The pixel offset is left unchanged. When the
	 * old list was empty the anchor is null, so a null element in the new list would match.
	 */
	fun setItems (items: List<*>) {
		val anchorItem = try {
			this.items.getOrThrowIndexOutOfBounds(firstVisibleItemIndex.toLong())
		} catch (e: IndexOutOfBoundsException) {
			null
		}
		this.items = items
		var anchorIndex: Long? = null
		for (index in 0L until items.length) {
			if (items[index] == anchorItem) {
				anchorIndex = index
				break
			}
		}
		firstVisibleItemIndex = anchorIndex?.toInt() ?: 0
		// Until the view is measured, normalization is left to onMeasure.
		if (measuredWidth != 0) { correctScrollStateAndRecycle() }
		invokeOnScrollListeners()
		requestLayout()
	}

	internal fun invokeOnScrollListeners () {
		// The offset as a fraction of the width, in (-1, 0]. Each window item that is
		// PhaseScrollable gets its phase relative to the viewport. Example: offset -270 at width
		// 1080 gives -0.25 for the current item, -1.25 for the previous one, 0.75 for the next and
		// 1.75 for the one after.
		val dx = if (measuredWidth == 0) 0f
			else firstVisibleItemPositionPx.toFloat() / measuredWidth
		if (items.isNotEmpty) recycler.get(items[firstVisibleItemIndex.toLong()]).itemController.let { itemController -> if (itemController is PhaseScrollable) itemController.setScrollPhase(dx) }
		if (firstVisibleItemIndex > 0)         recycler.get(items[firstVisibleItemIndex - 1L]).itemController.let { itemController -> if (itemController is PhaseScrollable) itemController.setScrollPhase(dx - 1) }
		if (firstVisibleItemIndex < items.length - 1L) recycler.get(items[firstVisibleItemIndex + 1L]).itemController.let { itemController -> if (itemController is PhaseScrollable) itemController.setScrollPhase(dx + 1) }
		if (firstVisibleItemIndex < items.length  - 2) recycler.get(items[firstVisibleItemIndex + 2L]).itemController.let { itemController -> if (itemController is PhaseScrollable) itemController.setScrollPhase(dx + 2) }
		// Listeners get the offset as a positive pixel count.
		onScrollListeners.forEach { it(firstVisibleItemIndex, - firstVisibleItemPositionPx, scrollOffsetPhase) }
	}

	/**
	 * When touchable, the event counts as consumed unless the handler answers Forget.
	 */
	override fun dispatchTouchEvent (ev: MotionEvent) =
		if (this.isViewTouchable) touchHandler.handleTouchEvent(ev) != TouchDirective.Forget
		else super.dispatchTouchEvent(ev)

	/**
	 * Items are emptied first so the recycler and listeners see an empty list before the recycler
	 * is closed.
	 */
	fun close () {
		setItems(EmptyList)
		recycler.close()
	}

}
