/*
 * Builds an anonymous ByteInputFromInputStream over the given InputStream.
 */
package ic.stream.input.fromis

import java.io.InputStream

fun ByteInputFromInputStream(

	inputStream: InputStream

) : ByteInputFromInputStream =

	object : ByteInputFromInputStream() {

		override val inputStream = inputStream

	}
