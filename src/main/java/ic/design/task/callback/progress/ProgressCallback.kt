/*
 * Progress sink with a boolean query, isProgressEnabled, beside notifyProgress.
 */
package ic.design.task.callback.progress

interface ProgressCallback<in Progress> {

    fun isProgressEnabled(): Boolean

    fun notifyProgress(progress: Progress)

}
