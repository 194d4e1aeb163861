package ic.android.ui.activity

import ic.util.time.ext.compareTo
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.ui.activity.impl.ActivityImpl
import ic.android.ui.activity.impl.attachBaseContext
import ic.android.ui.activity.impl.setContentView
import ic.android.ui.activity.impl.location.requestLocationUpdates
import ic.android.ui.activity.impl.permissions.onRequestPermissionsResult
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.stream.input.ByteInput
import ic.system.funs.currentEpochTimeMs
import ic.util.geo.Location
import ic.util.geo.lastKnownLocation
import ic.util.geo.lastKnownLocationTime
import ic.util.time.plus
import ic.util.time.Time

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * Members here delegate to impl instead of calling super, so lint's super-call check is suppressed
 * for the whole interface.
 */
@SuppressLint("MissingSuperCall")
interface AbstractActivity: TaskScope {

	val impl: ActivityImpl


	val contentViewOrNull get() = (this as Activity).findViewById<View?>(android.R.id.content)

	val containerView get() = (this as Activity).findViewById<View?>(android.R.id.content)

	/**
	 * Throws if the content view is missing or is not a FrameLayout.
	 */
	val overlayContainerView get() = contentViewOrNull as FrameLayout


	fun finish() = impl.finish()

	fun deferFinish() = impl.deferFinish()
	fun undeferFinish() = impl.undeferFinish()

	fun attachBaseContext(newBase: Context) = impl.attachBaseContext(newBase)

	fun onCreate(savedInstanceState: Bundle?) = impl.onCreate(savedInstanceState)

	fun onStart() = impl.onStart()

	fun onStop() = impl.onStop()

	fun onResume() = impl.onResume()

	fun onPause() = impl.onPause()

	fun onDestroy() = impl.onDestroy()

	fun onBackPressed() = impl.onBackPressed()

	/**
	 * deviceId is accepted for the newer platform signature but is not passed on to impl.
	 */
	fun onRequestPermissionsResult(
		requestCode: Int, permissions: Array<out String>, grantResults: IntArray, deviceId: Int
	) = impl.onRequestPermissionsResult(requestCode, permissions, grantResults)

	fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
		impl.onActivityResult(requestCode, resultCode, data)

	fun onSaveInstanceState(outState: Bundle) = impl.onSaveInstanceState(outState)


	/**
	 * A null view is ignored, so the current content view stays in place.
	 */
	fun setContentView(view: View?) {
		if (view == null) return
		impl.setContentView(view)
	}

	fun setContentView(layoutResID: Int) = impl.setContentView(layoutResID)


	fun startActivityForResult(intent: Intent, requestCode: Int) =
		impl.startActivityForResult(intent, requestCode)

	fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) =
		impl.startActivityForResult(intent, requestCode, options)

	fun onActivityResult(activityClass: Class<out Activity>, result: Bundle, isOriginalActivity: Boolean) {}

	fun saveStateToBundle (stateBundle: Bundle) {}
	fun onActivityResult (activityClass: KClass<out Activity>, result: Bundle) = Unit

	/**
	 * If a cached location is under 60000 ms old, it is replayed at once. For example, a fix
	 * cached at 1_000_000 ms is replayed until 1_060_000 ms. Calling this while already listening
	 * only replays the cached fix.
	 */
	fun startListenLocation() {
		val timeNow = Time(currentEpochTimeMs)
		impl.run {
			if (isListeningLocation) {
				if (timeNow < lastKnownLocationTime + 60000L) (activity as AbstractActivity).onLocationUpdated(
					lastKnownLocation
				)
			} else {
				isListeningLocation = true
				if (timeNow < lastKnownLocationTime + 60000L) (activity as AbstractActivity).onLocationUpdated(
					lastKnownLocation
				)
				// The posted request is skipped if the task gets cancelled before it runs
				val isCanceled = Ref.BooleanRef()
				// Posted rather than called directly, so the request starts after the current
				// callback returns.
				globalHandler.post {
					if (!isCanceled.element) requestLocationUpdates()
				}
				// Cancelling this task only sets the flag. If the posted request has already run,
				// it is not undone.
				delayedListenLocationTask = Task { isCanceled.element = true }
			}
		}
	}

	fun stopListenLocation() {
		impl.run {
			// A no-op when not listening, so repeated calls are harmless.
			if (isListeningLocation) {
				isListeningLocation = false
				delayedListenLocationTask?.cancel()
				delayedListenLocationTask = null
				locationListener?.let {
					// A failure to unregister is reported to Crashlytics instead of being thrown,
					// and the listener reference is still cleared.
					try { locationManager.removeUpdates(it) } catch (e: Throwable) {
						Firebase.crashlytics.recordException(e)
					}
					locationListener = null
				}
			}
		}
	}

	fun onLocationUpdated(location: Location) {}

	fun onRequestLocationFailed() {}


	override fun notifyTaskStarted(task: Task) = impl.notifyTaskStarted(task)

	override fun notifyTaskFinished(task: Task) = impl.notifyTaskFinished(task)

	override fun cancelTasks() = impl.cancelTasks()

	override fun isOpen() = impl.isOpen()


	fun onPermissionGranted() {}
	fun onPermissionDenied() {}

	fun onKeyboardShown() {}
	fun onKeyboardHidden() {}

	fun onSizeChanged() {}
	fun onInsetsChanged() {}


	fun onBiometricSuccess() {}
	fun onBiometricCanceled() {}
	fun onBiometricError() {}

	@Deprecated(message = "To remove") fun onImageSelected (bitmap: Bitmap) {}
	@Deprecated(message = "To remove") fun onSelectedImageNotExists() {}
	@Deprecated(message = "To remove") fun onUnableToParseSelectedImage() {}
	@Deprecated(message = "To remove") fun onFileSelected(
		fileInput: ByteInput
	) {}

	/**
	 * Goes straight to the platform's back handling, skipping impl.onBackPressed.
	 */
	fun onBackButton() = impl.superOnBackPressed()


}
