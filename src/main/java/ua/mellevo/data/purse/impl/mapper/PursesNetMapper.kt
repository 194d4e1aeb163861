/*
 * Builds the purse list with its total: totalBalance defaults to 0.0, each non-null entry goes
 * through PurseNetMapper, and a single entry without a purseId throws for the whole list.
 */
package ua.mellevo.data.purse.impl.mapper

import org.koin.core.annotation.Single
import ua.mellevo.data.purse.model.PursesRepoModel
import ua.mellevo.data.purse.net.model.PursesNetModel

@Single
class PursesNetMapper(
  private val purseNetMapper: PurseNetMapper,
) {
  operator fun invoke(netModel: PursesNetModel) = PursesRepoModel(
    totalBalance = netModel.totalBalance ?: 0.0,
    balances = netModel.balances.orEmpty().mapNotNull { it }.mapNotNull { purseNetMapper(it) },
  )
}
