package io.ktor.resources

import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.fullPath
import io.ktor.resources.serialization.ResourcesFormat
import io.ktor.util.filter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * Builds a url into [urlBuilder] for a route described by the [T] instance of annotated resource class
 * using [this] [ResourcesFormat].
 */
public inline fun <reified T : Any> ResourcesFormat.href(resource: T, urlBuilder: URLBuilder) {
    val serializer = serializer<T>()
    href(serializer, resource, urlBuilder)
}

/**
 * Constructs a url for a route described by the [T] instance of annotated resource class
 * using [this] [ResourcesFormat].
 */
public inline fun <reified T : Any> ResourcesFormat.href(resource: T): String {
    val urlBuilder = URLBuilder()
    val serializer = serializer<T>()
    href(serializer, resource, urlBuilder)
    return urlBuilder.build().fullPath
}

/**
 * Constructs a url into [urlBuilder] for a route described by the [resource] instance of annotated resource class
 * using [this] [ResourcesFormat] and the specified [serializer].
 */
public fun <T : Any> ResourcesFormat.href(
    serializer: KSerializer<T>,
    resource: T,
    urlBuilder: URLBuilder
) {
    val parameters: Parameters = encodeToParameters(serializer, resource)
    val pathSegments = mutableListOf<String>()
    // A "{name}" segment is filled from the encoded parameters. Any other segment is copied
    // literally.
    val entries = encodeToPathPattern(serializer).split("/")
    // Names placed into the path, so they are not repeated in the query string.
    val usedNames = mutableSetOf<String>()
    for (entry in entries) {
        pathSegments += if (entry.startsWith('{') && entry.endsWith('}')) {
            val entryName = entry.substring(1, entry.lastIndex)
            when {
                // 0 or 1 element
                entryName.endsWith('?') -> {
                    // An optional "{name?}" adds no segment when absent, and more than one value
                    // throws.
                    parameters.getAll(entryName.dropLast(1))?.also { elements ->
                        if (elements.size > 1) {
                            throw ResourceSerializationException("Expect zero or one parameter with name: ${entryName.dropLast(1)}, but found ${elements.size}")
                        }
                        usedNames += entryName.dropLast(1)
                    } ?: emptyList()
                }
                // 0 or more elements
                entryName.endsWith("...") -> {
                    // "{name...}" expands to every value, possibly none.
                    usedNames += entryName.dropLast(3)
                    parameters.getAll(entryName.dropLast(3)) ?: emptyList()
                }
                // 1 element
                else -> {
                    // A plain "{name}" needs exactly one value. Zero or several values throw.
                    parameters.getAll(entryName)?.also { elements ->
                        if (elements.size != 1) {
                            throw ResourceSerializationException("Expect exactly one parameter with name: $entryName, but found ${elements.size}")
                        }
                        usedNames += entryName
                    } ?: throw ResourceSerializationException("Expect exactly one parameter with name: $entryName, but found 0")
                }
            }
        } else {
            // copy a fixed path entry as is
            listOf(entry)
        }
    }

    urlBuilder.pathSegments = pathSegments
    // Leftover parameters become the query. For example, "/users/{id}" with id=5 and sort=asc
    // gives "users/5?sort=asc".
    urlBuilder.parameters.appendAll(parameters.filter { key, _ -> key !in usedNames })
}
