/*
 * Exposes the engine held by the Android base platform as a top-level property.
 */
package ic.app.impl

import ic.base.platform.AndroidBasePlatform
import ic.base.platform.BasePlatform

val appEngine: AppEngine get() = (AndroidBasePlatform as BasePlatform).appEngine
