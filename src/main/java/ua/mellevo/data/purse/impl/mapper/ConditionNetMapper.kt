/*
 * Converts a condition network model into its repository form, filling each missing number with a
 * default so that no field of the result is null.
 */
package ua.mellevo.data.purse.impl.mapper

import org.koin.core.annotation.Single
import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.ConditionRepoModel
import ua.mellevo.data.purse.net.model.ConditionNetModel

@Single(binds = [ConditionNetMapper::class])
class ConditionNetMapper : BaseMapper<ConditionNetModel, ConditionRepoModel> {
  /**
   * A missing upper bound becomes Double.MAX_VALUE, so a condition with only minCondition 100 is
   * open-ended upward; a missing minimum or discount becomes 0.0.
   */
  override fun mapTo(model: ConditionNetModel) = ConditionRepoModel(
    minCondition = model.minCondition ?: 0.0,
    maxCondition = model.maxCondition ?: Double.MAX_VALUE,
    discountValue = model.discountValue ?: 0.0,
  )
}
