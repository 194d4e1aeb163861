package ic.android.ui.view.control.gen.alias

import android.view.View

import ic.design.control.gen.GenerativeControllerWithEnv

/**
 * Binds the generic generative controller's first type argument to View.
 */
typealias GenerativeViewControllerWithEnv<Environment> = GenerativeControllerWithEnv<View, Environment>
