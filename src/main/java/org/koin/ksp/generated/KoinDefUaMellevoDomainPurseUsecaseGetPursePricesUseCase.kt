/*
 * Declares an empty internal class that holds no fields and has no methods.
 */
package org.koin.ksp.generated

internal class KoinDefUaMellevoDomainPurseUsecaseGetPursePricesUseCase
