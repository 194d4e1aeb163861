/*
 * Loads an image from a URL into an ImageView on a background thread, then applies it on the UI
 * thread. A weakly keyed map remembers each view's last URL, so a repeated call with that URL is
 * skipped and returns null. The returned Task stops the thread and closes the task scope, after
 * which any late result is dropped instead of being applied.
 */
package ic.android.ui.view.image.ext

import android.graphics.drawable.Animatable
import android.widget.ImageView

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.R
import ic.base.kfunctions.DoNothing
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.graphics.image.ImageFromAndroidBitmap
import ic.graphics.image.ImageFromAndroidDrawable
import ic.graphics.image.fromurl.getImageFromUrlCacheFirst
import ic.graphics.util.ResizeMode
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.struct.map.ephemeral.EphemeralKeysMap
import ic.struct.value.ephemeral.Ephemeral
import ic.struct.value.ephemeral.Weak

import ua.mellevo.common.log.logWarning

// Remembers the last URL set on each view; views are held weakly
val alreadySetImageUrls: EphemeralKeysMap<ImageView, String> = object : EphemeralKeysMap<ImageView, String>() {
	// Weak keys let a view be garbage collected while it is still an entry in the map.
	override fun createEphemeralKey(key: Any): Ephemeral<Any> {
		return Weak(key)
	}
}

fun ImageView.setImageFromUrl(
	urlString: String?,
	resizeMode: ResizeMode = ResizeMode.LeaveAsIs,
	onFinish: () -> Unit = DoNothing
): Task? {
	if (urlString != null) {
		// Repeating the last URL for this view does nothing, so rebinding does not reload. A null
		// URL forgets the remembered URL.
		if (alreadySetImageUrls.get(this) == urlString) {
			return null
		} else {
			alreadySetImageUrls.set(this, urlString)
		}
	} else {
		alreadySetImageUrls.set(this, null)
	}
	// The view stays transparent while loading; a null or blank URL stays transparent and finishes
	// at once.
	setImageResource(R.color.transparent)
	if (urlString == null || urlString.isBlank()) {
		onFinish()
		return null
	}
	val taskScope = CloseableTaskScope()
	val thread = object : Thread() {
		override fun toDoInBackground() {
			try {
				val image = getImageFromUrlCacheFirst(urlString, resizeMode)
				// If the view was cancelled during the download, nothing is posted to the UI
				// thread.
				if (!taskScope.isOpen) return
				var task: Task? = null
				task = doInUiThread(object : Action {
					override fun run() {
						// task is null if the action runs before doInUiThread has returned, so the
						// finished notice is then skipped.
						task?.let(taskScope::notifyTaskFinished)
						if (!taskScope.isOpen) return
						// onFinish runs before the image is applied, and never runs once the scope
						// is closed.
						onFinish()
						when (image) {
							null -> clearImage()
							is ImageFromAndroidBitmap -> setImageBitmap(image.androidBitmap)
							is ImageFromAndroidDrawable -> {
								val drawable = image.androidDrawable
								setImageDrawable(drawable)
								if (drawable is Animatable) drawable.start()
							}
						}
					}
				})
				task?.let(taskScope::notifyTaskStarted)
			} catch (exception: Exception) {
				// Failures are logged and reported to Crashlytics, and in that case onFinish is
				// never called.
				taskScope.logWarning(exception, "Uncaught") {
					"ImageView.setImageFromUrl \n${ exception.message?.let { "$it\n" } ?: "" }${ exception.stackTraceToString() }"
				}
				Firebase.crashlytics.recordException(exception)
			}
		}
	}
	try {
		thread.startBlockingOrThrowNotNeeded()
	} catch (notNeeded: NotNeededException) {
		throw RuntimeException("Service is already started")
	}
	return object : Task {
		override fun cancel() {
			try {
				// A thread that is already stopped is recorded rather than rethrown, so the scope
				// is still closed.
				thread.stopNonBlockingOrThrowNotNeeded()
			} catch (notNeeded: NotNeededException) {
				Firebase.crashlytics.recordException(notNeeded)
			}
			taskScope.close()
		}
	}
}
