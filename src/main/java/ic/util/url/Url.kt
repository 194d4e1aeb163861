/*
 * Holds a URL as scheme, domain, path and query params, and converts between that form and a
 * string. Parsing splits at the first '?', turns the query into a map with
 * parseParamsOrThrowUnableToParse, then splits the base at '://' and the next '/'. Formatting goes
 * the other way through baseUrlString and formatParams, which URL-encodes keys and values. The
 * public parse variants differ only in how failure surfaces: a checked exception, a runtime
 * exception, or null.
 */
package ic.util.url

import ic.base.throwables.UnableToParseException
import ic.struct.collection.ext.copy.copySortToList
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.text.TextBuffer
import ic.util.text.charset.url.decodeUrlOrThrowUnableToParse
import ic.util.text.charset.url.encodeUrl

data class Url (
	
	val scheme: String,
	val domain: String,
	val path: String = "",
	val params: FiniteMap<String, String> = EmptyFiniteMap()
	
) {
	
	val baseUrlString: String
		get() = TextBuffer().apply {
			write(scheme)
			write("://")
			write(domain)
			if (path.isNotEmpty()) {
				putCharacter('/')
				write(path)
			}
		}.toString()
	
	fun formatParams () = formatParams(params)
	
	override fun toString() = TextBuffer().apply {
		val baseUrlString = baseUrlString
		write(baseUrlString)
		// Params are appended only when the map is non-empty, so a URL without params prints as
		// its base alone.
		if (params.count != 0L) {
			// The base URL may already carry a query part
			putCharacter(if (baseUrlString.contains('?')) '&' else '?')
			write(formatParams())
		}
	}.toString()
	
	companion object {
		
		fun formatParams (params: FiniteMap<String, *>) = TextBuffer().apply {
			val keys = params.keys.copySortToList()
			for (index in 0L until keys.length) {
				val key = keys.get(index)
				
				// The separator goes only between pairs, so there is no leading or trailing '&'.
				if (index > 0L) putCharacter('&')
				
				write(key.encodeUrl())
				
				putCharacter('=')
				
				// Values of any type are written through toString(); a key that maps to null
				// throws on !!.
				write(
					params[key]!!.toString().encodeUrl()
				)
			}
		}.toString()
		
		@Throws(UnableToParseException::class)
		fun parseParamsOrThrowUnableToParse (paramsString: String) : FiniteMap<String, String> = paramsString.run {
			// An empty query gives an empty map rather than one entry with an empty key.
			if (isEmpty()) EmptyFiniteMap()
			else DefaultEditableMap<String, String>().run {
				split('&').forEach { keyValueString ->
					val keyAndValue = keyValueString.split('=')
					// A piece without '=' becomes a key with an empty value; more than one '=', as
					// in a=b=c, fails. Keys are kept as written and only values are decoded.
					when (keyAndValue.size) {
						1 -> {
							val key = keyAndValue[0]
							set(key, "")
						}
						2 -> {
							val key   = keyAndValue[0]
							val value = keyAndValue[1]
							set(key, value.decodeUrlOrThrowUnableToParse())
						}
						else -> throw UnableToParseException
					}
				}
				this
			}
		}
		
		@Throws(UnableToParseException::class)
		fun fromBaseUrlAndParamsOrThrowUnableToParse (
			baseUrl: String,
			params: FiniteMap<String, String>
		) = baseUrl.run {
			
			val protocolSeparatorIndex = indexOf("://")
			// The scheme is everything before the first '://'; a string without it is rejected.
			if (protocolSeparatorIndex < 0) throw UnableToParseException
			val scheme = substring(0, protocolSeparatorIndex)
			val domainStartingIndex = protocolSeparatorIndex + 3
			
			val pathStartingIndex = indexOf('/', domainStartingIndex)
			if (pathStartingIndex < 0) {
				val domain = substring(domainStartingIndex)
				Url(scheme = scheme, domain = domain, path = "", params = params)
			} else {
				val domain = substring(domainStartingIndex, pathStartingIndex)
				val path   = substring(pathStartingIndex + 1)
				Url(scheme = scheme, domain = domain, path = path, params = params)
			}
			
		}
		
		fun fromBaseUrlAndParams(baseUrl: String, params: FiniteMap<String, String>) = try {
			fromBaseUrlAndParamsOrThrowUnableToParse(baseUrl, params)
		} catch (e: UnableToParseException) {
			// Failure becomes an unchecked RuntimeException whose message names the base URL.
			throw RuntimeException("baseUrl: $baseUrl")
		}
		
		@Throws(UnableToParseException::class)
		fun parseOrThrowUnableToParse (urlString: String) : Url = urlString.run {
			
			// With no '?', the whole string is the base URL and there are no params.
			val queryStartingIndex = indexOf('?').takeIf { it >= 0 } ?: return fromBaseUrlAndParamsOrThrowUnableToParse(
				baseUrl = urlString,
				params = EmptyFiniteMap()
			)
			
			val baseUrl = substring(0, queryStartingIndex)
			val paramsString = substring(queryStartingIndex + 1)
			
			val params = parseParamsOrThrowUnableToParse(paramsString)
			
			fromBaseUrlAndParamsOrThrowUnableToParse(
				baseUrl = baseUrl,
				params = params
			)
			
		}
		
		fun parse (urlString: String) = try {
			parseOrThrowUnableToParse(urlString)
		} catch (e: UnableToParseException) {
			// Failure is rethrown unchecked, wrapping the original exception.
			throw UnableToParseException.Runtime(e)
		}
		
		// Null input and unparseable input both give null.
		fun parseOrNull (urlString: String?) =
			if (urlString == null) null
			else try {
				parseOrThrowUnableToParse(urlString)
			} catch (e: UnableToParseException) {
				null
			}
		
	}
	
}
