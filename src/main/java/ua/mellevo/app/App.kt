/*
 * Starts the Koin dependency container for the application and registers the modules that the
 * app's feature, domain and data layers resolve from. The Application receiver is passed in as the
 * Android context, and Koin's Android logger is turned on before the module list is loaded.
 * Generated modules are read through the `.module` extension, either on new instances or on
 * objects. Hand-written ones are read through `manualModule`, and a few module values such as
 * legacyModule and firebaseAnalyticsModule are passed directly.
 */
package ua.mellevo.app

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.ksp.generated.module
import ua.mellevo.app.di.AppModule
import ua.mellevo.app.di.legacyModule
import ua.mellevo.common.network.connectivity.impl.di.CommonNetworkConnectivityModule
import ua.mellevo.data.account.di.AccountDataModule
import ua.mellevo.data.account.local.impl.di.DataLocalAccountModule
import ua.mellevo.data.account.remote.di.DataRemoteAccountModule
import ua.mellevo.data.bonus.remote.impl.di.DataRemoteBonusModule
import ua.mellevo.data.faq.net.impl.di.DataNetFAQModule
import ua.mellevo.data.inbox.remote.impl.di.DataRemoteInboxModule
import ua.mellevo.data.information.remote.di.DataRemoteInformationModule
import ua.mellevo.data.promotionbanners.remote.di.DataRemotePromotionBannersModule
import ua.mellevo.data.purse.impl.di.DataPurseModule
import ua.mellevo.data.purse.net.impl.di.DataNetPurseModule
import ua.mellevo.data.stations.remote.impl.di.DataRemoteStationsModule
import ua.mellevo.data.transactions.impl.di.DataTransactionsModule
import ua.mellevo.data.transactions.net.impl.di.DataNetTransactionsModule
import ua.mellevo.domain.account.di.AccountDomainModule
import ua.mellevo.domain.features.impl.di.DomainFeaturesModule
import ua.mellevo.domain.purse.impl.di.DomainPurseModule
import ua.mellevo.domain.transactions.impl.di.DomainTransactionsModule
import ua.mellevo.feature.certificate.confirm.di.FeatureCertificateConfirmModule
import ua.mellevo.feature.certificatedetails.di.FeatureCertificateDetailsModule
import ua.mellevo.feature.certificates.di.FeatureCertificatesModule
import ua.mellevo.feature.faq.di.FeatureFAQModule
import ua.mellevo.feature.purse.refill.di.FeaturePurseRefillModule
import ua.mellevo.feature.purse.transfer.di.FeaturePurseTransferModule
import ua.mellevo.feature.transactions.history.di.FeatureTransactionsModule
import ua.mellevo.network.impl.di.NetworkModule
import ua.mellevo.platform.analytics.firebase.di.firebaseAnalyticsModule

/**
 * Call this once per process before anything resolves a dependency, because a second startKoin on
 * the global context throws.
 */
fun Application.initializeKoin() {
    startKoin {
        androidLogger()
        // The label is needed because a bare `this` inside the startKoin lambda is the
        // KoinApplication, not the Application.
        androidContext(this@initializeKoin)
        // Definitions are resolved lazily at lookup time, so a module may depend on types provided
        // by modules listed after it. List order only matters when two modules declare the same
        // type.
        modules(
            listOf(
                AppModule().module,

                AccountDataModule().module,
                AccountDomainModule().module,
                DataPurseModule.manualModule,
                NetworkModule().manualModule,
                CommonNetworkConnectivityModule.manualModule,

                DataLocalAccountModule().module,
                DataRemoteAccountModule().module,
                DataRemoteInformationModule().module,
                DataRemotePromotionBannersModule().module,
                DataRemoteStationsModule().module,
                DataRemoteBonusModule().module,
                DataRemoteInboxModule().module,
                DataNetPurseModule().module,
                DataNetTransactionsModule().module,
                DataNetFAQModule.manualModule,
                DataTransactionsModule().module,
                DomainTransactionsModule().module,
                DomainPurseModule.module,
                DomainFeaturesModule.manualModule,
                FeatureTransactionsModule.module,
                FeaturePurseRefillModule.manualModule,
                FeaturePurseTransferModule.manualModule,
                FeatureCertificatesModule.module,
                FeatureCertificateDetailsModule.module,
                FeatureCertificateConfirmModule.module,
                FeatureFAQModule.manualModule,

                legacyModule,

                firebaseAnalyticsModule,
            )
        )
    }
}
