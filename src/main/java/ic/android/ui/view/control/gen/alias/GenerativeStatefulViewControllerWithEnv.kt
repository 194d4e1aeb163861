package ic.android.ui.view.control.gen.alias

import android.view.View

import ic.design.control.gen.GenerativeStatefulControllerWithEnv

/**
 * Binds the generic stateful controller to View, and Content fills its state slot.
 */
typealias GenerativeStatefulViewControllerWithEnv<Content, Environment> = GenerativeStatefulControllerWithEnv<View, Content, Environment>
