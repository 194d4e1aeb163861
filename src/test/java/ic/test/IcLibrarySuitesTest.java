package ic.test;

import android.app.Application;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import ic.text.TextBuffer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the ic library's own test suites (ic.test.BasePackageTests: base, math, text, util and
 * struct), so that the core's own checks fail the build when it breaks. A suite that fails throws;
 * its log is attached to the failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IcLibrarySuitesTest {

    /** The Firebase components the libraries' manifests declare for Crashlytics and what it needs. */
    private static final String[] FIREBASE_REGISTRARS = {
        "com.google.firebase.crashlytics.CrashlyticsRegistrar",
        "com.google.firebase.crashlytics.FirebaseCrashlyticsKtxRegistrar",
        "com.google.firebase.installations.FirebaseInstallationsRegistrar",
        "com.google.firebase.sessions.FirebaseSessionsRegistrar",
        "com.google.firebase.datatransport.TransportRegistrar",
        "com.google.firebase.FirebaseCommonKtxRegistrar",
    };

    /**
     * The library reports skipped and expected throwables to Crashlytics, so the default
     * FirebaseApp must exist (with test options: nothing is sent). The test manifest is not merged
     * with the libraries' ones, so their component registrars are declared here the way the merged
     * manifest would declare them.
     */
    @Before
    public void initFirebase() {
        Application app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            ServiceInfo discovery = new ServiceInfo();
            discovery.packageName = app.getPackageName();
            discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
            discovery.metaData = new Bundle();
            for (String registrar : FIREBASE_REGISTRARS) {
                discovery.metaData.putString(
                    "com.google.firebase.components:" + registrar,
                    "com.google.firebase.components.ComponentRegistrar"
                );
            }
            shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
            FirebaseApp.initializeApp(
                app,
                new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1")
                    .setProjectId("ic-test")
                    .setApiKey("ic-test")
                    .build()
            );
        }
    }

    @org.junit.Test
    public void basePackageSuitesPass() {
        TextBuffer log = new TextBuffer();
        try {
            new BasePackageTests().run(log);
        } catch (Throwable failure) {
            throw new AssertionError("ic suites failed:\n" + log, failure);
        }
    }

}
