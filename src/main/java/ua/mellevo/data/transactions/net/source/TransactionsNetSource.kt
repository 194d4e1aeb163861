/*
 * Declares suspend network calls that load transactions as a RootHeadNetModel of
 * TransactionNetModel: all at once, the first page, a page by URL, or a page by limit and offset.
 */
package ua.mellevo.data.transactions.net.source

import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.transactions.net.model.TransactionNetModel

interface TransactionsNetSource {
    suspend fun fetchTransactions(): RootHeadNetModel<TransactionNetModel>

    suspend fun fetchFirstPage(): RootHeadNetModel<TransactionNetModel>

    suspend fun fetchPage(url: String): RootHeadNetModel<TransactionNetModel>

    suspend fun fetchPageOfTransactions(
        limit: Int,
        offset: Int,
    ): RootHeadNetModel<TransactionNetModel>
}
