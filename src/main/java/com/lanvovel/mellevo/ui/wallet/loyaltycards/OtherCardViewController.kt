/*
 * Binds one wallet list item into an inflated two-part card layout, as either an add-card
 * placeholder or a level card. initSubject inflates the layout and onOpen wires the info and bonus
 * history buttons. onSetState then shows, hides and recolors views according to the item kind and
 * the card's look. Each view property looks its view up in subject on every read, so none may be
 * read before the layout exists. Leaving the card is left to the two abstract hooks, which a
 * subclass or the factory function supplies.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.info.infoApi
import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard
import com.lanvovel.mellevo.ui.common.info.activity.startInfoActivity
import com.lanvovel.mellevo.ui.common.magnifiedbarcode.MagnifiedBarCodePopupViewController
import com.lanvovel.mellevo.ui.wallet.levelcard.WalletCardsItem
import com.lanvovel.mellevo.ui.wallet.levelcard.impl.formatCardNumber

import ic.android.storage.res.resColorArgb
import ic.android.storage.res.resString
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.activity.openPopup
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.ext.setBackgroundRoundCorners
import ic.android.util.barcodes.BarcodeFormat
import ic.android.util.barcodes.encodeStringToBarcodeBitmap
import ic.util.text.numbers.formatNumber

import java.util.Locale

/**
 * The state type is WalletCardsItem, but only the AddCard and LevelCard kinds change any view.
 */
abstract class OtherCardViewController : BaseGenerativeSetStateViewController<WalletCardsItem>() {

    /**
     * Inflating with attachToRoot false means the parent view only supplies layout params and the
     * inflated view is not added to it here.
     */
    override fun initSubject() = LayoutInflater.from(
        environment.context
    ).inflate(R.layout.wallet_cards_item_other, environment.parentView, false)

    /**
     * Every view property here is a getter that calls findViewById on each read, so it holds no
     * cached reference.
     */
    private val infoButton get() = subject.findViewById<View>(R.id.infoButton)
    private val bonusHistoryButton get() = subject.findViewById<View>(R.id.bonusHistoryButton)

    private val leftPartLayout get() = subject.findViewById<View>(R.id.leftPartLayout)
    private val rightPartLayout get() = subject.findViewById<View>(R.id.rightPartLayout)
    private val cardNumberTextView get() = subject.findViewById<TextView>(R.id.cardNumberTextView)
    private val barCodeImageView get() = subject.findViewById<ImageView>(R.id.barCodeImageView)
    private val balanceTextView get() = subject.findViewById<TextView>(R.id.balanceTextView)
    private val balanceUnitsTextView get() = subject.findViewById<TextView>(R.id.balanceUnitsTextView)
    private val addLevelCardLayout get() = subject.findViewById<View>(R.id.addLevelCardLayout)

    private val leftPart get() = subject.findViewById<View>(R.id.leftPart)
    private val rightPart get() = subject.findViewById<View>(R.id.rightPart)
    private val topDecoration get() = subject.findViewById<ImageView>(R.id.topDecoration)
    private val levelCardTextView get() = subject.findViewById<TextView>(R.id.levelCardTextView)
    private val levelCardDescriptionTextView
        get() = subject.findViewById<TextView>(R.id.levelCardDescriptionTextView)
    private val levelCardBalanceLabelTextView
        get() = subject.findViewById<TextView>(R.id.levelCardBalanceLabelTextView)
    private val divider get() = subject.findViewById<View>(R.id.divider)
    private val mellevoLogoImageView get() = subject.findViewById<ImageView>(R.id.mellevoLogoImageView)

    private val clickableView get() = subject.findViewById<View>(R.id.clickableView)

    /**
     * These listeners do not depend on the state. The info button casts the context to Activity
     * when tapped, so a non-Activity context throws ClassCastException there.
     */
    override fun onOpen() {
        infoButton.setOnClickListener {
            startInfoActivity(environment.context as Activity, infoApi.customLevelCardInfoHtml)
        }
        bonusHistoryButton.setOnClickListener { goToBonusHistory() }
    }

