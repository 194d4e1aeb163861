/*
 * Simulates the payment backend without any network. Each method schedules a fixed outcome on
 * globalHandler after a delay and returns a Task whose cancel removes that pending runnable.
 * Arguments are not read, and the failure, cancel and wrong-PIN callbacks are never called. When
 * the runnable fires it calls onFinish before onSuccess.
 */
package com.lanvovel.mellevo.io.payment

import android.app.Activity
import com.lanvovel.mellevo.model.Params3DS
import com.lanvovel.mellevo.model.PaymentCardProvider
import com.lanvovel.mellevo.model.PaymentMethod
import com.lanvovel.mellevo.model.market.PayableOrder
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.interfaces.cancelable.Cancelable
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import java.math.BigDecimal

object DummyPaymentApi : PaymentApi {

    override fun getPaymentMethods(
        amountUah: BigDecimal,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (List<PaymentMethod>) -> Unit,
    ): Cancelable {

        // Kept in a variable so the same instance can be passed to removeCallbacks when the task
        // is canceled.
        val runnable = object : Runnable {
            override fun run() {

                onFinish()

                // Returns a bonus balance of 10000 and two cards sharing one number, only the Visa
                // card marked as preferred.
                onSuccess(ListFromArray(
                    PaymentMethod.Bonus(BigDecimal(10000)),
                    PaymentMethod.Card(
                        id = 1,
                        name = "Name",
                        cardNumber = "1234 5678 9012 3456",
                        provider = PaymentCardProvider.Visa,
                        isPreferred = true,
                    ),
                    PaymentMethod.Card(
                        id = 2,
                        name = "Name",
                        cardNumber = "1234 5678 9012 3456",
                        provider = PaymentCardProvider.MasterCard,
                        isPreferred = false,
                    ),
                ))
            }
        }

        // Runs 1024 ms later on the handler's thread; canceling before then means neither callback
        // runs.
        globalHandler.postDelayed(runnable, 1024)

        return object : Task {
            override fun cancel() {
                globalHandler.removeCallbacks(runnable)
            }
        }
    }

    override fun performPaymentFlow(
        context: Activity,
        order: PayableOrder,
        paymentMethod: PaymentMethod,
        pin: String?,
        onFinish: () -> Unit,
        onCancel: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onWrongPin: () -> Unit,
        onSuccess: (Params3DS?) -> Unit,
    ): Cancelable {

        val runnable = object : Runnable {
            override fun run() {

                onFinish()

                onSuccess(null)
            }
        }
        // Same pattern with a longer 4096 ms delay, and null passed as the Params3DS result.
        globalHandler.postDelayed(runnable, 4096)

        return object : Task {
            override fun cancel() {
                globalHandler.removeCallbacks(runnable)
            }
        }
    }

}
