/*
 * Platform hook that a Thread delegates identity checks, starting, stopping and waiting to.
 */
package ic.parallel.thread.impl

import ic.parallel.thread.Thread

abstract class ThreadImplementation (

		protected val thread : Thread

) {

	abstract fun isCurrentThread() : Boolean

	abstract fun startNonBlocking()

	abstract fun stopNonBlocking()

	abstract fun waitFor()

}
