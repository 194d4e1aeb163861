/*
 * Fetches an SVG over HTTP with all request logging turned off, passes the body text through
 * modifySvg, parses it with AndroidSVG and renders it to a Picture of the given pixel size,
 * wrapped in a PictureDrawable.
 */
package ic.android.graphics.svg

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable

import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import ic.base.throwables.IoException
import ic.base.throwables.UnableToParse
import ic.network.http.HttpException
import ic.network.http.sendHttpRequest
import ic.util.log.LogLevel

@Throws(IoException::class, HttpException::class, UnableToParse::class)
fun loadSvgDrawableFromUrl(
    urlString: String,
    widthPx: Int,
    heightPx: Int,
    modifySvg: (String) -> String
): Drawable {
    try {
        return PictureDrawable(
            SVG.getFromString(
                modifySvg(
                    sendHttpRequest(
                        urlString = urlString,
                        successLogLevel = LogLevel.None,
                        connectionFailureLogLevel = LogLevel.None,
                        httpErrorLogLevel = LogLevel.None
                    ).bodyAsString
                )
            ).renderToPicture(widthPx, heightPx)
        )
    } catch (e: SVGParseException) {
        // Only parse failures are converted here; IoException and HttpException from
        // sendHttpRequest are not caught and pass to the caller as declared.
        throw UnableToParse(e)
    }
}
