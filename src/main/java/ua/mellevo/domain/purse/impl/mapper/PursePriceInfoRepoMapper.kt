/*
 * Copies name and description from a data-layer price info model into PursePricesInfoModel, with
 * no checks or conversion.
 */
package ua.mellevo.domain.purse.impl.mapper

import org.koin.core.annotation.Single

import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.PursePricesInfoRepoModel
import ua.mellevo.domain.purse.model.PursePricesInfoModel

/**
 * Registered in Koin as a single instance under its own class type.
 */
@Single(binds = [PursePriceInfoRepoMapper::class])
class PursePriceInfoRepoMapper : BaseMapper<PursePricesInfoRepoModel, PursePricesInfoModel> {

  override fun mapTo(model: PursePricesInfoRepoModel): PursePricesInfoModel =
    PursePricesInfoModel(
      name = model.name,
      description = model.description,
    )
}
