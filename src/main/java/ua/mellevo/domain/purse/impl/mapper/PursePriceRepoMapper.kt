/*
 * Copies label, purse id, fuel logo and price from the data-layer price model into PursePriceModel
 * unchanged.
 */
package ua.mellevo.domain.purse.impl.mapper

import org.koin.core.annotation.Single

import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.PursePriceRepoModel
import ua.mellevo.domain.purse.model.PursePriceModel

/**
 * Koin single instance, registered under its own class type.
 */
@Single(binds = [PursePriceRepoMapper::class])
class PursePriceRepoMapper : BaseMapper<PursePriceRepoModel, PursePriceModel> {

  override fun mapTo(model: PursePriceRepoModel): PursePriceModel =
    PursePriceModel(
      label = model.label,
      purseId = model.purseId,
      fuelLogo = model.fuelLogo,
      price = model.price,
    )
}
