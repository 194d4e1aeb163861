/*
 * Declares the network calls for purses: reading balances, prices, discounts and paged parties,
 * sending a transfer, creating an order, and streaming payment messages. Every call but the last
 * is a suspend function that returns one response model. Payment messages instead arrive as a Flow
 * from a plain function.
 */
package ua.mellevo.data.purse.net.source

import kotlinx.coroutines.flow.Flow
import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.purse.net.model.DiscountsNetModel
import ua.mellevo.data.purse.net.model.OrderNetModel
import ua.mellevo.data.purse.net.model.PurseBalancesTransferNetModel
import ua.mellevo.data.purse.net.model.PursePartNetModel
import ua.mellevo.data.purse.net.model.PursePricesInfoNetModel
import ua.mellevo.data.purse.net.model.PursePricesNetModel
import ua.mellevo.data.purse.net.model.PurseTransferDataResultNetModel
import ua.mellevo.data.purse.net.model.PursesNetModel
import ua.mellevo.data.purse.net.model.SocketProcessingModel

interface PurseNetSource {

    suspend fun fetchPartiesFirstPage(): RootHeadNetModel<PursePartNetModel>

    /**
     * This takes a page address rather than a page number, so paging starts with
     * fetchPartiesFirstPage and then continues with a url that the caller supplies.
     */
    suspend fun fetchPartiesPage(url: String): RootHeadNetModel<PursePartNetModel>

    suspend fun fetchPursesBalances(): PursesNetModel

    suspend fun fetchPursesBalanceTransfer(): PurseBalancesTransferNetModel

    suspend fun transfer(purseId: Long, receiverNumber: String, quantity: Double): PurseTransferDataResultNetModel

    suspend fun fetchPrices(): PursePricesNetModel

    suspend fun fetchPricesInfo(): List<PursePricesInfoNetModel>

    suspend fun createOrder(
        purseId: Long,
        discount: Double,
        quantity: Double,
        amount: Double
    ): OrderNetModel

    suspend fun fetchDiscounts(): DiscountsNetModel

    fun observePaymentMessage(): Flow<SocketProcessingModel>
}
