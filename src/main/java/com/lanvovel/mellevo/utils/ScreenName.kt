package com.lanvovel.mellevo.utils

/**
 * The analytics screen names, kept with the analytics platform.
 */
typealias ScreenName = ua.mellevo.platform.analytics.firebase.utils.ScreenName
