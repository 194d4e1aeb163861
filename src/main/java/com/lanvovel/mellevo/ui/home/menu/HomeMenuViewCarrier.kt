/*
 * Builds a slide-up home menu: initSubject inflates the layout and sends each menu row's click to
 * an abstract navigation hook. onUpdateState creates a Newtonian animator whose position (0
 * closed, 1 open) drives every visual in applyState: backdrop dimming, sheet offset, icon morph,
 * labels, staggered row fades and status bar color. The menu button, backdrop taps and vertical
 * drags all steer that one animator through a shared isExpanded flag. onResume saves the window's
 * system UI flags and tints the status bar, and onPause restores the flags and sets the bar to
 * black.
 */
package com.lanvovel.mellevo.ui.home.menu

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lanvovel.mellevo.R
import ic.android.application.BaseApplication
import ic.android.ui.touch.TouchEvent
import ic.android.ui.touch.drag.VerticalDragHandler
import ic.android.ui.view.screening.ScreeningView
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.units.screenDensity
import ic.gui.anim.dynamic.DynamicValueAnimator
import ic.anim.dynamic.newtonian.NewtonianValueAnimator
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.math.denormalize

/**
 * Subclasses supply only the navigation targets, and the Unit state means the menu has no model
 * data, only its own animation state.
 */
abstract class HomeMenuViewCarrier : GenerativeViewCarrier.UnitState() {

    /**
     * Each listener calls its abstract hook only when clicked, so the subclass decides where each
     * row leads.
     */
    override fun initSubject() = inflateView(R.layout.home_menu).apply {
        findViewById<LinearLayout>(R.id.aboutButton).setOnClickListener { goToAbout() }
        findViewById<LinearLayout>(R.id.charity_button).setOnClickListener { goToCharity() }
        findViewById<LinearLayout>(R.id.faqButton).setOnClickListener { goToFaq() }
        findViewById<LinearLayout>(R.id.market_button).setOnClickListener { goToMarket() }
        findViewById<LinearLayout>(R.id.promosButton).setOnClickListener { goToPromos() }
        findViewById<LinearLayout>(R.id.radioButton).setOnClickListener { goToRadio() }
        findViewById<LinearLayout>(R.id.mellevoPayButton).setOnClickListener { goToMellevoPay() }
        findViewById<LinearLayout>(R.id.stationsMapButton).setOnClickListener { goToStationsMap() }
        findViewById<LinearLayout>(R.id.wallet_button).setOnClickListener { goToWallet() }
    }

    // Linear interpolation from "from" to "to" by phase.
    private fun interpolate(from: Float, to: Float, phase: Float) = (to - from) * phase + from

