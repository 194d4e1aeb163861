/*
 * Kinds of follow-up work: nothing, a UI-thread side effect, or an Async whose intent getter is
 * marked for background threads.
 */
package ic.design.sisi

import ic.parallel.annotations.BackgroundThread
import ic.parallel.annotations.UiThread

sealed class Action<out Intent> {

	abstract class Async<Intent> : Action<Intent>() {
		@get:BackgroundThread
		abstract val intent: Intent
	}

	object DoNothing : Action<Nothing>()

	abstract class SideEffect : Action<Nothing>() {
		@UiThread
		abstract fun run()
	}

}
