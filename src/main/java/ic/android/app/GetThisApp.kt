package ic.android.app

import android.app.Application

/**
 * Function form of thisApp: throws NullPointerException before BaseApplication.onCreate has set
 * thisAppOrNull.
 */
fun getThisApp(): Application = thisApp
