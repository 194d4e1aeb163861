/*
 * Wires the legacy app layer into Koin by binding interfaces to implementations. It mixes factory
 * definitions, which build a new instance on each request, with single definitions, which share
 * one instance. Most constructor arguments come from get(), so those dependencies must be
 * registered in this module or in a module it loads. The JWT token comes from a blocking
 * JwtTokenProxy and is paired with the configured port for PurseNetSourceProxy. Two preference
 * migrations, each over prefs named "Auth", share the PreferenceMigration binding.
 */
package ua.mellevo.app.di

import com.lanvovel.mellevo.io.account.AuthPreferences
import com.lanvovel.mellevo.io.account.AuthPreferencesImpl
import com.lanvovel.mellevo.io.account.ConfirmPhoneNumber
import com.lanvovel.mellevo.io.account.ConfirmPhoneNumberImpl
import com.lanvovel.mellevo.io.home.banners.GetCounterBannerImpl
import com.lanvovel.mellevo.io.home.banners.GetCounterBanners
import com.lanvovel.mellevo.io.home.banners.GetPromoBanners
import com.lanvovel.mellevo.io.home.banners.GetPromoBannersImpl
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequestImpl
import com.lanvovel.mellevo.io.impl.socarapi.SendMellevoApiRequest
import com.lanvovel.mellevo.io.impl.socarapi.SendMellevoApiRequestImpl
import com.lanvovel.mellevo.io.info.InfoApi
import com.lanvovel.mellevo.io.info.WebInfoApi
import ic.app.impl.AppEngine
import ic.di.icHotModule
import kotlinx.coroutines.runBlocking
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.mellevo.app.legacy.LegacyLoadingFactoryImpl
import ua.mellevo.app.legacy.navigation.purse.PurseRefillReceiptRouterImpl
import ua.mellevo.app.legacy.navigation.purse.PurseRefillRouterImpl
import ua.mellevo.app.legacy.navigation.purse.PurseTransferRouterImpl
import ua.mellevo.app.legacy.navigation.transactions.TransactionsRouterImpl
import ua.mellevo.app.legacy.usecase.GetFAQItemsUseCaseImpl
import ua.mellevo.app.legacy.usecase.GetProfilePhoneNumberUseCaseImpl
import ua.mellevo.data.account.local.impl.migration.AuthPreferenceMigration1
import ua.mellevo.data.account.local.impl.migration.AuthPreferenceMigration2
import ua.mellevo.data.account.local.impl.migration.PreferenceMigration
import ua.mellevo.data.purse.net.impl.source.PurseNetSourceProxy
import ua.mellevo.domain.faq.usecase.GetFAQItemsUseCase
import ua.mellevo.domain.profile.usecase.GetProfilePhoneNumberUseCase
import ua.mellevo.feature.purse.refill.PurseRefillRouter
import ua.mellevo.feature.purse.refill.receipt.PurseRefillReceiptRouter
import ua.mellevo.feature.purse.transfer.PurseTransferRouter
import ua.mellevo.feature.transactions.history.TransactionsRouter
import ua.mellevo.legacybridge.LegacyLoadingFactory
import ua.mellevo.network.impl.client.proxy.JwtTokenProxy
import ua.mellevo.network.impl.configuration.ApiConfiguration
import ua.mellevo.platform.analytics.base.eventtracker.AppEventTracker
import ua.mellevo.platform.analytics.base.eventtracker.EventTracker
import ua.mellevo.platform.analytics.firebase.events.FirebaseEventTracker

val legacyModule = module {
    // Merges icHotModule's definitions into this module, so loading legacyModule also loads them.
    includes(icHotModule)

    factory<LegacyLoadingFactory> {
        LegacyLoadingFactoryImpl()
    }

    // network & api
    factory<PurseNetSourceProxy> {
        // The token and port are looked up only when the proxy invokes this lambda, and because
        // JwtTokenProxy is a factory, each invocation builds a fresh proxy; orEmpty turns a null
        // token into a non-null string before pairing it with the port.
        PurseNetSourceProxy {
            get<JwtTokenProxy>().invoke().orEmpty() to get<ApiConfiguration>().port
        }
    }
    // Sender for unauthenticated requests; its build configuration and HTTP sender are both
    // resolved from the container.
    single<SendMellevoApiRequest> {
        SendMellevoApiRequestImpl(
            buildConfiguration = get(),
            sendHttpRequest = get(),
        )
    }
    // Unlike the plain sender, this one takes AuthPreferences instead of the build configuration,
    // sharing the singleton defined below.
    single<SendAuthorizedMellevoApiRequest> {
        SendAuthorizedMellevoApiRequestImpl(
            authPreferences = get(),
            sendHttpRequest = get(),
        )
    }

    // auth
    single<AuthPreferences> {
        AuthPreferencesImpl(
            appEngine = get(),
            accountLocalDataSource = get()
        )
    }

    // analytics
    single<EventTracker> {
        // Composite tracker whose only delegate is FirebaseEventTracker; as a single, every
        // consumer shares this one instance.
        AppEventTracker.AppBuilder()
            .addTracker(get<FirebaseEventTracker>())
            .build()
    }

    // navigation
    factory<TransactionsRouter> {
        TransactionsRouterImpl()
    }
    factory<PurseRefillRouter> {
        PurseRefillRouterImpl()
    }
    factory<PurseRefillReceiptRouter> {
        PurseRefillReceiptRouterImpl()
    }
    // Koin fills the constructor arguments of PurseTransferRouterImpl itself, and bind exposes the
    // result under PurseTransferRouter.
    factoryOf(::PurseTransferRouterImpl) bind PurseTransferRouter::class

    // api
    single<InfoApi> {
        // WebInfoApi is returned as it is, without being constructed, so every request gets that
        // same value.
        WebInfoApi
    }

    // auth
    factory<JwtTokenProxy> {
        JwtTokenProxy {
            // runBlocking holds whichever thread asks for the token until readJwtToken returns.
            runBlocking { readJwtToken() }
        }
    }

    // banners repositories
    single<GetPromoBanners> {
        GetPromoBannersImpl(
            promotionBannersRemoteDataSource = get()
        )
    }
    single<GetCounterBanners> {
        GetCounterBannerImpl(
            promotionBannersRemoteDataSource = get()
        )
    }
    // Uses the same AuthPreferences singleton as the authorized request sender.
    single<ConfirmPhoneNumber> {
        ConfirmPhoneNumberImpl(
            authPreferences = get(),
            sendMellevoApiRequest = get(),
        )
    }

    singleOf(::GetFAQItemsUseCaseImpl) bind GetFAQItemsUseCase::class

    single<GetProfilePhoneNumberUseCase> {
        GetProfilePhoneNumberUseCaseImpl()
    }

    // Both migrations are registered under PreferenceMigration, so getAll<PreferenceMigration>()
    // returns each of them; each one makes its own createPrefs("Auth") call instead of sharing a
    // prefs instance.
    single {
        AuthPreferenceMigration1(
            prefs = get<AppEngine>().createPrefs("Auth"),
        )
    } bind PreferenceMigration::class

    single {
        AuthPreferenceMigration2(
            prefs = get<AppEngine>().createPrefs("Auth"),
        )
    } bind PreferenceMigration::class
}
