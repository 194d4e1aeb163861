/*
 * Shows a vertically scrolling list whose child views come from pooled item controllers, with
 * scrolling driven by a physics-based animator. Touch drags go to the drag handler, which either
 * feeds the scroll animator or moves a pull-to-refresh offset. The animator's applyState shifts
 * the first item's offset, then measureCorrectScrollStateAndRecycle clamps the scroll and
 * recomputes the visible index range, onMeasure attaches the recycled views for that range, and
 * layoutChildren positions them. open must be called before any item is shown, because Entry reads
 * the lateinit generator that only open sets.
 */
package ic.android.ui.view.list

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
import ic.android.ui.view.list.impl.layoutChildren
import ic.android.ui.view.list.impl.measureCorrectScrollStateAndRecycle
import ic.android.ui.view.scope.AndroidViewScope
import ic.base.throwables.IndexOutOfBoundsException
import ic.base.throwables.NotNeededException
import ic.design.control.gen.GenerativeSetStateControllerWithTransAndEnv
import ic.design.control.list.ListController
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.dynamic.DynamicValueAnimator
import ic.gui.anim.dynamic.newtonian.NewtonianValueAnimator
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.getter.Getter
import ic.ifaces.pausable.Pausable
import ic.math.compactify
import ic.struct.list.List
import ic.struct.list.empty.EmptyList
import ic.system.funs.currentEpochTimeMs
import ic.util.recycler.Recycler
import ic.util.time.Time
import kotlin.math.abs

@Deprecated("Use ic.gui or normal RecyclerView")
open class VerticalListView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), ListController<Any> {
	
	/**
	 * Scope handed to every item controller's open call in Entry, so all item views share this
	 * context and parent.
	 */
	private val viewEnvironment: AndroidViewScope = AndroidViewScope(context, this)
	
	/**
	 * Assigned only in open; constructing an Entry before that throws because the property is
	 * lateinit.
	 */
	private lateinit var itemControllerGenerator: Getter<GenerativeSetStateControllerWithTransAndEnv<View, Any?, Unit, AndroidViewScope>>
	
	var topVisibilityThresholdPx: Float = 0f
	
	var bottomVisibilityThresholdPx: Float = 0f
	
	/**
	 * Reduced by every scroll delta in applyState, and returned by
	 * firstItemPositionRelativeToPaddingPx while the first visible item is index 0.
	 */
	internal var firstVisibleWithinPaddingItemPositionRelativeToPaddingPx = 0
	
	/**
	 * At a density factor of 2 this is 128 px; firstItemPositionRelativeToPaddingPx returns it
	 * negated when index 0 is not the first visible item, so pull-to-refresh cannot begin then.
	 */
	var minimumExpectedItemHeightPx: Int = (64 * screenDensityFactor).toInt()
	
	/**
	 * Pool of Entry objects taken by item in onMeasure: seizing binds the entry's controller to
	 * the item and resumes it if Pausable, releasing pauses it, and closing the pool closes every
	 * controller.
	 */
	internal val recycler = object : Recycler<Any?, Entry>() {
		
		override fun onSeize(key: Any?, value: Entry) {
			val itemController = value.itemController
			itemController.setState(key, Unit)
			if (itemController is Pausable) itemController.resume()
		}
		
		override fun onRelease(value: Entry) {
			val itemController = value.itemController
			if (itemController is Pausable) itemController.pause()
		}
		
		override fun onClose(value: Entry) {
			value.itemController.close()
		}
		
		override fun generateValue() = Entry()
		
	}
	
	/**
	 * Together with the next field this forms the half-open index range that onMeasure attaches as
	 * children.
	 */
	internal var firstVisibleWithinThresholdItemIndex = 0
	
	internal var firstInvisibleWithinThresholdItemIndex = 0
	
	internal var firstVisibleWithinPaddingItemIndexField = 0
	
	internal var itemsField: List<Any?> = EmptyList
	
	var isPullToRefreshEnabled = false
	
	var pullToRefreshLimitPositionPx = 0f
	
	var pullToRefreshFullPositionPx = 0f
	
	/**
	 * Current visible pull offset, written either from the drag or frame by frame by the
	 * spring-back animation.
	 */
	internal var pullToRefreshPositionPxField = 0f
	
