/*
 * Emptiness checks on count. A null receiver counts as empty in both nullable variants.
 */
package ic.ifaces.hascount.ext

import ic.ifaces.hascount.HasCount

val HasCount?.isNullOrEmpty: Boolean get() = this == null || this.count == 0L

val HasCount.isEmpty: Boolean get() = this.count == 0L

val HasCount?.isNotEmpty: Boolean get() = this != null && this.count != 0L
