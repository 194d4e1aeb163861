/*
 * Maps one transferable purse balance from the network into a PurseRepoModel, taking the logo from
 * imageURL and the balance from quantity.
 */
package ua.mellevo.data.purse.impl.mapper

import org.koin.core.annotation.Single
import ua.mellevo.data.purse.model.PurseRepoModel
import ua.mellevo.data.purse.net.model.PurseBalanceTransferNetModel

@Single
class PurseBalanceTransferNetMapper {
  /**
   * A null purseId throws; a missing name becomes empty and a missing quantity becomes 0.0.
   */
  operator fun invoke(netModel: PurseBalanceTransferNetModel) = PurseRepoModel(
    fuelLogoUrl = netModel.imageURL,
    name = netModel.name.orEmpty(),
    id = requireNotNull(netModel.purseId),
    balance = netModel.quantity ?: 0.0,
  )
}
