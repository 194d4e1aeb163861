// Stand-in for Google Pay (play-services-wallet), which no registry here serves: only the members
// the app calls. Its payments client never yields a paid result (see PaymentsClient).
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {

    private Wallet() {}

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {

        public final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {

            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }

        }

    }

}
