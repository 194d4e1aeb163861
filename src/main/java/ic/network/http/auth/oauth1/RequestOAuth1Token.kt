/*
 * Performs the first OAuth 1 step: sends a signed request with the callback URL and no token
 * secret, then reads the response body's parameters into a token and its secret.
 */
package ic.network.http.auth.oauth1

import ic.base.throwables.IoException
import ic.base.throwables.Timeout
import ic.base.throwables.UnableToParse
import ic.network.http.HttpException
import ic.struct.map.countable.CountableMap
import ic.util.url.Url

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

@Throws(IoException::class, HttpException::class, Timeout::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
fun requestOAuth1Token(url: String, consumerKey: OAuth1ConsumerKey, callbackUrl: String): OAuth1Token {

    val response = sendHttpRequestWithOAuth1Authorization(
        url = url,
        consumerKey = consumerKey,
        tokenSecret = null,
        callbackUrl = callbackUrl
    )

    val params: CountableMap<String, String> = try {
        Url.parseParamsOrThrowUnableToParse(response.bodyAsString)
    } catch (exception: UnableToParse) {
        // A parse failure is rethrown as the unchecked UnableToParse.Runtime, so it is not listed
        // in @Throws.
        throw UnableToParse.Runtime(exception)
    }

    // If either parameter is absent, `!!` throws NullPointerException.
    return OAuth1Token(
        token = params["oauth_token"]!!,
        tokenSecret = params["oauth_token_secret"]!!
    )

}