    /**
     * Each branch sets visibility, colors and the click target for its item kind. Views that a
     * branch does not touch keep whatever a previous state left on them.
     */
    override fun onSetState(state: WalletCardsItem) {

        when (state) {
            WalletCardsItem.AddCard -> {
                val normalColor = R.color.white.resColorArgb
                // The stroke width is one density-independent pixel truncated to whole pixels. For
                // example, a density factor of 2.75 gives 2.75, which truncates to a 2 px light
                // gray border around a white fill with corner radius 9.4.
                leftPart.setBackgroundRoundCorners(
                    normalColor, 9.4f, (1 * screenDensityFactor).toInt(), R.color.lightGray.resColorArgb
                )
                rightPart.setBackgroundRoundCorners(
                    normalColor, 9.4f, (1 * screenDensityFactor).toInt(), R.color.lightGray.resColorArgb
                )
                // The contents of both card halves are hidden and the add-card prompt takes their
                // place. The divider gets a white background and double horizontal scale, the same
                // as the Normal look.
                leftPartLayout.isGone = true
                rightPartLayout.isGone = true
                divider.setBackgroundColor(R.color.white.resColorArgb)
                divider.scaleX = 2f
                addLevelCardLayout.isVisible = true
                // Tapping anywhere on the card calls the add-level-card hook. A later LevelCard
                // state replaces this listener with the barcode popup.
                clickableView.setOnClickListener {
                    goToAddLevelCard()
                }
            }
            is WalletCardsItem.LevelCard -> {
                // Both halves' contents are shown again, since the AddCard state hides them.
                leftPartLayout.isVisible = true
                rightPartLayout.isVisible = true
                cardNumberTextView.text = formatCardNumber(state.levelCard.number)
                // The barcode bitmap is encoded again on every state set, in PDF417. The magnified
                // popup opened by a tap uses the same string and format, so both show the same
                // code.
                barCodeImageView.setImageBitmap(
                    encodeStringToBarcodeBitmap(
                        state.levelCard.barCode,
                        BarcodeFormat.Pdf417
                    )
                )
                // The balance is formatted with the pattern 0.00, the device default locale and a
                // space as the grouping character. It is always followed by the currency unit
                // string.
                balanceTextView.text = formatNumber(
                    state.levelCard.balanceUah,
                    "0.00",
                    Locale.getDefault(),
                    ' '
                )
                balanceUnitsTextView.text = R.string.uah.resString
                addLevelCardLayout.isGone = true
                // The look picks the palette. Normal is a white card with a gray border, no top
                // decoration and a hidden info button. Captain and Metro are dark filled cards
                // with no border, a top decoration, white text, a white logo and a visible info
                // button.
                when (state.levelCard.look) {
                    LevelCard.Look.Normal -> {
                        val normalColor = R.color.white.resColorArgb

                        leftPart.setBackgroundRoundCorners(
                            normalColor, 9.4f, (1 * screenDensityFactor).toInt(), R.color.lightGray.resColorArgb
                        )
                        rightPart.setBackgroundRoundCorners(
                            normalColor, 9.4f, (1 * screenDensityFactor).toInt(), R.color.lightGray.resColorArgb
                        )
                        topDecoration.isGone = true
                        levelCardTextView.isVisible = true
                        levelCardTextView.setTextColor(0xFF4A4A4A.toInt())
                        cardNumberTextView.setTextColor(0xFF4A4A4A.toInt())
                        levelCardDescriptionTextView.isGone = true
                        levelCardBalanceLabelTextView.setTextColor(0xFF929292.toInt())
                        balanceTextView.setTextColor(0xFF4A4A4A.toInt())
                        balanceUnitsTextView.setTextColor(0xFF4A4A4A.toInt())
                        divider.setBackgroundColor(R.color.white.resColorArgb)
                        divider.scaleX = 2f
                        mellevoLogoImageView.setImageResource(R.drawable.wallet_levelcard_mellevo_logo_black)
                        // INVISIBLE, unlike gone, keeps the button's space, so the layout does not
                        // shift when the look changes.
                        infoButton.visibility = View.INVISIBLE
                    }
                    LevelCard.Look.Captain -> {

                        // This two-argument call passes only the fill color and the radius, so no
                        // border stroke is drawn.
                        leftPart.setBackgroundRoundCorners(
                            0xFF001D2E.toInt(), 9.4f
                        )
                        rightPart.setBackgroundRoundCorners(
                            0xFF001D2E.toInt(), 9.4f
                        )
                        topDecoration.isVisible = true
                        topDecoration.setImageResource(R.drawable.levelcard_captain_decoration_top)
                        levelCardTextView.isVisible = true
                        levelCardTextView.setTextColor(R.color.white.resColorArgb)
                        cardNumberTextView.setTextColor(R.color.white.resColorArgb)
                        levelCardDescriptionTextView.isGone = true
                        levelCardBalanceLabelTextView.setTextColor(R.color.white.resColorArgb)
                        balanceTextView.setTextColor(R.color.white.resColorArgb)
                        balanceUnitsTextView.setTextColor(R.color.white.resColorArgb)
                        // On the dark looks the divider is a low-alpha light color at normal
                        // width, instead of the Normal look's white at double scale.
                        divider.setBackgroundColor(0x19F7F7F7)
                        divider.scaleX = 1f
                        mellevoLogoImageView.setImageResource(R.drawable.wallet_levelcard_mellevo_logo_white)
                        infoButton.isVisible = true
                    }
                    LevelCard.Look.Metro -> {
                        leftPart.setBackgroundRoundCorners(
                            0xFF243464.toInt(), 9.4f
                        )
                        rightPart.setBackgroundRoundCorners(
                            0xFF243464.toInt(), 9.4f
                        )
                        topDecoration.isVisible = true
                        topDecoration.setImageResource(R.drawable.levelcard_metro_decoration_top)
                        levelCardTextView.isVisible = true
                        levelCardTextView.setTextColor(R.color.white.resColorArgb)
                        cardNumberTextView.setTextColor(R.color.white.resColorArgb)
                        // Metro is the only look that shows the description line, which is filled
                        // from a string resource.
                        levelCardDescriptionTextView.isVisible = true
                        levelCardDescriptionTextView.setTextColor(R.color.white.resColorArgb)
                        levelCardDescriptionTextView.text = R.string.levelCardMetroDescription.resString
                        levelCardBalanceLabelTextView.setTextColor(R.color.white.resColorArgb)
                        balanceTextView.setTextColor(R.color.white.resColorArgb)
                        balanceUnitsTextView.setTextColor(R.color.white.resColorArgb)
                        divider.setBackgroundColor(0x19F7F7F7)
                        divider.scaleX = 1f
                        mellevoLogoImageView.setImageResource(R.drawable.wallet_levelcard_mellevo_logo_white)
                        infoButton.isVisible = true
                    }
                }
                // Shows the bar code magnified in a popup
                clickableView.setOnClickListener {
                    (environment.context as Activity).openPopup(
                        MagnifiedBarCodePopupViewController(
                            state.levelCard.barCode,
                            BarcodeFormat.Pdf417
                        ),
                        Unit,
                        true,
                        1073741824,
                        (64 * screenDensityFactor).toInt()
                    ) {}
                }
            }
            is WalletCardsItem.LitreWalletCard -> {}
            is WalletCardsItem.Scard -> {}
        }

    }

    /**
     * Called from the bonus history button listener set in onOpen.
     */
    protected abstract fun goToBonusHistory()
    /**
     * Called when the card is tapped while it shows the AddCard state.
     */
    protected abstract fun goToAddLevelCard()
}
