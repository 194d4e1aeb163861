/*
 * Copies the description and name of a purse prices info network model into its repository
 * counterpart with no defaults or checks, so both values pass through unchanged.
 */
package ua.mellevo.data.purse.impl.mapper

import org.koin.core.annotation.Single
import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.PursePricesInfoRepoModel
import ua.mellevo.data.purse.net.model.PursePricesInfoNetModel

@Single(binds = [PursePricesInfoNetMapper::class])
class PursePricesInfoNetMapper : BaseMapper<PursePricesInfoNetModel, PursePricesInfoRepoModel> {
  override fun mapTo(model: PursePricesInfoNetModel) = PursePricesInfoRepoModel(
    description = model.description,
    name = model.name,
  )
}