    /**
     * isExpanded is the target open or closed state; it is a local so the click listeners and the
     * drag handler below capture and share it.
     */
    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {

        var isExpanded = false

        // mass, friction, force magnitude, end speed, velocity tracking time threshold,
        // velocity tracking speed threshold, velocity tracking max speed
        val animator: DynamicValueAnimator = object : NewtonianValueAnimator(
                1f, 16f, 16384f, 0.25f, 0.125f, 4f, 4096f
        ) {
            // phase is clamped to 0..1 for the interpolations, but the row fades use the raw
            // position, so overshoot past 0 or 1 only affects the rows and backdrop visibility.
            override fun applyState(position: Float, velocity: Float) {
                // While isOpen() returns false, position changes still happen but no view is
                // touched.
                if (this@HomeMenuViewCarrier.isOpen()) {
                    val phase = position.coerceIn(0f, 1f)
                    // darken runs from 0 to 0.5, e.g. phase 0.5 gives 0.25; it also sets the close
                    // label's alpha.
                    val darken = interpolate(0f, 0.5f, phase)
                    subject.findViewById<ScreeningView>(R.id.backgroundView).alpha = darken
                    subject.findViewById<ScreeningView>(R.id.backgroundView).apply {
                        // Hidden only at or below the closed position, so it stays visible even
                        // when the animator overshoots above 1.
                        visibility = if (position <= 0f)
                            View.INVISIBLE
                        else
                            View.VISIBLE
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val resources = BaseApplication.instance.resources
                        // The backdrop's current alpha is passed to denormalize between the white
                        // and black color resources, so the status bar color follows the dimming.
                        val color = (subject.findViewById<ScreeningView>(R.id.backgroundView).alpha).denormalize(
                                Color.fromArgb(resources.getColor(R.color.white)),
                                Color.fromArgb(resources.getColor(R.color.black))
                        )
                        activity.window.statusBarColor = Color.toArgb(color.red, color.green, color.blue, color.alpha)
                    }
                    // Slides from 314 dp down to 0 and rounds to whole pixels; e.g. phase 0.5 at
                    // density 2 gives 157 × 2 = 314 px. The drag code uses the same 314 dp as full
                    // travel.
                    subject.findViewById<FrameLayout>(R.id.sheet).translationY = (interpolate(314f, 0f, phase) * screenDensity).toInt().toFloat()
                    // The outer bars move from ±8 dp to the center and turn ±45°, and the middle
                    // bar fades, while the whole icon spins 180°.
                    subject.findViewById<FrameLayout>(R.id.menuButtonIconView).rotation = interpolate(0f, 180f, phase)
                    subject.findViewById<View>(R.id.menuButtonIconElement1).translationY = (interpolate(-8f, 0f, phase) * screenDensity).toInt().toFloat()
                    subject.findViewById<View>(R.id.menuButtonIconElement1).rotation = interpolate(0f, 45f, phase)
                    subject.findViewById<View>(R.id.menuButtonIconElement2).alpha = 1 - phase
                    subject.findViewById<View>(R.id.menuButtonIconElement3).translationY = (interpolate(8f, 0f, phase) * screenDensity).toInt().toFloat()
                    subject.findViewById<View>(R.id.menuButtonIconElement3).rotation = interpolate(0f, -45f, phase)
                    // The menu label fades from 0.5 and slides 40 dp left while the close label
                    // slides in from 40 dp right.
                    subject.findViewById<TextView>(R.id.menuTextView).alpha = interpolate(0.5f, 0f, phase)
                    subject.findViewById<TextView>(R.id.menuTextView).translationX = (interpolate(0f, -40f, phase) * screenDensity).toInt().toFloat()
                    subject.findViewById<TextView>(R.id.closeTextView).alpha = darken
                    subject.findViewById<TextView>(R.id.closeTextView).translationX = (interpolate(40f, 0f, phase) * screenDensity).toInt().toFloat()
                    // Rows appear one after another in the position windows 0.3–0.4, 0.6–0.7 and
                    // 0.9–1.0; e.g. position 0.35 gives row 1 alpha 0.5 and the other rows 0.
                    subject.findViewById<LinearLayout>(R.id.sheetRow1).alpha = ((position - 0.3f) / (0.4f - 0.3f)).coerceIn(0f, 1f)
                    subject.findViewById<LinearLayout>(R.id.sheetRow2).alpha = ((position - 0.6f) / (0.7f - 0.6f)).coerceIn(0f, 1f)
                    subject.findViewById<LinearLayout>(R.id.sheetRow3).alpha = ((position - 0.9f) / (1f - 0.9f)).coerceIn(0f, 1f)
                    subject.findViewById<View>(R.id.separator).alpha = interpolate(0f, 0.4f, phase)
                }
            }
        }

        // Flips the target and lets the animator travel toward 1 or 0 from wherever it is.
        subject.findViewById<LinearLayout>(R.id.menuButton).setOnClickListener {
            isExpanded = !isExpanded
            animator.setEndPosition(if (isExpanded) 1f else 0f)
        }

        // A backdrop tap always closes.
        subject.findViewById<ScreeningView>(R.id.backgroundView).setOnClickListener {
            isExpanded = false
            animator.setEndPosition(0f)
        }

        // Animator position captured on touch down; each move is an offset from it.
        var startPosition = 0f

        val dragHandler = object : VerticalDragHandler() {
            override fun isDragAnimationRunning(): Boolean = false
            override fun onDragEvent(dragEvent: TouchEvent) {
                when (dragEvent) {
                    is TouchEvent.Down -> {
                        startPosition = animator.getPosition()
                        // The drag offset is in dp, and dividing by -314 makes upward movement
                        // open the menu: y = -157 adds 0.5.
                        animator.seize(startPosition + (dragEvent.relativePositionDp.y / -314f))
                    }
                    is TouchEvent.Move -> {
                        animator.move(startPosition + (dragEvent.relativePositionDp.y / -314f))
                    }
                    is TouchEvent.Up -> {
                        animator.release()
                        // Whichever side of halfway the end position lands after release wins,
                        // e.g. 0.6 snaps open.
                        isExpanded = animator.getEndPosition() > 0.5
                        animator.setEndPosition(if (isExpanded) 1f else 0f)
                    }
                    is TouchEvent.Cancel -> {
                        // Cancel keeps the previous isExpanded, so the sheet returns to where it
                        // was before the drag.
                        animator.release()
                        animator.setEndPosition(if (isExpanded) 1f else 0f)
                    }
                    else -> {}
                }
            }
        }

        // Both the backdrop and the sheet feed the same handler, so dragging on either moves the
        // menu.
        subject.findViewById<ScreeningView>(R.id.backgroundView).setLowPriorityTouchHandler(dragHandler)
        subject.findViewById<ScreeningView>(R.id.sheetScreeningView).setLowPriorityTouchHandler(dragHandler)

    }

    /**
     * Decor flags saved in onResume and written back in onPause.
     */
    private var systemUiVisibility = 0
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Saved before the light flag is added so onPause can undo exactly this change.
            systemUiVisibility = activity.window.decorView.systemUiVisibility
            val color = (subject.findViewById<ScreeningView>(R.id.backgroundView).alpha).denormalize(
                Color.White,
                Color.Black
            )
            activity.window.statusBarColor = Color.toArgb(color.red, color.green, color.blue, color.alpha)
            // The light status bar flag is added to the existing flags rather than replacing them.
            activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.decorView.systemUiVisibility = systemUiVisibility
            val color = Color.Black
            activity.window.statusBarColor = Color.toArgb(color.red, color.green, color.blue, color.alpha)
        }
    }

    /**
     * Navigation hooks called only from the row clicks set up in initSubject.
     */
    protected abstract fun goToAbout()
    protected abstract fun goToCharity()
    protected abstract fun goToFaq()
    protected abstract fun goToMarket()
    protected abstract fun goToPromos()
    protected abstract fun goToRadio()
    protected abstract fun goToMellevoPay()
    protected abstract fun goToStationsMap()
    protected abstract fun goToWallet()

}
