/*
 * Defines a fixed set of MIME types, each pairing a file extension with its media type name. The
 * constructor is private, so the companion constants are the only instances. Equality is not
 * overridden, so two MimeType values are equal only when they are the same constant. The html and
 * json getters are extra names that return the Html and Json instances.
 */
package ic.util.mimetype

class MimeType private constructor (val extension : String, val name : String) {
	companion object {
		val TEXT           = MimeType("txt"  , "text/plain"      )
		val Html           = MimeType("html" , "text/html"       )
		val CSS            = MimeType("css"  , "text/css"        )
		val JS             = MimeType("js"   , "text/javascript" )

		val Json           = MimeType("json" , "application/json")
		val CSV            = MimeType("csv"  , "text/csv"        )

		val PNG            = MimeType("png"  , "image/png"       )
		val JPG            = MimeType("jpg"  , "image/jpg"       )
		val JPEG           = MimeType("jpeg" , "image/jpeg"      )
		val WEBP           = MimeType("webp" , "image/webp"      )
		val GIF            = MimeType("gif"  , "image/gif"       )
		val SVG            = MimeType("svg"  , "image/svg+xml"   )
		val ICO            = MimeType("ico"  , "image/x-icon"    )

		val TTF            = MimeType("ttf"  , "font/ttf"        )
		val WOFF           = MimeType("woff" , "font/woff"       )
		val WOFF2          = MimeType("woff2", "font/woff2"      )

		val MP3            = MimeType("mp3"  , "audio/mpeg"      )
		val OGG            = MimeType("ogg"  , "audio/ogg"       )

		val XML            = MimeType("xml"  , "text/xml"        )
		val PDF            = MimeType("pdf"  , "application/pdf" )
		val SH             = MimeType("sh"   , "text/x-shellscript")
		val JAR            = MimeType("jar"  , "application/java-archive")
		val FormUrlEncoded = MimeType(""     , "application/x-www-form-urlencoded")

		/** The same types under the names other callers use. */
		@get:JvmName("getHtmlByOtherName")
		val html get() = Html
		/**
		 * JvmName renames each alias getter, since html and Html would otherwise both compile to
		 * getHtml, and json and Json to getJson.
		 */
		@get:JvmName("getJsonByOtherName")
		val json get() = Json
	}
}
/**
 * Common mimetypes list:
 * txt    - text/plain
 * html   - text/html
 * json   - application/json
 */
