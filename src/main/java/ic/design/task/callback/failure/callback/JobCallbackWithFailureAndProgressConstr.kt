/*
 * Builds a JobCallbackWithFailureAndProgress from five lambdas as an anonymous
 * BaseJobCallbackWithFailureAndProgress. Because of that base class, onFinish runs before
 * onFailure or onSuccess.
 */
package ic.design.task.callback.failure.callback

inline fun <Output, Failure, Progress>
        /**
         * The lambdas are noinline because the returned object keeps them. isProgressEnabled
         * defaults to a lambda that returns true.
         */
        JobCallbackWithFailureAndProgress(
            noinline isProgressEnabled: () -> Boolean = { true },
            noinline onProgress: (Progress) -> Unit,
            noinline onFinish: () -> Unit,
            noinline onFailure: (Failure) -> Unit,
            noinline onSuccess: (Output) -> Unit
        )
        : JobCallbackWithFailureAndProgress<Output, Failure, Progress> =
    object :
        BaseJobCallbackWithFailureAndProgress<Output, Failure, Progress>()
    {

        override fun isProgressEnabled() = isProgressEnabled()

        override fun onProgress(progress: Progress) = onProgress(progress)

        override fun onFinish() = onFinish()

        override fun onFailure(failure: Failure) = onFailure(failure)

        override fun onSuccess(output: Output) = onSuccess(output)

    }
