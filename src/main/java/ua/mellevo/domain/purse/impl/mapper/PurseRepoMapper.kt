package ua.mellevo.domain.purse.impl.mapper

import org.koin.core.annotation.Single

import ua.mellevo.data.purse.model.PurseRepoModel
import ua.mellevo.domain.purse.model.PurseBalanceModel

@Single
class PurseRepoMapper {
  /**
   * Renames id, name and fuelLogoUrl; unlike ConditionRepoMapper, any throw reaches the caller.
   */
  operator fun invoke(repoModel: PurseRepoModel): PurseBalanceModel =
    PurseBalanceModel(
      purseId = repoModel.id,
      purseName = repoModel.name,
      purseLogo = repoModel.fuelLogoUrl,
      balance = repoModel.balance,
    )
}
