/*
 * Returns the inbox list for the single Unit cache key, fetching it with getInboxItemsFromServer
 * when the cache supplies none. Each item that the local store records as viewed is replaced by a
 * viewed copy. A fresh list is built on every call, so the cached items are left unchanged.
 */
package com.lanvovel.mellevo.io.inbox

import com.lanvovel.mellevo.io.inbox.impl.isInboxItemViewed
import com.lanvovel.mellevo.model.inbox.InboxItem
import ic.base.annotations.Blocking
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.cache.RamCache

/**
 * Keyed by Unit, so it holds at most one entry: the whole inbox list.
 */
private val cache = RamCache<Unit, List<InboxItem>>()

@Blocking
fun getInboxItems(): List<InboxItem> {
    val cachedInboxItems = cache.getOr(Unit) { getInboxItemsFromServer() }
    val inboxItems: EditableList<InboxItem> = DefaultEditableList()
    for (index in 0L until cachedInboxItems.length) {
        val inboxItem = cachedInboxItems.get(index)
        // Items viewed locally are marked as viewed even if the server hasn't caught up yet
        inboxItems.add(
            if (inboxItem.isViewed || !isInboxItemViewed(inboxItem.id)) inboxItem
            else inboxItem.copy(isViewed = true)
        )
    }
    return inboxItems
}
