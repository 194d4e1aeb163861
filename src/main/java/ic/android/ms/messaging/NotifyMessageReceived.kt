/*
 * Forwards a received message's sender, notification title and body, and data map to the running
 * application; the cast throws unless the app is a BaseApplication.
 */
package ic.android.ms.messaging

import ic.android.app.BaseApplication
import ic.android.app.getThisApp

public fun notifyMessageReceived(
    from :String?,
    notificationTitle :String?,
    notificationBody :String?,
    data :Map<String, String>
) {
    (getThisApp() as BaseApplication)
        .notifyMessageReceived(
            from = from,
            notificationTitle = notificationTitle,
            notificationBody = notificationBody,
            data = data
        )
}
