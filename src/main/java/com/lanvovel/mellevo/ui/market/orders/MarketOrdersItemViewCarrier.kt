/*
 * Binds one MarketOrder to the market_orders_item card: the order number, a status label, the
 * nested item list, the total, the address, two times and an optional QR code. onOpen runs when
 * the card opens and wires the hotline button. onUpdateState rewrites the displayed fields from
 * each new order. The status label comes first from actual_status, and then one combination with
 * status can override it. The QR block is shown only when qrString is present, and its image is
 * encoded anew with ZXing on every update.
 */
package com.lanvovel.mellevo.ui.market.orders

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.hotline.hotlinePhoneNumber
import com.lanvovel.mellevo.model.market.MarketOrder
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

import ic.android.graphics.bitmap.copyCrop
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.locale.currentLocale
import ic.util.text.number.formatNumber
import ic.util.text.time.formatTime

import java.util.Locale

class MarketOrdersItemViewCarrier : GenerativeViewCarrier.UnitTransition<MarketOrder>() {

    override fun initSubject() =
        inflateView(R.layout.market_orders_item)

    /**
     * Every view getter calls findViewById on each access against the current subject.
     */
    private val hotlineNumberButton get() = subject.findViewById<View>(R.id.hotlineNumberButton)

    private val orderNumberTextView get() = subject.findViewById<TextView>(R.id.orderNumberTextView)

    private val orderStatusTextView get() = subject.findViewById<TextView>(R.id.orderStatusTextView)

    private val orderItemsListView get() = subject.findViewById<MarketOrdersItemItemsListView>(R.id.orderItemsListView)

    private val orderTotalAmountTextView get() = subject.findViewById<TextView>(R.id.orderTotalAmountTextView)

    private val orderAddressTextView get() = subject.findViewById<TextView>(R.id.orderAddressTextView)

    private val orderDeliveryTimeTextView get() = subject.findViewById<TextView>(R.id.orderDeliveryTimeTextView)

    private val orderRegistrationTimeTextView get() = subject.findViewById<TextView>(R.id.orderRegistrationTimeTextView)

    private val qrBlock get() = subject.findViewById<View>(R.id.qrBlock)

    private val qrImageView get() = subject.findViewById<ImageView>(R.id.qrImageView)

    override fun onOpen(subject: View) {
        // ACTION_DIAL opens the dialer with hotlinePhoneNumber filled in. It does not place the
        // call, so no call permission is involved.
        hotlineNumberButton.setOnClickListener {
            activity.startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", hotlinePhoneNumber, null)
                )
            )
        }
    }

    override fun onUpdateState(subject: View, state: MarketOrder, transition: Unit?) {
        // With no number, the header shows only the R.string.order text. For number 57 it reads
        // that text followed by " №57".
        if (state.number == null) {
            orderNumberTextView.text = getResString(R.string.order)
        } else {
            orderNumberTextView.text = "${getResString(R.string.order)} №${state.number}"
        }

        // Each code from 0 to 8 sets both the color and the text. Codes 0–4 use a fixed ARGB
        // literal, and codes 5–8 use the gray or errorRed resources. Any other value matches no
        // branch and leaves the label as it was.
        when (state.actual_status) {
            0 -> {
                orderStatusTextView.setTextColor(0xFF14C300.toInt())
                orderStatusTextView.text = getResString(R.string.orderStatusProcessing)
            }

            1 -> {
                orderStatusTextView.setTextColor(0xFF14C300.toInt())
                orderStatusTextView.text = getResString(R.string.orderStatusPayed)
            }

            2 -> {
                orderStatusTextView.setTextColor(0xFF14C300.toInt())
                orderStatusTextView.text = getResString(R.string.orderStatusForming)
            }

            3 -> {
                orderStatusTextView.setTextColor(0xFF14C300.toInt())
                orderStatusTextView.text = getResString(R.string.orderStatusInProgress)
            }

            4 -> {
                orderStatusTextView.setTextColor(0xFF14C300.toInt())
                orderStatusTextView.text = getResString(R.string.orderStatusDone)
            }

            5 -> {
                orderStatusTextView.setTextColor(getResColorArgb(R.color.gray))
                orderStatusTextView.text = getResString(R.string.orderStatusDelivered)
            }

            6 -> {
                orderStatusTextView.setTextColor(getResColorArgb(R.color.errorRed))
                orderStatusTextView.text = getResString(R.string.orderStatusFailed)
            }

            7 -> {
                orderStatusTextView.setTextColor(getResColorArgb(R.color.gray))
                orderStatusTextView.text = getResString(R.string.orderStatusCanceled)
            }

            8 -> {
                orderStatusTextView.setTextColor(getResColorArgb(R.color.errorRed))
                orderStatusTextView.text = getResString(R.string.orderStatusError)
            }
        }

        // Must run after the when: it overwrites the text and color chosen for actual_status 0
        // whenever status is 4.
        if (state.status == 4 && state.actual_status == 0) {
            orderStatusTextView.setTextColor(getResColorArgb(R.color.errorRed))
            orderStatusTextView.text = getResString(R.string.orderPayStatusFailed)
        }

        // Hands the items to the nested list view, which binds each one through
        // MarketOrdersItemItemViewCarrier.
        orderItemsListView.setItems(state.items)

        // Uses the same "0.00" pattern and hryvnia sign as the item prices. For example, 300 shows
        // as "300.00 ₴" where the decimal separator is a dot.
        orderTotalAmountTextView.text =
            "${state.totalAmountUah.formatNumber("0.00", Locale.getDefault(), ' ')} ₴"

        orderAddressTextView.text = state.address

        // A null deliveryTime clears the text instead of keeping the previous order's time.
        orderDeliveryTimeTextView.text =
            state.deliveryTime?.formatTime("HH:mm", currentLocale, false) ?: ""

        // createdTime is non-null here and is shown as hours and minutes only, with no date.
        orderRegistrationTimeTextView.text =
            state.createdTime.formatTime("HH:mm", currentLocale, false)

        // When qrString is null, the block is only hidden. qrImageView keeps whatever bitmap it
        // last had.
        if (state.qrString == null) {
            qrBlock.isVisible = false
        } else {
            qrBlock.isVisible = true

            val writer = MultiFormatWriter()
            // Requests a 256×256 QR matrix for the order's string.
            val matrix = writer.encode(
                state.qrString,
                BarcodeFormat.QR_CODE,
                256, 256
            )
            val encoder = BarcodeEncoder();
            // The bitmap is built from the matrix, so its size follows the matrix.
            val bitmap = encoder.createBitmap(matrix);

            // Trim the 32px margin around the generated code
            val croppedBitmap = bitmap.copyCrop(
                32,
                32,
                bitmap.width - 64,
                bitmap.height - 64
            )

            // For a 256×256 bitmap, the crop keeps the 192×192 region starting at (32, 32).
            qrImageView.setImageBitmap(croppedBitmap)
        }
    }

}
