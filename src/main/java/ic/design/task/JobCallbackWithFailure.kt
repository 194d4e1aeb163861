/*
 * A job callback without progress. Progress is Unit, and onProgress ignores every report.
 */
package ic.design.task

abstract class JobCallbackWithFailure<in Output, in Failure> : JobCallbackWithFailureAndProgress<Output, Failure, Unit>() {

	override fun onProgress(progress: Unit) {}

}
