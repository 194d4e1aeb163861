/*
 * Clears a StringBuffer in place by setting its length to zero, so the same buffer can be reused.
 */
package ic.base.stringbuffer.ext

inline fun StringBuffer.empty() {
    this.setLength(0)
}
