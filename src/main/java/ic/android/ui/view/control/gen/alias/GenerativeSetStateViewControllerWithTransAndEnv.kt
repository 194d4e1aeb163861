package ic.android.ui.view.control.gen.alias

import android.view.View

import ic.design.control.gen.GenerativeSetStateControllerWithTransAndEnv

/**
 * Binds the generic set-state controller with transitions to View as its first type argument, and
 * passes State, StateTrans and Environment through unchanged.
 */
typealias GenerativeSetStateViewControllerWithTransAndEnv<Content, State, StateTrans, Environment> = GenerativeSetStateControllerWithTransAndEnv<View, State, StateTrans, Environment>
