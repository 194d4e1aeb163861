/*
 * Posts work to the UI thread through the platform parallel engine; the lambda overloads,
 * deprecated ones included, wrap it in Action first.
 */
package ic.parallel.funs

import ic.base.platform.AndroidBasePlatform
import ic.design.task.Task
import ic.ifaces.action.Action

fun doInUiThread (action: Action): Task {

	return AndroidBasePlatform.parallelEngine.doInUiThread(action)

}


fun doInUiThread (action: () -> Unit): Task {

	return doInUiThread(Action(action))

}


@Deprecated(
	message = "Use doInUiThread"
)
fun doCallback (action: () -> Unit): Task {

	return doInUiThread(Action(action))

}


@Deprecated(
	message = "Use doInUiThread"
)
fun callback (action: () -> Unit): Task {

	return doInUiThread(Action(action))

}
