/*
 * Serializable data holder carrying a single phone string, which may be null.
 */
package ua.mellevo.data.account.remote.model

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates this class's serializer for encoding and decoding.
 */
@Serializable
data class RegisterDataNetModel(
    val phone: String?
)
