/*
 * Holds a titled discounts table: shared condition columns plus optional purse and gas rows whose
 * discount entries may be null.
 */
package ua.mellevo.feature.purse.refill

data class DiscountsTableUiState(
    val title: String,
    val description: String,
    val allConditions: List<Condition>,
    val pursesConditions: PurseConditions?,
    val gasConditions: PurseConditions?,
) {
    data class Condition(val min: Double)

    data class PurseConditions(
        val purseName: String,
        val discounts: List<Double?>
    )
}
