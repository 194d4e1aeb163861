/*
 * A job that reports success or failure but no progress, with its Progress type fixed to Unit.
 */
package ic.design.task

interface JobWithFailure <

	in Input,
	out Output,
	out Failure

> : JobWithFailureAndProgress<Input, Output, Failure, Unit>
