/*
 * Maps a purse price from the network into its repository form, requiring purseId and defaulting a
 * missing ordering to 0 while copying label, logo and price as they are.
 */
package ua.mellevo.data.purse.impl.mapper

import org.koin.core.annotation.Single
import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.PursePriceRepoModel
import ua.mellevo.data.purse.net.model.PursePriceNetModel

@Single(binds = [PursePriceNetMapper::class])
class PursePriceNetMapper : BaseMapper<PursePriceNetModel, PursePriceRepoModel> {
  override fun mapTo(model: PursePriceNetModel) = PursePriceRepoModel(
    label = model.label,
    purseId = requireNotNull(model.purseId),
    fuelLogo = model.fuelLogo,
    price = model.price,
    ordering = model.ordering ?: 0,
  )
}
