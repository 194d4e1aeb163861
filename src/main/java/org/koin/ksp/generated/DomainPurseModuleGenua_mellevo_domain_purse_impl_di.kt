/*
 * Registers the purse domain's mappers and use cases as Koin singletons, reachable through
 * DomainPurseModule.module. Each single is built on its first request and then reused. Each get()
 * inside a factory resolves a constructor argument by its type from the loaded Koin graph, so
 * PurseRepository and every mapper a use case needs must be defined in some loaded module. Use
 * cases are stored under their Impl type and bound to their interface, so a request for either
 * type returns the same instance.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.mellevo.data.purse.repository.PurseRepository
import ua.mellevo.domain.purse.impl.di.DomainPurseModule
import ua.mellevo.domain.purse.impl.mapper.ConditionRepoMapper
import ua.mellevo.domain.purse.impl.mapper.DiscountRepoMapper
import ua.mellevo.domain.purse.impl.mapper.PursePartRepoMapper
import ua.mellevo.domain.purse.impl.mapper.PursePriceInfoRepoMapper
import ua.mellevo.domain.purse.impl.mapper.PursePriceRepoMapper
import ua.mellevo.domain.purse.impl.mapper.PurseRepoMapper
import ua.mellevo.domain.purse.impl.mapper.PurseTransferRecipientRepoMapper
import ua.mellevo.domain.purse.impl.mapper.PurseTransferResultRepoMapper
import ua.mellevo.domain.purse.impl.mapper.PursesRepoMapper
import ua.mellevo.domain.purse.impl.usecase.CreateOrderForPurseRefillUseCaseImpl
import ua.mellevo.domain.purse.impl.usecase.CreatePurseTransferUseCaseImpl
import ua.mellevo.domain.purse.impl.usecase.GetDiscountsUseCaseImpl
import ua.mellevo.domain.purse.impl.usecase.GetPursePartiesUseCaseImpl
import ua.mellevo.domain.purse.impl.usecase.GetPursePricesInfoUseCaseImpl
import ua.mellevo.domain.purse.impl.usecase.GetPursePricesUseCaseImpl
import ua.mellevo.domain.purse.impl.usecase.GetPursesBalanceUseCaseImpl
import ua.mellevo.domain.purse.impl.usecase.GetPursesBalancesTransferUseCaseImpl
import ua.mellevo.domain.purse.usecase.CreateOrderForPurseRefillUseCase
import ua.mellevo.domain.purse.usecase.CreatePurseTransferUseCase
import ua.mellevo.domain.purse.usecase.GetDiscountsUseCase
import ua.mellevo.domain.purse.usecase.GetPursePartiesUseCase
import ua.mellevo.domain.purse.usecase.GetPursePricesInfoUseCase
import ua.mellevo.domain.purse.usecase.GetPursePricesUseCase
import ua.mellevo.domain.purse.usecase.GetPursesBalanceUseCase
import ua.mellevo.domain.purse.usecase.GetPursesBalancesTransferUseCase

/**
 * Definitions of the annotated mappers and use cases under ua.mellevo.domain.purse.impl.
 * PurseRepository comes from DataPurseModule.
 */
public val ua_mellevo_domain_purse_impl_di_DomainPurseModule: Module get() = module {
  // Mappers built with no arguments need nothing else from the graph.
  single<ConditionRepoMapper>() { ConditionRepoMapper() }
  // The get() argument is resolved by the constructor's parameter type when this mapper is first
  // requested. A missing definition fails at that request, not when the module is loaded.
  single<DiscountRepoMapper>() { DiscountRepoMapper(get()) }
  single<PursePartRepoMapper>() { PursePartRepoMapper() }
  single<PursePriceInfoRepoMapper>() { PursePriceInfoRepoMapper() } bind PursePriceInfoRepoMapper::class
  single<PursePriceRepoMapper>() { PursePriceRepoMapper() } bind PursePriceRepoMapper::class
  single<PurseRepoMapper>() { PurseRepoMapper() }
  single<PurseTransferRecipientRepoMapper>() { PurseTransferRecipientRepoMapper() } bind
      PurseTransferRecipientRepoMapper::class
  single<PurseTransferResultRepoMapper>() { PurseTransferResultRepoMapper(get()) } bind
      PurseTransferResultRepoMapper::class
  single<PursesRepoMapper>() { PursesRepoMapper(get()) }
  // Asking for CreateOrderForPurseRefillUseCase gives this same single, through the bind.
  single<CreateOrderForPurseRefillUseCaseImpl>() { CreateOrderForPurseRefillUseCaseImpl(get<PurseRepository>()) } bind
      CreateOrderForPurseRefillUseCase::class
  // The second get() is typed by the constructor's second parameter and, like the first, is
  // resolved only when the use case is first requested.
  single<CreatePurseTransferUseCaseImpl>() { CreatePurseTransferUseCaseImpl(get<PurseRepository>(), get()) } bind
      CreatePurseTransferUseCase::class
  single<GetDiscountsUseCaseImpl>() { GetDiscountsUseCaseImpl(get<PurseRepository>(), get()) } bind
      GetDiscountsUseCase::class
  single<GetPursePartiesUseCaseImpl>() { GetPursePartiesUseCaseImpl(get<PurseRepository>(), get()) } bind
      GetPursePartiesUseCase::class
  single<GetPursePricesInfoUseCaseImpl>() { GetPursePricesInfoUseCaseImpl(get<PurseRepository>(), get()) } bind
      GetPursePricesInfoUseCase::class
  single<GetPursePricesUseCaseImpl>() { GetPursePricesUseCaseImpl(get<PurseRepository>(), get()) } bind
      GetPursePricesUseCase::class
  single<GetPursesBalanceUseCaseImpl>() { GetPursesBalanceUseCaseImpl(get<PurseRepository>(), get()) } bind
      GetPursesBalanceUseCase::class
  single<GetPursesBalancesTransferUseCaseImpl>() { GetPursesBalancesTransferUseCaseImpl(get<PurseRepository>(), get()) } bind
      GetPursesBalancesTransferUseCase::class
}

/**
 * The value above has a getter that runs module { } on every read, so each read of this property
 * gives a new Module object holding the same definitions.
 */
public val DomainPurseModule.module: Module
  get() = ua_mellevo_domain_purse_impl_di_DomainPurseModule
