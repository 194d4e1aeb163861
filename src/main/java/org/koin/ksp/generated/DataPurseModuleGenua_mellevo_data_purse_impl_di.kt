/*
 * Builds the Koin module for the purse data layer. Network mappers are registered as singletons,
 * and PurseRepositoryImpl is registered as a singleton that is also exposed as PurseRepository.
 * PartiesLinkedPagingSource is registered as a factory. PurseNetSource is resolved but not
 * declared here, so another loaded module must provide it.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.mellevo.data.purse.impl.di.DataPurseModule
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
import ua.mellevo.data.purse.net.source.PurseNetSource
import ua.mellevo.data.purse.repository.PurseRepository

/**
 * The getter runs module { } on every read, so each access returns a new Module object with its
 * own definitions.
 */
public val ua_mellevo_data_purse_impl_di_DataPurseModule: Module get() = module {
  single<ConditionNetMapper>() { ConditionNetMapper() } bind ConditionNetMapper::class
  // The untyped get() takes its type from the constructor parameter. It is resolved when the
  // mapper is first requested, so the order of declarations does not matter.
  single<DiscountNetMapper>() { DiscountNetMapper(get()) }
  single<PurseBalancesTransferNetMapper>() { PurseBalancesTransferNetMapper(get()) }
  single<PurseBalanceTransferNetMapper>() { PurseBalanceTransferNetMapper() }
  single<PurseNetMapper>() { PurseNetMapper() }
  single<PursePartNetMapper>() { PursePartNetMapper() } bind PursePartNetMapper::class
  single<PursePriceNetMapper>() { PursePriceNetMapper() } bind PursePriceNetMapper::class
  single<PursePricesInfoNetMapper>() { PursePricesInfoNetMapper() } bind
      PursePricesInfoNetMapper::class
  single<PursesNetMapper>() { PursesNetMapper(get()) }
  single<PurseTransferDataResultNetMapper>() { PurseTransferDataResultNetMapper(get()) } bind
      PurseTransferDataResultNetMapper::class
  single<PurseTransferRecipientNetMapper>() { PurseTransferRecipientNetMapper() } bind
      PurseTransferRecipientNetMapper::class
  single<PurseTransferResultNetMapper>() { PurseTransferResultNetMapper(get()) } bind
      PurseTransferResultNetMapper::class
  // The repository is created once on first request, along with one PartiesLinkedPagingSource from
  // the factory below. Resolving PurseRepository returns this same instance.
  single<PurseRepositoryImpl>() { PurseRepositoryImpl(get<PurseNetSource>(), get<PursesNetMapper>(),
      get<PurseBalancesTransferNetMapper>(), get<DiscountNetMapper>(),
      get<PursePartNetMapper>(), get<PursePriceNetMapper>(), get<PursePricesInfoNetMapper>(),
      get<PurseTransferDataResultNetMapper>(), get<PurseTransferResultNetMapper>(),
      get<PartiesLinkedPagingSource>()) } bind PurseRepository::class
  // As a factory, each request builds a new paging source. Each one shares the singleton
  // PursePartNetMapper.
  factory<PartiesLinkedPagingSource>() { PartiesLinkedPagingSource(get<PurseNetSource>(),
      get<PursePartNetMapper>()) } bind PartiesLinkedPagingSource::class
}

/**
 * Reading this property goes through the getter above, so each read also builds a new Module.
 */
public val DataPurseModule.module: Module
  get() = ua_mellevo_data_purse_impl_di_DataPurseModule
