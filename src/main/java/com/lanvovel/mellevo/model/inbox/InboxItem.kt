/*
 * Immutable inbox message record holding display text, an HTML body, an image URL and a viewed
 * flag.
 */
package com.lanvovel.mellevo.model.inbox

data class InboxItem(
	val id: String,
	val title: String,
	val imageUrl: String,
	val html: String,
	val isViewed: Boolean,
	val short:String,
	val createdDate: String
)
