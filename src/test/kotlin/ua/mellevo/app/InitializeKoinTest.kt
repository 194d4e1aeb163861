/*
 * Before each test, starts the app's Koin graph by calling initializeKoin on the Robolectric
 * application, and stops it after. The tests then resolve the feature view models, the bindings
 * that legacy code asks for by class, and the routers. A get throws when a definition or any of
 * its dependencies is missing, so a test passes only when the whole chain for every type resolves.
 */
package ua.mellevo.app

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.lanvovel.mellevo.io.account.AuthPreferences
import com.lanvovel.mellevo.io.account.ConfirmPhoneNumber
import com.lanvovel.mellevo.io.home.banners.GetCounterBanners
import com.lanvovel.mellevo.io.home.banners.GetPromoBanners
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.impl.socarapi.SendMellevoApiRequest
import com.lanvovel.mellevo.io.info.InfoApi
import ic.android.app.thisAppOrNull
import ic.app.impl.AppEngine
import ic.network.http.SendHttpRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.mellevo.app.legacy.navigation.purse.PurseRefillReceiptRouterImpl
import ua.mellevo.app.legacy.navigation.purse.PurseRefillRouterImpl
import ua.mellevo.app.legacy.navigation.purse.PurseTransferRouterImpl
import ua.mellevo.app.legacy.navigation.transactions.TransactionsRouterImpl
import ua.mellevo.data.account.local.source.AccountLocalDataSource
import ua.mellevo.data.account.remote.source.AccountNetSource
import ua.mellevo.data.bonus.remote.source.BonusNetSource
import ua.mellevo.data.information.remote.source.InformationRemoteDataSource
import ua.mellevo.data.purse.net.source.PurseNetSource
import ua.mellevo.data.purse.repository.PurseRepository
import ua.mellevo.data.stations.remote.source.StationsNetSource
import ua.mellevo.domain.account.usecase.AuthUseCase
import ua.mellevo.domain.account.usecase.ConfirmPhoneNumberUseCase
import ua.mellevo.domain.features.usecase.GetPurseTransferEnableUseCase
import ua.mellevo.domain.purse.usecase.GetPursesBalanceUseCase
import ua.mellevo.feature.certificate.confirm.CertificateConfirmViewModel
import ua.mellevo.feature.certificatedetails.CertificateDetailsViewModel
import ua.mellevo.feature.certificates.CertificatesViewModel
import ua.mellevo.feature.certificates.details.HistoryDetailsViewModel
import ua.mellevo.feature.faq.FAQViewModel
import ua.mellevo.feature.purse.refill.PurseRefillRouter
import ua.mellevo.feature.purse.refill.PurseRefillViewModel
import ua.mellevo.feature.purse.refill.receipt.PurseRefillReceiptRouter
import ua.mellevo.feature.purse.transfer.PurseTransferRouter
import ua.mellevo.feature.purse.transfer.PurseTransferViewModel
import ua.mellevo.feature.transactions.history.TransactionsRouter
import ua.mellevo.feature.transactions.history.TransactionsViewModel
import ua.mellevo.legacybridge.LegacyLoadingFactory
import ua.mellevo.network.impl.client.HttpClientProvider
import ua.mellevo.network.impl.client.proxy.JwtTokenProxy
import ua.mellevo.network.impl.configuration.ApiConfiguration
import ua.mellevo.platform.analytics.base.eventtracker.EventTracker

/**
 * The Koin graph that initializeKoin starts: every view model a screen asks for and every binding
 * the View screens and legacy code fetch from Koin must resolve from the app's own modules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitializeKoinTest {

    /**
     * A getter, so each use reads the global context started for the current test rather than one
     * captured earlier.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun startKoin() {
        // The Application that @Config names, the plain android Application.
        val app = RuntimeEnvironment.getApplication()
        // Assigned before initializeKoin, so it is already set while the graph is being built.
        thisAppOrNull = app
        app.initializeKoin()
    }

    /**
     * Stopping clears the global context, so the next test's initializeKoin can start a new one.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun featureViewModelsResolve() {
        // Only resolution is checked; the returned instances are not used.
        koin.get<TransactionsViewModel>()
        koin.get<PurseRefillViewModel>()
        koin.get<PurseTransferViewModel>()
        koin.get<CertificatesViewModel>()
        koin.get<FAQViewModel>()
        // These view models take a SavedStateHandle as a parameter, and its map holds the route
        // arguments under id or certificateId.
        koin.get<HistoryDetailsViewModel> { parametersOf(SavedStateHandle(mapOf("id" to 506L))) }
        koin.get<CertificateDetailsViewModel> { parametersOf(SavedStateHandle(mapOf("certificateId" to 2L))) }
        koin.get<CertificateConfirmViewModel> {
            // Any: with a Long beside it, a bare 3 would be inferred as a Long, which the route's Int argument is not
            parametersOf(SavedStateHandle(mapOf<String, Any>("certificateId" to 2L, "quantity" to 3)))
        }
    }

    @Test
    fun bindingsAskedForByLegacyCodeResolve() {
        // Each class is resolved by its KClass, with the result typed as Any. The first class that
        // cannot be resolved throws and ends the test, so the entries after it go unchecked.
        listOf(
            SendAuthorizedMellevoApiRequest::class, SendMellevoApiRequest::class, SendHttpRequest::class,
            AuthPreferences::class, ConfirmPhoneNumber::class, InfoApi::class, AppEngine::class,
            GetPromoBanners::class, GetCounterBanners::class, AccountNetSource::class,
            AccountLocalDataSource::class, InformationRemoteDataSource::class, BonusNetSource::class,
            StationsNetSource::class, PurseNetSource::class, PurseRepository::class,
            GetPursesBalanceUseCase::class, GetPurseTransferEnableUseCase::class, AuthUseCase::class,
            ConfirmPhoneNumberUseCase::class, JwtTokenProxy::class, HttpClientProvider::class,
            ApiConfiguration::class, LegacyLoadingFactory::class, EventTracker::class,
        ).forEach { type -> koin.get<Any>(type) }
    }

    @Test
    fun routersAreTheAppsImplementations() {
        // Checks the implementation type, not only that a router resolves: each router interface
        // must be bound to the app's Impl class.
        assertTrue(koin.get<TransactionsRouter>() is TransactionsRouterImpl)
        assertTrue(koin.get<PurseRefillRouter>() is PurseRefillRouterImpl)
        assertTrue(koin.get<PurseRefillReceiptRouter>() is PurseRefillReceiptRouterImpl)
        assertTrue(koin.get<PurseTransferRouter>() is PurseTransferRouterImpl)
    }
}
