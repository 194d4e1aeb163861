/*
 * Failure values for fetching a bitmap from a URL: a connection problem, an HTTP error carrying
 * its response, or an undecodable body.
 */
package ic.android.graphics.bitmap.fromurl.job

import ic.interfaces.failure.IoFailure
import ic.network.http.response.HttpResponse

sealed class GetBitmapFromUrlFailure {

	object ConnectionFailure : GetBitmapFromUrlFailure(), IoFailure

	class HttpFailure (val httpResponse: HttpResponse) : GetBitmapFromUrlFailure()

	object UnsupportedFormat : GetBitmapFromUrlFailure()

}
