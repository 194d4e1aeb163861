/*
 * Maps a transfer recipient's name and phone from the network model to the repository model
 * unchanged; PurseTransferDataResultNetMapper and PurseTransferResultNetMapper call it as a
 * function and read its Result.
 */
package ua.mellevo.data.purse.impl.mapper

import org.koin.core.annotation.Single
import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.PurseTransferRecipientRepoModel
import ua.mellevo.data.purse.net.model.PurseTransferRecipientNetModel

@Single(binds = [PurseTransferRecipientNetMapper::class])
class PurseTransferRecipientNetMapper : BaseMapper<PurseTransferRecipientNetModel, PurseTransferRecipientRepoModel> {
  override fun mapTo(model: PurseTransferRecipientNetModel) = PurseTransferRecipientRepoModel(
    name = model.name,
    phone = model.phone,
  )
}
