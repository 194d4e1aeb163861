/*
 * Exposes the processor core count as a top-level property and reads it again on every access.
 */
package ic.system

val processorCoresCount: Int get() = ProcessorCoresCount.processorCoresCount
