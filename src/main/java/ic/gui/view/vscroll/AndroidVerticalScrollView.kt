/*
 * Wraps one view in a vertical ScrollView that reports and accepts offsets in dp. The child is
 * placed inside an internal FrameLayout, which is the ScrollView's only direct child, so replacing
 * the child never adds a second direct child. Scroll changes are converted from pixels to dp and
 * passed to onScrollAction.
 */
package ic.gui.view.vscroll

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ScrollView
import ic.android.ui.view.group.ext.setSingleChildView
import ic.android.ui.view.scroll.ext.scrollToDescendant
import ic.gui.align.center
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.AndroidView
import ic.gui.view.View
import ic.gui.view.impl.toPreventScroll
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1
import ic.ifaces.action.action1.donothing.DoNothingAction1
import ic.ifaces.action.donothing.DoNothingAction

class AndroidVerticalScrollView(
	context: Context
)
	: ScrollView(context),
	AndroidView,
	VerticalScrollView {


	override fun getIntrinsicMinWidthInPx(containerHeight: Int) =
		super<AndroidView>.getIntrinsicMinWidthInPx(containerHeight)

	override fun getIntrinsicMinHeightInPx(containerWidth: Int) =
		super<AndroidView>.getIntrinsicMinHeightInPx(containerWidth)





	private var childField : View? = null

	private var onUpdateAction : Action = DoNothingAction




	override var widthDp: Float = 0f
	override var heightDp: Float = 0f

	override var weight: Float = 1f

	override var horizontalAlign: Float = center
	override var verticalAlign: Float = center

	override var onScrollAction: Action1<Float> = DoNothingAction1






	private val containerView : FrameLayout





	init {
		setClipToPadding(false)
		setClipChildren(false)
		setVerticalScrollBarEnabled(false)
		overScrollMode = android.view.View.OVER_SCROLL_NEVER
		// Fill viewport stretches the container to at least the visible height when the content is
		// shorter.
		isFillViewport = true
		containerView = FrameLayout(context).apply {
			setClipToPadding(false)
			setClipChildren(false)
		}
		addView(containerView)
		// scrollY is in pixels; at density 3, a scrollY of 300 is reported as 100 dp.
		setOnScrollChangeListener { _, _, scrollY, _, _ ->
			(scrollY / screenDensityFactor).also { scrollOffsetDp ->
				onScrollAction.run(scrollOffsetDp)
			}
		}
	}





	override fun setUpdateAction(action: Action) {
		onUpdateAction = action
	}


	override fun callUpdateAction() {
		onUpdateAction.run()
	}





	override var child: View
		get() = childField!!
		set(value) {
			// Assigning the same view again returns early, so the view is not detached and
			// re-added.
			if (value == childField) return
			childField = value
			// The value must also be an Android View, or the cast throws.
			containerView.setSingleChildView(value as android.view.View)
		}


	override val scrollOffsetDp
		get() = scrollY / screenDensityFactor


	override fun scrollToTop(toAnimate: Boolean) {
		if (toAnimate) {
			smoothScrollTo(0, 0)
		} else {
			scrollTo(0, 0)
		}
	}


	override fun scrollToBottom(toAnimate: Boolean) {
		// Posting defers the measurement until queued layout work has run, so the heights are
		// current; for example, a 1200 px container in an 800 px viewport scrolls to 400.
		post {
			val bottomOffset = (
				getChildAt(0).height - height
			)
			if (toAnimate) {
				smoothScrollTo(0, bottomOffset)
			} else {
				scrollTo(0, bottomOffset)
			}
		}
	}


	override fun scrollToDescendant(
		view: View,
		toAnimate: Boolean,
	) {
		(this as ScrollView).scrollToDescendant(view as android.view.View, toAnimate)
	}


	override fun onInterceptTouchEvent(ev: MotionEvent) =
		if (toPreventScroll) {
			false
		} else {
			super.onInterceptTouchEvent(ev)
		}


}
