/*
 * Shows a three-button rating dialog once the stored show time has passed. Each button, and
 * cancelling, writes a new show time.
 */
package ic.android.util.ratethisapp

import android.app.Activity
import android.app.AlertDialog
import ic.android.R

/**
 * The default durations are 48 hours, 48 hours and 90 days.
 */
fun Activity.showDefaultRateThisAppDialogIfNeeded (
	title:                          String?,
	message:                        String?,
	initialDeferDurationMillis:     Long    = 1000L * 60 * 60 * 48,
	deferDuration:                  Long    = 1000L * 60 * 60 * 48,
	negativeDeferDuration:          Long    = 1000L * 60 * 60 * 24 * 90
) {
	// Runs before the check so that the first call seeds the schedule.
	initRateThisAppIfNeeded(initialDeferDurationMillis)
	if (!toShowRateThisAppDialog) return

	val builder = AlertDialog.Builder(this)

	setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog)

	if (title != null) builder.setTitle(title)
	if (message != null) builder.setMessage(message)

	// Dismissing the dialog without a button, such as with Back, counts the same as "later".
	builder.setOnCancelListener {
		deferRateThisApp(deferDuration)
	}

	builder.setPositiveButton(R.string.rateThisAppYes) { di, _ ->
		openGooglePlayRateThisApp()
		// The schedule is closed even if the store fails to open.
		finalizeRateThisApp()
		di.dismiss()
	}

	builder.setNegativeButton(R.string.rateThisAppNo) { di, _ ->
		deferRateThisApp(negativeDeferDuration)
		di.dismiss()
	}

	builder.setNeutralButton(R.string.rateThisAppLater) { di, _ ->
		deferRateThisApp(deferDuration)
		di.dismiss()
	}

	builder.show()
}
