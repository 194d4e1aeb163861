package ic.base.arrays.bytes

import ic.ifaces.cancelable.Cancelable
import ic.ifaces.lifecycle.closeable.Closeable
import ic.stream.buffer.ByteBuffer
import ic.stream.output.ByteOutput

/**
 * Fills a fresh ByteBuffer and returns its bytes only after a successful close; any exception from
 * write is rethrown.
 */
inline fun ByteArray(write: ByteOutput.() -> Unit): ByteArray {
    val byteBuffer = ByteBuffer()
    val closeable: Closeable = byteBuffer
    try {
        write(byteBuffer)
    } catch (e: Throwable) {
        // A failed write cancels the buffer when it supports it instead of closing it normally
        if (closeable is Cancelable) closeable.cancel() else closeable.close()
        throw e
    }
    closeable.close()
    return byteBuffer.toByteArray()
}
