/*
 * Throws a RuntimeException naming the service class, or Unknown, as not reusable.
 */
package ic.service.impl

import ic.service.BaseService

fun BaseService.throwNotReusable(): Nothing {
	throw RuntimeException("Service ${this::class.qualifiedName ?: "Unknown"} is not reusable")
}
