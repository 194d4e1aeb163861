/*
 * Declares purse operations in terms of repository models rather than network models. Parties come
 * two ways: as a single list from parties(), or as a Flow of PagingData from partiesFlow().
 * balances() and balanceTransfer() share the return type PursesRepoModel, and createOrder() gives
 * back only a Long.
 */
package ua.mellevo.data.purse.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.mellevo.data.purse.model.DiscountRepoModel
import ua.mellevo.data.purse.model.PursePartRepoModel
import ua.mellevo.data.purse.model.PursePriceRepoModel
import ua.mellevo.data.purse.model.PursePricesInfoRepoModel
import ua.mellevo.data.purse.model.PurseTransferResultRepoModel
import ua.mellevo.data.purse.model.PursesRepoModel

interface PurseRepository {

    suspend fun balances(): PursesRepoModel

    suspend fun parties(): List<PursePartRepoModel>

    suspend fun balanceTransfer(): PursesRepoModel

    fun partiesFlow(): Flow<PagingData<PursePartRepoModel>>

    suspend fun transfer(
        purseId: Long,
        recipientPhoneNumber: String,
        quantity: Double
    ): PurseTransferResultRepoModel

    suspend fun prices(): List<PursePriceRepoModel>

    suspend fun pricesInfo(): List<PursePricesInfoRepoModel>

    suspend fun discounts(): List<DiscountRepoModel>

    suspend fun createOrder(
        purseId: Long,
        discount: Double,
        quantity: Double,
        amount: Double
    ): Long

}
