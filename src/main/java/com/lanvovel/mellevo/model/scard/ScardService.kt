/*
 * Identifies a service by id and name, with an optional logo URL.
 */
package com.lanvovel.mellevo.model.scard

data class ScardService(
    val id: Long,
    val name: String,
    val logoUrl: String?,
)
