/*
 * Wraps an InputStream as a ByteInput, making a new wrapper on each access.
 */
package ic.base.jstream.ext

import ic.stream.input.ByteInput
import ic.stream.input.fromis.ByteInputFromInputStream

import java.io.InputStream

inline val InputStream.asByteInput : ByteInput get() = ByteInputFromInputStream(this)
