/*
 * Describes one station as the remote service sends it, for decoding with kotlinx.serialization;
 * the nested services, kitchen hours and coordinates are decoded by their own serializable models.
 */
package ua.mellevo.data.stations.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StationNetModel(
    val id: Long?,
    val region: String?,
    val city: String?,
    val street: String?,
    val services: List<ServiceNetModel?>?,
    val distance: String?,
    @SerialName("kitchen_working_hours") val kitchenWorkingHours: WorkingHoursNetModel?,
    val number: String?,
    val address: String?,
    val coordinates: CoordinatesNetModel?,
    val type: String?,
    val phone: String?,
    val image: String?,
    @SerialName("supervisor_name") val supervisorName: String?,
    @SerialName("supervisor_phone") val supervisorPhone: String?,
    @SerialName("supervisor_email") val supervisorEmail: String?,
    val rating: Double?,
    @SerialName("review_count") val reviewCount: Int?,
    val notification: String?,
    @SerialName("is_sync_fuel") val isSyncFuel: Boolean?,
    @SerialName("count_dispenser") val countDispenser: Int?,
    @SerialName("split_dispenser") val splitDispenser: List<Int?>?,
    @SerialName("buta_enabled") val butaEnabled: Boolean?,
    @SerialName("has_kitchen") val hasKitchen: Boolean?,
    @SerialName("min_cook_time") val minCookTime: Int?
)
