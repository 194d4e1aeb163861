/*
 * Routes notifyProgress, which subclasses cannot override, to the protected onProgress hook.
 */
package ic.design.task.callback.progress

abstract class BaseProgressCallback<in Progress> :
    ProgressCallback<Progress>
{

    protected abstract fun onProgress(progress: Progress)



    final override fun notifyProgress(progress: Progress) = onProgress(progress)

}