	/**
	 * The animator works in dp; applyState converts each state to px before applying it.
	 */
	private val scrollDpAnimator: DynamicValueAnimator = object : NewtonianValueAnimator(
		4f,
		16f,
		16384f,
		4f,
		0.125f,
		4f,
		4096f
	) {
		override fun applyState(position: Float, velocity: Float) {
			val newPositionPx = (position * screenDensityFactor).toInt()
			val oldPositionPx = continuousScrollPositionPxField
			// Example: with a factor of 2, moving from 100 to 110 dp gives 220 against 200 px, so
			// the first item's offset drops by 20 px and the content moves up.
			firstVisibleWithinPaddingItemPositionRelativeToPaddingPx -= newPositionPx - oldPositionPx
			continuousScrollPositionPxField = newPositionPx
			measureCorrectScrollStateAndRecycle(
				topVisibilityThresholdPx,
				bottomVisibilityThresholdPx
			)
			requestLayout()
			val correctedPositionPx = continuousScrollPositionPxField
			// The callback receives the delta after clamping, not the raw animator step.
			onScrollAction(correctedPositionPx - oldPositionPx)
			// The scroll position was clamped, so the animator is moved to the clamped position
			if (abs(correctedPositionPx - newPositionPx) >= 0.0625f) {
				// Velocity is set to zero, so a fling that hits an end stops there.
				correct(correctedPositionPx / screenDensityFactor, 0f)
			}
		}
	}
	
	internal var continuousScrollPositionPxField = 0
	
	private var downTime = Time.EpochStart
	
	private var continuousScrollPositionAtDownDp = 0f
	
	private var touchState: TouchState = TouchState.Initial
	
	protected override val intrinsicTouchHandler: VerticalDragHandler = object : VerticalDragHandler() {
		
		override fun isDragAnimationRunning() = !scrollDpAnimator.isStationary()
		
		override fun onDragEvent(dragEvent: TouchEvent) {
			if (dragEvent is TouchEvent.Down) {
				// Captured so that later Move positions, which are relative to the press, can be
				// added to it.
				continuousScrollPositionAtDownDp = continuousScrollPositionPxField / screenDensityFactor
				downTime = Time(currentEpochTimeMs)
				try {
					// Touching down stops any running fling; a NotNeededException is recorded to
					// Crashlytics and otherwise ignored.
					scrollDpAnimator.stopNonBlockingOrThrowNotNeeded()
				} catch (notNeeded: NotNeededException) {
					Firebase.crashlytics.recordException(notNeeded)
				}
				touchState = TouchState.Initial
			}
			else if (dragEvent is TouchEvent.Move) {
				// The mode is chosen once, on the first Move after Down: pull-to-refresh only when
				// enabled, index 0 sits exactly at the top, and the drag points downward; anything
				// else scrolls.
				if (touchState == TouchState.Initial) when {
					isPullToRefreshEnabled &&
					firstItemPositionRelativeToPaddingPx == 0 &&
					dragEvent.relativePositionPx.y > 0 -> {
						touchState = TouchState.SwipeToRefresh
					}
					else -> {
						touchState = TouchState.Scroll
						// Seizing with the down position and down time starts the animator's
						// tracking from the press, not from this first move.
						scrollDpAnimator.seize(continuousScrollPositionAtDownDp, downTime.epochMs)
					}
				}
				when (touchState) {
					TouchState.Scroll -> {
						// Dragging the finger 30 dp downward moves the scroll position 30 dp back
						// toward the top.
						scrollDpAnimator.move(
							continuousScrollPositionAtDownDp - dragEvent.relativePositionDp.y
						)
					}
					TouchState.SwipeToRefresh -> {
						pullToRefreshPositionPxField = draggableToVisibleSwipeToRefreshPositionPx(dragEvent.relativePositionPx.y.toFloat())
						requestLayout()
						onSwipeToRefreshPositionChangedAction(pullToRefreshPositionPxField)
					}
					TouchState.Initial -> {}
				}
			}
			else if (dragEvent is TouchEvent.Up) {
				when (touchState) {
					TouchState.Scroll -> {
						scrollDpAnimator.release()
						// The release callback fires only for scroll gestures, after the animator
						// has been released.
						onScrollReleaseAction()
					}
					TouchState.SwipeToRefresh -> {
						try {
							scrollDpAnimator.stopNonBlockingOrThrowNotNeeded()
						} catch (notNeeded: NotNeededException) {
							Firebase.crashlytics.recordException(notNeeded)
						}
						// On Up the offset always springs back and the refresh action always
						// fires, however short the pull.
						animateSwipeToRefreshPositionBack()
						onSwipeToRefreshAction()
					}
					TouchState.Initial -> {}
				}
			}
			else if (dragEvent is TouchEvent.Cancel) {
				// A cancelled gesture never fires the refresh action; scrolling simply stops where
				// it is.
				when (touchState) {
					TouchState.Scroll -> {
						try {
							scrollDpAnimator.stopNonBlockingOrThrowNotNeeded()
						} catch (notNeeded: NotNeededException) {
							Firebase.crashlytics.recordException(notNeeded)
						}
					}
					TouchState.SwipeToRefresh -> animateSwipeToRefreshPositionBack()
					TouchState.Initial -> {}
				}
			}
		}
		
	}
	
