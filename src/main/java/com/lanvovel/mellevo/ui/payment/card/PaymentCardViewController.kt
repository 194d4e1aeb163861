/*
 * Shows one payment card's details and its transaction history. onOpen wires the back button, the
 * scroll elevation handler and the rename block once. onSetState runs on each new card: it fills
 * in the name and colour and requests the history, switching the waiting, error and success
 * layouts as callbacks arrive. getHistoryJob holds the pending request, which is cancelled before
 * a new one starts and on close. Navigation, auth failures and bottom bar elevation are left to
 * subclasses; newCardName lets notifyBackButton choose between a plain return and one that asks
 * for the card list to refresh.
 */
package com.lanvovel.mellevo.ui.payment.card

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.paymentcards.paymentCardsApi
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.model.payment.PaymentCardProvider
import com.lanvovel.mellevo.ui.payment.card.delete.showDeletePaymentCardPopup
import com.lanvovel.mellevo.ui.payment.card.view.ChangeNameBlock
import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.group.ext.setSingleChildView
import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.base.kcollections.ext.copy.copyToList
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.scope.AndroidGuiScope
import ic.gui.scroll.decorelevation.DecorElevationHandler
import ic.ifaces.cancelable.Cancelable
import ua.mellevo.common.log.logInfo

abstract class PaymentCardViewController : BaseGenerativeSetStateViewController<PaymentCard>() {


	/**
	 * Pending history request; cleared by onFinish, by onSetState before a new request and by
	 * onClose.
	 */
	private var getHistoryJob: Cancelable? = null
	/**
	 * Set true only in the history onSuccess callback, and reset per card in onSetState;
	 * handleSuccess checks it.
	 */
	private var isHistoryLoaded = false

	/**
	 * Stays null until notifyCardNameChanged runs; any non-null value makes notifyBackButton ask
	 * for a list refresh.
	 */
	private var newCardName: String? = null


	override fun initSubject(): View = LayoutInflater.from(environment.context).inflate(R.layout.payment_card, environment.parentView, false)


	/** Views */

	private val View.backButton get() = findViewById<View>(R.id.backButton)

	private val View.scrollView get() = findViewById<ScrollView>(R.id.scrollView)
	
	private val View.titleBar get() = findViewById<View>(R.id.titleBar)

	private val View.paymentCardNameTextView get() = findViewById<TextView>(R.id.paymentCardNameTextView)

	private val View.paymentCardBackgroundView get() = findViewById<View>(R.id.paymentCardBackgroundView)

	private val View.waitingLayout get() = findViewById<View>(R.id.waitingLayout)

	private val View.errorLayout get() = findViewById<View>(R.id.errorLayout)

	private val View.successLayout get() = findViewById<View>(R.id.successLayout)

	private val View.emptyLayout get() = findViewById<View>(R.id.emptyLayout)

	private val View.notEmptyLayout get() = findViewById<View>(R.id.notEmptyLayout)

	private val View.itemsContainer get() = findViewById<PaymentCardHistoryItemsContainer>(R.id.itemsContainer)

	private val View.deleteCardButton get() = findViewById<View>(R.id.deleteCardButton)

	private val View.errorTextView get() = findViewById<TextView>(R.id.errorTextView)

	private val View.changeCardNameBlockContainer get() = findViewById<ViewGroup>(R.id.changeCardNameBlockContainer)


	/** Setup views */

	override fun onOpen() =
	subject.run {
		// Assumes the environment context is an Activity; any other context throws
		// ClassCastException here.
		val activity = environment.context as Activity
		backButton.setOnClickListener { activity.onBackPressed() }
		scrollView.setDecorElevationHandler(
			object: DecorElevationHandler(
				maxTopBarElevation = 8f,
				maxBottomBarElevation = 16f
			) {
				override fun setTopBarElevation(elevationDp: Float) {
					// Infinite dp values map to the Int extremes; otherwise dp times density is
					// truncated to pixels, e.g. 8dp at density 2.75 gives 22.
					titleBar.elevation = (
						if (elevationDp == Float.NEGATIVE_INFINITY) Int.MIN_VALUE else
						if (elevationDp == Float.POSITIVE_INFINITY) Int.MAX_VALUE else
						(elevationDp * screenDensityFactor).toInt()
					).toFloat()
				}

				// Same dp-to-pixel rule as the top bar, but the int is handed to the subclass.
				override fun setBottomBarElevation(elevationDp: Float) {
					setBottomBarElevationPx(
						if (elevationDp == Float.NEGATIVE_INFINITY) Int.MIN_VALUE else
						if (elevationDp == Float.POSITIVE_INFINITY) Int.MAX_VALUE else
						(elevationDp * screenDensityFactor).toInt()
					)
				}
			}
		)


		val changeNameBlockContext = environment.context
		// Scope without top and bottom decor
		val changeNameBlock = object : AndroidGuiScope {
				override val context = changeNameBlockContext
				override val topDecorHeight = 0f
				override val bottomDecorHeight = 0f
				override fun redraw() {}
			}.ChangeNameBlock(
			onClick =
				{
					goToChangeName(
						cardId = state.id
					)
				}
		)
		// Relies on ChangeNameBlock being a View; zero layout params are set before update and
		// before it becomes the container's only child.
		val changeNameBlockView = changeNameBlock as View
		changeNameBlockView.layoutParams = ViewGroup.LayoutParams(0, 0)
		changeNameBlock.update()
		changeCardNameBlockContainer.setSingleChildView(changeNameBlockView)

	}




