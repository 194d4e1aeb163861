/*
 * Records which inbox item ids have been viewed in one shared set. Every read and write is made
 * while holding the same mutex, so calls from different threads do not interleave. Marking an id
 * twice is harmless because it is only added if absent.
 */
package com.lanvovel.mellevo.io.inbox.impl

import ic.parallel.mutex.Mutex
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet

private val mutex = Mutex()
private val viewedInboxItems: EditableSet<String> = DefaultEditableSet()


fun setInboxItemViewed(inboxItemId: String) {
    mutex.seize()
    try {
        viewedInboxItems.addIfNotExists(inboxItemId)
    } finally {
        mutex.release()
    }
}


fun isInboxItemViewed(inboxItemId: String): Boolean {
    mutex.seize()
    try {
        return viewedInboxItems.contains(inboxItemId)
    } finally {
        mutex.release()
    }
}
