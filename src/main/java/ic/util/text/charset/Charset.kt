/*
 * Defines a fixed set of charsets, each pairing its JVM name with a lowercase HTTP name. Both
 * defaults and the extra property names return the same UTF-8 instance.
 */
package ic.util.text.charset

import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

/**
 * The private constructor limits instances to those the companion object declares.
 */
class Charset private constructor(val jvmName: String, val httpName: String) {

    companion object {
        val iso8859_1 = Charset("ISO-8859-1", "iso-8859-1")
        val Utf8 = Charset("UTF-8", "utf-8")
        val utf16 = Charset("UTF-16", "utf-16")
        val windows1251 = Charset("windows-1251", "windows-1251")
        
        val defaultUnix = Utf8
        val defaultHttp = defaultUnix

        /** The same charsets under the names other callers use. */
        @get:JvmName("getUtf8ByOtherName")
        val utf8 get() = Utf8
        val UTF_8 get() = Utf8
        val DEFAULT_UNIX get() = defaultUnix
        val DEFAULT_HTTP get() = defaultHttp

        /**
         * Builds a new list of the four distinct charsets on each read, leaving the aliases out.
         */
        val all: List<Charset> get() =
            ListFromArray(arrayOf(iso8859_1, Utf8, utf16, windows1251), true)
    }

}
