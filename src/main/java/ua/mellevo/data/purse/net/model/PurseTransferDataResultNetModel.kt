package ua.mellevo.data.purse.net.model

import kotlinx.serialization.Serializable

/**
 * Body of the purses/transfer response: the transfer itself comes under "data".
 */
@Serializable
data class PurseTransferDataResultNetModel(
    val data: PurseTransferDataNetModel?,
)
