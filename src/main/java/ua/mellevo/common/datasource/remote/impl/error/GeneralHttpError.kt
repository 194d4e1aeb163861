/*
 * Serializable holder for a single error message, which may be null.
 */
package ua.mellevo.common.datasource.remote.impl.error

import kotlinx.serialization.Serializable

@Serializable
data class GeneralHttpError(
    val message: String?
)
