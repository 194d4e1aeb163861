/*
 * Pairs a purse name and id with a four-value Type tag and a list of ConditionModel ranges.
 */
package ua.mellevo.domain.purse.model

data class DiscountModel(
    val purseName: String,
    val purseId: Long,
    val discountType: Type,
    val conditions: List<ConditionModel>
) {
    enum class Type {
        PETROL,
        DIESEL,
        LPG,
        UNKNOWN
    }
}
