/*
 * Declares kotlinx.serialization models for an entry holding an id, an order and its type, with
 * nested station, hours and coordinate shapes.
 */
package com.lanvovel.mellevo.io.paymentcards.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields are nullable without defaults, so by default each key must still appear in the input,
 * though null is accepted.
 */
@Serializable
data class PaymentHistoryItemNetModel(
    val id: Long?,
    val order: Order?,
    @SerialName("type_order") val typeOrder: String?,
) {
    /**
     * Unannotated purseId keeps its camelCase key, unlike bill_number.
     */
    @Serializable
    data class Order(
        val id: Long?,
        val purseId: Long?,
        val fuel: String?,
        @SerialName("bill_number") val billNumber: String?,
    )

    @Serializable
    data class Station(
        val id: Long?,
        val region: String?,
        val city: String?,
        val street: String?,
        val address: String?,
        val coordinates: Coordinates?,
        val rating: Double?,
        val notification: String?,
        @SerialName("working_hours") val workingHours: WorkingHours?,
        @SerialName("kitchen_working_hours") val kitchenWorkingHours: WorkingHours?,
    )

    /**
     * Times stay raw strings; nothing parses them here.
     */
    @Serializable
    data class WorkingHours(
        val from: String?,
        val to: String?,
    )

    @Serializable
    data class Coordinates(
        val lat: Double?,
        val lng: Double?,
    )
}
