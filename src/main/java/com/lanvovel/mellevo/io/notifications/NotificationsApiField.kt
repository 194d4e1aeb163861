/*
 * Every read of notificationsApi yields the single WebNotificationsApi object.
 */
package com.lanvovel.mellevo.io.notifications

val notificationsApi: NotificationsApi
    get() = WebNotificationsApi
