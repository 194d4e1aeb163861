/*
 * Serializable service record whose fields are all nullable, so a JSON null in any property
 * decodes without error.
 */
package ua.mellevo.data.stations.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceNetModel(
    val id: Long?,
    val logo: String?,
    val type: String?,
    val name: String?,
    val description: String?,
    val limit: Int?,
    val label: String?,
    val ordering: Int?
)
