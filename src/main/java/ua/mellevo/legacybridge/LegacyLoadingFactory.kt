/*
 * A single-method factory for LegacyLoading instances, so a lambda can be used as the factory.
 */
package ua.mellevo.legacybridge

fun interface LegacyLoadingFactory {
    fun create(): LegacyLoading
}
