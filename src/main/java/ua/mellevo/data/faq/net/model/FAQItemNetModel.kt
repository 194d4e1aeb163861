/*
 * Holds one FAQ entry for kotlinx.serialization; each field is nullable, so a JSON null decodes
 * without error.
 */
package ua.mellevo.data.faq.net.model

import kotlinx.serialization.Serializable

@Serializable
data class FAQItemNetModel(
    val id: Long?,
    val question: String?,
    val answer: String?,
    val order: Int?,
)
