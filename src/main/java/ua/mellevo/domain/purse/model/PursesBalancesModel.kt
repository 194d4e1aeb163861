/*
 * Wraps a list of PurseBalanceModel entries with a totalBalance that the caller supplies rather
 * than one computed here.
 */
package ua.mellevo.domain.purse.model

data class PursesBalancesModel(
    val totalBalance: Double,
    val balances: List<PurseBalanceModel>
)
