/*
 * Registers Koin singletons: the platform network engine's HTTP client, a request sender built on
 * that client through get(), and the platform app engine.
 */
package ic.di

import ic.app.impl.AppEngine
import ic.base.platform.AndroidBasePlatform
import ic.network.http.SendHttpRequest
import ic.network.http.SendHttpRequestImpl
import ic.network.http.impl.HttpClient
import org.koin.dsl.module

val icHotModule = module {

	single<HttpClient> {
		AndroidBasePlatform.networkEngine.getHttpClient()
	}

	single<SendHttpRequest> {
		SendHttpRequestImpl(
			httpClient = get()
		)
	}

	single<AppEngine> {
		AndroidBasePlatform.appEngine
	}

}
