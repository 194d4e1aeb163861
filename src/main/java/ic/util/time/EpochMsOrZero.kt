/*
 * Reads epoch milliseconds from a nullable Time, treating null as 0L, the epoch start.
 */
package ic.util.time

inline val Time?.epochMsOrZero : Long get() { return this?.epochMs ?: 0L }
