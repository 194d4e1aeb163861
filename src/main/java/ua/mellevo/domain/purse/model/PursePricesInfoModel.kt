/*
 * Holds an optional name and description, either of which may be null.
 */
package ua.mellevo.domain.purse.model

data class PursePricesInfoModel(
    val name: String?,
    val description: String?,
)
