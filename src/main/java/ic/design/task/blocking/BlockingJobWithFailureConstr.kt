/*
 * Builds a BlockingJobWithFailure whose run and getFailure overrides forward to the given lambdas,
 * so a blocking job can be made without writing a subclass.
 */
package ic.design.task.blocking

fun <Input, Output, Failure> BlockingJobWithFailure(

	run: (Input) -> Output,

	getFailure: (Throwable) -> Failure

) : BlockingJobWithFailure<Input, Output, Failure> {

	return object : BlockingJobWithFailure<Input, Output, Failure>() {

		override fun run(input: Input): Output {
			return run(input)
		}

		override fun getFailure(thrown: Throwable): Failure {
			return getFailure(thrown)
		}

	}
}
