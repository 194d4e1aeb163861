/*
 * Declares an empty class carrying no state, members or methods.
 */
package org.koin.ksp.generated

class KoinDefUaMellevoCommonMapperBaseMapper
