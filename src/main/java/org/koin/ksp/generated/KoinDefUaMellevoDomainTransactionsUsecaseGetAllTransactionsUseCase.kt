/*
 * Declares an empty internal class with no members, state or constructor parameters.
 */
package org.koin.ksp.generated

internal class KoinDefUaMellevoDomainTransactionsUsecaseGetAllTransactionsUseCase
