// Stand-in for Google Pay (play-services-wallet), which no registry here serves: only the members
// the app calls. Payment is declined: loadPaymentData always fails, so no paid result can come
// back.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    static final String UNAVAILABLE_MESSAGE = "Google Pay is not available in this build";

    PaymentsClient() {}

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(
            new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, UNAVAILABLE_MESSAGE))
        );
    }

}
