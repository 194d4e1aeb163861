/*
 * Downloads the raw bytes of a URL through a SendHttpRequest taken from Koin, logging success or
 * failure at debug level.
 */
package ic.graphics.image.fromurl.impl

import ic.base.throwables.IoException
import ic.network.http.HttpException
import ic.network.http.SendHttpRequest
import ic.stream.sequence.ByteSequence
import org.koin.java.KoinJavaComponent
import ua.mellevo.common.log.logDebug

@Throws(IoException::class, HttpException::class, InterruptedException::class)
internal fun getImageFileFromServer(urlString: String): ByteSequence =
	try {
		// SendHttpRequest is looked up from Koin on every call.
		KoinJavaComponent.getKoin().get<SendHttpRequest>()
			.sendHttpRequest(
				urlString = urlString
			)
			.let {
				logDebug { "$urlString success" }
				it.body
			}
	} catch (e: Exception) {
		logDebug { "$urlString exception " + "\n" + (e.message?.let { "$it\n" } ?: "") + e.stackTraceToString() }
		throw e
	}
