/*
 * Throwable carrying a failed HTTP call's URL, status code, message and multi-valued headers.
 */
package ua.mellevo.common.network.error

data class HttpFailure(
    val url: String,
    val code: Int,
    override val message: String?,
    val headers: Map<String, List<String>>,
) : Throwable()
