/*
 * A view group that scrolls a single child horizontally. Touches go through dispatchTouchEvent to
 * a horizontal drag handler, which feeds positions in dp to a Newtonian animator. The animator's
 * applyState clamps the result, stores it in scrollPositionPx, notifies scroll listeners and
 * requests layout, and onLayout then shifts the child left by that amount. More than one child
 * throws AssertException in measure and layout.
 */
package ic.android.ui.view.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.system.screenDensityFactor
import ic.android.ui.touch.TouchDirective
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.TouchHandler
import ic.android.ui.touch.drag.HorizontalDragHandler
import ic.android.ui.touch.ext.handleTouchEvent
import ic.android.ui.touch.view.isViewTouchable
import ic.android.ui.view.group.ViewGroup
import ic.base.assert_.AssertException
import ic.base.kfunctions.DoNothing
import ic.base.throwables.NotNeededException
import ic.gui.anim.dynamic.DynamicValueAnimator
import ic.gui.anim.dynamic.newtonian.NewtonianValueAnimator
import ic.ifaces.action.action1.Action1
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet

class HorizontalScrollView @JvmOverloads constructor (
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ViewGroup (
	context = context,
	attrs = attrs,
	defStyleAttr = defStyleAttr
) {

	// Measurement
	private var childMeasuredWidth: Int = 0

	/**
	 * A MATCH_PARENT child is never narrower than this view: measured 200 in a 300-wide view gives
	 * 300.
	 */
	val childWidthPx: Int get() {
		val child = getChildAt(0)!!
		return when (child.layoutParams.width) {
			MATCH_PARENT -> maxOf(childMeasuredWidth, measuredWidth)
			else -> childMeasuredWidth
		}
	}

	// Scrolling
	internal var scrollPositionPx: Float = 0f

	private var continuousScrollPositionAtDownDp: Float = 0f

	internal var scrollAnimatorBiasPx: Float = 0f

	private val scrollDpAnimator: DynamicValueAnimator =
		object : NewtonianValueAnimator (
			4f,
			16f,
			16384f,
			4f,
			1 / 8f,
			4f,
			4096f
		) {
			override fun applyState(
				position: Float,
				velocity: Float
			) {
				if (childCount == 0) return

				// Whole pixels minus the bias, clamped to 0 through childWidthPx minus
				// measuredWidth; a child narrower than the view has a negative max, which gives 0.
				val px = (position * screenDensityFactor).toInt().toFloat()
				val x = px - scrollAnimatorBiasPx
				val min = 0f
				val max = (childWidthPx - measuredWidth).toFloat()
				var clipped = x
				if (clipped > max) clipped = max
				if (clipped < min) clipped = min
				// The overshoot stays in the bias so that a reversal leaves the edge at once: with
				// max 100, px 130 gives scroll 100 and bias 30, then px 120 gives scroll 90.
				scrollAnimatorBiasPx = px - clipped
				scrollPositionPx = clipped
				invokeScrollListeners()
				requestLayout()
			}
		}

	private sealed class TouchState {
		object Initial : TouchState()
		object Scroll  : TouchState()
	}

	private var touchState: TouchState = TouchState.Initial

	override val intrinsicTouchHandler = object : HorizontalDragHandler() {
		override fun onDragEvent(dragEvent: TouchEvent) {

			@Suppress("IntroduceWhenSubject")
			when {
				// Clears the bias and hands the animator the current scroll position in dp, with
				// the event time.
				dragEvent is TouchEvent.Down -> {
					scrollAnimatorBiasPx = 0f
					continuousScrollPositionAtDownDp = scrollPositionPx / screenDensityFactor
					touchState = TouchState.Initial
					scrollDpAnimator.seize(
						continuousScrollPositionAtDownDp,
						dragEvent.timeEpochMs
					)
				}
				dragEvent is TouchEvent.Move -> {
					if (touchState == TouchState.Initial) {
						touchState = TouchState.Scroll
					}
					// Dragging right lowers the target so the content follows the finger: a start
					// of 50 dp with a 20 dp drag right gives 30 dp.
					scrollDpAnimator.move(
						continuousScrollPositionAtDownDp - dragEvent.relativePositionDp.x
					)
				}
				dragEvent is TouchEvent.Up -> {
					scrollDpAnimator.release()
				}
				dragEvent is TouchEvent.Cancel -> {
					// A cancel that needs no stop is reported to Crashlytics instead of breaking
					// touch dispatch.
					try {
						scrollDpAnimator.stopNonBlockingOrThrowNotNeeded()
					} catch (e: NotNeededException) {
						Firebase.crashlytics.recordException(e)
					}
				}
			}
		}
	}

	override fun onMeasure(
		widthMeasureSpec: Int, heightMeasureSpec: Int
	) : Unit = when {
		else -> {
			// Takes the full given size whatever the spec mode.
			setMeasuredDimension(
				MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(heightMeasureSpec)
			)
			@Suppress("IntroduceWhenSubject")
			when {
				childCount == 0 -> Unit
				childCount == 1 -> {
					val child = getChildAt(0)!!
					// The width is unbounded unless fixed, and the height is exactly this view's.
					child.measure(
						when (child.layoutParams.width) {
							WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(/* size = */ 0, /* mode = */ UNSPECIFIED)
							MATCH_PARENT -> MeasureSpec.makeMeasureSpec(/* size = */ 0, /* mode = */ UNSPECIFIED)
							else -> MeasureSpec.makeMeasureSpec(
								/* size = */ child.layoutParams.width,
								/* mode = */ EXACTLY
							)
						},
						MeasureSpec.makeMeasureSpec(
							/* size = */ MeasureSpec.getSize(heightMeasureSpec),
							/* mode = */ EXACTLY
						)
					)
					childMeasuredWidth = child.measuredWidth
					// A MATCH_PARENT child narrower than this view is measured again at this
					// view's width; childMeasuredWidth keeps its natural width.
					when {
						child.layoutParams.width == MATCH_PARENT
						 && (childMeasuredWidth < measuredWidth) ->
							child.measure(
								MeasureSpec.makeMeasureSpec(
									/* size = */ MeasureSpec.getSize(widthMeasureSpec),
									/* mode = */ EXACTLY
								),
								MeasureSpec.makeMeasureSpec(
									/* size = */ MeasureSpec.getSize(heightMeasureSpec),
									/* mode = */ EXACTLY
								)
							)
					}
					invokeScrollListeners()
				}
				else -> throw AssertException(null)
			}
		}
	}

	override fun onLayout(
		changed: Boolean, l: Int, t: Int, r: Int, b: Int
	) {
		@Suppress("IntroduceWhenSubject")
		when {
			childCount == 0 -> Unit
			childCount == 1 -> {
				// With a scroll of 40 and a child width of 500, the child spans -40 to 460.
				getChildAt(0)!!.layout(
					/* l = */ 0 - scrollPositionPx.toInt(),
					/* t = */ 0,
					/* r = */ 0 -
							scrollPositionPx.toInt() +
							childWidthPx,
					/* b = */ b - t
				)
			}
			else -> throw AssertException(null)
		}
	}

	private val scrollListeners: EditableSet<(Float) -> Unit> = DefaultEditableSet()

	internal fun invokeScrollListeners() {
		scrollListeners.breakableForEach(
			object : Action1<(Float) -> Unit> {
				override fun run(arg: (Float) -> Unit) {
					arg(scrollPositionPx)
				}
			},
			DoNothing
		)
	}

	/**
	 * While touchable, the handler consumes events unless it answers Forget.
	 */
	override fun dispatchTouchEvent(
		motionEvent: MotionEvent
	): Boolean {
		val view = this as View
		val touchHandler: TouchHandler = this.touchHandler
		return when {
			view.isViewTouchable -> {
				val directive = touchHandler.handleTouchEvent(motionEvent)
				when (directive) {
					TouchDirective.Forget -> false
					else -> true
				}
			}
			else -> super.dispatchTouchEvent(motionEvent)
		}
	}

}
