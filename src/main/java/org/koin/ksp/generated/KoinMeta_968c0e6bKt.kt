/*
 * Declares nine empty top-level functions in the org.koin.ksp.generated package. None of them
 * takes arguments, reads or writes state, or returns anything but Unit, so calling any of them has
 * no effect.
 */
package org.koin.ksp.generated

fun _KSP_UaMellevoCommonMapperBaseMapper() {}

fun _KSP_UaMellevoDomainPurseUsecaseCreateOrderForPurseRefillUseCase() {}

fun _KSP_UaMellevoDomainPurseUsecaseCreatePurseTransferUseCase() {}

fun _KSP_UaMellevoDomainPurseUsecaseGetDiscountsUseCase() {}

fun _KSP_UaMellevoDomainPurseUsecaseGetPursePartiesUseCase() {}

fun _KSP_UaMellevoDomainPurseUsecaseGetPursePricesInfoUseCase() {}

fun _KSP_UaMellevoDomainPurseUsecaseGetPursePricesUseCase() {}

fun _KSP_UaMellevoDomainPurseUsecaseGetPursesBalanceUseCase() {}

fun _KSP_UaMellevoDomainPurseUsecaseGetPursesBalancesTransferUseCase() {}
