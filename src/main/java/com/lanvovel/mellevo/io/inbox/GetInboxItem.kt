/*
 * Finds an inbox item by id with a linear scan of getInboxItems, so it sees the same cache and
 * local viewed flags. It throws NotExistsException when no id matches.
 */
package com.lanvovel.mellevo.io.inbox

import com.lanvovel.mellevo.model.inbox.InboxItem
import ic.base.annotations.Blocking
import ic.base.throwables.NotExistsException
import ic.struct.list.List

@Blocking
fun getInboxItem(inboxItemId: String): InboxItem {
    val inboxItems: List<InboxItem> = getInboxItems()
    for (index in 0L until inboxItems.length) {
        val inboxItem = inboxItems.get(index)
        if (inboxItem.id == inboxItemId) {
            return inboxItem
        }
    }
    throw NotExistsException
}
