/*
 * Three data-less states that type HomeViewCarrier; each is an object, so there is one instance of
 * each.
 */
package com.lanvovel.mellevo.ui.home

internal sealed class HomeState {
    object Home : HomeState()
    object LevelCard : HomeState()
    object Menu : HomeState()
}
