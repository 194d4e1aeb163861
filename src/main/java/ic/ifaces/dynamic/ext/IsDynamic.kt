/*
 * Deprecated check that is true only for PossiblyDynamic instances whose isDynamic is true; null
 * gives false.
 */
package ic.ifaces.dynamic.ext

import ic.ifaces.dynamic.PossiblyDynamic

@Deprecated("To remove")
inline val Any?.isDynamic get() = this is PossiblyDynamic && isDynamic
