/*
 * Fetches the inbox with an authorized GET to "inbox" and maps each element of the returned JSON
 * array into an InboxItem.
 */
package com.lanvovel.mellevo.io.inbox

import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.inbox.InboxItem
import ic.base.annotations.Blocking
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow

@Blocking
fun getInboxItemsFromServer(): List<InboxItem> {
    val inboxItemsJson = JsonArray.parseOrThrow(
        sendAuthorizedMellevoApiRequest("GET", "inbox").bodyAsString
    )
    val inboxItems: EditableList<InboxItem> = DefaultEditableList()
    for (index in 0L until inboxItemsJson.length) {
        // Each array element must be an object; any other element fails the cast with
        // ClassCastException.
        val inboxItemJson = inboxItemsJson.get(index) as JsonObject
        // A missing status counts as 0, and only status 1 means unread, so 0 or 2 give isViewed =
        // true.
        val status: Int = inboxItemJson.getAsIntOrNull("status") ?: 0
        // Only id is required: a missing id throws and aborts the whole list, while other missing
        // strings become empty.
        inboxItems.add(
            InboxItem(
                id = inboxItemJson.getAsStringOrNull("id") ?: throw RuntimeException("key: id"),
                title = inboxItemJson.getAsStringOrNull("title") ?: "",
                imageUrl = inboxItemJson.getAsStringOrNull("image") ?: "",
                html = inboxItemJson.getAsStringOrNull("text") ?: "",
                isViewed = status != 1,
                short = inboxItemJson.getAsStringOrNull("short") ?: "",
                createdDate = inboxItemJson.getAsStringOrNull("created") ?: "",
            )
        )
    }
    return inboxItems
}
