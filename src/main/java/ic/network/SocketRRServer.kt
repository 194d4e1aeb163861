/*
 * Serves one request-response exchange per connection: it caches the socket input, lets the
 * subclass's getResponse read it, logs both sides and writes the result back. IncompleteRequest
 * and IoException.Runtime start another attempt; any other throwable is logged and turned into a
 * response by handleThrowable. Whatever escapes an attempt closes the connection and is rethrown.
 */
package ic.network

import ic.base.throwables.IoException
import ic.parallel.funs.sleep
import ic.stream.input.ByteInput
import ic.stream.input.cache.CacheByteInput
import ic.stream.sequence.ByteSequence
import ic.util.log.Logger
import ic.util.text.charset.Charset

abstract class SocketRRServer : SocketServer() {


	@Throws(IncompleteRequest::class)
	protected abstract fun getResponse (
		socketAddress: SocketAddress,
		input: ByteInput
	): ByteSequence?


	protected abstract fun handleThrowable (
		request: ByteSequence,
		throwable: Throwable
	): ByteSequence?


	@Throws(IoException.Runtime::class, InterruptedException::class)
	override fun handleConnection(connection: Socket) {
		// The range 0..64 is inclusive, so there are at most 65 attempts; if every one retries,
		// the loop ends and the connection is closed below.
		for (i in 0..64) {

			// Any failure outside the retry cases closes the connection before propagating
			try {

				sleep(64)

				// Caching keeps the request bytes, so they can be read again for logging and for
				// handleThrowable after getResponse has consumed them.
				val request = CacheByteInput(connection.input)




				val response = try {

					val response = getResponse(
						socketAddress = connection.address,
						input = request.newIterator()
					)

					request.close()

					synchronized(logger) {
						if (logger.isLogLevelEnabled(successLogLevel)) {
							logger.implementLog(
								logLevel = successLogLevel,
								tag = "SocketRRServer",
								text = "request: " + Charset.DEFAULT_HTTP.bytesToString(request)
							)
						}
						if (logger.isLogLevelEnabled(successLogLevel)) {
							logger.implementLog(
								logLevel = successLogLevel,
								tag = "SocketRRServer",
								text = "response: " + Charset.DEFAULT_HTTP.bytesToString(response!!)
							)
						}
					}

					response

				} catch (ioThrowable: IoException.Runtime) {

					continue

				} catch (incompleteRequest: IncompleteRequest) {

					request.close()
					continue

				} catch (throwable: Throwable) {

					request.close()

					synchronized(logger) {
						if (Logger.global.isLogLevelEnabled(successLogLevel)) {
							Logger.global.implementLog(
								logLevel = successLogLevel,
								tag = "SocketRRServer",
								text = "request: " + Charset.DEFAULT_HTTP.bytesToString(request)
							)
						}
						if (Logger.global.isLogLevelEnabled(successLogLevel)) {
							Logger.global.implementLog(
								logLevel = successLogLevel,
								tag = "SocketRRServer",
								text = throwable
							)
						}
					}

					handleThrowable(request, throwable)
				}





				// A null response throws here, and the outer catch then closes the connection and
				// rethrows.
				connection.output.write(response!!)

			} catch (throwable: Throwable) {
				connection.close()
				throw throwable
			}

			// Reached only after a successful write, which ends the retries.
			break
		}
		connection.close()
	}

}
