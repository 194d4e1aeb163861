/*
 * Copies the name and phone of a data-layer transaction agent into a domain TransactionAgentModel.
 * TransactionRepoMapper calls it only for transactions that have an agent.
 */
package ua.mellevo.domain.transactions.impl.mapper

import org.koin.core.annotation.Single

import ua.mellevo.data.transactions.model.TransactionAgentRepoModel
import ua.mellevo.domain.transactions.model.TransactionAgentModel

@Single
internal class TransactionAgentRepoMapper {
    operator fun invoke(
        repoModel: TransactionAgentRepoModel,
    ) = repoModel.run {
        TransactionAgentModel(
            name = name,
            phone = phone,
        )
    }
}
