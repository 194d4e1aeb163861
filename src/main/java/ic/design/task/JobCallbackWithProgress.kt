/*
 * A callback for jobs that cannot fail. Failure is Nothing, so no value can reach onFailure, and
 * it throws WrongCall.Error if it is ever called.
 */
package ic.design.task

import ic.base.throwables.WrongCall

abstract class JobCallbackWithProgress<in Output, in Progress> : JobCallbackWithFailureAndProgress<Output, Nothing, Progress>() {

	override fun onFailure(failure: Nothing): Nothing = throw WrongCall.Error()

}
