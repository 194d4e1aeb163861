// Stand-in for Google Pay (play-services-wallet), which no registry here serves: only the members
// the app calls.
package com.google.android.gms.wallet;

public final class WalletConstants {

    private WalletConstants() {}

    public static final int ENVIRONMENT_PRODUCTION = 1;

    public static final int ENVIRONMENT_TEST = 3;

}
