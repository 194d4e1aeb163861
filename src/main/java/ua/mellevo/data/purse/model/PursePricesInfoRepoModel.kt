/*
 * Carries a name and a description, either of which may be null.
 */
package ua.mellevo.data.purse.model

data class PursePricesInfoRepoModel(
    val name: String?,
    val description: String?
)
