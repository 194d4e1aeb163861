/*
 * Serializable generic container in which every field, and each element of results, may be null.
 */
package ua.mellevo.common.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RootHeadNetModel<T>(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val results: List<T?>?,
)
