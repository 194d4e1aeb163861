/*
 * Holds the screen's state and its navigation callbacks. ChangeCardNameView reads isWaiting and
 * cardName to choose the button state and fill the input.
 */
package com.lanvovel.mellevo.ui.payment.card.changename

import com.lanvovel.mellevo.ui.payment.card.changename.view.ChangeCardNameView
import ic.gui.control.ViewController

internal abstract class ChangeCardNameViewController(
    internal val toShowTitleBar: Boolean,
) : ViewController() {

    abstract val cardId: Long

    internal var isWaiting: Boolean = false
    /**
     * Starts empty, so the finish button stays Inactive until a non-blank name is entered.
     */
    internal var cardName: String = ""

    abstract fun goBack()

    abstract fun goBackWithSuccess(cardName: String)

    abstract fun logoutAndGoToAuthorization()

    override fun initView() = ChangeCardNameView()

}
