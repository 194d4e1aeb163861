/*
 * Builds a discount repository model from its network form, passing each non-null condition
 * through ConditionNetMapper.
 */
package ua.mellevo.data.purse.impl.mapper

import com.github.michaelbull.result.get
import org.koin.core.annotation.Single
import ua.mellevo.common.log.logError
import ua.mellevo.data.purse.model.DiscountRepoModel
import ua.mellevo.data.purse.net.model.DiscountNetModel

@Single
class DiscountNetMapper(
  private val conditionMapper: ConditionNetMapper,
) {
  /**
   * runCatching turns a missing purseId into a failed Result that is logged with the whole net
   * model instead of being thrown.
   */
  operator fun invoke(netModel: DiscountNetModel) = runCatching {
    DiscountRepoModel(
      purseName = netModel.purseName.orEmpty(),
      purseId = requireNotNull(netModel.purseId),
      discountType = netModel.discountType,
      conditions = netModel.conditions.orEmpty().filterNotNull()
        .mapNotNull { condition ->
          val result = conditionMapper(condition)
          if (result.isErr) {
            val failure = result.error
            logError(failure) { "Failure to map $failure" }
          }
          // get() gives null on an Err, so mapNotNull drops that condition after the log above.
          result.get()
        },
    )
  }.onFailure { logError(it) { "Failure to map $netModel" } }
}
