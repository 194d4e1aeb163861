/*
 * Holds the module-internal editable set of activities that recreateAllActivities walks.
 */
package ic.android.ui.activity.all

import android.app.Activity
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet

internal val allActivities: EditableSet<Activity> = DefaultEditableSet()
