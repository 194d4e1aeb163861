package ic.base.arrays.bytes.ext

import ic.ifaces.cancelable.Cancelable
import ic.ifaces.lifecycle.closeable.Closeable
import ic.stream.input.ByteInput
import ic.stream.input.frombytearray.ByteInputFromByteArray

/**
 * Runs action over this array's bytes, then closes the input; an exception from action is
 * rethrown.
 */
fun ByteArray.read(action: ByteInput.() -> Unit) {
    val input = ByteInputFromByteArray(this)
    val closeable: Closeable = input
    try {
        action(input)
    } catch (e: Throwable) {
        // A failed read cancels the input when it supports it instead of closing it normally
        if (closeable is Cancelable) closeable.cancel() else closeable.close()
        throw e
    }
    closeable.close()
}
