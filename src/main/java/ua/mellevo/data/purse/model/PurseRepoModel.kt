/*
 * Non-null id, name and balance for one purse; only the logo URL is nullable.
 */
package ua.mellevo.data.purse.model

data class PurseRepoModel(
    val id: Long,
    val name: String,
    val fuelLogoUrl: String?,
    val balance: Double
)
