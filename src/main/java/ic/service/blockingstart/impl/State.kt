/*
 * Lists the lifecycle states of a blocking-start service as singleton objects, each saying whether
 * the service counts as open and as working. Every starting state and Running are open and
 * working. Stopping and StoppingToStartAgain are working but not open. ReadyToStart and
 * NotUsableAnymore are neither.
 */
package ic.service.blockingstart.impl

internal sealed class State {

	object ReadyToStart : State() {

		override fun isOpen() = false

		override fun isWorking() = false
	}

	object NotUsableAnymore : State() {

		override fun isOpen() = false

		override fun isWorking() = false
	}

	object StartingBlocking : State() {

		override fun isOpen() = true

		override fun isWorking() = true
	}

	object StartingNonBlocking : State() {

		override fun isOpen() = true

		override fun isWorking() = true
	}

	object StartingToStopAgain : State() {

		override fun isOpen() = true

		override fun isWorking() = true
	}

	object StartingToStopAndStartAgain : State() {

		override fun isOpen() = true

		override fun isWorking() = true
	}

	object Running : State() {

		override fun isOpen() = true

		override fun isWorking() = true
	}

	object Stopping : State() {

		override fun isOpen() = false

		override fun isWorking() = true
	}

	object StoppingToStartAgain : State() {

		override fun isOpen() = false

		override fun isWorking() = true
	}

	abstract fun isOpen(): Boolean
	abstract fun isWorking(): Boolean
}
