/*
 * Creates, on first use, one Handler that posts to the app's main looper.
 */
package ic.android.util.handler

import android.os.Handler
import ic.android.app.thisApp

val globalHandler: Handler by lazy { Handler(thisApp.mainLooper) }
