/*
 * Copies name and phone into PurseTransferRecipientModel; PurseTransferResultRepoMapper calls it
 * through invoke, which returns a Result.
 */
package ua.mellevo.domain.purse.impl.mapper

import org.koin.core.annotation.Single

import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.PurseTransferRecipientRepoModel
import ua.mellevo.domain.purse.model.PurseTransferRecipientModel

/**
 * Koin single bound to its own type, matching PurseTransferResultRepoMapper's constructor
 * parameter.
 */
@Single(binds = [PurseTransferRecipientRepoMapper::class])
class PurseTransferRecipientRepoMapper : BaseMapper<PurseTransferRecipientRepoModel, PurseTransferRecipientModel> {

  override fun mapTo(model: PurseTransferRecipientRepoModel): PurseTransferRecipientModel =
    PurseTransferRecipientModel(
      name = model.name,
      phone = model.phone,
    )
}
