/*
 * Ties a purse id and name to an optional discount type and conditions.
 */
package ua.mellevo.data.purse.model

data class DiscountRepoModel(
    val purseName: String,
    val purseId: Long,
    val discountType: String?,
    val conditions: List<ConditionRepoModel>
)
