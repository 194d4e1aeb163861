/*
 * Plain holder for a gift's id, name, optional image URL and text to share.
 */
package com.lanvovel.mellevo.model.coupons.invite

class Gift(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val textToShare: String,
)
