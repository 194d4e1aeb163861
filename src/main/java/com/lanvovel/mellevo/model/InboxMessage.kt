/*
 * Plain inbox message: id is nullable and date stays as unparsed text.
 */
package com.lanvovel.mellevo.model

class InboxMessage(
    val id: Long?,
    val date: String,
    val title: String,
    val text: String,
    val isNew: Boolean
)
