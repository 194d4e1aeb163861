/*
 * Generic internal envelope that serializes a status string alongside a typed payload.
 */
package ua.mellevo.common.datasource.remote.impl.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GeneralHttpModel<T>(
    val status: String,
    val data: T,
)
