/*
 * Builds an AbstractExecutorJob from lambdas, so a job can be defined without subclassing. Each
 * override forwards straight to the matching function with the same arguments. run is called on
 * the job executor and may block, and getFailure maps whatever run throws.
 */
package ic.design.task.executor

import ic.design.task.ProgressCallback
import ic.ifaces.executor.Executor

fun <

	Input, Output, Failure, Progress, SourceInput

> AbstractExecutorJob (

	run: (input: SourceInput, progressCallback: ProgressCallback<Progress>) -> Output,

	getSourceInput: (input: Input) -> SourceInput,

	getFailure: (thrown: Throwable) -> Failure,

	getExecutor: (input: Input) -> Executor,

	getCallbackExecutor: (input: Input) -> Executor

) = object : AbstractExecutorJob<Input, Output, Failure, Progress, SourceInput>() {

	override fun run(input: SourceInput, progressCallback: ProgressCallback<Progress>) = run.invoke(input, progressCallback)

	override fun getSourceInput(input: Input) = getSourceInput.invoke(input)

	override fun getFailure(thrown: Throwable) = getFailure.invoke(thrown)

	override fun getExecutor(input: Input) = getExecutor.invoke(input)

	override fun getCallbackExecutor(input: Input) = getCallbackExecutor.invoke(input)

}
