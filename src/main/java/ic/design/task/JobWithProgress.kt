/*
 * A job that reports progress of the given type but cannot fail, since Failure is Nothing.
 */
package ic.design.task

interface JobWithProgress <

	in Input,
	out Output,
	out Progress

> : JobWithFailureAndProgress<Input, Output, Nothing, Progress>
