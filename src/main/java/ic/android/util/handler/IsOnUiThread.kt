/*
 * True only when the calling thread is the main looper's thread.
 */
package ic.android.util.handler

import ic.android.app.thisApp

val isOnUiThread: Boolean get() =
    thisApp.mainLooper.thread == Thread.currentThread()
