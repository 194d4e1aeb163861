/*
 * Top-level shortcut that reads the platform's system engine on each access.
 */
package ic.system.impl

import ic.base.platform.AndroidBasePlatform

val systemEngine : SystemEngine get() = AndroidBasePlatform.systemEngine
