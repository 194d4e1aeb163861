/*
 * Adapts the purse network source to the repository interface, turning each network response into
 * repository models through a mapper injected for each model type. The list calls treat a missing
 * list as empty, skip null entries and drop entries whose mapping fails; only the discount call
 * drops failures without logging them. Parties come either as the first page alone or as a paged
 * flow of 50-item pages. Order creation and transfer throw instead when the response has no id or
 * cannot be mapped.
 */
package ua.mellevo.data.purse.impl.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getOrThrow
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ua.mellevo.common.log.logError
import ua.mellevo.data.purse.impl.mapper.DiscountNetMapper
import ua.mellevo.data.purse.impl.mapper.PurseBalancesTransferNetMapper
import ua.mellevo.data.purse.impl.mapper.PursePartNetMapper
import ua.mellevo.data.purse.impl.mapper.PursePriceNetMapper
import ua.mellevo.data.purse.impl.mapper.PursePricesInfoNetMapper
import ua.mellevo.data.purse.impl.mapper.PurseTransferDataResultNetMapper
import ua.mellevo.data.purse.impl.mapper.PurseTransferResultNetMapper
import ua.mellevo.data.purse.impl.mapper.PursesNetMapper
import ua.mellevo.data.purse.impl.paging.PartiesLinkedPagingSource
import ua.mellevo.data.purse.model.DiscountRepoModel
import ua.mellevo.data.purse.model.PursePartRepoModel
import ua.mellevo.data.purse.model.PursePriceRepoModel
import ua.mellevo.data.purse.model.PursePricesInfoRepoModel
import ua.mellevo.data.purse.model.PurseTransferResultRepoModel
import ua.mellevo.data.purse.model.PursesRepoModel
import ua.mellevo.data.purse.net.source.PurseNetSource
import ua.mellevo.data.purse.repository.PurseRepository

/**
 * Koin creates one instance of this class and binds it to the repository interface.
 */
@Single(binds = [PurseRepository::class])
internal class PurseRepositoryImpl(
    private val netSource: PurseNetSource,
    private val pursesNetMapper: PursesNetMapper,
    private val purseBalancesTransferNetMapper: PurseBalancesTransferNetMapper,
    private val discountNetMapper: DiscountNetMapper,
    private val pursePartNetMapper: PursePartNetMapper,
    private val priceNetMapper: PursePriceNetMapper,
    private val pursePricesInfoNetMapper: PursePricesInfoNetMapper,
    private val purseTransferDataResultNetMapper: PurseTransferDataResultNetMapper,
    private val purseTransferResultNetMapper: PurseTransferResultNetMapper,
    private val partiesPagingSource: PartiesLinkedPagingSource,
) : PurseRepository {

    override suspend fun balances(): PursesRepoModel {
        return pursesNetMapper(netSource.fetchPursesBalances())
    }

    override suspend fun balanceTransfer(): PursesRepoModel {
        return purseBalancesTransferNetMapper(netSource.fetchPursesBalanceTransfer())
    }

    override suspend fun discounts(): List<DiscountRepoModel> {
        // A mapping failure becomes null through getOrNull and is dropped without being logged, so
        // three entries with one bad one give two models.
        return netSource.fetchDiscounts()
            .discounts.orEmpty().filterNotNull()
            .mapNotNull { discountNetMapper(it).getOrNull() }
    }

    override suspend fun parties(): List<PursePartRepoModel> {
        // Only the first page is loaded; partiesFlow is the way to reach later pages.
        return netSource.fetchPartiesFirstPage()
            .results.orEmpty().filterNotNull()
            .mapNotNull {
                val result = pursePartNetMapper(it)
                if (result.isErr) {
                    logError(result.error)
                }
                // get returns null for an error result, so mapNotNull drops the entry that was
                // logged just above.
                result.get()
            }
    }

    override fun partiesFlow(): Flow<PagingData<PursePartRepoModel>> {
        return Pager(
            config = PagingConfig(pageSize = 50, initialLoadSize = 50),
            pagingSourceFactory = { PartiesLinkedPagingSource(netSource, pursePartNetMapper) },
        ).flow
    }

    override suspend fun prices(): List<PursePriceRepoModel> {
        return netSource.fetchPrices()
            .prices.orEmpty().filterNotNull()
            .mapNotNull {
                val result = priceNetMapper(it)
                if (result.isErr) {
                    logError(result.error)
                }
                result.get()
            }
    }

    override suspend fun pricesInfo(): List<PursePricesInfoRepoModel> {
        // The response is used as the list itself, with no null-list or null-entry filtering,
        // unlike the other list calls.
        return netSource.fetchPricesInfo()
            .mapNotNull { model ->
                val result = pursePricesInfoNetMapper(model)
                if (result.isErr) {
                    logError(result.error) { "Failure to map $model" }
                }
                result.get()
            }
    }

    override suspend fun createOrder(
        purseId: Long,
        discount: Double,
        quantity: Double,
        amount: Double,
    ): Long {
        // A response without an id throws IllegalArgumentException with this message, so no
        // placeholder id is ever returned.
        return requireNotNull(netSource.createOrder(purseId, discount, quantity, amount).id) {
            "Order id must be not null"
        }
    }

    override suspend fun transfer(
        purseId: Long,
        recipientPhoneNumber: String,
        quantity: Double,
    ): PurseTransferResultRepoModel {
        val result = netSource.transfer(purseId, recipientPhoneNumber, quantity)
            .let { purseTransferDataResultNetMapper(it) }
        if (result.isErr) {
            val failure = result.error
            logError(failure) { "Failure to map $failure" }
        }
        // The mapping failure is thrown after it is logged, so callers get the error and never a
        // null result.
        return result.getOrThrow()
    }
}
