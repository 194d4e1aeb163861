package com.lanvovel.mellevo.ui.wallet.scard.topup

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Level NONE makes the interceptor log nothing; raise it to see traffic.
 */
fun OkHttpClient.Builder.applyLogger() {
	
	addInterceptor(
		HttpLoggingInterceptor()
			.also { interceptor ->
				interceptor.level = HttpLoggingInterceptor.Level.NONE
			}
	)
}
