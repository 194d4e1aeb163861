/*
 * Keeps one stored time, in epoch milliseconds, for when the rating dialog may next appear. It is
 * seeded once from the first launch time, pushed forward on defer and set to the maximum when the
 * user rates.
 */
package ic.android.util.ratethisapp

import ic.util.time.ext.asJavaDate
import ic.android.application.BaseApplication
import ic.android.storage.prefs.getPrefInt64Or
import ic.android.storage.prefs.setPrefInt64
import ic.util.time.Time
import ic.util.time.plus

private const val prefsGroup = "ic.android.util.ratethisapp"

/**
 * A stored value of 0 means no time has been set yet.
 */
private val showRateThisAppDialogTime: Time get() = Time(getPrefInt64Or(prefsGroup, "showRateThisAppDialogTimeMillis", 0L))

private fun setShowRateThisAppDialogTime (value: Time) {
	setPrefInt64(prefsGroup, "showRateThisAppDialogTimeMillis", value.epochMs)
}

/**
 * True only once the current time is strictly past the stored time.
 */
internal val toShowRateThisAppDialog: Boolean get() {
	val now = Time(System.currentTimeMillis())
	val showTime = showRateThisAppDialogTime
	return now.asJavaDate > showTime.asJavaDate
}


internal fun initRateThisAppIfNeeded (initialDeferTimeMillis: Long) {

	// Seeds the time only while it is unset, so later calls keep any deferral. With the default
	// 48-hour defer, the dialog can first appear 48 hours after first launch.
	if (showRateThisAppDialogTime.epochMs == 0L) {
		setShowRateThisAppDialogTime(BaseApplication.instance.firstLaunchTime + initialDeferTimeMillis)
	}

}

/**
 * Called when the user postpones or declines the rating dialog
 */
internal fun deferRateThisApp (deferDurationMillis: Long) {
	setShowRateThisAppDialogTime(Time(System.currentTimeMillis()) + deferDurationMillis)
}


/**
 * Called when the user decides to rate the app
 */
internal fun finalizeRateThisApp () {
	// Long.MAX_VALUE is never passed by the current time, so the dialog stops appearing.
	setShowRateThisAppDialogTime(Time(Long.MAX_VALUE))
}
