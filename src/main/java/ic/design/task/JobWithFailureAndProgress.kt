/*
 * A job started with an input and a callback. start returns a Task or null.
 */
package ic.design.task

interface JobWithFailureAndProgress<in Input, out Output, out Failure, out Progress> {

	fun start(input: Input, callback: JobCallbackWithFailureAndProgress <
		Output,
		in Failure,
		Progress
	>): Task?

}
