/*
 * Maps a purse part from the network into its repository form, copying most fields unchanged and
 * requiring a purseId.
 */
package ua.mellevo.data.purse.impl.mapper

import kotlinx.datetime.LocalDateTime
import org.koin.core.annotation.Single
import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.PursePartRepoModel
import ua.mellevo.data.purse.net.model.PursePartNetModel

@Single(binds = [PursePartNetMapper::class])
class PursePartNetMapper : BaseMapper<PursePartNetModel, PursePartRepoModel> {
  override fun mapTo(model: PursePartNetModel) = PursePartRepoModel(
    purseName = model.purseName,
    purseId = requireNotNull(model.purseId),
    fuelLogoUrl = model.fuelLogo,
    quantity = model.quantity,
    expireAt = model.expireAt?.let { LocalDateTime.parse(it) },
  )
}
