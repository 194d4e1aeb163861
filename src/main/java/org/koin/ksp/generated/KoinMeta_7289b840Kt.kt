/*
 * Declares two empty top-level functions; calling either has no effect.
 */
package org.koin.ksp.generated

fun _KSP_AndroidxDatastoreCoreDataStore_Q_auth() {}

fun _KSP_UaMellevoDataAccountLocalSourceAccountLocalDataSource() {}
