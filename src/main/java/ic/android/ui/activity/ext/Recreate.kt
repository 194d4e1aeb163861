package ic.android.ui.activity.ext

import android.app.Activity
import android.content.Intent

import ic.android.system.isXiaomi
import ic.android.ui.activity.AbstractActivity

/**
 * On Xiaomi devices restarts the activity through a new intent instead of [recreate].
 */
fun Activity.safeRecreate() {
    // The new intent has only the class and carries none of the original intent's extras.
    if (isXiaomi) {
        val intent = Intent(this, javaClass)
        finish()
        startActivity(intent)
    } else {
        recreate()
    }
}

/**
 * Recreates the activity if it is resumed, otherwise schedules it for recreating.
 */
fun Activity.recreateOrScheduleForRecreating() {
    if (this is AbstractActivity) {
        impl.apply {
            // When not resumed, this only sets the flag.
            if (isResumed) safeRecreate()
            else isScheduledToRecreate = true
        }
    } else {
        safeRecreate()
    }
}
