package ua.mellevo.common.di.qualifier

import org.koin.core.qualifier.named

/**
 * Koin qualifiers of the three HttpClients; the names match @Named("general"), @Named("socket")
 * and @Named("jwt") on the annotated classes.
 */
object NetQualifiers {
    val general = named("general")
    val socket = named("socket")
    val jwt = named("jwt")
}
