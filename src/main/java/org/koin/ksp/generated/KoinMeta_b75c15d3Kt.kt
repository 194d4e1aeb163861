/*
 * Declares two empty top-level functions; calling either has no effect.
 */
package org.koin.ksp.generated

fun _KSP_UaMellevoDomainTransactionsUsecaseGetAllTransactionsUseCase() {}

fun _KSP_UaMellevoDomainTransactionsUsecaseGetTransactionsUseCase() {}
