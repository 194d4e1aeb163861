/*
 * Holds one shared calendar; callers must synchronize on it before use.
 */
package ic.util.time.impl

import java.util.GregorianCalendar

@JvmField
internal val gregorianCalendar = GregorianCalendar()
