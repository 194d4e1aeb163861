package com.lanvovel.mellevo.ui.levelcard.addlevelcard

/**
 * The add-level-card screen either scans the card's barcode or takes its number typed in.
 */
sealed class AddLevelCardState {

    object Scanning : AddLevelCardState()

    object ManualEntering : AddLevelCardState()

}
