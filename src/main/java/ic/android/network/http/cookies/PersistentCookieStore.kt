package ic.android.network.http.cookies

import android.content.Context

import org.json.JSONArray
import org.json.JSONObject

import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

/**
 * A cookie store that survives restarts: cookies are kept in memory as java.net keeps them, and
 * every change is written to the app's shared preferences, from which the store starts. Expired
 * cookies are dropped by the in-memory store as usual.
 */
class PersistentCookieStore(context: Context) : CookieStore {

	private val sharedPreferences = context.getSharedPreferences("ic.android.network.http.cookies", Context.MODE_PRIVATE)

	private val memoryStore: CookieStore = CookieManager().cookieStore

	/**
	 * The URI each cookie was added under, so that it is stored back under the same one.
	 */
	private val uris = HashMap<HttpCookie, URI?>()

	/**
	 * The time, in milliseconds, from which each cookie's max age counts down.
	 */
	private val created = HashMap<HttpCookie, Long>()

	init {
		val saved = JSONArray(sharedPreferences.getString("cookies", "[]"))
		for (index in 0 until saved.length()) {
			val json = saved.getJSONObject(index)
			val cookie = HttpCookie(json.getString("name"), json.getString("value")).apply {
				domain = json.optString("domain").ifEmpty { null }
				path = json.optString("path").ifEmpty { null }
				maxAge = json.getLong("maxAge").let {
					if (it > 0 && json.has("created")) (it - (System.currentTimeMillis() - json.getLong("created")) / 1000).coerceAtLeast(0) else it
				}
				secure = json.getBoolean("secure")
				isHttpOnly = json.getBoolean("httpOnly")
				version = json.getInt("version")
			}
			val uri = json.optString("uri").ifEmpty { null }?.let(URI::create)
			memoryStore.add(uri, cookie)
			uris[cookie] = uri
			created[cookie] = System.currentTimeMillis()
		}
	}

	@Synchronized private fun save() {
		val cookies = memoryStore.cookies
		uris.keys.retainAll(cookies.toSet())
		created.keys.retainAll(cookies.toSet())
		val json = JSONArray()
		for (cookie in cookies) {
			json.put(JSONObject().apply {
				put("name", cookie.name)
				put("value", cookie.value)
				put("domain", cookie.domain ?: "")
				put("path", cookie.path ?: "")
				put("maxAge", cookie.maxAge)
				put("secure", cookie.secure)
				put("httpOnly", cookie.isHttpOnly)
				put("version", cookie.version)
				put("uri", uris[cookie]?.toString() ?: "")
				put("created", created[cookie] ?: System.currentTimeMillis())
			})
		}
		sharedPreferences.edit().putString("cookies", json.toString()).apply()
	}

	@Synchronized override fun add(uri: URI?, cookie: HttpCookie) {
		memoryStore.add(uri, cookie)
		uris[cookie] = uri
		created[cookie] = System.currentTimeMillis()
		save()
	}

	override fun get(uri: URI): MutableList<HttpCookie> = memoryStore.get(uri)

	override fun getCookies(): MutableList<HttpCookie> = memoryStore.cookies

	override fun getURIs(): MutableList<URI> = memoryStore.urIs

	@Synchronized override fun remove(uri: URI?, cookie: HttpCookie): Boolean =
		memoryStore.remove(uri, cookie).also { if (it) save() }

	@Synchronized override fun removeAll(): Boolean =
		memoryStore.removeAll().also { save() }

}
