package ua.mellevo.domain.purse.impl.mapper

import org.koin.core.annotation.Single

import ua.mellevo.data.purse.model.PurseRepoModel
import ua.mellevo.domain.purse.model.PurseBalanceModel

@Single
class PurseRepoMapper {
  /**
   * Copies id, name and fuelLogoUrl; unlike ConditionRepoMapper, any throw reaches the caller.
   */
  operator fun invoke(repoModel: PurseRepoModel): PurseBalanceModel =
    PurseBalanceModel(
      id = repoModel.id,
      name = repoModel.name,
      fuelLogoUrl = repoModel.fuelLogoUrl,
      balance = repoModel.balance,
    )
}
