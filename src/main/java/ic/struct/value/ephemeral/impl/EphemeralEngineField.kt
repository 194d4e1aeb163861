/*
 * A shortcut to the platform's ephemeral engine that is read again on each access.
 */
package ic.struct.value.ephemeral.impl

import ic.base.platform.AndroidBasePlatform

internal inline val ephemeralEngine get() = AndroidBasePlatform.ephemeralEngine
