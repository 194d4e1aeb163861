/*
 * Forwards finish deferral and undeferral to AbstractActivity; for any other activity both calls
 * do nothing.
 */
package ic.android.ui.activity.ext

import android.app.Activity

import ic.android.ui.activity.AbstractActivity

fun Activity.deferFinish() {
    if (this is AbstractActivity) {
        deferFinish()
    }
}

fun Activity.undeferFinish() {
    if (this is AbstractActivity) {
        undeferFinish()
    }
}
