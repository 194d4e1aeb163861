/*
 * Collects transferable purse balances into a PursesRepoModel by mapping each non-null purse
 * through PurseBalanceTransferNetMapper, with totalBalance fixed at 0.0.
 */
package ua.mellevo.data.purse.impl.mapper

import org.koin.core.annotation.Single
import ua.mellevo.data.purse.model.PursesRepoModel
import ua.mellevo.data.purse.net.model.PurseBalancesTransferNetModel

@Single
class PurseBalancesTransferNetMapper(
  private val purseNetMapper: PurseBalanceTransferNetMapper,
) {
  operator fun invoke(netModel: PurseBalancesTransferNetModel) = PursesRepoModel(
    totalBalance = 0.0,
    balances = netModel.purses.orEmpty().mapNotNull { it }.mapNotNull { purseNetMapper(it) },
  )
}
