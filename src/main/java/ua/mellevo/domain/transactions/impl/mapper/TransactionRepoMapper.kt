/*
 * Converts a data-layer TransactionRepoModel into the domain TransactionModel and copies most
 * fields unchanged. The nullable type and agent are converted only when present, and the agent
 * goes through the injected TransactionAgentRepoMapper.
 */
package ua.mellevo.domain.transactions.impl.mapper

import org.koin.core.annotation.Single

import ua.mellevo.data.transactions.model.TransactionRepoModel
import ua.mellevo.data.transactions.model.TransactionRepoType
import ua.mellevo.domain.transactions.model.TransactionModel
import ua.mellevo.domain.transactions.model.TransactionType

@Single
internal class TransactionRepoMapper(
    private val agentRepoMapper: TransactionAgentRepoMapper,
) {
    operator fun invoke(
        repoModel: TransactionRepoModel,
    ) = repoModel.run {
        TransactionModel(
            transactionId = transactionId,
            timestamp = timestamp,
            label = label,
            quantity = quantity,
            type = type?.toModel(),
            discount = discount,
            price = price,
            purseId = purseId,
            fuelLogoUrl = fuelLogoUrl,
            priceAfterDiscount = priceAfterDiscount,
            agent = agent?.let(agentRepoMapper::invoke),
        )
    }

    /**
     * The when has no else branch, so adding a TransactionRepoType value breaks compilation until
     * that value is given a TransactionType here.
     */
    private fun TransactionRepoType.toModel() =
        when (this) {
            TransactionRepoType.TOP_UP -> TransactionType.TOP_UP
            TransactionRepoType.RETRIEVE -> TransactionType.RETRIEVE
            TransactionRepoType.HOLD -> TransactionType.HOLD
        }
}
