/*
 * Unwraps the data envelope of a transfer result and builds a PurseTransferResultRepoModel from
 * it, mapping the optional recipient through PurseTransferRecipientNetMapper.
 */
package ua.mellevo.data.purse.impl.mapper

import com.github.michaelbull.result.get
import org.koin.core.annotation.Single
import ua.mellevo.common.log.logError
import ua.mellevo.common.mapper.BaseMapper
import ua.mellevo.data.purse.model.PurseTransferResultRepoModel
import ua.mellevo.data.purse.net.model.PurseTransferDataResultNetModel

@Single(binds = [PurseTransferDataResultNetMapper::class])
class PurseTransferDataResultNetMapper(
  private val recipientNetMapper: PurseTransferRecipientNetMapper,
) : BaseMapper<PurseTransferDataResultNetModel, PurseTransferResultRepoModel> {
  override fun mapTo(model: PurseTransferDataResultNetModel): PurseTransferResultRepoModel {
    // The !! throws NullPointerException when the envelope has no data, so callers never get a
    // partial result.
    val data = model.data!!

    return PurseTransferResultRepoModel(
      id = data.id,
      fuelName = data.fuelName,
      quantity = data.quantity,
      recipient = data.recipient?.let { recipient ->
        val result = recipientNetMapper(recipient)
        if (result.isErr) {
          val failure = result.error
          logError(failure) { "Failure to map $failure" }
        }
        // get() returns null for an Err, so a recipient that fails to map is logged and left null
        // instead of failing the whole transfer result.
        result.get()
      },
    )
  }
}
