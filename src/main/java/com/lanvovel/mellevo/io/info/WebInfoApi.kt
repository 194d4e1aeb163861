/*
 * Fetches the info texts through an InformationRemoteDataSource resolved from Koin and stores
 * them, with the fetch time, in preferences under the WebInfoApi group. load starts the fetch in
 * GlobalScope and returns at once, while suspendLoad runs it inside the caller's coroutine. Both
 * map errors the same way. On success, both write the timestamp and then all six texts before
 * calling onSuccess. The properties read preferences on every access, so they always reflect the
 * latest stored fetch.
 */
package com.lanvovel.mellevo.io.info

import com.lanvovel.mellevo.R

import ic.android.storage.prefs.getPrefInt64Or
import ic.android.storage.prefs.getPrefStringOrNull
import ic.android.storage.prefs.setPrefInt64
import ic.android.storage.prefs.setPrefString
import ic.android.storage.res.getResString
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time

import io.ktor.client.plugins.HttpRequestTimeoutException

import java.nio.channels.UnresolvedAddressException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

import ua.mellevo.common.log.logError
import ua.mellevo.data.information.remote.source.InformationRemoteDataSource

object WebInfoApi : InfoApi {

    override fun load(
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    ) {
        // GlobalScope ties the fetch to no lifecycle. The callbacks may therefore fire after the
        // caller is gone, and they run on a background thread rather than the caller's thread.
        GlobalScope.launch {
            // InformationRemoteDataSource must be resolvable from Koin before load is called.
            // runCatching routes any error thrown by fetchInfo to the failure branch.
            KoinJavaComponent.getKoin().get<InformationRemoteDataSource>().runCatching {
                fetchInfo()
            }
                .onFailure { error ->
                    logError(error) { "Failure to fetch info" }

                    // Only an unresolvable host counts as a network failure. Timeouts and every
                    // other error become a server error carrying the localized serverError text,
                    // which tryLoad may still turn into success.
                    when (error) {
                        is HttpRequestTimeoutException -> {
                            onServerError(getResString(R.string.serverError))
                        }
                        is UnresolvedAddressException -> {
                            onNetworkFailure()
                        }
                        else -> {
                            onServerError(getResString(R.string.serverError))
                        }
                    }
                }
                .onSuccess { model ->
                    with(WebInfoApi) {
                        // The timestamp is written first, and onSuccess is called only after all
                        // six texts are stored.
                        lastUpdatedTime = Time(getCurrentEpochTimeMs())
                        // Missing fields are stored as empty strings, so after one successful
                        // fetch every getter finds a value.
                        charityInfoHtml = model.blago ?: ""
                        certificatesInfoHtml = model.certificate ?: ""
                        customLevelCardInfoHtml = model.customCards ?: ""
                        couponsInfoHtml = model.coupons ?: ""
                        marketInfoHtml = model.buta ?: ""
                        inviteInfoHtml = model.referralSystem ?: ""
                    }
                    onSuccess()
                }
        }
    }

    override suspend fun suspendLoad(
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    ) {
        // Follows the same flow as load but without a new coroutine. The callbacks therefore run
        // in the caller's coroutine before suspendLoad returns.
        KoinJavaComponent.getKoin().get<InformationRemoteDataSource>().runCatching {
            fetchInfo()
        }
            .onFailure { error ->
                logError(error) { "Failure to fetch info" }

                when (error) {
                    is HttpRequestTimeoutException -> {
                        onServerError(getResString(R.string.serverError))
                    }
                    is UnresolvedAddressException -> {
                        onNetworkFailure()
                    }
                    else -> {
                        onServerError(getResString(R.string.serverError))
                    }
                }
            }
            .onSuccess { model ->
                with(WebInfoApi) {
                    lastUpdatedTime = Time(getCurrentEpochTimeMs())
                    charityInfoHtml = model.blago ?: ""
                    certificatesInfoHtml = model.certificate ?: ""
                    customLevelCardInfoHtml = model.customCards ?: ""
                    couponsInfoHtml = model.coupons ?: ""
                    marketInfoHtml = model.buta ?: ""
                    inviteInfoHtml = model.referralSystem ?: ""
                }
                onSuccess()
            }
    }

    /**
     * Each property reads its preference on every access. Because of the !!, reading a key for
     * which the prefs return null, such as before any successful fetch, throws.
     */
    override var charityInfoHtml: String
        get() = getPrefStringOrNull("WebInfoApi", "charityInfo")!!
        set(value) = setPrefString("WebInfoApi", "charityInfo", value)

    override var certificatesInfoHtml: String
        get() = getPrefStringOrNull("WebInfoApi", "certificatesInfo")!!
        set(value) = setPrefString("WebInfoApi", "certificatesInfo", value)

    override var customLevelCardInfoHtml: String
        get() = getPrefStringOrNull("WebInfoApi", "customLevelCardInfo")!!
        set(value) = setPrefString("WebInfoApi", "customLevelCardInfo", value)

    override var couponsInfoHtml: String
        get() = getPrefStringOrNull("WebInfoApi", "couponsInfo")!!
        set(value) = setPrefString("WebInfoApi", "couponsInfo", value)

    override var marketInfoHtml: String
        get() = getPrefStringOrNull("WebInfoApi", "marketInfo")!!
        set(value) = setPrefString("WebInfoApi", "marketInfo", value)

    override var inviteInfoHtml: String
        get() = getPrefStringOrNull("WebInfoApi", "inviteInfoHtml")!!
        set(value) = setPrefString("WebInfoApi", "inviteInfoHtml", value)

    /**
     * Falls back to epoch 0 when nothing is stored. Before the first successful fetch, the try
     * variants therefore treat cached data as expired and forward failures. Only the load paths
     * can set this value.
     */
    override var lastUpdatedTime: Time
        get() = Time(getPrefInt64Or("WebInfoApi", "lastUpdatedTimeMillis", 0L))
        private set(value) = setPrefInt64("WebInfoApi", "lastUpdatedTimeMillis", value.epochMs)

}
