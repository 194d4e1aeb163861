package com.lanvovel.mellevo

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.lanvovel.mellevo.io.messaging.MellevoMessagingCallback
import ic.android.application.BaseApplication
import ic.android.app.thisAppOrNull
import ic.android.platformservices.initAndroidPlatformServices
import ic.android.platformservices.messaging.MessagingCallback
import ic.struct.collection.ext.foreach.forEach
import ic.struct.map.countable.CountableMap
import ua.mellevo.app.initializeKoin

/**
 * The app's Application, named by the manifest. The screens rely on BaseApplication.instance; the
 * duties of the other base (ic.android.app.BaseApplication: thisApp, its platform services) are
 * done here, before Koin, whose start opens prefs through thisApp (as the base's onCreate does first).
 */
class MellevoApplication : BaseApplication() {

    init {
        thisAppOrNull = this
    }

    override fun onLaunch() {
        initializeKoin()
        ic.android.app.impl.initAndroidPlatformServices()
        initAndroidPlatformServices(
            object : MessagingCallback {
                override fun onMessageReceived(
                    from: String?,
                    notificationTitle: String?,
                    notificationBody: String?,
                    data: CountableMap<String, String>
                ) = MellevoMessagingCallback.onMessageReceived(
                    from = from,
                    notificationTitle = notificationTitle,
                    notificationBody = notificationBody,
                    data = buildMap { data.keys.forEach { key -> put(key, data[key]!!) } }
                )

                override fun onTokenUpdated(token: String) = MellevoMessagingCallback.onTokenUpdated(token)
            }
        )
        Adjust.initSdk(AdjustConfig(this, getString(R.string.adjust_app_token), AdjustConfig.ENVIRONMENT_PRODUCTION))
    }

}
