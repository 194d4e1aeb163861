/*
 * Builds a PurseTransferResultRepoModel from a flat transfer result network model, copying id,
 * fuel name and quantity and mapping the optional recipient.
 */
package ua.mellevo.data.purse.impl.mapper

import com.github.michaelbull.result.get
import org.koin.core.annotation.Single
import ua.mellevo.common.log.logError
import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.PurseTransferResultRepoModel
import ua.mellevo.data.purse.net.model.PurseTransferResultNetModel

@Single(binds = [PurseTransferResultNetMapper::class])
class PurseTransferResultNetMapper(
  private val recipientNetMapper: PurseTransferRecipientNetMapper,
) : BaseMapper<PurseTransferResultNetModel, PurseTransferResultRepoModel> {
  override fun mapTo(model: PurseTransferResultNetModel) = PurseTransferResultRepoModel(
    id = model.id,
    fuelName = model.fuelName,
    quantity = model.quantity,
    recipient = model.recipient?.let { recipient ->
      val result = recipientNetMapper(recipient)
      if (result.isErr) {
        val failure = result.error
        logError(failure) { "Failure to map $failure" }
      }
      // A null recipient skips mapping and stays null; a failed mapping is logged and, because
      // get() yields null on Err, also ends up null.
      result.get()
    },
  )
}
