/*
 * Every read of authApi returns the same WebAuthApi singleton.
 */
package com.lanvovel.mellevo.io.auth

import com.lanvovel.mellevo.io.auth.web.WebAuthApi

val authApi: AuthApi get() = WebAuthApi
