package ic.android.graphics.bitmap.fromurl.job.impl

import android.graphics.Bitmap

import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.pngToBitmapOrThrowUnableToParse
import ic.base.throwables.IoException
import ic.base.throwables.UnableToParse
import ic.design.task.blocking.BlockingJobWithFailure
import ic.network.http.HttpException
import ic.network.http.sendHttpRequest
import ic.util.log.LogLevel

/**
 * Downloads the URL and decodes the whole body as PNG, with logging disabled.
 */
val OriginalBlockingJob = BlockingJobWithFailure<GetBitmapFromUrlInput, Bitmap, GetBitmapFromUrlFailure>(
	getFailure = { throwable ->
		when (throwable) {
			is IoException -> GetBitmapFromUrlFailure.ConnectionFailure
			is HttpException -> GetBitmapFromUrlFailure.HttpFailure(throwable.response)
			is UnableToParse -> GetBitmapFromUrlFailure.UnsupportedFormat
			else -> throw throwable
		}
	},
	run = { input ->
		sendHttpRequest(
			urlString = input.urlString,
			successLogLevel = LogLevel.None,
			connectionFailureLogLevel = LogLevel.None,
			httpErrorLogLevel = LogLevel.None
		).body.toByteArray().let(::pngToBitmapOrThrowUnableToParse)
	}
)
