/*
 * Registers the purse data layer with Koin dependency injection. Annotated components under the
 * scanned package are picked up by Koin's annotation processing. manualModule adds mappers, a
 * paging source and the repository as singletons through the runtime DSL, each built once on first
 * request.
 */
package ua.mellevo.data.purse.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.mellevo.data.purse.impl.mapper.ConditionNetMapper
import ua.mellevo.data.purse.impl.mapper.DiscountNetMapper
import ua.mellevo.data.purse.impl.mapper.PurseBalanceTransferNetMapper
import ua.mellevo.data.purse.impl.mapper.PurseBalancesTransferNetMapper
import ua.mellevo.data.purse.impl.mapper.PurseNetMapper
import ua.mellevo.data.purse.impl.mapper.PursePartNetMapper
import ua.mellevo.data.purse.impl.mapper.PursePriceNetMapper
import ua.mellevo.data.purse.impl.mapper.PursePricesInfoNetMapper
import ua.mellevo.data.purse.impl.mapper.PurseTransferDataResultNetMapper
import ua.mellevo.data.purse.impl.mapper.PurseTransferRecipientNetMapper
import ua.mellevo.data.purse.impl.mapper.PurseTransferResultNetMapper
import ua.mellevo.data.purse.impl.mapper.PursesNetMapper
import ua.mellevo.data.purse.impl.paging.PartiesLinkedPagingSource
import ua.mellevo.data.purse.impl.repository.PurseRepositoryImpl
import ua.mellevo.data.purse.repository.PurseRepository

@Module
@ComponentScan("ua.mellevo.data.purse.impl")
object DataPurseModule {
    // Definitions registered by hand next to the scanned components
    val manualModule = module {
        single { ConditionNetMapper() }
        // The get() call resolves the constructor argument from the container by its type, so that
        // type must also be registered in a module Koin loads.
        single { DiscountNetMapper(get()) }
        single { PurseNetMapper() }
        single { PursePartNetMapper() }
        single { PursePriceNetMapper() }
        single { PursePricesInfoNetMapper() }
        single { PursesNetMapper(get()) }
        single { PurseBalanceTransferNetMapper() }
        // singleOf takes a constructor reference and resolves every constructor parameter with
        // get(), so it needs no explicit argument list.
        singleOf(::PurseBalancesTransferNetMapper)
        singleOf(::PartiesLinkedPagingSource)
        singleOf(::PurseTransferDataResultNetMapper)
        single { PurseTransferRecipientNetMapper() }
        single { PurseTransferResultNetMapper(get()) }
        // The bind call lets callers ask for the PurseRepository interface and receive this same
        // PurseRepositoryImpl singleton.
        singleOf(::PurseRepositoryImpl) bind PurseRepository::class
    }
}
