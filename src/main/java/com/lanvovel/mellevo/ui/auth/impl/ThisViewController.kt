/*
 * Returns the receiver itself, so extension code can name the controller explicitly.
 */
package com.lanvovel.mellevo.ui.auth.impl

import com.lanvovel.mellevo.ui.auth.AuthViewController

internal inline val AuthViewController.thisViewController: AuthViewController get() = this
