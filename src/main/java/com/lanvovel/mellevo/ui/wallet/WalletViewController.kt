/*
 * Runs a wallet screen: it inflates the layout, routes clicks from the card views to abstract
 * navigation members that subclasses implement, and loads two data sets at the same time. A
 * background thread fetches cards, home data and purse balances, while a callback request fetches
 * the payment cards. The waiting layout stays up until both loaded flags are true, and any failure
 * switches to the error layout. updateState cancels the earlier loads and starts both again;
 * onOpen calls it, and so does every change of the selected service in the swipe view. Results
 * from the background thread reach the UI through a per-load CloseableTaskScope, which the load's
 * cancel closes.
 */
package com.lanvovel.mellevo.ui.wallet

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.databinding.WalletBinding
import com.lanvovel.mellevo.io.home.getHomeDataServerFirst
import com.lanvovel.mellevo.io.paymentcards.paymentCardsApi
import com.lanvovel.mellevo.io.scard.socarapi.getScards
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.ui.wallet.levelcard.LevelCardsPageIndicator
import com.lanvovel.mellevo.ui.wallet.levelcard.LevelCardsSwipeView
import com.lanvovel.mellevo.ui.wallet.levelcard.WalletCardsItem
import com.lanvovel.mellevo.ui.wallet.litrewalletcard.model.FuelTypeUiModel
import com.lanvovel.mellevo.ui.wallet.litrewalletcard.model.LitreWalletUiModel
import com.lanvovel.mellevo.ui.wallet.paymentcards.PaymentCardsContainerView
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor as androidScreenDensityFactor
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.base.kcollections.ext.copy.copyToList
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.gui.dim.dp.screenDensityFactor as dpScreenDensityFactor
import ic.gui.scroll.decorelevation.DecorElevationHandler
import ic.ifaces.action.Action
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.pausable.Pausable
import ic.design.task.scope.ext.doInUiThread as doInUiThreadIfOpen
import ic.parallel.funs.doInUiThread
import ic.parallel.funs.doinparallel.doInParallel
import ic.parallel.thread.Thread
import kotlinx.coroutines.runBlocking
import org.koin.mp.KoinPlatform
import ua.mellevo.app.legacy.navigation.certificates.CertificatesFlowActivity
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logWarning
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.purse.repository.PurseRepository

/**
 * Subclasses supply navigation and the pixel elevation of the bottom bar; the loading and state
 * switching live here.
 */
