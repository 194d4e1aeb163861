/*
 * Finishes this activity and those below it in the task, then starts authorization.
 */
package com.lanvovel.mellevo.ui.common.nav

import android.app.Activity
import com.lanvovel.mellevo.ui.auth.startAuthActivity

fun Activity.logoutAndGoToAuth() {
    finishAffinity()
    startAuthActivity(this)
}
