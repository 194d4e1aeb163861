/*
 * A vertically scrolling ViewGroup that shows a List of items but attaches as children only the
 * items inside the visibility thresholds, reusing one ItemController per item through a Recycler
 * keyed by the item. Touches reach a VerticalDragHandler which, on the first Move after Down,
 * chooses either scrolling or pull-to-refresh. Scrolling drives a Newtonian animator in dp whose
 * applyState converts to px, shifts the first item's offset, calls
 * measureCorrectScrollStateAndRecycle, then snaps the animator to whatever position that call
 * left. onMeasure rebuilds the children from the index range that call computes, and onLayout
 * places them. open must run before the first measure with items.
 */
package ic.android.ui.view.list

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
import ic.android.ui.touch.drag.VerticalDragHandler
import ic.android.ui.touch.ext.handleTouchEvent
import ic.android.ui.touch.view.isViewTouchable
import ic.android.ui.view.group.ViewGroup
import ic.android.ui.view.list.deprecated.layoutChildren
import ic.android.ui.view.list.deprecated.measureCorrectScrollStateAndRecycle
import ic.android.ui.viewcarrier.ViewCarrier
import ic.base.throwables.NotNeededException
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.dynamic.newtonian.NewtonianValueAnimator
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.getter.Getter
import ic.math.compactify
import ic.pattern.carrier.GenerativeCarrier
import ic.struct.list.List
import ic.struct.list.empty.EmptyList
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.recycler.Recycler
import ic.util.time.Time

import kotlin.math.absoluteValue

