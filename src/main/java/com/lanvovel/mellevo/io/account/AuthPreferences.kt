/*
 * Contract for the stored auth token, the stored phone number and the authorization header built
 * from the token.
 */
package com.lanvovel.mellevo.io.account

interface AuthPreferences {

    var savedAuthorizationToken: String?

    var savedPhoneNumber: String?

    val authorizationHeader: String?

}
