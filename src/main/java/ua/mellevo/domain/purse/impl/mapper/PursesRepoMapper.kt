/*
 * Builds PursesBalancesModel by copying totalBalance and mapping each balance in order with
 * PurseRepoMapper.
 */
package ua.mellevo.domain.purse.impl.mapper

import org.koin.core.annotation.Single

import ua.mellevo.data.purse.model.PursesRepoModel
import ua.mellevo.domain.purse.model.PursesBalancesModel

@Single
class PursesRepoMapper(private val purseRepoMapper: PurseRepoMapper) {

  /**
   * totalBalance is not recomputed from balances, and a throw from PurseRepoMapper propagates to
   * the caller.
   */
  operator fun invoke(repoModel: PursesRepoModel): PursesBalancesModel =
    PursesBalancesModel(
      totalBalance = repoModel.totalBalance,
      balances = repoModel.balances.map { purseRepoMapper(it) },
    )
}
