/*
 * Three variants of a one-shot location request that share one flow. If the cached
 * lastKnownLocation is recent enough, the callbacks run at once with it and no task is returned.
 * Otherwise a GetLocationTask is created whose overrides forward to the caller's callbacks, and an
 * AccessException from creating it is reported as permission denied. The TaskScope variant also
 * registers the running task with its scope.
 */
package ic.android.util.geo

import ic.util.time.ext.compareTo
import ic.base.throwables.AccessException
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.geo.Location
import ic.util.geo.lastKnownLocation
import ic.util.geo.lastKnownLocationTime
import ic.util.time.Time
import ic.util.time.plus

@Deprecated("Use Activity.startListenLocation()")
fun implementGetCurrentLocation(
	accuracyM: Float = 256f,
	timeoutMs: Long = 16 * 1000L,
	onFinish: () -> Unit,
	onPermissionDenied: () -> Unit,
	onTimeout: () -> Unit,
	onSuccess: (Location) -> Unit,
): Task? {
	// The cache counts as fresh while the current time is before lastKnownLocationTime plus
	// 240_000, so a fix recorded at time T is reused until T + 240_000.
	return if (Time(getCurrentEpochTimeMs()) < (lastKnownLocationTime + 240_000L)) {
		onFinish()
		onSuccess(lastKnownLocation)
		null
	} else {
		try {
			object : GetLocationTask(
				accuracyM = accuracyM,
				timeoutMs = timeoutMs
			) {
				override fun onTimeout() { onTimeout() }
				override fun onSuccess(location: Location) { onSuccess(location) }
				override fun onFinish() { onFinish() }
			}
		} catch (e: AccessException) {
			// On every path, onFinish runs before the outcome callback, and a null result means no
			// task is running.
			onFinish()
			onPermissionDenied()
			null
		}
	}
}


@Deprecated("Use Activity.startListenLocation()")
fun getCurrentLocation(
	accuracyM: Float = 256f,
	timeoutMs: Long = 16 * 1000L,
	onFinish: () -> Unit,
	onPermissionDenied: () -> Unit,
	onTimeout: () -> Unit,
	onSuccess: (Location) -> Unit,
): Task? {
	return if (Time(getCurrentEpochTimeMs()) < (lastKnownLocationTime + 240_000L)) {
		onFinish()
		onSuccess(lastKnownLocation)
		null
	} else {
		try {
			object : GetLocationTask(
				accuracyM = accuracyM,
				timeoutMs = timeoutMs
			) {
				override fun onFinish() {
					onFinish()
				}
				override fun onTimeout() {
					onTimeout()
				}
				override fun onSuccess(location: Location) {
					onSuccess(location)
				}
			}
		} catch (e: AccessException) {
			onFinish()
			onPermissionDenied()
			null
		}
	}
}


@Deprecated("Use Activity.startListenLocation()")
fun TaskScope.getCurrentLocation(
	accuracyM: Float = 256f,
	timeoutMs: Long = 16 * 1000L,
	onFinish: () -> Unit = { },
	onPermissionDenied: () -> Unit,
	onTimeout: () -> Unit,
	onSuccess: (Location) -> Unit,
) {
	// currentTask is still null inside the cached branch and the catch, so their
	// notifyTaskFinished calls do nothing; only the task's own onFinish, which runs after the
	// assignment, reports a real task as finished.
	var currentTask: Task? = null
	currentTask = if (Time(getCurrentEpochTimeMs()) < (lastKnownLocationTime + 240_000L)) {
		currentTask?.let(::notifyTaskFinished)
		currentTask = null
		onFinish()
		onSuccess(lastKnownLocation)
		null
	} else {
		try {
			object : GetLocationTask(
				accuracyM = accuracyM,
				timeoutMs = timeoutMs
			) {
				override fun onTimeout() { onTimeout() }
				override fun onSuccess(location: Location) { onSuccess(location) }
				override fun onFinish() {
					currentTask?.let(::notifyTaskFinished)
					currentTask = null
					onFinish()
				}
			}
		} catch (e: AccessException) {
			currentTask?.let(::notifyTaskFinished)
			currentTask = null
			onFinish()
			onPermissionDenied()
			null
		}
	}
	// Only a task that was actually created is announced to the scope as started.
	currentTask?.let(::notifyTaskStarted)
}
