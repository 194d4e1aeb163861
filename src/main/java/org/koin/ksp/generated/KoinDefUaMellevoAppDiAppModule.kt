/*
 * Declares an empty class with no members, state or behaviour.
 */
package org.koin.ksp.generated

class KoinDefUaMellevoAppDiAppModule
