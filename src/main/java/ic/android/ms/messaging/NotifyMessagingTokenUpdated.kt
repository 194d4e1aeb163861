/*
 * Hands a refreshed messaging token to the application, which must be a BaseApplication.
 */
package ic.android.ms.messaging

import ic.android.app.BaseApplication
import ic.android.app.getThisApp

public fun notifyMessagingTokenUpdated (token :String) {
    (getThisApp() as BaseApplication).notifyMessagingTokenUpdated(token)
}
