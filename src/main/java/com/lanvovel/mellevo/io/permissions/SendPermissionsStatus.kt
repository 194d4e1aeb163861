/*
 * Reads the coarse location, camera and notification permission statuses, then sends them to the
 * account service from a background thread. The worker fetches AccountNetSource from Koin and
 * calls permissions inside runBlocking, so that thread waits until the call ends. Anything thrown
 * outside the inner catch is logged as a warning and recorded in Crashlytics.
 */
package com.lanvovel.mellevo.io.permissions

import android.app.Activity

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.ui.activity.ext.permissions.getPermissionStatus
import ic.base.throwables.NotNeededException
import ic.parallel.thread.Thread
import ic.service.Service

import kotlinx.coroutines.runBlocking

import org.koin.mp.KoinPlatform

import ua.mellevo.common.log.logWarning
import ua.mellevo.data.account.remote.source.AccountNetSource

fun Activity.sendPermissionsStatus() {

    // The statuses are read here on the calling thread before any background work starts.
    val geoLocationPermissionStatus = getPermissionStatus("android.permission.ACCESS_COARSE_LOCATION")
    val cameraPermissionStatus = getPermissionStatus("android.permission.CAMERA")
    val notificationsPermissionStatus = getPermissionStatus("android.permission.POST_NOTIFICATIONS")

    // Sends the statuses from a background thread; request failures end up in a discarded Err result
    val service: Service = object : Thread() {

        override fun toDoInBackground() {
            try {
                runBlocking {
                    try {
                        KoinPlatform.getKoin().get<AccountNetSource>()
                            .permissions(
                                geoLocationPermissionStatus,
                                cameraPermissionStatus,
                                notificationsPermissionStatus,
                            )
                        Ok(Unit)
                    } catch (e: Throwable) {
                        Err(e)
                    }
                }
            } catch (e: Throwable) {
                this@sendPermissionsStatus.logWarning(e, "Uncaught")
                Firebase.crashlytics.recordException(e)
            }
        }
    }

    try {
        service.startBlockingOrThrowNotNeeded()
    } catch (e: NotNeededException) {
        throw RuntimeException("Service is already started")
    }
}
