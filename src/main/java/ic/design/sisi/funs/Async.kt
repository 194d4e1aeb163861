package ic.design.sisi.funs

import ic.design.sisi.Action
import ic.parallel.annotations.BackgroundThread

/**
 * Wraps the lambda as an Action.Async; reading intent calls it on the background thread.
 */
fun <Intent> async (@BackgroundThread getIntent: () -> Intent): Action.Async<Intent> = object: Action.Async<Intent>() {
	@get:BackgroundThread
	override val intent: Intent get() = getIntent()
}
