package ic.android.application.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle

import ic.android.ui.activity.foregroundActivity

/**
 * Keeps foregroundActivity: the activity between its onResume and onPause, null while none is, so
 * BaseApplication.isInForeground tells whether the app is in front.
 */
internal object AndroidBaseActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

	override fun onActivityResumed(activity: Activity) {
		foregroundActivity = activity
	}

	override fun onActivityPaused(activity: Activity) {
		if (foregroundActivity === activity) foregroundActivity = null
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

	override fun onActivityStarted(activity: Activity) {}

	override fun onActivityStopped(activity: Activity) {}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

	override fun onActivityDestroyed(activity: Activity) {}

}
