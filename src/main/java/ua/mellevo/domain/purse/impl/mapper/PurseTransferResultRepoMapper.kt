/*
 * Builds a PurseTransferResultModel from the copied id, fuel name and quantity, plus an optionally
 * mapped recipient.
 */
package ua.mellevo.domain.purse.impl.mapper

import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure

import org.koin.core.annotation.Single

import ua.mellevo.common.log.logError
import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.PurseTransferResultRepoModel
import ua.mellevo.domain.purse.model.PurseTransferResultModel

@Single(binds = [PurseTransferResultRepoMapper::class])
class PurseTransferResultRepoMapper(
  private val recipientNetMapper: PurseTransferRecipientRepoMapper,
) : BaseMapper<PurseTransferResultRepoModel, PurseTransferResultModel> {

  /**
   * A null recipient stays null; a failed recipient mapping is logged and get() turns it into
   * null, so the result still builds without a recipient. The log text holds the failure, not the
   * source model.
   */
  override fun mapTo(model: PurseTransferResultRepoModel): PurseTransferResultModel =
    PurseTransferResultModel(
      id = model.id,
      fuelName = model.fuelName,
      quantity = model.quantity,
      recipient = model.recipient?.let { recipient ->
        recipientNetMapper.invoke(recipient)
          .onFailure { failure -> logError(failure) { "Failure to map $failure" } }
          .get()
      },
    )
}
