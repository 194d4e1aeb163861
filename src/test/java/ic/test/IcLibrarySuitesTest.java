package ic.test;

import ic.text.TextBuffer;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the ic library's own test suites (ic.test.BasePackageTests: base, math, text, util and
 * struct), so that the core's own checks fail the build when it breaks. A suite that fails throws;
 * its log is attached to the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class IcLibrarySuitesTest {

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
