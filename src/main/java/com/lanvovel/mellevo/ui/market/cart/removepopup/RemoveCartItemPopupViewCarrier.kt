/*
 * Shows a confirmation popup for removing one cart item, identified by station, product and its
 * removed and added ingredient ids, all supplied by a subclass along with two callbacks. When the
 * view opens, the remove button sends the request through cartApi and the cancel button only
 * closes. A successful removal calls onCartChanged and then closePopup, and a network or server
 * failure shows a toast.
 */
package com.lanvovel.mellevo.ui.market.cart.removepopup

import android.view.View
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.market.cart.cartApi
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.struct.set.finite.FiniteSet
import ua.mellevo.common.log.logDebug

internal abstract class RemoveCartItemPopupViewCarrier :
    GenerativeViewCarrier.UnitState() {

    /**
     * === Input Args ===================
     */
    protected abstract val stationId: Long
    protected abstract val productId: Long
    /**
     * Both ingredient sets are passed to cartApi.remove unchanged, together with stationId and
     * productId.
     */
    protected abstract val removedIngredientIds: FiniteSet<Long>
    protected abstract val addedIngredientIds: FiniteSet<Long>
    /**
     * Called only after a successful removal, and always before closePopup.
     */
    protected abstract fun onCartChanged()
    protected abstract fun closePopup()

    /**
     * === View Carrier ===================
     */
    override fun initSubject(): View = inflateView(R.layout.market_cart_remove_item_popup)

    private val View.removeCartItemButton get() = findViewById<View>(R.id.removeCartItemButton)
    private val View.cancelButton get() = findViewById<View>(R.id.cancelButton)

    override fun onOpen(subject: View) {

        // A tap sends the removal request and leaves the popup open. Only onSuccess closes it, so
        // after a failure toast the user can tap again or cancel.
        subject.removeCartItemButton.setOnClickListener { _ ->
            cartApi.remove(
                stationId = stationId,
                productId = productId,
                removedIngredientIds = removedIngredientIds,
                addedIngredientIds = addedIngredientIds,
                onFinish = {},
                onNotAuthorized = {},
                onNetworkFailure = {
                    getResString(R.string.connectionFailure).let { text ->
                        logDebug { "text: \"" + text + "\"" }
                        // The network-failure toast shows a fixed resource string, while the
                        // server-error branch below shows the text given to its callback.
                        Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                    }
                },
                onServerError = { text ->
                    logDebug { "text: \"" + text + "\"" }
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                },
                onSuccess = {
                    onCartChanged()
                    closePopup()
                },
            )
        }

        // Cancel sends no request and never calls onCartChanged.
        subject.cancelButton.setOnClickListener { _ ->
            closePopup()
        }
    }
}
