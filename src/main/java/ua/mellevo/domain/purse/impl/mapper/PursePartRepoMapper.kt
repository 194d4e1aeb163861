/*
 * Converts a data-layer purse part into a PursePartModel, copying name, id, logo URL, quantity and
 * expiry one to one without checks.
 */
package ua.mellevo.domain.purse.impl.mapper

import org.koin.core.annotation.Single

import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.PursePartRepoModel
import ua.mellevo.domain.purse.model.PursePartModel

@Single
class PursePartRepoMapper : BaseMapper<PursePartRepoModel, PursePartModel> {

  override fun mapTo(model: PursePartRepoModel): PursePartModel =
    PursePartModel(
      purseName = model.purseName,
      purseId = model.purseId,
      fuelLogoUrl = model.fuelLogoUrl,
      quantity = model.quantity,
      expireAt = model.expireAt,
    )
}
