package ic.stream.buffer

/**
 * ic.stream.ByteBuffer under the package some callers import it from.
 */
typealias ByteBuffer = ic.stream.ByteBuffer
