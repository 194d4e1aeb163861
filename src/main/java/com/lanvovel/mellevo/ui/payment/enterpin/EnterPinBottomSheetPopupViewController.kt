/*
 * Drives a bottom sheet for entering a PIN. It inflates the payment_enter_pin layout, wires the
 * back button on open, and enables submit only while the field holds exactly four characters.
 * Submit hides the keyboard and passes the PIN to the subclass's onSubmit. Resume schedules a
 * delayed focus request, and pause cancels that request before hiding the keyboard.
 */
package com.lanvovel.mellevo.ui.payment.enterpin

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.common.PinInputField
import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.view.ext.requestFocusAndKeyboard
import ic.android.ui.view.setForegroundFromDrawable
import ic.android.ui.view.setForegroundFromResource
import ic.android.ui.view.control.gen.BaseGenerativeViewControllerWithEnv
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.ifaces.pausable.Pausable

abstract class EnterPinBottomSheetPopupViewController :
  BaseGenerativeViewControllerWithEnv<AndroidPopupScope>(),
  Pausable {

  override fun initSubject(): View {
    val context = environment.context
    val parentView = environment.parentView
    return LayoutInflater.from(context).inflate(R.layout.payment_enter_pin, parentView, false)
  }

  /**
   * Each getter runs findViewById on subject at every access, so these views can only be used once
   * subject has been created.
   */
  private val backButton get() = subject.findViewById<View>(R.id.backButton)
  internal val pinInputField get() = subject.findViewById<PinInputField>(R.id.pinInputField)
  private val submitButton get() = subject.findViewById<View>(R.id.submitButton)

  override fun onOpen() {
    backButton.setOnClickListener { (environment.context as Activity).onBackPressed() }
    pinInputField.setOnValueChangedActionAndCallAtOnce { pin ->
      // Submitting is only enabled once all 4 digits are entered
      if (pin.length == 4) {
        submitButton.setBackgroundResource(R.drawable.round_corners_12dp_black)
        submitButton.setForegroundFromResource(R.drawable.round_corners_12dp_ripple_white)
        submitButton.isClickable = true
        submitButton.isFocusable = true
        // The listener captures this exact pin and is replaced on each later change, so a stale
        // entry cannot be submitted.
        submitButton.setOnClickListener {
          (environment.context as Activity).hideKeyboard()
          onSubmit(pin)
        }
      } else {
        submitButton.setBackgroundResource(R.drawable.round_corners_12dp_40000000)
        submitButton.setForegroundFromDrawable(null)
        submitButton.setOnClickListener {}
        // This has to come after setOnClickListener, because on Android setting a click listener
        // makes a view clickable again.
        submitButton.isClickable = false
        submitButton.isFocusable = false
      }
    }
  }

  private var focusTask: Task? = null

  override fun pause() {
    focusTask?.cancel()
    focusTask = null
    (environment.context as Activity).hideKeyboard()
  }

  override fun resume() {
    var isCanceled: Boolean = false
    val runnable = Runnable {
      if (!isCanceled) {
        pinInputField.requestFocusAndKeyboard()
      }
    }
    globalHandler.postDelayed(runnable, 256)
    // Any focus request from an earlier resume is cancelled, so only the newest one, due 256 ms
    // after posting, can fire.
    focusTask?.cancel()
    focusTask = object : Task {
      override fun cancel() {
        isCanceled = true
        globalHandler.removeCallbacks(runnable)
      }
    }
  }

  protected abstract fun onSubmit(pin: String)

}
