/*
 * Builds the list of payment methods for a charge. It starts three fetches at once: the purse
 * balance, the saved cards and the bonus balance. Each fetch stores its result in a local variable
 * and calls onTaskSuccess, which assembles and delivers the list only once the required results
 * are all present. Network, authorization and server failures from the card or bonus request
 * cancel the other fetches, then call onFinish followed by one error callback. The returned
 * Cancelable stops whatever is still pending.
 */
package com.lanvovel.mellevo.io.payment.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.payment.PaymentApi
import com.lanvovel.mellevo.io.payment.cards.getall.getPaymentCardsFromServer
import com.lanvovel.mellevo.model.payment.PaymentMethod
import com.lanvovel.mellevo.ui.payment.selectpaymentmethod.SelectPaymentArgs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.ms.AndroidPlatformServicesType
import ic.android.ms.androidPlatformServicesType
import ic.android.storage.res.getResString
import ic.base.kcollections.ext.copy.copyToList
import ic.base.throwables.IoException
import ic.base.throwables.NotNeededException
import ic.base.throwables.UnableToParseException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.ifaces.cancelable.Cancelable
import ic.parallel.funs.doInUiThread
import ic.struct.list.List
import ic.struct.list.ext.copy.copyToKotlinMutableList
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsFloat64OrNull
import ic.util.code.json.ext.parseOrThrow
import kotlinx.coroutines.runBlocking
import org.koin.mp.KoinPlatform
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.log.logWarning
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.domain.purse.model.PurseBalanceModel
import ua.mellevo.domain.purse.usecase.GetPursesBalanceUseCase

