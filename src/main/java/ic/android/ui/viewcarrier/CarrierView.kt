/*
 * Hosts at most one view carrier's view at a time inside a frame layout and swaps carriers with
 * open and close transitions. setViewCarrier either passes a new state to the carrier already
 * shown, or closes the current carrier through implementClose and opens the new one through
 * implementOpen, then initialises and resumes it. closingTransitions remembers carriers whose
 * views are still animating out, so reopening one of them takes back its existing view instead of
 * generating another. The context must be an Activity, because the environment is built from it at
 * construction.
 */
package ic.android.ui.viewcarrier

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import ic.android.ui.view.layout.frame.FrameLayout
import ic.android.ui.view.trans.AndroidViewTransition
import ic.android.ui.viewcarrier.ViewCarrier.Environment
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.ifaces.cancelable.Cancelable
import ic.pattern.carrier.Carrier
import ic.pattern.carrier.GenerativeCarrier

@Deprecated("Use ContainerView")
open class CarrierView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {


	/**
	 * With clipping off, a child moved or scaled by a transition can draw past this view's bounds
	 * and padding without being cut off.
	 */
	init {
		clipChildren = false
		clipToPadding = false
	}



	/**
	 * The cast throws ClassCastException when the view is inflated with a context that is not an
	 * Activity itself, such as a wrapper.
	 */
	private val environmentData = Environment(

		activity = context as Activity,
		parentView = this
	)



	/**
	 * Null before the first setViewCarrier and after close; implementOpen and implementClose both
	 * require it to be set.
	 */
	private var viewCarrier: GenerativeCarrier<View, *, Environment, *>? = null

	private var contentView: View? = null

	private class ClosingTransition(
		val view: View,
		val transitionJob: Cancelable
	)

	/**
	 * An entry exists only while a close transition that returned a job has not yet completed or
	 * been taken back by implementOpen.
	 */
	private val closingTransitions =
		mutableMapOf<Carrier<View, *, Environment, *>, ClosingTransition>()



	/**
	 * If the carrier is still closing, its view is still a child, so it is reused without addView;
	 * the entry is removed before the job is cancelled.
	 */
	private fun implementOpen(transition: AndroidViewTransition) {

		val viewCarrier = viewCarrier!!

		val currentlyClosingCarrier = closingTransitions[viewCarrier]
		if (currentlyClosingCarrier == null) {
			contentView = viewCarrier.openIfNeeded(environmentData)
			addView(contentView)
		}
		else {
			contentView = currentlyClosingCarrier.view
			closingTransitions.remove(viewCarrier)
			currentlyClosingCarrier.transitionJob.cancel()
		}
		/**
		 * The parent size comes from the last measure pass, so before the first layout it is 0 by
		 * 0.
		 */
		transition.implementOpenTransition(contentView!!, ConstantInt32Vector2(measuredWidth, measuredHeight))
	}



	/**
	 * Requires both a current view and a carrier; onComplete drops the map entry, closes the
	 * carrier when asked and detaches its view.
	 */
	private fun implementClose(
		toCloseViewCarrier: Boolean,
		viewTransition: AndroidViewTransition
	) {

		val contentView = contentView!!
		val viewCarrier = viewCarrier!!

		val transitionJob = viewTransition.implementCloseTransition(
			view = contentView,
			parentSizePx = ConstantInt32Vector2(measuredWidth, measuredHeight),
			onComplete = {
				if (closingTransitions.containsKey(viewCarrier)) closingTransitions.remove(viewCarrier)
				if (toCloseViewCarrier) viewCarrier.close()
				removeView(contentView)
			}
		)

		// A null job records nothing, so reopening this carrier later generates a fresh view.
		if (transitionJob != null) {
			closingTransitions[viewCarrier] = ClosingTransition(
				view = contentView,
				transitionJob = transitionJob
			)
		}
	}



	fun <State: Any, Transition : Any> setViewCarrier(
		viewCarrier: GenerativeCarrier<View, State, Environment, Transition>,
		state: State,
		toCloseCurrentViewCarrier: Boolean = true,
		externalTransition: AndroidViewTransition = AndroidViewTransition.None,
		internalTransition: Transition
	) {

		// Same instance: only its internal state changes, with no external transition and no
		// reopening.
		if (viewCarrier === this.viewCarrier) {
			viewCarrier.setState(state, internalTransition)
			return
		}

		if (this.viewCarrier != null) {
			implementClose(
				toCloseViewCarrier = toCloseCurrentViewCarrier,
				viewTransition = externalTransition
			)
		}

		// Assigned before implementOpen, which reads this field, and initState runs only after the
		// view is attached.
		this.viewCarrier = viewCarrier

		implementOpen(externalTransition)

		viewCarrier.initState(state)
		viewCarrier.resumeIfNeeded()
	}



	/**
	 * Overload for carriers with no internal transition; Unit is passed in its place.
	 */
	fun <State: Any> setViewCarrier(
		viewCarrier: GenerativeCarrier<View, State, Environment, Unit>,
		state: State,
		toCloseCurrentViewCarrier: Boolean = true,
		externalTransition: AndroidViewTransition = AndroidViewTransition.None
	) = setViewCarrier(
		viewCarrier = viewCarrier,
		state = state,
		toCloseCurrentViewCarrier = toCloseCurrentViewCarrier,
		externalTransition = externalTransition,
		internalTransition = Unit
	)



	/**
	 * Overload for carriers with no state; Unit is passed as the state.
	 */
	fun <Transition : Any> setViewCarrier(
		viewCarrier: GenerativeCarrier<View, Unit, Environment, Transition>,
		toCloseCurrentViewCarrier: Boolean = true,
		externalTransition: AndroidViewTransition = AndroidViewTransition.None,
		internalTransition: Transition
	) = setViewCarrier(
		viewCarrier = viewCarrier,
		state = Unit,
		toCloseCurrentViewCarrier = toCloseCurrentViewCarrier,
		externalTransition = externalTransition,
		internalTransition = internalTransition
	)



	fun setViewCarrier(
		viewCarrier: GenerativeCarrier<View, Unit, Environment, Unit>,
		toCloseCurrentViewCarrier: Boolean = true,
		externalTransition: AndroidViewTransition = AndroidViewTransition.None
	) = setViewCarrier(
		viewCarrier = viewCarrier,
		state = Unit,
		toCloseCurrentViewCarrier = toCloseCurrentViewCarrier,
		externalTransition = externalTransition,
		internalTransition = Unit
	)



	/**
	 * Clears the carrier even when nothing was shown; a later setViewCarrier then opens without
	 * closing anything.
	 */
	fun close(
		toCloseViewCarrier: Boolean = true,
		viewTransition: AndroidViewTransition = AndroidViewTransition.None
	) {
		if (viewCarrier != null) implementClose(
			toCloseViewCarrier = toCloseViewCarrier,
			viewTransition = viewTransition
		)
		viewCarrier = null
	}

}
