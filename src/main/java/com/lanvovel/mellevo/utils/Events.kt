package com.lanvovel.mellevo.utils

/**
 * The analytics events, kept with the analytics platform.
 */
typealias Events = ua.mellevo.platform.analytics.firebase.utils.Events
