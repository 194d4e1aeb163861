/*
 * Shortcut to the charsets engine held by the platform, read on each access.
 */
package ic.util.text.charset.impl

import ic.base.platform.AndroidBasePlatform
import ic.base.platform.BasePlatform

val charsetsEngine : CharsetsEngine
	get() = (AndroidBasePlatform as BasePlatform).charsetsEngine
