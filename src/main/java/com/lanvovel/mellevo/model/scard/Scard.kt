/*
 * Holds one card's state in read-only fields; the balance, priority service, info and names may be
 * null.
 */
package com.lanvovel.mellevo.model.scard

class Scard(
    val isActive: Boolean,
    val number: String,
    val balanceInL: Double?,
    val priorityService: ScardService?,
    val isTopupEnabled: Boolean,
    val info: String?,
    val firstName: String?,
    val lastName: String?,
) {
}
