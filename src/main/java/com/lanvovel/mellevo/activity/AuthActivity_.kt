package com.lanvovel.mellevo.activity

/**
 * The name under which older screens start the sign-in screen (the AndroidAnnotations-generated
 * class of an activity.AuthActivity); it is the ui.auth.AuthActivity.
 */
typealias AuthActivity_ = com.lanvovel.mellevo.ui.auth.AuthActivity