	protected abstract fun setBottomBarElevationPx(elevationPx: Int)

	protected abstract fun goToChangeName(cardId: Long)



	/** Handle subject state */

	override fun onSetState(state: PaymentCard) =
	subject.run {

		// Resets the previous card's load before starting a request for this one.
		isHistoryLoaded = false
		getHistoryJob?.cancel()
		getHistoryJob = null
		
		paymentCardNameTextView.text =
			state.name + "-" + state.cardNumber.let {
				// Keeps only the last four digits, so name "Main" and number "1234567890123456"
				// show "Main-3456"; numbers of four or fewer digits stay whole.
				if (it.length > 4) it.substring(it.length - 4) else it
			}

		when (state.provider) {
			PaymentCardProvider.MasterCard -> {
				this@PaymentCardViewController.logInfo { "HERE MASTER CARD" }
				// The two providers get fixed ARGB background colours.
				paymentCardBackgroundView.setBackgroundColor(0xFFFF8000.toInt())
			}
			PaymentCardProvider.Visa -> {
				this@PaymentCardViewController.logInfo { "HERE VISA" }
				paymentCardBackgroundView.setBackgroundColor(0xFF0060C0.toInt())
			}
		}


		// Waiting layout shows until a callback swaps in the error or success layout.
		waitingLayout.visibility = View.VISIBLE
		errorLayout.visibility = View.GONE
		successLayout.visibility = View.GONE
		getHistoryJob =
			paymentCardsApi.getPaymentCardHistory(
				paymentCardId = state.id,
				onFinish = {
					getHistoryJob = null
				},
				onNotAuthorized = this@PaymentCardViewController::onNotAuthorized,
				onNetworkFailure = {
					handleFailure(getResString(R.string.connectionFailure))
				},
				onServerError = this@PaymentCardViewController::handleFailure,
				onSuccess = { items ->
					isHistoryLoaded = true
					if (items.isEmpty()) {
						// An empty history shows the empty layout; otherwise the list layout shows
						// with a copy of the items.
						emptyLayout.visibility = View.VISIBLE
						notEmptyLayout.visibility = View.GONE
					}
					else {
						emptyLayout.visibility = View.GONE
						notEmptyLayout.visibility = View.VISIBLE

						itemsContainer.postSetItems(items.copyToList())
					}
					handleSuccess()
				}
			)

		// The listener is replaced on each state, so the popup always gets the card shown now.
		deleteCardButton.setOnClickListener {
			(environment.context as Activity).showDeletePaymentCardPopup(
				paymentCard = state,
				onNotAuthorized = this@PaymentCardViewController::onNotAuthorized,
				onPaymentCardDeleted = this@PaymentCardViewController::goBackWithUpdateCardsDirective
			)
		}

	}

	fun notifyCardNameChanged(newCardName: String) {
		this.newCardName = newCardName
		subject.paymentCardNameTextView.run {
			// Same label format as onSetState, pairing the new name with the current card's
			// number.
			this.text = newCardName + "-" + state.cardNumber.let {
				if (it.length > 4) it.substring(it.length - 4) else it
			}
		}
	}

	fun notifyBackButton() {
		// With no rename, a plain goBack is enough.
		when(newCardName) {
			null -> goBack()
			else -> goBackWithUpdateCardsDirective()
		}
	}



	/** Control activity */


	protected abstract fun onNotAuthorized()

	protected abstract fun goBack()

	protected abstract fun goBackWithUpdateCardsDirective()


	/** Handle response */
	
	private fun handleFailure(message: String) {
		subject.run {
			waitingLayout.visibility = View.GONE
			errorLayout.visibility = View.VISIBLE
			successLayout.visibility = View.GONE
			errorTextView.text = message
		}
	}

	private fun handleSuccess() {
		// Does nothing unless onSuccess set isHistoryLoaded.
		if (isHistoryLoaded) subject.run {
			waitingLayout.visibility = View.GONE
			errorLayout.visibility = View.GONE
			successLayout.visibility = View.VISIBLE
		}
		else return
	}


	/** Close */

	override fun onClose() {
		// Stops a pending history request when the screen closes.
		getHistoryJob?.cancel()
		getHistoryJob = null
	}


}