	private var onScrollAction: (scrollDeltaPx: Int) -> Unit = {}
	
	private var onScrollReleaseAction: () -> Unit = {}
	
	private var onSwipeToRefreshPositionChangedAction: (positionPx: Float) -> Unit = {}
	
	private var onSwipeToRefreshAction: () -> Unit = {}
	
	init {
		clipToPadding = false
	}
	
	/**
	 * Stores the generator unchecked as Any?-typed and returns this same view cast to the caller's
	 * item type.
	 */
	fun <Item : Any> open(
		itemControllerGenerator: Getter<GenerativeSetStateControllerWithTransAndEnv<View, Item, Unit, AndroidViewScope>>
	): ListController<Item> {
		@Suppress("UNCHECKED_CAST")
		this.itemControllerGenerator = itemControllerGenerator as Getter<GenerativeSetStateControllerWithTransAndEnv<View, Any?, Unit, AndroidViewScope>>
		@Suppress("UNCHECKED_CAST")
		return this as ListController<Item>
	}
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Takes the spec sizes whatever the measure mode is, so wrap_content fills the space
		// offered.
		setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
		// All children are detached first, then only the items in the visible range are re-added
		// in index order.
		removeAllViewsInLayout()
		measureCorrectScrollStateAndRecycle(topVisibilityThresholdPx, bottomVisibilityThresholdPx)
		for (index in firstVisibleWithinThresholdItemIndex until firstInvisibleWithinThresholdItemIndex) {
			val item = itemsField.get(index.toLong())
			val entry = recycler.get(item)
			addViewInLayout(entry.view, childCount, entry.view.layoutParams)
		}
	}
	
	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		layoutChildren(right - left, bottom - top)
	}
	
	/**
	 * Maps the dragged distance to the shown offset: negative drags give 0, and drags below the
	 * full position pass through unchanged.
	 */
	private fun draggableToVisibleSwipeToRefreshPositionPx(draggableSwipeToRefreshPositionPx: Float): Float {
		val fullPositionPx = pullToRefreshFullPositionPx
		if (draggableSwipeToRefreshPositionPx < fullPositionPx) {
			if (draggableSwipeToRefreshPositionPx < 0f) return 0f
			if (draggableSwipeToRefreshPositionPx > fullPositionPx) return fullPositionPx
			return draggableSwipeToRefreshPositionPx
		}
		// Past the full position the drag is damped towards the limit position
		val limitPositionPx = pullToRefreshLimitPositionPx
		// When limit equals full, the ratio is 0, which avoids dividing by zero.
		val overshootRatio = if (limitPositionPx != fullPositionPx) {
			(draggableSwipeToRefreshPositionPx - fullPositionPx) / (limitPositionPx - fullPositionPx)
		} else {
			0f
		}
		// Example: with full 100 and limit 200, a drag of 150 gives a ratio of 0.5, and compactify
		// of that ratio scales the 100 px between full and limit.
		return overshootRatio.compactify() * (pullToRefreshLimitPositionPx - pullToRefreshFullPositionPx) + pullToRefreshFullPositionPx
	}
	
	private fun animateSwipeToRefreshPositionBack() {
		// Eases the pull offset from its current value to 0 over 384 ms, updating layout and the
		// listener on each frame.
		globalAnimationRunner.animateValue(
			true,
			true,
			pullToRefreshPositionPxField,
			0f,
			384L,
			SmoothInterpolator,
			object : ValueAnimationCallback {
				override fun onFrame(phase: Float) {
					pullToRefreshPositionPxField = phase
					requestLayout()
					onSwipeToRefreshPositionChangedAction(phase)
				}
				override fun onBreak() {}
				override fun onCancel() {}
				override fun onComplete() {}
				override fun onStop() {}
			}
		)
	}
	
	override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
		val touchHandler = this.touchHandler
		if (isViewTouchable) {
			// While touchable, every event goes to the touch handler and counts as consumed unless
			// it answers Forget.
			return touchHandler.handleTouchEvent(motionEvent) != TouchDirective.Forget
		}
		return super.dispatchTouchEvent(motionEvent)
	}
	
	override fun setState(state: List<Any>) { this.state = state }

	final override var state: List<Any>
		@Suppress("UNCHECKED_CAST") get() = itemsField as List<Any>
		/**
		 * Example: if the list is [a, b, c] with b first visible at index 1, then [x, b] keeps
		 * index 1; [x] lacks b, so 1 is clamped to 0; an empty list resets it to 0.
		 */
		@JvmName("setStateValue") set(value) {
			// The previously first visible item stays first if it is still in the new list
			val firstVisibleItem = try {
				itemsField.getOrThrowIndexOutOfBounds(firstVisibleWithinPaddingItemIndexField.toLong())
			} catch (_: IndexOutOfBoundsException) {
				null
			}
			itemsField = value
			var newIndex: Long? = null
			for (index in 0L until value.length) {
				// Items are matched with ==, and with duplicates the first match wins; the pixel
				// offset inside the item is kept.
				if (value.get(index) == firstVisibleItem) {
					newIndex = index
					break
				}
			}
			if (newIndex != null) {
				firstVisibleWithinPaddingItemIndexField = newIndex.toInt()
			}
			if (firstVisibleWithinPaddingItemIndexField >= value.length) {
				firstVisibleWithinPaddingItemIndexField = value.length.toInt() - 1
			}
			if (value.length == 0L) {
				firstVisibleWithinPaddingItemIndexField = 0
			}
			requestLayout()
		}
	
	override fun close() {
		// Clears the items before closing the pool, then parks the animator at 0 so a later reuse
		// starts at the top.
		setState(EmptyList, Unit)
		recycler.close()
		scrollDpAnimator.setStationary(0f)
	}
	
	val firstItemPositionRelativeToPaddingPx: Int
		get() {
			// Any first visible index other than 0 reports a negative position, meaning the list
			// is scrolled past its top.
			if (firstVisibleWithinPaddingItemIndexField == 0) return firstVisibleWithinPaddingItemPositionRelativeToPaddingPx
			return -minimumExpectedItemHeightPx
		}
	
	fun setOnScrollAction(toCallAtOnce: Boolean = false, onScrollAction: (scrollDeltaPx: Int) -> Unit) {
		this.onScrollAction = onScrollAction
		// Calling at once passes a delta of 0, so the listener can set itself up from the current
		// state.
		if (toCallAtOnce) onScrollAction(0)
	}
	
	override fun pause() {}
	
	override fun resume() {}
	
	/**
	 * Each entry builds its controller from the generator and opens its view once; the pool then
	 * rebinds it to other items.
	 */
	inner class Entry {
		
		val itemController: GenerativeSetStateControllerWithTransAndEnv<View, Any?, Unit, AndroidViewScope> = itemControllerGenerator.get()
		
		val view: View = itemController.open(viewEnvironment)
		
	}
	
	/**
	 * Gesture mode for the current touch, reset to Initial on each Down.
	 */
	private sealed class TouchState {
		object Initial : TouchState()
		object Scroll : TouchState()
		object SwipeToRefresh : TouchState()
	}
	
}
