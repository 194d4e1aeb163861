/*
 * Base for progress listeners. Callers use notifyProgress, which forwards to the protected
 * onProgress hook.
 */
package ic.design.task

abstract class ProgressCallback<in Progress> {

	protected abstract fun onProgress(progress: Progress)

	fun notifyProgress(progress: Progress) = onProgress(progress)

}
