package ua.mellevo.data.purse.model

/**
 * totalBalance is stored as given; nothing here derives it from balances.
 */
internal data class PursesRepoModel(
    val totalBalance: Double,
    val balances: List<PurseRepoModel>
)
