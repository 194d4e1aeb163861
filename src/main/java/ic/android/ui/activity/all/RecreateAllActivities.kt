/*
 * Builds a list from allActivities and calls recreateOrScheduleForRecreating on each entry in
 * index order.
 */
package ic.android.ui.activity.all

import ic.android.ui.activity.ext.recreateOrScheduleForRecreating
import ic.struct.collection.ext.copy.copyToList

internal fun recreateAllActivities() {
    allActivities.copyToList().let {
        for (i in 0 until it.length) {
            it[i].recreateOrScheduleForRecreating()
        }
    }
}
