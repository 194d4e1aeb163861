package ic.util.text.uuid

import java.util.UUID

/**
 * The name-based UUID of this string: the same string always gives the same UUID.
 */
fun String.generateUuid () : String = UUID.nameUUIDFromBytes(toByteArray(Charsets.UTF_8)).toString()