object WebPaymentApi: PaymentApi {
  override fun getPaymentMethods(
    toEnableBonusPayment: Boolean,
    amountUah: Double,
    args: SelectPaymentArgs?,
    onFinish: () -> Unit,
    onNetworkFailure: () -> Unit,
    onNotAuthorized: () -> Unit,
    onServerError: (String) -> Unit,
    onSuccess: (List<PaymentMethod>) -> Unit
  ): Cancelable {

    //region Get payment cards from server
    var getPaymentCardsTask: Cancelable? = null
    // Null means the cards have not arrived yet, and onTaskSuccess waits on this.
    var cardPaymentMethods: List<PaymentMethod>? = null
    //endregion

    //region Get bonus balance from server
    var getBonusBalanceTask: Cancelable? = null
    // Null means the bonus balance has not arrived yet, and onTaskSuccess waits on this as well.
    var bonusPaymentMethod: PaymentMethod.Bonus? = null
    //endregion

    //region Get purse balance
    var getPurseTask: Cancelable? = null
    // Null means the purse fetch is still running. An Err means it finished without a purse, and
    // then the purse entry is simply left out of the list.
    var purseResult: Result<PurseBalanceModel, Throwable>? = null
    //endregion

    fun cancelAllTasks() {
      // Each handle is nulled after it is cancelled, so a second call to cancelAllTasks does
      // nothing for tasks that are already cleared.
      getPaymentCardsTask?.cancel()
      getPaymentCardsTask = null
      getBonusBalanceTask?.cancel()
      getBonusBalanceTask = null
      getPurseTask?.cancel()
      getPurseTask = null
    }

    fun onTaskSuccess() {
      val bonusPaymentMethod = bonusPaymentMethod
      val cardPaymentMethods = cardPaymentMethods
      // Whichever of the bonus and card results lands second triggers the build.
      if (bonusPaymentMethod != null && cardPaymentMethods != null) {
        val jvmCardPaymentMethods: MutableList<PaymentMethod> =
          cardPaymentMethods.copyToKotlinMutableList() ?: return
        // Only fill-up waits for the purse. Other args build at once and never include a purse,
        // because the purse completion calls onTaskSuccess only for ForFillUp.
        if (args is SelectPaymentArgs.ForFillUp && purseResult == null) {
          //wait for purse payment method
        }
        else {

          logDebug { "purseResult: $purseResult" }

          // The list order is purse, bonus, cards, then Google Pay.
          val methods = mutableListOf<PaymentMethod>()

          purseResult?.get()?.let { purse ->
            methods.add(PaymentMethod.Purse(purse.id, purse.balance, purse.fuelLogoUrl))
          }

          // The bonus must cover the whole amount. A balance of 80.0 with amountUah 80.0 is
          // included, while 50.0 against 80.0 is omitted.
          if (toEnableBonusPayment && bonusPaymentMethod.balanceUah >= amountUah) {
            methods.add(bonusPaymentMethod)
          }

          methods.addAll(jvmCardPaymentMethods)

          if (androidPlatformServicesType == AndroidPlatformServicesType.Google) {
            methods.add(PaymentMethod.GooglePay)
          }

          // onFinish always runs before onSuccess.
          onFinish()
          onSuccess(methods.copyToList())
        }
      }
    }

    run {
      val scope = CloseableTaskScope()
      val service = object : ic.parallel.thread.Thread() {
        override fun toDoInBackground() {
          // Runs on a background thread and blocks on the suspending use case through runBlocking.
          val getPursesBalanceUseCase: GetPursesBalanceUseCase = KoinPlatform.getKoin().get()
          runBlocking {
            val result: Result<PurseBalanceModel, Throwable> = getPursesBalanceUseCase().andThen { pursesBalances ->
              try {
                val purses = pursesBalances.component2()
                // For args other than ForFillUp this throws, and the catch turns it into an Err,
                // so the purse fetch still runs and logs a failure.
                val fuelName = (args as? SelectPaymentArgs.ForFillUp)?.fuelName
                  ?: error("fuelName not set")
                // The match works in both directions as a substring test. A purse named "A-95"
                // matches fuelName "A-95 Premium" and the reverse is also true. The first match in
                // the list wins.
                val purse = purses.find { purse ->
                  purse.name.contains(fuelName) || fuelName.contains(purse.name)
                }
                requireNotNull(purse) { "Failure to find purse for $fuelName" }
                Ok(purse)
              }
              catch (throwable: Throwable) {
                Err(throwable)
              }
            }
            result.onFailure { throwable ->
              logError(throwable) { "Failure to get purses balances" }
            }
            result.onSuccess { model ->
              this.logDebug { "Find purse $model" }
            }
            // The result is handed to the UI thread, the same thread where the card handler writes
            // its state.
            doInUiThread {
              getPurseTask = null
              purseResult = result
              if (args is SelectPaymentArgs.ForFillUp) onTaskSuccess()
            }
          }
        }
      }
      try {
        // A fresh thread object is started here, so an already-started state is reported as a
        // RuntimeException.
        service.startBlockingOrThrowNotNeeded()
      }
      catch (_: NotNeededException) {
        throw RuntimeException("Service is already started")
      }
      // The stop does not wait for the thread. If the thread is already stopped, the exception is
      // recorded in Crashlytics instead of being thrown, and the scope is closed in either case.
      getPurseTask = object : Task {
        override fun cancel() {
          try {
            service.stopNonBlockingOrThrowNotNeeded()
          }
          catch (exception: NotNeededException) {
            Firebase.crashlytics.recordException(exception)
          }
          scope.close()
        }
      }
    }

    run {
      val scope = CloseableTaskScope()
      val service = object : ic.parallel.thread.Thread() {
        override fun toDoInBackground() {
          try {
            // This call blocks on the background thread. Its failures map to onNotAuthorized,
            // onNetworkFailure or a localized server error.
            val paymentCards = getPaymentCardsFromServer()
            doInUiThread {
              getPaymentCardsTask = null
              cardPaymentMethods = paymentCards
              onTaskSuccess()
            }
          }
          catch (_: NotAuthorizedError) {
            doInUiThread {
              // The handle is cleared before cancelAllTasks, so the finished card thread is not
              // stopped again.
              getPaymentCardsTask = null
              cancelAllTasks()
              onFinish()
              onNotAuthorized()
            }
          }
          catch (_: IoException) {
            doInUiThread {
              getPaymentCardsTask = null
              cancelAllTasks()
              onFinish()
              onNetworkFailure()
            }
          }
          catch (exception: Exception) {
            // Any other exception is logged as a warning and reported as a generic server error.
            scope.logWarning(exception, "Uncaught")
            doInUiThread {
              getPaymentCardsTask = null
              cancelAllTasks()
              onFinish()
              onServerError(getResString(R.string.serverError))
            }
          }
        }
      }
      try {
        service.startBlockingOrThrowNotNeeded()
      }
      catch (_: NotNeededException) {
        throw RuntimeException("Service is already started")
      }
      getPaymentCardsTask = object : Task {
        override fun cancel() {
          try {
            service.stopNonBlockingOrThrowNotNeeded()
          }
          catch (exception: NotNeededException) {
            Firebase.crashlytics.recordException(exception)
          }
          scope.close()
        }
      }
    }

    val sendAuthorizedMellevoApiRequest = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>()
    // This onFinish only clears the handle. The caller's onFinish is invoked by the success or
    // error paths.
    getBonusBalanceTask = sendAuthorizedMellevoApiRequest.sendAuthorizedMellevoApiRequestWithLambdas(
      path = "bonus/balance",
      onFinish = {
        getBonusBalanceTask = null
      },
      onNetworkFailure = {
        cancelAllTasks()
        onFinish()
        onNetworkFailure()
      },
      onNotAuthorized = {
        cancelAllTasks()
        onFinish()
        onNotAuthorized()
      },
      onHttpError = {
        cancelAllTasks()
        onFinish()
        onServerError(getResString(R.string.serverError))
      }
    ) { bonusResponse ->
      val bonusJson = try {
        // A body that is not valid JSON is treated as a server error and ends the request.
        JsonObject.parseOrThrow(bonusResponse.bodyAsString)
      }
      catch (_: UnableToParseException) {
        cancelAllTasks()
        onFinish()
        onServerError(getResString(R.string.serverError))
        return@sendAuthorizedMellevoApiRequestWithLambdas
      }
      // The bonus balance is read from the "available" field.
      val bonusBalance = bonusJson.getAsFloat64OrNull("available")!!
      bonusPaymentMethod = PaymentMethod.Bonus(bonusBalance)
      onTaskSuccess()
    }

    // Cancelling stops all three fetches that are still held.
    return object : Cancelable {
      override fun cancel() {
        cancelAllTasks()
      }
    }
  }
}
