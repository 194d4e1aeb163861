/*
 * A segmented tab bar that also switches content in a ContainerView. It stacks three equal-height
 * layers: a translucent background, a row holding a white indicator between two spaces, and a row
 * of equal-width text labels. open() stores the container and tab list, builds one clickable label
 * per tab and then sets selectedTabIndex. The selectedTabIndex setter animates a fractional phase
 * toward the new index, shows that tab's controller in the container and finally calls the
 * registered listener. open() must run before selectedTabIndex is assigned, because the setter
 * dereferences containerView with !!.
 */
package com.lanvovel.mellevo.ui.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import com.lanvovel.mellevo.R
import ic.android.app.thisApp
import ic.android.storage.res.resColorArgb
import ic.android.system.scaledDensityFactor
import ic.android.system.screenDensityFactor
import ic.android.ui.view.container.ContainerView
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.ui.view.roundcorners.RoundCornersView
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.ui.view.text.TextView
import ic.android.ui.view.trans.AndroidViewTransition
import ic.android.ui.view.trans.SimpleAndroidViewTransition
import ic.base.throwables.IndexOutOfBoundsException
import ic.design.control.gen.GenerativeStatefulControllerWithEnv
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List
import ic.struct.list.empty.EmptyList

class TabsView1 @JvmOverloads constructor(

	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0

): RoundCornersView(context, attrs, defStyleAttr) {

	/**
	 * The indicator keeps weight 1 while the side spaces get phase and count-1-phase, so the total
	 * weight always equals the tab count and the indicator sits phase tabs from the left. For
	 * example, with 3 tabs and phase 1.5 the weights are 1.5, 1 and 0.5. Reassigning the
	 * layoutParams is what requests a new layout.
	 */
	private fun setPhase(phase: Float) {
		this.phase = phase
		val tabsCount = tabs.length
		with(tabIndicatorLeftSpace.layoutParams as LinearLayout.LayoutParams) {
			weight = phase
			tabIndicatorLeftSpace.layoutParams = this
		}
		with(tabIndicatorRightSpace.layoutParams as LinearLayout.LayoutParams) {
			weight = tabsCount - 1 - phase
			tabIndicatorRightSpace.layoutParams = this
		}
	}

	/**
	 * Only one listener is kept, so each call replaces the previous one; with toCallAtOnce it also
	 * runs immediately with the current index.
	 */
	fun setOnSelectedTabIndexChangedAction(toCallAtOnce: Boolean = false, onSelectedTabIndexChanged: (Int) -> Unit) {
		this.onSelectedTabIndexChanged = onSelectedTabIndexChanged
		if (toCallAtOnce) {
			onSelectedTabIndexChanged(selectedTabIndex)
		}
	}

	fun open(containerView: ContainerView, tabs: List<Tab<*>>, selectedTabIndex: Int = 0) {
		this.containerView = containerView
		this.tabs = tabs
		// Old labels are removed so that calling open() again does not stack rows.
		tabsContainerView.removeAllViews()
		for (tabIndex in 0L until tabs.length) {
			val tab = tabs[tabIndex]
			with(tabsContainerView) {
				val itemTextView = TextView(context).apply {
					gravity = Gravity.CENTER
					setTextSize(TypedValue.COMPLEX_UNIT_PX, (14 * scaledDensityFactor).toInt().toFloat())
					typeface = thisApp.resources.getFont(R.font.mellevo_sans_pro_medium)
					text = tab.name
					setTextColor(R.color.black.resColorArgb)
					isClickable = true
					isFocusable = true
					setOnClickListener {
						// Tapping the already selected tab is ignored, so it neither restarts the
						// animation nor reloads the content.
						if (tabIndex.toInt() != this@TabsView1.selectedTabIndex) {
							this@TabsView1.selectedTabIndex = tabIndex.toInt()
						}
					}
				}
				addView(itemTextView, LinearLayout.LayoutParams(
					/* width = */ 0,
					/* height = */ LinearLayout.LayoutParams.MATCH_PARENT,
					/* weight = */ 1f
				))
			}
		}
		// This runs the setter even when the index equals the current one, so the first tab's
		// content is shown, with no transition.
		this.selectedTabIndex = selectedTabIndex
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Cancelling here stops frame callbacks from resizing views after detach.
		phaseAnimationJob?.cancel()
		phaseAnimationJob = null
	}

	val heightPx = (48 * screenDensityFactor).toInt()

	private val tabIndicatorContainerView: LinearLayout
	private val tabIndicatorLeftSpace: Space
	private val tabIndicatorView: View
	private val tabIndicatorRightSpace: Space

	private val tabsContainerView: LinearLayout

	/**
	 * This is the indicator position in tab units and is fractional mid-slide; each new animation
	 * starts from it, so an interrupted slide continues from where it stands.
	 */
	private var phase: Float = 0f
	private var phaseAnimationJob: Cancelable? = null

	private var containerView: ContainerView? = null

	private var tabs: List<Tab<*>> = EmptyList

	var selectedTabIndex: Int = 0
		set(value) {
			// The old index is captured before the overwrite, to choose the transition direction
			// below.
			val selectedTabIndex = field
			field = value
			// The running animation is cancelled first so that only one job drives setPhase; the
			// new one goes from phase to the target over 384 ms.
			phaseAnimationJob?.cancel()
			phaseAnimationJob = globalAnimationRunner.animateValue(
				true,
				true,
				phase,
				value.toFloat(),
				384L,
				SmoothInterpolator,
				object : ValueAnimationCallback {
					override fun onComplete() {
						phaseAnimationJob = null
					}
					override fun onFrame(phase: Float) {
						setPhase(phase)
					}
					override fun onBreak() {}
					override fun onCancel() {}
					override fun onStop() {}
				}
			)
			// An index with no tab, such as -1 or one at or beyond the length, yields null, and
			// the container's close() is called instead of throwing.
			val tab = try {
				tabs.getOrThrowIndexOutOfBounds(value.toLong())
			} catch (e: IndexOutOfBoundsException) {
				null
			}
			if (tab == null) {
				containerView!!.close()
			} else {
				containerView!!.setContentView(
					tab.viewController as GenerativeStatefulControllerWithEnv<View, Any, AndroidViewScope>,
					tab.initialState as Any,
					when {
						// A higher index slides RightToLeft, a lower one LeftToRight, and the same
						// index uses no transition.
						value > selectedTabIndex -> SimpleAndroidViewTransition.RightToLeft()
						value < selectedTabIndex -> SimpleAndroidViewTransition.LeftToRight()
						else -> AndroidViewTransition.None
					}
				)
			}
			onSelectedTabIndexChanged(value)
		}

	private var onSelectedTabIndexChanged: (Int) -> Unit

	init {
		cornersRadiusPx = (8.9 * screenDensityFactor).toInt()
		addView(View(context).apply { setBackgroundColor(0x1E767680) }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx))
		tabIndicatorContainerView = LinearLayout(context).apply {
			orientation = LinearLayout.HORIZONTAL
			clipToPadding = false
		}
		addView(tabIndicatorContainerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx))
		tabIndicatorLeftSpace = Space(context)
		// Both spaces start with weight 0, so the indicator fills the whole row until setPhase
		// first runs.
		tabIndicatorContainerView.addView(tabIndicatorLeftSpace, LinearLayout.LayoutParams(
			/* width = */ 0,
			/* height = */ LinearLayout.LayoutParams.MATCH_PARENT
		))
		tabIndicatorView = View(context).apply {
			setBackgroundRoundCorners(R.color.white.resColorArgb, 6.9f)
			elevation = (16 * screenDensityFactor).toInt().toFloat()
		}
		tabIndicatorContainerView.addView(tabIndicatorView, LinearLayout.LayoutParams(
			/* width = */ 0,
			/* height = */ LinearLayout.LayoutParams.MATCH_PARENT,
			/* weight = */ 1f
		).apply { (2 * screenDensityFactor).toInt().let {
			leftMargin = it
			topMargin = it
			rightMargin = it
			bottomMargin = it
		} })
		tabIndicatorRightSpace = Space(context)
		tabIndicatorContainerView.addView(tabIndicatorRightSpace, LinearLayout.LayoutParams(
			/* width = */ 0,
			/* height = */ LinearLayout.LayoutParams.MATCH_PARENT
		))
		tabsContainerView = LinearLayout(context).apply {
			orientation = LinearLayout.HORIZONTAL
		}
		addView(tabsContainerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx))
		// A no-op default lets the setter call the listener before any action is registered.
		onSelectedTabIndexChanged = {}
	}

	/**
	 * Each tab supplies a label, a starting state and a controller typed on that same state.
	 */
	abstract class Tab<State: Any> {
		abstract val name: String
		abstract val initialState: State
		abstract val viewController: GenerativeStatefulControllerWithEnv<android.view.View, State, AndroidViewScope>
	}
}
