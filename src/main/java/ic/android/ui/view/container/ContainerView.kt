/*
 * Hosts one controller-generated view at a time and swaps it using open and close transitions.
 * Every public setter ends in one of two paths. A set-state controller that is already current
 * just gets setState. Anything else goes through implementSetContentView, which closes the current
 * view and then opens or reuses the new one. A close only detaches the old view and closes its
 * controller when its transition completes; until then the view stays a child and is kept in
 * closingTransitions under its controller, so it can be reused.
 */
package ic.android.ui.view.container

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ic.android.ui.view.layout.frame.FrameLayout
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.ui.view.trans.AndroidViewTransition
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.design.control.gen.GenerativeSetStateControllerWithTransAndEnv
import ic.design.control.gen.GenerativeStatefulControllerWithEnv
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.pausable.Pausable
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap

class ContainerView @JvmOverloads constructor(
	context : Context,
	attrs : AttributeSet? = null,
	defStyleAttr : Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * Children may draw outside the container's bounds and padding, so views moved by open or
	 * close transitions are not cut off.
	 */
	init {
		setClipChildren(false)
		setClipToPadding(false)
	}


	// A view whose closing transition is still running, kept so it can be reused if its controller is reopened
	private class ClosingTransition (
		val view : View,
		val transitionTask : Cancelable
	)


	/**
	 * Environment for the overloads that take none, built from the context with this container as
	 * parent.
	 */
	private val viewEnvironment : AndroidViewScope = AndroidViewScope(context, this)

	/**
	 * Non-null whenever contentViewController is; close() clears only the controller, so this can
	 * still point at a view that is closing.
	 */
	private var contentView : View? = null

	private var contentViewController : GenerativeStatefulControllerWithEnv<View, *, *>? = null

	/**
	 * Holds at most one pending close per controller, from the start of its close transition until
	 * completion or reuse.
	 */
	private val closingTransitions: EditableMap<GenerativeStatefulControllerWithEnv<View, *, *>, ClosingTransition> =
		DefaultEditableMap()


	/**
	 * Precondition: a controller is current, or the !! below throw. Both values go into locals so
	 * the completion callback acts on the closing pair even after the fields point to the next
	 * content.
	 */
	private fun implementClose(externalTransition : AndroidViewTransition) {

		val contentView = this.contentView!!
		val contentViewController = this.contentViewController!!

		// The measured size is 0 by 0 before the first layout pass. On completion the entry is
		// cleared, a Pausable controller is paused, the controller is closed, and only then is the
		// view detached.
		val transitionTask = externalTransition.implementCloseTransition(
			view = contentView,
			parentSizePx = ConstantInt32Vector2(
				this.measuredWidth,
				this.measuredHeight
			),
			onComplete = {
				closingTransitions.set(contentViewController, null)
				if (contentViewController is Pausable) {
					contentViewController.pause()
				}
				contentViewController.close()
				removeView(contentView)
			}
		)

		// Only a returned task is recorded, so a close that yields no task can never be picked up
		// for reuse.
		if (transitionTask != null) {
			closingTransitions.set(
				contentViewController,
				ClosingTransition(
					view = contentView,
					transitionTask = transitionTask
				)
			)
		}

	}

	private fun <State, Env> implementSetContentView(
		viewController : GenerativeStatefulControllerWithEnv<View, State, Env>,
		state : State,
		environment : Env,
		externalTransition : AndroidViewTransition = AndroidViewTransition.None
	) {

		// The old content is closed with the same external transition that opens the new one.
		if (this.contentViewController != null) {
			implementClose(externalTransition)
		}
		this.contentViewController = viewController

		// Example: switching A to B and back to A while A's close is still running finds A's entry
		// here, so A's attached view is reused and its close is canceled. Passing the current
		// controller again does the same, since it was recorded as closing just above whenever its
		// transition returned a task.
		val closingTransition = closingTransitions[viewController]
		if (closingTransition == null) {
			val newView = viewController.openWithState(state, environment)
			this.contentView = newView
			addView(newView)
		} else {
			// Reuse the view that is still closing instead of opening a new one
			this.contentView = closingTransition.view
			closingTransitions[viewController] = null
			closingTransition.transitionTask.cancel()
		}

		// Applied to both new and reused views, with the parent's measured size as in
		// implementClose.
		externalTransition.implementOpenTransition(
			view = contentView!!,
			parentSizePx = ConstantInt32Vector2(
				this.measuredWidth,
				this.measuredHeight
			)
		)

		// Matches the pause done when a close completes.
		if (viewController is Pausable) {
			viewController.resume()
		}

	}

	/**
	 * Null closes the content. A set-state controller is rerouted so that passing the current one
	 * again updates its state instead of closing and reopening it.
	 */
	fun <State, Env> setContentView(
		viewController : GenerativeStatefulControllerWithEnv<View, State, Env>?,
		state : State,
		environment : Env,
		externalTransition: AndroidViewTransition = AndroidViewTransition.None
	) {
		if (viewController == null) {
			close(externalTransition)
		} else {
			// The cast fixes the internal transition type to Unit, which is what is passed below.
			if (viewController is GenerativeSetStateControllerWithTransAndEnv<*, *, *, *>) {
				@Suppress("UNCHECKED_CAST")
				setContentView(
					viewController = viewController as GenerativeSetStateControllerWithTransAndEnv<View, State, Unit, Env>,
					state = state,
					environment = environment,
					internalTransition = Unit,
					externalTransition = externalTransition
				)
			} else {
				implementSetContentView(
					viewController = viewController,
					state = state,
					environment = environment,
					externalTransition = externalTransition
				)
			}
		}
	}

	/**
	 * Uses this container's own scope as the environment.
	 */
	fun <State> setContentView(
		viewController: GenerativeStatefulControllerWithEnv<View, State, AndroidViewScope>,
		state: State,
		externalTransition: AndroidViewTransition = AndroidViewTransition.None
	) = setContentView(
		viewController = viewController,
		state = state,
		environment = viewEnvironment,
		externalTransition = externalTransition
	)

	/**
	 * For stateless controllers; null closes the content.
	 */
	fun setContentView(
		viewController: GenerativeStatefulControllerWithEnv<View, Unit, AndroidViewScope>?,
		externalTransition: AndroidViewTransition = AndroidViewTransition.None
	) = setContentView(
		viewController = viewController,
		state = Unit,
		environment = viewEnvironment,
		externalTransition = externalTransition
	)

	/**
	 * Identity decides reuse: the current controller gets setState with the internal transition
	 * and externalTransition is ignored, while any other controller replaces the content.
	 */
	fun <State, InternalTransition, Environment> setContentView(
		viewController : GenerativeSetStateControllerWithTransAndEnv<View, State, InternalTransition, Environment>?,
		state : State,
		internalTransition : InternalTransition,
		environment : Environment,
		externalTransition: AndroidViewTransition = AndroidViewTransition.None
	) {

		if (viewController == null) {
			close(externalTransition)
		} else {
			when {

				viewController === contentViewController -> {
					viewController.setState(
						state = state,
						transition = internalTransition
					)
				}

				else -> {
					implementSetContentView(
						viewController = viewController,
						state = state,
						environment = environment,
						externalTransition = externalTransition
					)
				}

			}
		}

	}

	fun <State, Environment> setSetStateContentView(
		viewController: GenerativeSetStateControllerWithTransAndEnv<View, State, Unit, Environment>?,
		state: State,
		environment: Environment,
		externalTransition: AndroidViewTransition = AndroidViewTransition.None
	) = setContentView(
		viewController = viewController,
		state = state,
		internalTransition = Unit,
		environment = environment,
		externalTransition = externalTransition
	)

	fun <State> setSetStateContentView(
		viewController: GenerativeSetStateControllerWithTransAndEnv<View, State, Unit, AndroidViewScope>,
		state: State,
		externalTransition: AndroidViewTransition = AndroidViewTransition.None
	) = setContentView(
		viewController = viewController,
		state = state,
		internalTransition = Unit,
		environment = viewEnvironment,
		externalTransition = externalTransition
	)

	/**
	 * Stateless form with Unit state and a caller-given internal transition.
	 */
	fun <InternalTransition, Environment> setStatelessContentView(
		viewController: GenerativeSetStateControllerWithTransAndEnv<View, Unit, InternalTransition, Environment>,
		internalTransition: InternalTransition,
		environment: Environment,
		externalTransition: AndroidViewTransition = AndroidViewTransition.None
	) = setContentView(
		viewController = viewController,
		state = Unit,
		internalTransition = internalTransition,
		environment = environment,
		externalTransition = externalTransition
	)

	/**
	 * With no current controller this only resets the field. Otherwise the view is detached later,
	 * when its close transition completes.
	 */
	fun close(
		externalTransition: AndroidViewTransition = AndroidViewTransition.None
	) {
		if (contentViewController != null) {
			implementClose(externalTransition)
		}
		contentViewController = null
	}

}
