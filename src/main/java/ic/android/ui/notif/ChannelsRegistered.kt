/*
 * A process-wide, in-memory set of the notification channel ids that Notification() has already
 * created.
 */
package ic.android.ui.notif

import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet

internal val channelsRegistered: EditableSet<String> = DefaultEditableSet()
