/*
 * Builds a ProgressCallback whose onProgress hook calls the given lambda.
 */
package ic.design.task

inline fun <Progress> ProgressCallback (
	crossinline onProgress: (Progress) -> Unit
) = object : ProgressCallback<Progress>() {

	override fun onProgress(progress: Progress) = onProgress(progress)

}
