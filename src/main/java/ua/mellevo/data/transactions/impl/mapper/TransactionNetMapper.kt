/*
 * Turns a network transaction into the repository transaction. The call returns an Err when the
 * transaction id is missing, when the timestamp isn't ISO 8601 local date-time text, or when the
 * type is unknown. The nested agent is mapped by TransactionAgentNetMapper, and a failure there
 * only leads to a null agent.
 */
package ua.mellevo.data.transactions.impl.mapper

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.runCatching
import kotlinx.datetime.LocalDateTime
import org.koin.core.annotation.Single
import ua.mellevo.common.log.logError
import ua.mellevo.data.transactions.model.TransactionRepoModel
import ua.mellevo.data.transactions.model.TransactionRepoType
import ua.mellevo.data.transactions.net.model.TransactionNetModel

@Single
internal class TransactionNetMapper(
    private val agentNetMapper: TransactionAgentNetMapper,
) {

    operator fun invoke(
        netModel: TransactionNetModel,
    ): Result<TransactionRepoModel, Throwable> {
        return runCatching {
            TransactionRepoModel(
                transactionId = requireNotNull(netModel.transactionId),
                timestamp = netModel.timestamp?.let { parseLocalDateTime(it) },
                label = netModel.label,
                quantity = netModel.quantity,
                type = netModel.type?.let { parseTransactionType(it) },
                discount = netModel.discount,
                price = netModel.price,
                purseId = netModel.purseId,
                fuelLogoUrl = netModel.fuelLogo,
                priceAfterDiscount = netModel.priceAfterDiscount,
                agent = netModel.agent?.let {
                    // A failed agent mapping is logged, and get() then yields null, so the
                    // transaction still maps without an agent.
                    agentNetMapper(it).onErr { error ->
                        logError(error) { "Failure to map ${netModel.agent}" }
                    }.get()
                },
            )
        }
    }

    private fun parseLocalDateTime(s: String): LocalDateTime {
        return LocalDateTime.parse(s)
    }

    private fun parseTransactionType(s: String): TransactionRepoType {
        // Matching ignores case, so "TOP-UP" and "Top-Up" both give TOP_UP. Any other text throws,
        // and the outer runCatching turns that into an Err.
        return when (s.lowercase()) {
            "top-up" -> TransactionRepoType.TOP_UP
            "retrieve" -> TransactionRepoType.RETRIEVE
            "hold" -> TransactionRepoType.HOLD
            else -> error("unknown transaction type $s")
        }
    }
}
