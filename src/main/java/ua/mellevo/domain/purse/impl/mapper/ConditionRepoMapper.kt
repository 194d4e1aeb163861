package ua.mellevo.domain.purse.impl.mapper

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

import org.koin.core.annotation.Single

import ua.mellevo.data.purse.model.ConditionRepoModel
import ua.mellevo.domain.purse.model.ConditionModel

@Single
class ConditionRepoMapper {

  /**
   * Copies the three fields; anything thrown while reading them is returned as Err instead of propagating.
   */
  operator fun invoke(repoModel: ConditionRepoModel): Result<ConditionModel, Throwable> =
    try {
      Ok(
        ConditionModel(
          minCondition = repoModel.minCondition,
          maxCondition = repoModel.maxCondition,
          discountValue = repoModel.discountValue,
        )
      )
    } catch (e: Throwable) {
      Err(e)
    }
}
