/*
 * Hosts AddLevelCardViewCarrier, starting in the Scanning state, and turns its callbacks into
 * activity actions: finishing, switching the bar decor, asking for the camera permission, logging
 * out, or finishing with RESULT_OK. Events flow the other way too: the back button and a granted
 * permission go to the same carrier instance. That is why the carrier is held in a field and not
 * built inside initViewCarrier.
 */
package com.lanvovel.mellevo.ui.levelcard.addlevelcard

import android.Manifest
import android.app.Activity

import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth

import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.activity.ext.permissions.requestPermission
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle

/**
 * Adds a loyalty level card, scanned or typed in; the caller gets RESULT_OK once it is added.
 */
class AddLevelCardActivity : CarrierActivity<AddLevelCardState>() {

    /**
     * These are only the starting modes; the carrier replaces both later through
     * setIsTopDecorLight and setIsBottomDecorLight.
     */
    override fun initStatusBarDecorMode() = ActivityDecorMode.Transparent(isLight = true)
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Transparent(isLight = false)

    override fun initState(): AddLevelCardState = AddLevelCardState.Scanning

    private val viewCarrier = object : AddLevelCardViewCarrier() {

        override fun goBack() = finish()

        override fun setIsTopDecorLight(isLight: Boolean) {
            statusBarDecorMode = ActivityDecorMode.Transparent(isLight)
        }

        override fun setIsBottomDecorLight(isLight: Boolean) {
            navigationBarDecorMode = ActivityDecorMode.Transparent(isLight)
        }

        // The answer comes to onPermissionGranted.
        override fun requestCameraPermission() = requestPermission(Manifest.permission.CAMERA)

        override fun onNotAuthorized() = logoutAndGoToAuth()

        // The result bundle is empty, so the caller learns only that a card was added, not which
        // one.
        override fun onSuccess() = finishWithResult(Activity.RESULT_OK, Bundle())

    }

    override fun initViewCarrier() = viewCarrier

    /** Back from manual entry returns to scanning. */
    override fun onBackButton() = viewCarrier.onBackButton()

    override fun onPermissionGranted() = viewCarrier.notifyCameraPermissionGranted()

    companion object {

        @JvmStatic
        fun startForResult(activity: Activity) {
            // Request code 0 and empty extras are used for every start, so nothing in the request
            // tells one add call from another.
            activity.startActivityForResult(
                activityClass = AddLevelCardActivity::class.java,
                requestCode = 0,
                extras = Bundle()
            )
        }

    }

}
