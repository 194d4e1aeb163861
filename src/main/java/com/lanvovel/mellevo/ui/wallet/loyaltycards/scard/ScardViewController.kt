/*
 * Shows one loyalty card from a WalletCardsItem.Scard state in an inflated layout and wires its
 * buttons, leaving navigation and refresh to subclasses through the abstract hooks. onOpen sets
 * the fixed button listeners once, and onSetState rebinds text, visibility and the
 * priority-service button on every new state. The barcode, service-list and priority-change
 * actions each follow one pattern: show a waiting popup, call the network in the background,
 * report the result on the UI thread, and always cancel the popup in finally.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.scard.socarapi.getScardBarcode
import com.lanvovel.mellevo.io.scard.socarapi.getScardServices
import com.lanvovel.mellevo.io.scard.socarapi.setPriorityService
import com.lanvovel.mellevo.model.scard.Scard
import com.lanvovel.mellevo.model.scard.ScardService
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import com.lanvovel.mellevo.ui.wallet.levelcard.WalletCardsItem
import com.lanvovel.mellevo.ui.wallet.loyaltycards.scard.barcode.showScardBarCodePopup
import com.lanvovel.mellevo.ui.wallet.loyaltycards.scard.impl.formatScardNumber
import com.lanvovel.mellevo.ui.wallet.scard.selectpriorityservice.showSelectPriorityServicePopup
import com.lanvovel.mellevo.ui.wallet.scard.topup.TopUpScardActivity
import ic.android.ui.toast.showToast
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.base.primitives.double_.toString
import ic.base.throwables.IoException
import ic.design.task.scope.ext.doInBackground
import ic.design.task.scope.ext.doInUiThread
import ua.mellevo.common.network.error.NotAuthorizedError

abstract class ScardViewController : BaseGenerativeSetStateViewController<WalletCardsItem.Scard>() {
  
  /**
   * Inflates with attachToRoot false, so the layout uses the parent's layout params but the
   * environment is left to attach the view.
   */
  override fun initSubject(): View {
    val context = environment.context
    val parentView = environment.parentView
    return LayoutInflater.from(context).inflate(R.layout.wallet_cards_item_scard, parentView, false)
  }
  
  /**
   * Each of these getters calls findViewById on every access rather than caching, so they only
   * work once subject has been created.
   */
  private val historyButton: View get() = subject.findViewById(R.id.historyButton)
  private val infoButton: View get() = subject.findViewById(R.id.infoButton)
  private val showBarCodeButton: View get() = subject.findViewById(R.id.showBarCodeButton)
  private val topUpScardButton: View get() = subject.findViewById(R.id.topUpScardButton)
  
  /**
   * The listeners read state when clicked rather than when set, so they always act on the latest
   * card bound by onSetState.
   */
  override fun onOpen() {
    
    historyButton.setOnClickListener {
      val scard = state.scard
      // Missing first or last names are passed as empty strings, because the subclass hooks take
      // non-null names.
      goToScardHistory(scard.number, scard.firstName ?: "", scard.lastName ?: "")
    }
    
    infoButton.setOnClickListener {
      val scard = state.scard
      goToScardInfo(scard.number, scard.firstName ?: "", scard.lastName ?: "")
    }
    
    showBarCodeButton.setOnClickListener {
      val waitingPopup = showWaitingPopup(environment.context as Activity)
      doInBackground {
        try {
          val scardBarcode = getScardBarcode(state.scard.number)
          doInUiThread {
            showScardBarCodePopup(environment.context as Activity, scardBarcode)
          }
        } catch (_: NotAuthorizedError) {
          doInUiThread {
            closeAllAndGoToAuthorization()
          }
        } catch (_: IoException) {
          doInUiThread {
            showToast(R.string.connectionError)
          }
        } catch (_: Exception) {
          doInUiThread {
            showToast(R.string.unknownError)
          }
        } finally {
          // The popup is cancelled in finally, on both success and failure, so it cannot stay on
          // screen after a failed request.
          doInUiThread {
            waitingPopup.cancel()
          }
        }
      }
    }
    
    topUpScardButton.setOnClickListener {
      TopUpScardActivity.start(
        environment.context,
        state.scard.number
      )
    }
  }
  
  private val scardNumberTextView: TextView get() = subject.findViewById(R.id.scardNumberTextView)
  private val balanceLayout: View get() = subject.findViewById(R.id.balanceLayout)
  private val balanceTextView: TextView get() = subject.findViewById(R.id.balanceTextView)
  private val priorityServiceImageButton: ImageView get() = subject.findViewById(R.id.priorityServiceImageButton)
  private val scardInfoTextView: TextView get() = subject.findViewById(R.id.scardInfoTextView)
  private val actionButtonsLayout: View get() = subject.findViewById(R.id.actionButtonsLayout)
  private val lockedView: View get() = subject.findViewById(R.id.lockedView)
  
  override fun onSetState(state: WalletCardsItem.Scard) {
    cancelTasks()

    // An inactive card hides the action buttons, the info button, the balance and the priority
    // service, and shows the locked overlay instead.
    actionButtonsLayout.isVisible = state.scard.isActive
    infoButton.isVisible = state.scard.isActive
    
    scardNumberTextView.text = formatScardNumber(state.scard.number)
    
    val info = state.scard.info
    if (info.isNullOrBlank()) {
      scardInfoTextView.isGone = true
    } else {
      scardInfoTextView.isGone = false
      scardInfoTextView.text = info
    }
    
    if (state.scard.isActive) {
      lockedView.isVisible = false
      
      val balanceInL = state.scard.balanceInL
      if (balanceInL == null) {
        balanceLayout.isVisible = false
      } else {
        balanceLayout.isVisible = true
        // The "0.##" pattern shows at most two decimals and drops trailing zeros, so a balance of
        // 12.50 shows as "12.5" and 7.0 shows as "7".
        balanceTextView.text = balanceInL.toDouble().toString("0.##")
      }
      
    } else {
      lockedView.isVisible = true
      balanceLayout.isVisible = false
    }
    
    // Top-up visibility follows isTopupEnabled alone, so it is set even when the card is inactive.
    topUpScardButton.isVisible = state.scard.isTopupEnabled
    
    if (state.scard.isActive) {
      val priorityService = state.scard.priorityService
      if (priorityService != null) {
        priorityServiceImageButton.isVisible = true
        priorityServiceImageButton.setImageFromUrl(
          priorityService.logoUrl
        )
        // The listener is replaced on each state change and captures that state's priorityService,
        // which the selection popup receives as the current choice.
        priorityServiceImageButton.setOnClickListener {
          val waitingPopup = showWaitingPopup(environment.context as Activity)
          doInBackground {
            try {
              val services = getScardServices(state.scard.number)
              doInUiThread {
                (environment.context as Activity).showSelectPriorityServicePopup(services, priorityService) { service ->
                  onServiceSelected(state.scard, service)
                }
              }
            } catch (_: NotAuthorizedError) {
              doInUiThread {
                closeAllAndGoToAuthorization()
              }
            } catch (_: IoException) {
              doInUiThread {
                showToast(R.string.connectionError)
              }
            } finally {
              doInUiThread {
                waitingPopup.cancel()
              }
            }
          }
        }
      } else {
        priorityServiceImageButton.isVisible = false
      }
    } else {
      priorityServiceImageButton.isVisible = false
    }
  }
  
  /**
   * setPriorityService is sent only the chosen service, and onSelectedServiceChanged runs only
   * after it succeeds, so a failed change triggers no refresh.
   */
  private fun onServiceSelected(scard: Scard, service: ScardService) {
    val waitingPopup = showWaitingPopup(environment.context as Activity)
    doInBackground {
      try {
        setPriorityService(service)
        doInUiThread {
          onSelectedServiceChanged()
        }
      } catch (_: NotAuthorizedError) {
        doInUiThread {
          closeAllAndGoToAuthorization()
        }
      } catch (_: IoException) {
        doInUiThread {
          showToast(R.string.connectionError)
        }
      } finally {
        doInUiThread {
          waitingPopup.cancel()
        }
      }
    }
  }
  
  /**
   * Called on the UI thread whenever any of the network calls here throws NotAuthorizedError.
   */
  protected abstract fun closeAllAndGoToAuthorization()
  
  protected abstract fun goToScardHistory(scardNumber: String, firstName: String, lastName: String)
  
  protected abstract fun goToScardInfo(scardNumber: String, firstName: String, lastName: String)
  
  /**
   * Called on the UI thread after the server accepts a new priority service, so the subclass can
   * react to the change.
   */
  protected abstract fun onSelectedServiceChanged()
  
}
