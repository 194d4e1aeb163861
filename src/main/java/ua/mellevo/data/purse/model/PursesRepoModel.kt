/*
 * A total balance carried alongside the list of individual purse balances.
 */
package ua.mellevo.data.purse.model

data class PursesRepoModel(
    val totalBalance: Double,
    val balances: List<PurseRepoModel>
)
