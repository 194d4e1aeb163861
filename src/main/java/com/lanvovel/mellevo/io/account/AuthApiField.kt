/*
 * Exposes the login API as a global property that returns WebAuthApi on each read.
 */
package com.lanvovel.mellevo.io.account

import com.lanvovel.mellevo.io.account.web.WebAuthApi

val authApi: AuthApi get() = WebAuthApi
