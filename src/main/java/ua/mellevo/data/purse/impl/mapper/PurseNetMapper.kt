/*
 * Maps one network purse into a PurseRepoModel: a missing name becomes empty, a missing balance
 * becomes 0.0, and a missing purseId throws IllegalArgumentException.
 */
package ua.mellevo.data.purse.impl.mapper

import org.koin.core.annotation.Single
import ua.mellevo.data.purse.model.PurseRepoModel
import ua.mellevo.data.purse.net.model.PurseNetModel

@Single
class PurseNetMapper {
  operator fun invoke(netModel: PurseNetModel) = PurseRepoModel(
    fuelLogoUrl = netModel.fuelLogo,
    name = netModel.purseName.orEmpty(),
    id = requireNotNull(netModel.purseId),
    balance = netModel.balance ?: 0.0,
  )
}
