/*
 * Builds the coupon detail screen from one Coupon. initSubject inflates the layout and onOpen then
 * fills it in. onOpen wires the close button, shows or hides the image and QR sections depending
 * on whether their fields are null, draws the QR bitmap with ZXing, loads the description into a
 * WebView and sets the text fields. A long press on the number copies it to the clipboard and adds
 * a banner to the activity's content view. The banner slides in once it has been laid out, then
 * after three seconds slides out and is removed. The environment context is cast to Activity in
 * several places.
 */
package com.lanvovel.mellevo.ui.coupons.coupon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsCouponCloseEvent
import com.lanvovel.mellevo.model.coupons.Coupon
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.view.scope.AndroidViewScope
import ic.graphics.color.Color
import ic.graphics.util.ResizeMode
import ic.util.locale.getCurrentLocale
import ic.util.text.time.formatTime

import ua.mellevo.common.log.logDebug

class CouponViewController(private val coupon: Coupon) : BaseGenerativeViewController() {

    init {
        logDebug { "coupon: $coupon" }
    }

    override fun initSubject(): View {
        val context = environment.context
        val parentView = environment.parentView
        // attachToRoot is false, so parentView only supplies layout params; the returned view is
        // not yet added to the parent.
        return LayoutInflater.from(context).inflate(R.layout.coupon, parentView, false)
    }

    private val View.closeButton get() = findViewById<View>(R.id.closeButton)
    private val View.imageLayout get() = findViewById<View>(R.id.imageLayout)
    private val View.imageView get() = findViewById<ImageView>(R.id.imageView)
    private val View.qrLayout get() = findViewById<View>(R.id.qrLayout)
    private val View.qrView get() = findViewById<ImageView>(R.id.qrView)

    private val View.iconView get() = findViewById<ImageView>(R.id.iconView)
    private val View.amountTextView get() = findViewById<TextView>(R.id.amountTextView)
    private val View.nameTextView get() = findViewById<TextView>(R.id.nameTextView)
    private val View.descriptionWebView get() = findViewById<WebView>(R.id.descriptionWebView)
    private val View.qrNumber get() = findViewById<TextView>(R.id.qrNumber)
    private val View.expirationDateTextView get() = findViewById<TextView>(R.id.expirationDateTextView)
    private val View.remainingTextView get() = findViewById<TextView>(R.id.remainingTextView)

    override fun onOpen() {
        subject.closeButton.setOnClickListener {
            logAnalyticsCouponCloseEvent()
            (environment.context as Activity).finish()
        }

        // The WebView is set up here, before loadMellevoStyledPage loads content into it further
        // down.
        subject.descriptionWebView.setupAsMellevoWebView()

        if (coupon.imageUrl == null) {
            subject.imageLayout.visibility = View.GONE
        } else {
            subject.imageLayout.visibility = View.VISIBLE
            subject.imageView.setImageFromUrl(coupon.imageUrl)
        }

        if (coupon.qrString == null) {
            subject.qrLayout.visibility = View.GONE
        } else {
            subject.qrLayout.visibility = View.VISIBLE
            val barcodeWriter = MultiFormatWriter()
            // The QR string is encoded as a 256 by 256 module matrix, and BarcodeEncoder turns
            // that matrix into a bitmap. This runs synchronously inside onOpen.
            val matrix = barcodeWriter.encode(coupon.qrString, BarcodeFormat.QR_CODE, 256, 256)
            val barcodeEncoder = BarcodeEncoder()
            val bitmap: Bitmap = barcodeEncoder.createBitmap(matrix)
            subject.qrView.setImageBitmap(bitmap)
        }

        subject.iconView.setImageFromUrl(coupon.iconUrl, ResizeMode.MaxDimension(256))

        subject.amountTextView.text = coupon.amountString
        subject.nameTextView.text = coupon.name
        subject.descriptionWebView.loadMellevoStyledPage(coupon.descriptionHtml, Color.Black)
        // Display falls back in order: the id if present, else the QR string, else empty. With id
        // 42 the text is "42"; with no id it shows the QR string itself.
        subject.qrNumber.text = coupon.id?.toString() ?: coupon.qrString ?: ""

        // Long press copies the number and shows a short confirmation banner on top
        subject.qrNumber.setOnLongClickListener {
            val context = environment.context as Activity
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clipboard receives whatever text the view shows, which follows the fallback
            // chain above.
            val clip = ClipData.newPlainText("QRNumber", subject.qrNumber.text)
            clipboard.setPrimaryClip(clip)

            val inflater = LayoutInflater.from(environment.context as Activity)
            // The banner is inflated without a parent, so its size comes from the addView call
            // below: full width, content height.
            val snackBarView = inflater.inflate(R.layout.widget_copy_coupon_number, null)

            val rootView = context.findViewById<ViewGroup>(android.R.id.content)
            // The banner is added last to the content frame, so it is drawn over the screen's
            // other content.
            rootView.addView(snackBarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The height is 0 until the first layout pass, and the slide offset needs the real
            // height. The listener removes itself, so the in-animation runs only once.
            snackBarView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    snackBarView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animateSnackBarIn(snackBarView)
                }
            })

            // The removal is scheduled independently of the in-animation. Each long press adds its
            // own banner with its own three-second timer.
            Handler(Looper.getMainLooper()).postDelayed({
                animateSnackBarOut(snackBarView, rootView)
            }, 3000)

            // Returning true consumes the long press, so no ordinary click is delivered
            // afterwards.
            true
        }

        // The label is always shown; with no date it ends in a trailing space and nothing after
        // it.
        subject.expirationDateTextView.text = getResString(R.string.couponValidTill) + " " +
                (coupon.expirationDate?.let { formatTime(it, "dd.MM.yyyy", getCurrentLocale(), false) } ?: "")

        // With a null count the line is cleared. With 5 it reads the remainingCoupons label, then
        // ": 5".
        subject.remainingTextView.text = when (coupon.remainingCount) {
            null -> ""
            else -> "${getResString(R.string.remainingCoupons)}: ${coupon.remainingCount}"
        }
    }

    private fun animateSnackBarIn(snackBarView: View) {
        // The banner starts exactly one banner height above its resting place and moves down to 0.
        // It fades in from 0 to 1 over the same 200 ms.
        val slideIn = ObjectAnimator.ofFloat(snackBarView, "translationY", -snackBarView.height.toFloat(), 0f)
        val fadeIn = ObjectAnimator.ofFloat(snackBarView, "alpha", 0f, 1f)
        AnimatorSet().apply {
            playTogether(slideIn, fadeIn)
            duration = 200L
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun animateSnackBarOut(snackBarView: View, rootView: ViewGroup) {
        // This is the reverse of the in-animation. It reads the height again, which is set by now
        // because layout has already happened.
        val slideOut = ObjectAnimator.ofFloat(snackBarView, "translationY", 0f, -snackBarView.height.toFloat())
        val fadeOut = ObjectAnimator.ofFloat(snackBarView, "alpha", 1f, 0f)
        AnimatorSet().apply {
            playTogether(slideOut, fadeOut)
            duration = 200L
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removing the view when the animation ends keeps fully transparent banners
                    // from piling up in the content frame.
                    rootView.removeView(snackBarView)
                }
            })
            start()
        }
    }
}
