package com.lanvovel.mellevo

import android.Manifest
import android.app.Application
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication

/**
 * What a phone does when it installs the app and Robolectric leaves out: it grants the manifest's
 * install-time permission INTERNET, which the app holds as its Application starts (Adjust checks it
 * there). Named in src/test/resources/robolectric.properties.
 */
@Implements(Application::class)
class InstallTimePermissions : ShadowApplication() {

    @Implementation
    protected fun onCreate() = grantPermissions(Manifest.permission.INTERNET)
}
