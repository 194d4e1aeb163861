/*
 * Builds the repository agent model from the network agent by copying its name and phone.
 */
package ua.mellevo.data.transactions.impl.mapper

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching
import org.koin.core.annotation.Single
import ua.mellevo.data.transactions.model.TransactionAgentRepoModel
import ua.mellevo.data.transactions.net.model.TransactionAgentNetModel

@Single
internal class TransactionAgentNetMapper {

    operator fun invoke(
        netModel: TransactionAgentNetModel,
    ): Result<TransactionAgentRepoModel, Throwable> {
        // Any exception thrown while building the model is returned as an Err instead of being
        // thrown to the caller.
        return runCatching {
            TransactionAgentRepoModel(
                name = netModel.name,
                phone = netModel.phone,
            )
        }
    }
}
