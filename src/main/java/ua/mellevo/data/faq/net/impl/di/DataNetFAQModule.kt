/*
 * Binds FAQNetSource in Koin to FAQNetSourceImpl, built with the HTTP client registered under
 * NetQualifiers.jwt.
 */
package ua.mellevo.data.faq.net.impl.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ua.mellevo.common.di.qualifier.NetQualifiers
import ua.mellevo.data.faq.net.impl.source.FAQNetSourceImpl
import ua.mellevo.data.faq.net.source.FAQNetSource

object DataNetFAQModule {

    val manualModule: Module = module {

        // Created once, then reused for every injection of FAQNetSource.
        single<FAQNetSource> {
            FAQNetSourceImpl(
                httpClient = get(NetQualifiers.jwt),
            )
        }
    }
}
