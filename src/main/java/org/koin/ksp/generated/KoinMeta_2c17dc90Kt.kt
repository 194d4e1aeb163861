/*
 * Declares one empty top-level function; calling it has no effect.
 */
package org.koin.ksp.generated

fun _KSP_UaMellevoDataAccountRemoteSourceAccountNetSource() {}
