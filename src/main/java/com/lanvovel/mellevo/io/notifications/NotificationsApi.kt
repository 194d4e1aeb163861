/*
 * Declares the calls that report a push, by its id, as received, displayed or opened.
 */
package com.lanvovel.mellevo.io.notifications

interface NotificationsApi {

    fun notifyReceived(pushId: String)
    fun notifyDisplayed(pushId: String)
    fun notifyOpened(pushId: String)
}
