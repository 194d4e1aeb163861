/*
 * Declares a suspending call that returns the transactions as one list, or a Throwable on failure,
 * inside a kotlin-result Result.
 */
package ua.mellevo.domain.transactions.usecase

import com.github.michaelbull.result.Result
import ua.mellevo.domain.transactions.model.TransactionModel

interface GetAllTransactionsUseCase {

    suspend operator fun invoke(): Result<List<TransactionModel>, Throwable>
}
