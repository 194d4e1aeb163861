/*
 * Lifecycle states of a service, each a singleton fixing two flags. isOpen is true only in
 * Starting and Running, while isWorking is also true in Stopping and StoppingToStartAgain and
 * false in the three idle or terminal states.
 */
package ic.service.nonblockingstart.impl

internal sealed class State {

	abstract val isWorking: Boolean

	abstract val isOpen: Boolean

	object ReadyToStart: State() {
		override val isWorking = false
		override val isOpen = false
	}

	object Starting: State() {
		override val isWorking = true
		override val isOpen = true
	}

	object Running: State() {
		override val isWorking = true
		override val isOpen = true
	}

	object Stopping: State() {
		override val isWorking = true
		override val isOpen = false
	}

	object NotUsableAnymore: State() {
		override val isWorking = false
		override val isOpen = false
	}

	object FinishedWhileStarting: State() {
		override val isWorking = false
		override val isOpen = false
	}

	object StoppingToStartAgain: State() {
		override val isWorking = true
		override val isOpen = false
	}

}
