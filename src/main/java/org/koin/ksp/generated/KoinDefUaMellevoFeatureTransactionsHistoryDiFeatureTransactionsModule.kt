/*
 * Declares an internal class with no body, fields or methods of its own.
 */
package org.koin.ksp.generated

internal class KoinDefUaMellevoFeatureTransactionsHistoryDiFeatureTransactionsModule
