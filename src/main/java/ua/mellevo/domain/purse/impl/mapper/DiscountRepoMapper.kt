/*
 * Builds a DiscountModel from a data-layer discount; any throw while building becomes an Err that
 * is logged together with the source model.
 */
package ua.mellevo.domain.purse.impl.mapper

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure

import org.koin.core.annotation.Single

import ua.mellevo.common.log.logError
import ua.mellevo.data.purse.model.DiscountRepoModel
import ua.mellevo.domain.purse.model.DiscountModel

@Single
class DiscountRepoMapper(
  private val conditionMapper: ConditionRepoMapper,
) {

  operator fun invoke(repoModel: DiscountRepoModel): Result<DiscountModel, Throwable> =
    try {
      // A condition whose mapping fails becomes null through get(), and mapNotNull drops it, so
      // the discount keeps only the conditions that mapped.
      Ok(
        DiscountModel(
          purseName = repoModel.purseName,
          purseId = repoModel.purseId,
          discountType = parseType(repoModel.discountType),
          conditions = repoModel.conditions
            .mapNotNull { conditionMapper.invoke(it).get() }
        )
      )
    } catch (e: Throwable) {
      Err(e)
    }.onFailure { logError(it) { "Failure to map $repoModel" } }

  /**
   * Exact, case-sensitive match: "LPG" is upper case and the others are lower case; null, "Diesel"
   * or any other value gives UNKNOWN.
   */
  private fun parseType(value: String?): DiscountModel.Type =
    when (value) {
      "diesel" -> DiscountModel.Type.DIESEL
      "petrol" -> DiscountModel.Type.PETROL
      "LPG" -> DiscountModel.Type.LPG
      else -> DiscountModel.Type.UNKNOWN
    }
}
