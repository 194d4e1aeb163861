/*
 * Generic serializable page envelope in which the count, the links, the results list and each
 * result item may be null.
 */
package ua.mellevo.common.pagination.network

import kotlinx.serialization.Serializable

@Serializable
data class RootHeadNetModel<T>(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val results: List<T?>?,
)