@Suppress("UNCHECKED_CAST")
open class VerticalRecyclerListView <Item: Any> @JvmOverloads constructor (
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): ViewGroup(context, attrs, defStyleAttr) {

	init {
		// Turned off so children are also drawn over the padding area, not only inside it.
		clipToPadding = false
	}

	/**
	 * Must be called before any item is measured; until then the lateinit generator is unset and
	 * the recycler's generateValue would throw.
	 */
	fun open (itemControllerGenerator: Getter<ItemController<*>>) {
		this.itemControllerGenerator = itemControllerGenerator
	}

	fun <
		ItemViewCarrier: GenerativeCarrier<View, Item, ViewCarrier.Environment, *>
	>
	/**
	 * Builds an ItemController from a carrier and two lambdas, each receiving the controller
	 * itself; the default translation lambda does the same as the base class.
	 */
	ItemController (
		viewCarrier: ItemViewCarrier,
		onIndexChanged: (ItemController<ItemViewCarrier>, Int) -> Unit = { _, _ -> },
		setTranslationZPx: (ItemController<ItemViewCarrier>, Float) -> Unit = { itemController, translationZPx -> itemController.view.translationZ = translationZPx }
	) = object : ItemController<ItemViewCarrier>() {
		override fun initViewCarrier() = viewCarrier
		override fun onIndexChanged(index: Int) = onIndexChanged(this, index)
		override fun setTranslationZPx(translationZPx: Float) = setTranslationZPx(this, translationZPx)
	}

	/**
	 * Height reported by firstItemPositionRelativeToPaddingPx when index 0 is not the first
	 * visible item; at density 2 this is 128 px.
	 */
	protected open val minimumExpectedItemHeightPx get() = (64 * screenDensityFactor).toInt()

	private lateinit var itemControllerGenerator: Getter<ItemController<*>>

	/**
	 * The context is cast to Activity, so constructing this view with any other Context throws
	 * ClassCastException.
	 */
	private val itemViewCarrierEnvironment = ViewCarrier.Environment(
		activity = context as Activity,
		parentView = this
	)

	/**
	 * Keyed by item: seizing a controller resumes its carrier, releasing pauses it, closing closes
	 * it. onMeasure and updateAllItems fetch controllers through get.
	 */
	internal val recycler = object : Recycler<Item, ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>>() {
		override fun generateValue() = itemControllerGenerator.get() as ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>
		override fun onSeize (key: Item, value: ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>) = value.viewCarrier.resume()
		override fun onRelease (value: ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>) = value.viewCarrier.pause()
		override fun onClose (value: ItemController<GenerativeCarrier<View, Item, ViewCarrier.Environment, *>>) = value.viewCarrier.close()
	}

	internal var itemsField: List<Item> = EmptyList

	/**
	 * setItems keeps this index pointing at the same item when the list changes.
	 */
	internal var firstVisibleWithinPaddingItemIndexField = 0

	/**
	 * Start of the half-open range [first, firstInvisible) of items that onMeasure attaches as
	 * children.
	 */
	internal var firstVisibleWithinThresholdItemIndex = 0

	internal var firstInvisibleWithinThresholdItemIndex = 0

	/**
	 * Top of the first visible item relative to the top padding, in px; applyState subtracts each
	 * scroll delta from it.
	 */
	internal var firstVisibleWithinPaddingItemPositionRelativeToPaddingPx = 0

	/**
	 * Px mirror of the animator's dp position, truncated to an integer.
	 */
	internal var continuousScrollPositionPxField = 0

	private val continuousScrollPositionDpAnimator = object : NewtonianValueAnimator(
		4f,
		16f,
		16384f,
		4f,
		0.125f,
		4f,
		4096f
	) {
		override fun applyState (position: Float, velocity: Float) {
			val animator = this
			val newContinuousScrollPositionDp = position
			// Truncates toward zero, e.g. 10.3 dp at density 2.625 gives 27.0375 and then 27 px.
			val newContinuousScrollPositionPx = (newContinuousScrollPositionDp * screenDensityFactor).toInt()
			val oldContinuousScrollPositionPx = continuousScrollPositionPxField
			val delta = newContinuousScrollPositionPx - oldContinuousScrollPositionPx
			// Scrolling forward by delta moves the first item up by the same amount, e.g. offset
			// -20 with delta 5 becomes -25.
			firstVisibleWithinPaddingItemPositionRelativeToPaddingPx -= delta
			continuousScrollPositionPxField = newContinuousScrollPositionPx
			measureCorrectScrollStateAndRecycle(topVisibilityThresholdPx, bottomVisibilityThresholdPx)
			requestLayout()
			// Read back because the measuring call may have changed the field; the callback gets
			// the corrected shift.
			val correctedContinuousScrollPositionPx = continuousScrollPositionPxField
			val scrollShiftPx = correctedContinuousScrollPositionPx - oldContinuousScrollPositionPx
			onScrollAction(scrollShiftPx)
			// Snap the animator to the position corrected while measuring
			val correctionThresholdPx = 0.0625f
			// Both values are integers, so any difference of at least one px snaps the animator,
			// with zero velocity, to the corrected dp position.
			if ((correctedContinuousScrollPositionPx - newContinuousScrollPositionPx).absoluteValue >= correctionThresholdPx) {
				animator.correct(position = correctedContinuousScrollPositionPx / screenDensityFactor, velocityInvS = 0f)
			}
		}
	}

	/**
	 * Captured on Down so that seize starts the animator from where the finger went down, with its
	 * time.
	 */
	private var continuousScrollPositionAtDownDp = 0f

	private var downTime = Time.EpochStart

	private var touchState: TouchState = TouchState.Initial

	override val intrinsicTouchHandler = object : VerticalDragHandler() {
		override fun isDragAnimationRunning() = !continuousScrollPositionDpAnimator.isStationary()
		override fun onDragEvent(dragEvent: TouchEvent) {
			if (dragEvent is TouchEvent.Down) {
				continuousScrollPositionAtDownDp = continuousScrollPositionPxField.toFloat() / screenDensityFactor
				downTime = Time(getCurrentEpochTimeMs())
				try {
					// A NotNeededException from stopping is recorded to Crashlytics and swallowed,
					// so Down still resets the touch state.
					continuousScrollPositionDpAnimator.stopNonBlockingOrThrowNotNeeded()
				} catch (e: NotNeededException) {
					Firebase.crashlytics.recordException(e)
				}
				touchState = TouchState.Initial
			} else if (dragEvent is TouchEvent.Move) {
				// The mode is chosen only once per gesture. Pull-to-refresh needs it enabled, the
				// first item exactly at the padding (index 0 and offset 0) and a downward move.
				if (touchState == TouchState.Initial) {
					if (
						isPullToRefreshEnabled &&
						(firstItemPositionRelativeToPaddingPx == 0) &&
						(dragEvent.relativePositionPx.y > 0)
					) {
						touchState = TouchState.SwipeToRefresh
					} else {
						touchState = TouchState.Scroll
						continuousScrollPositionDpAnimator.seize(continuousScrollPositionAtDownDp, downTime.epochMs)
					}
				}
				when (touchState) {
					TouchState.Initial -> Unit
					TouchState.Scroll -> {
						// Dragging down 30 dp from a position of 100 dp gives 70 dp, so content
						// follows the finger.
						val continuousScrollPositionDp = continuousScrollPositionAtDownDp - dragEvent.relativePositionDp.y
						continuousScrollPositionDpAnimator.move(continuousScrollPositionDp)
					}
					TouchState.SwipeToRefresh -> {
						pullToRefreshPositionPxField = draggableToVisibleSwipeToRefreshPositionPx(dragEvent.relativePositionPx.y.toFloat())
						requestLayout()
						onSwipeToRefreshPositionChangedAction(pullToRefreshPositionPxField)
					}
				}
			} else if (dragEvent is TouchEvent.Up) {
				when (touchState) {
					TouchState.Initial -> Unit
					TouchState.Scroll -> {
						// Ends the drag on the animator, then the release callback runs.
						continuousScrollPositionDpAnimator.release()
						onScrollReleaseAction()
					}
					TouchState.SwipeToRefresh -> {
						// Up after a pull stops the animator, animates the pull back to zero and
						// fires the refresh action; Cancel below does the same except for firing
						// the refresh action.
						try {
							continuousScrollPositionDpAnimator.stopNonBlockingOrThrowNotNeeded()
						} catch (e: NotNeededException) {
							Firebase.crashlytics.recordException(e)
						}
						animateSwipeToRefreshPositionBack()
						onSwipeToRefreshAction()
					}
				}
			} else if (dragEvent is TouchEvent.Cancel) {
				when (touchState) {
					TouchState.Initial -> Unit
					TouchState.Scroll -> {
						continuousScrollPositionDpAnimator.release()
						try {
							continuousScrollPositionDpAnimator.stopNonBlockingOrThrowNotNeeded()
						} catch (e: NotNeededException) {
							Firebase.crashlytics.recordException(e)
						}
					}
					TouchState.SwipeToRefresh -> {
						animateSwipeToRefreshPositionBack()
					}
				}
			}
		}
	}

	protected open val topVisibilityThresholdPx: Float get() = 0f

	protected open val bottomVisibilityThresholdPx: Float get() = 0f

	internal var pullToRefreshPositionPxField = 0f

	protected open val pullToRefreshFullPositionPx: Float get() = 0f

	protected open val pullToRefreshLimitPositionPx: Float get() = 0f

	var isPullToRefreshEnabled = false

	/**
	 * Below the full position the drag is clamped to [0, full]; from full upward the fraction
	 * between full and limit is passed through compactify and scaled back into that span. When
	 * full equals limit the fraction is 0, so the result is full; with both at the default 0 every
	 * drag gives 0.
	 */
	private fun draggableToVisibleSwipeToRefreshPositionPx (draggableSwipeToRefreshPositionPx: Float) = when {
		draggableSwipeToRefreshPositionPx < pullToRefreshFullPositionPx -> {
			val maximum = pullToRefreshFullPositionPx
			when {
				draggableSwipeToRefreshPositionPx < 0f -> 0f
				draggableSwipeToRefreshPositionPx > maximum -> maximum
				else -> draggableSwipeToRefreshPositionPx
			}
		}
		else -> {
			val fullPositionPx = pullToRefreshFullPositionPx
			val limitPositionPx = pullToRefreshLimitPositionPx
			val fraction = if (limitPositionPx != fullPositionPx) {
				(draggableSwipeToRefreshPositionPx - fullPositionPx) / (limitPositionPx - fullPositionPx)
			} else {
				0f
			}
			fraction.compactify() * (pullToRefreshLimitPositionPx - pullToRefreshFullPositionPx) + pullToRefreshFullPositionPx
		}
	}

	/**
	 * Animates the stored pull position to 0 over 384 ms; each frame's value is used directly as
	 * the px position, followed by a relayout and the position callback.
	 */
	private fun animateSwipeToRefreshPositionBack () {
		globalAnimationRunner.animateValue(
			toAnimate = true,
			toCallAtOnce = true,
			from = pullToRefreshPositionPxField,
			to = 0f,
			durationMs = 384L,
			interpolator = SmoothInterpolator,
			callback = object : ValueAnimationCallback {
				override fun onFrame(phase: Float) {
					pullToRefreshPositionPxField = phase
					requestLayout()
					onSwipeToRefreshPositionChangedAction(phase)
				}
				override fun onBreak() { }
				override fun onCancel() { }
				override fun onComplete() { }
				override fun onStop() { }
			}
		)
	}

	/**
	 * While touchable, every event goes to the touch handler and counts as consumed unless it
	 * answers Forget.
	 */
	override fun dispatchTouchEvent(motionEvent: MotionEvent) = when  {
		isViewTouchable -> touchHandler.handleTouchEvent(motionEvent) != TouchDirective.Forget
		else -> super.dispatchTouchEvent(motionEvent)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		layoutChildren(width = right - left, height = bottom - top)
	}

	/**
	 * Takes the spec sizes whatever their mode. All children are removed first and re-added in
	 * index order, after the range has been recomputed.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		setMeasuredDimension(
			MeasureSpec.getSize(widthMeasureSpec),
			MeasureSpec.getSize(heightMeasureSpec)
		)
		removeAllViewsInLayout()
		measureCorrectScrollStateAndRecycle(topVisibilityThresholdPx, bottomVisibilityThresholdPx)
		for (itemIndex in firstVisibleWithinThresholdItemIndex until firstInvisibleWithinThresholdItemIndex) {
			val item = itemsField[itemIndex]
			val itemController = recycler.get(item)
			addViewInLayout(itemController.view, childCount, itemController.view.layoutParams)
		}
	}

	/**
	 * Shift is converted to dp and added to the animator's position, e.g. 48 px at density 2 moves
	 * 24 dp.
	 */
	fun scrollBy(scrollShiftPx: Float) {
		val scrollShiftDp = scrollShiftPx / screenDensityFactor
		continuousScrollPositionDpAnimator.setStationary(continuousScrollPositionDpAnimator.getPosition() + scrollShiftDp)
	}

	protected val items get() = itemsField

	/**
	 * The previous first item is looked up by equality in the new list. From [a, b, c] showing b,
	 * the list [x, b] keeps index 1, while [x, y] falls back to 0. The px offset stays unchanged.
	 */
	fun setItems (items: List<Item>) {
		val firstVisibleItemIndex = firstVisibleWithinPaddingItemIndexField
		val oldFirstVisibleItem = try {
			itemsField.getOrThrowIndexOutOfBounds(firstVisibleItemIndex.toLong())
		} catch (e: ic.base.throwables.IndexOutOfBoundsException) {
			null
		}
		itemsField = items
		// Keep the previously first visible item in place if it is still in the list
		var newFirstVisibleItemIndex: Long? = null
		val length = items.length
		var index = 0L
		while (index < length) {
			if (items[index] == oldFirstVisibleItem) {
				newFirstVisibleItemIndex = index
				break
			}
			index++
		}
		firstVisibleWithinPaddingItemIndexField = newFirstVisibleItemIndex?.toInt() ?: 0
		requestLayout()
	}

	/**
	 * Only empties the list; controllers in the recycler are not closed here.
	 */
	fun close () {
		setItems(EmptyList)
	}

	val firstVisibleItemIndex get () = firstVisibleWithinPaddingItemIndexField

	val continuousScrollPositionPx get() = continuousScrollPositionPxField

	val continuousScrollPositionDp get () = continuousScrollPositionPxField / screenDensityFactor

	/**
	 * Reads and writes the animator's end position; the px getter truncates.
	 */
	var continuousScrollTargetPositionPx
		get() = (continuousScrollPositionDpAnimator.getEndPosition() * screenDensityFactor).toInt()
		set(value) {
			continuousScrollPositionDpAnimator.setEndPosition(value / screenDensityFactor)
		}

	var continuousScrollTargetPositionDp
		get() = continuousScrollTargetPositionPx / screenDensityFactor
		set(value) {
			continuousScrollTargetPositionPx = (value * screenDensityFactor).toInt()
		}

	/**
	 * Only index 0 has a known offset; otherwise the negative fallback height is returned, which
	 * also keeps the pull-to-refresh check from matching.
	 */
	val firstItemPositionRelativeToPaddingPx get () = when (firstVisibleWithinPaddingItemIndexField) {
		0 -> firstVisibleWithinPaddingItemPositionRelativeToPaddingPx
		else -> -minimumExpectedItemHeightPx
	}

	val firstItemPositionRelativeToPaddingDp get () = firstItemPositionRelativeToPaddingPx / screenDensityFactor

	val pullToRefreshPositionPx get() = pullToRefreshPositionPxField

	/**
	 * viewCarrier is created through initViewCarrier during construction, before view opens it
	 * with the shared environment; this property order is required.
	 */
	abstract inner class ItemController <ItemViewCarrier: GenerativeCarrier<View, Item, ViewCarrier.Environment, *>> {

		val viewCarrier = initViewCarrier()

		protected abstract fun initViewCarrier (): ItemViewCarrier

		var index: Int = 0
			/**
			 * Calls onIndexChanged on every assignment, even when the value is unchanged.
			 */
			internal set(value) {
				field = value
				onIndexChanged(value)
			}

		open fun onIndexChanged(index: Int) { }

		val view: View = viewCarrier.open(environment = itemViewCarrierEnvironment)

		open fun setTranslationZPx(translationZPx: Float) {
			view.translationZ = translationZPx
		}

	}

	private sealed class TouchState {

		object Initial: TouchState()

		object Scroll: TouchState()

		object SwipeToRefresh: TouchState()

	}

	/**
	 * Called from applyState with the px shift after correction.
	 */
	private var onScrollAction: (scrollShiftPx: Int) -> Unit = { }

	fun setOnScrollAction (toCallAtOnce: Boolean = false, onScrollAction: (scrollShiftPx: Int) -> Unit) {
		this.onScrollAction = onScrollAction
		if (toCallAtOnce) {
			// Lets the caller sync at once, with a shift of 0.
			onScrollAction(0)
		}
	}

	private var onScrollReleaseAction: () -> Unit = { }

	fun setOnScrollReleaseAction (onScrollReleaseAction: () -> Unit) {
		this.onScrollReleaseAction = onScrollReleaseAction
	}

	private var onSwipeToRefreshPositionChangedAction: (newPositionPx: Float) -> Unit = { }

	fun setOnSwipeToRefreshPositionChangedAction (onSwipeToRefreshPositionChangedAction: (newPositionPx: Float) -> Unit) {
		this.onSwipeToRefreshPositionChangedAction = onSwipeToRefreshPositionChangedAction
	}

	private var onSwipeToRefreshAction: () -> Unit = { }

	fun setOnPullToRefreshAction (onSwipeToRefreshAction: () -> Unit) {
		this.onSwipeToRefreshAction = onSwipeToRefreshAction
	}

	/**
	 * For each item in the list, checks by equality whether it lies in the attached range and, if
	 * so, re-initialises its controller's carrier with it. The break leaves only the inner loop,
	 * so the cost grows with list length times the number of attached items.
	 */
	fun updateAllItems () {
		val allItems = items
		val length = allItems.length
		var itemIndexInList = 0L
		while (itemIndexInList < length) {
			val item = allItems[itemIndexInList]
			val itemsInRecycler = items
			val firstVisibleItemIndex = firstVisibleWithinThresholdItemIndex
			val firstInvisibleItemIndex = firstInvisibleWithinThresholdItemIndex
			for (itemIndex in firstVisibleItemIndex until firstInvisibleItemIndex) {
				if (itemsInRecycler[itemIndex] == item) {
					val itemController = recycler.get(item)
					itemController.viewCarrier.initState(item)
					break
				}
			}
			itemIndexInList++
		}
	}

}
