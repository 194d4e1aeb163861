/*
 * Builds a ProgressCallback from two lambdas as an anonymous BaseProgressCallback.
 * isProgressEnabled defaults to a lambda that returns true.
 */
package ic.design.task.callback.progress

inline fun <Progress>
        ProgressCallback(
            noinline isProgressEnabled: () -> Boolean = { true },
            noinline onProgress: (Progress) -> Unit
        ): ProgressCallback<Progress> =
    object :
        BaseProgressCallback<Progress>()
    {

        override fun isProgressEnabled() = isProgressEnabled()

        override fun onProgress(progress: Progress) = onProgress(progress)

    }
