/*
 * Holds the inbox count decoded from the network, where the count may be null.
 */
package ua.mellevo.data.inbox.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class InboxCountNetModel(val count: Int?)