abstract class WalletViewController :
    BaseGenerativeViewController(),
    Pausable {

    /**
     * These getters call findViewById on subject each time they are read, with no caching, so they
     * only work once initSubject has produced the view.
     */
    private val backButton: View get() = subject.findViewById(R.id.backButton)

    private val scrollView: ScrollView get() = subject.findViewById(R.id.scrollView)

    internal val titleBar: View get() = subject.findViewById(R.id.titleBar)

    internal val levelCardsSwipeView: LevelCardsSwipeView get() = subject.findViewById(R.id.levelCardsSwipeView)

    private val paymentCardsContainerView: PaymentCardsContainerView get() = subject.findViewById(R.id.paymentCardsContainerView)

    private val waitingLayout: View get() = subject.findViewById(R.id.waitingLayout)

    private val errorLayout: View get() = subject.findViewById(R.id.errorLayout)

    private val successLayout: View get() = subject.findViewById(R.id.successLayout)

    private val errorTextView: TextView get() = subject.findViewById(R.id.errorTextView)

    internal val levelCardsPageIndicator: LevelCardsPageIndicator get() = subject.findViewById(R.id.levelCardsPageIndicator)

    private val addPaymentCardButton: View get() = subject.findViewById(R.id.addPaymentCardButton)

    private val applyCertificateButton: View get() = subject.findViewById(R.id.applyCertificateButton)

    /**
     * The view is inflated with attachToRoot false, so parentView only supplies layout params and
     * the host attaches the view.
     */
    override fun initSubject() = environment.run {
        LayoutInflater.from(context).inflate(R.layout.wallet, parentView, false)
    }

    /**
     * Binds the same subject view the getters search, and is created the first time onOpen uses
     * it.
     */
    private val binding: WalletBinding by lazy { WalletBinding.bind(subject) }

    override fun onOpen() {
        // The environment context must be an Activity, or this cast throws.
        val activity = environment.context as Activity
        backButton.setOnClickListener {
            activity.onBackPressed()
        }
        // Top elevation is scaled by the Android density factor and cut to whole pixels, e.g. 8 at
        // factor 2.75 gives 22.0. Bottom elevation uses the dp density factor, and the two
        // infinities are passed on as Int.MIN_VALUE and Int.MAX_VALUE instead of being multiplied.
        scrollView.setDecorElevationHandler(object : DecorElevationHandler(8f, 16f) {
            override fun setTopBarElevation(elevation: Float) {
                titleBar.elevation = (elevation * androidScreenDensityFactor).toInt().toFloat()
            }
            override fun setBottomBarElevation(elevation: Float) {
                setBottomBarElevationPx(when (elevation) {
                    Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
                    Float.POSITIVE_INFINITY -> Int.MAX_VALUE
                    else -> (elevation * dpScreenDensityFactor).toInt()
                })
            }
        })
        // Every swipe-view callback forwards to an abstract member, except
        // onSelectedServiceChanged, which reloads the whole screen through updateState.
        levelCardsSwipeView.apply {
            closeAllAndGoToAuthorization = { this@WalletViewController.closeAllAndGoToAuthorization() }
            goToBonusHistory = { this@WalletViewController.goToBonusHistory() }
            goToAddLevelCard = { this@WalletViewController.goToAddLevelCard() }
            goToScardHistory = { scardNumber, firstName, lastName -> this@WalletViewController.goToScardHistory(scardNumber, firstName, lastName) }
            goToScardInfo = { scardNumber, firstName, lastName -> this@WalletViewController.goToScardInfo(scardNumber, firstName, lastName) }
            onSelectedServiceChanged = { this@WalletViewController.updateState() }
            goToTopUp = { this@WalletViewController.goToTopUp() }
            goToTransfer = { isPurseEmpty -> this@WalletViewController.goToTransfer(isPurseEmpty) }
            goToInfo = { this@WalletViewController.goToPurseInfo() }
            goToHistory = { this@WalletViewController.goToHistory() }
        }
        paymentCardsContainerView.apply {
            goToPaymentCard = { paymentCard ->
                this@WalletViewController.goToPaymentCard(paymentCard)
            }
        }
        // The certificates banner starts CertificatesFlowActivity directly instead of going
        // through an abstract navigation member.
        binding.certificatesComposeView.setOnClickListener {
            binding.logDebug { "Certificates banner clicked" }
            val intent = CertificatesFlowActivity.startIntent(environment.context)
            environment.context.startActivity(intent)
        }
        updateState()
    }

    /**
     * Set on the UI thread once the card carousel has been filled; updateState resets it.
     */
    private var isLevelCardLoaded = false

    /**
     * Set on the UI thread once the payment cards have been shown; updateState resets it.
     */
    private var isPaymentCardsLoaded = false

    /**
     * Handle of the current payment-cards request, or null after its first callback, a failure or
     * onClose.
     */
    private var paymentCardsLoadingJob: Cancelable? = null

    /**
     * Current background load; its finally block clears this only if no newer load has replaced
     * it.
     */
    private var walletLoadingTask: Task? = null

    /**
     * Both loads call this when they succeed, and it returns early until both flags are set, so
     * whichever load finishes second switches to the success layout.
     */
    private fun onJobSuccess() {
        if (!isLevelCardLoaded || !isPaymentCardsLoaded) {
            return
        }
        waitingLayout.visibility = GONE
        errorLayout.visibility = GONE
        successLayout.visibility = VISIBLE
    }

    /**
     * A failure leaves the other load's flag false, so a later success call from that load cannot
     * replace the error layout with the success layout.
     */
    private fun onJobFailure(message: String) {
        paymentCardsLoadingJob?.cancel()
        paymentCardsLoadingJob = null
        waitingLayout.visibility = GONE
        errorLayout.visibility = VISIBLE
        successLayout.visibility = GONE
        errorTextView.text = message
    }

    fun updateState() {
        // The previous wallet load and payment-cards request are cancelled here; both loaded flags
        // are reset so neither old result counts.
        walletLoadingTask?.cancel()
        walletLoadingTask = null
        paymentCardsLoadingJob?.cancel()
        isLevelCardLoaded = false
        isPaymentCardsLoaded = false
        waitingLayout.visibility = VISIBLE
        errorLayout.visibility = GONE
        successLayout.visibility = GONE
        // A new scope for each load; once task.cancel closes it, doInUiThreadIfOpen calls queued
        // by the old thread no longer touch the views.
        val taskScope = CloseableTaskScope()
        // lateinit because the thread's finally block refers to task, which is assigned only after
        // the thread has started. When updateState runs on the UI thread, the action posted from
        // the background thread runs after that assignment.
        lateinit var task: Task
        val thread = object : Thread() {
            override fun toDoInBackground() {
                try {
                    try {
                        // The outer call yields a pair whose first element is the pair from
                        // getScards and getHomeDataServerFirst, destructured below into scards and
                        // bonusBalance.
                        val (scardsAndBonusBalance, pursesModel) = doInParallel(
                            {
                                doInParallel(
                                    { getScards() },
                                    { getHomeDataServerFirst() },
                                )
                            },
                            {
                                // runBlocking lets the repository call run on this background
                                // thread. On failure it shows a server-error toast, and get() then
                                // yields null, so a balances failure leaves the litre wallet empty
                                // without failing the screen.
                                runBlocking {
                                    runCatching {
                                        KoinPlatform.getKoin().get<PurseRepository>().balances()
                                    }.onFailure {
                                        taskScope.doInUiThreadIfOpen {
                                            val text = getResString(R.string.serverError)
                                            logDebug { "text: \"$text\"" }
                                            Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                                        }
                                    }.get()
                                }
                            },
                        )
                        val (scards, bonusBalance) = scardsAndBonusBalance
                        // With no purse data the litre wallet shows a total of 0.0 and no fuel
                        // types.
                        val litreWalletData = LitreWalletUiModel(
                            pursesModel?.totalBalance ?: 0.0,
                            (pursesModel?.balances ?: emptyList()).map {
                                FuelTypeUiModel(
                                    it.name,
                                    it.id,
                                    it.fuelLogoUrl,
                                    it.balance,
                                )
                            }
                        )
                        taskScope.doInUiThreadIfOpen {
                            // Order of the carousel: all scards, then the litre wallet card, then
                            // level cards only when bonusBalance is ok, then AddCard last. For
                            // example, 2 scards and 3 level cards give 7 items.
                            levelCardsSwipeView.setItems(buildList<WalletCardsItem> {
                                addAll(scards.map {
                                    WalletCardsItem.Scard(it)
                                })
                                add(WalletCardsItem.LitreWalletCard(litreWalletData))
                                if (bonusBalance.isOk) {
                                    addAll(bonusBalance.value.levelCards.map {
                                        WalletCardsItem.LevelCard(it)
                                    })
                                }
                                addAll(listOf(
                                    WalletCardsItem.AddCard
                                ))
                            })
                            // The indicator is attached after setItems so it reads the new item
                            // list.
                            levelCardsPageIndicator.attachToSwipeView(levelCardsSwipeView)
                            isLevelCardLoaded = true
                            onJobSuccess()
                        }
                    } catch (e: NotAuthorizedError) {
                        taskScope.doInUiThreadIfOpen {
                            closeAllAndGoToAuthorization()
                        }
                    } catch (e: IoException) {
                        taskScope.doInUiThreadIfOpen {
                            onJobFailure(getResString(R.string.connectionFailure))
                        }
                    } catch (e: MessageException) {
                        taskScope.doInUiThreadIfOpen {
                            onJobFailure(e.message)
                        }
                    } catch (e: Exception) {
                        taskScope.logWarning(e)
                        taskScope.doInUiThreadIfOpen {
                            onJobFailure(getResString(R.string.serverError))
                        }
                    } catch (e: Throwable) {
                        taskScope.logWarning(e)
                        taskScope.doInUiThreadIfOpen {
                            onJobFailure(getResString(R.string.serverError))
                        }
                    }
                } finally {
                    // This runs through plain doInUiThread instead of the scope, so it still runs
                    // after cancel has closed the scope, and notifyTaskFinished stays paired with
                    // notifyTaskStarted.
                    doInUiThread(object : Action {
                        override fun run() {
                            // The identity check keeps a newer load, started by a later
                            // updateState, from being cleared by this older thread.
                            if (walletLoadingTask === task) walletLoadingTask = null
                            this@WalletViewController.notifyTaskFinished(task)
                        }
                    })
                }
            }
        }
        // A thread that is already started reports NotNeededException, which is turned into a
        // RuntimeException.
        try {
            thread.startBlockingOrThrowNotNeeded()
        } catch (e: NotNeededException) {
            throw RuntimeException("Service is already started")
        }
        // Cancelling stops the thread without waiting, records the exception if the thread was no
        // longer running, and closes the scope so no pending UI update runs.
        task = object : Task {
            override fun cancel() {
                try {
                    thread.stopNonBlockingOrThrowNotNeeded()
                } catch (e: NotNeededException) {
                    Firebase.crashlytics.recordException(e)
                }
                taskScope.close()
            }
        }
        walletLoadingTask = task
        notifyTaskStarted(task)
        // Callbacks in order: the first clears the handle, then not authorized, connection
        // failure, server message, and success with the card list.
        paymentCardsLoadingJob = paymentCardsApi.getPaymentCards(
            {
                paymentCardsLoadingJob = null
            },
            {
                closeAllAndGoToAuthorization()
            },
            {
                onJobFailure(getResString(R.string.connectionFailure))
            },
            { message ->
                onJobFailure(message)
            },
            { paymentCards ->
                paymentCardsContainerView.setItems(paymentCards.copyToList())
                isPaymentCardsLoaded = true
                onJobSuccess()
            },
        )

        // Each updateState sets these listeners again, replacing the earlier ones.
        addPaymentCardButton.setOnClickListener {
            goToAddPaymentCard()
        }

        applyCertificateButton.setOnClickListener {
            goToApplyCertificate()
        }
    }

    /**
     * Pausing and resuming do not stop or restart either load.
     */
    override fun pause() {}

    override fun resume() {}

    /**
     * Only the payment-cards request is cancelled and its handle dropped here.
     */
    override fun onClose() {
        paymentCardsLoadingJob?.cancel()
        paymentCardsLoadingJob = null
    }

    /**
     * Receives pixels from the bottom-bar handler, or Int.MIN_VALUE or Int.MAX_VALUE for infinite
     * elevation.
     */
    protected abstract fun setBottomBarElevationPx(elevationPx: Int)

    protected abstract fun goToBonusHistory()

    /**
     * Called when either load reports NotAuthorizedError or when the swipe view requests it.
     */
    protected abstract fun closeAllAndGoToAuthorization()

    protected abstract fun goToScardHistory(scardNumber: String, firstName: String, lastName: String)

    protected abstract fun goToScardInfo(scardNumber: String, firstName: String, lastName: String)

    /**
     * isPurseEmpty comes from the swipe view's goToTransfer callback.
     */
    abstract fun goToTransfer(isPurseEmpty: Boolean)

    abstract fun goToTopUp()

    abstract fun goToHistory()

    abstract fun goToPurseInfo()

    protected abstract fun goToAddPaymentCard()

    protected abstract fun goToAddLevelCard()

    /**
     * Called with the card that the payment-cards container view reports.
     */
    protected abstract fun goToPaymentCard(paymentCard: PaymentCard)

    protected abstract fun goToApplyCertificate()
}
