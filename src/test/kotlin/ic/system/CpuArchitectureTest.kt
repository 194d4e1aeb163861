/*
 * Checks that an os.arch of aarch64 makes CpuArchitecture.runtime report arm64.
 */
package ic.system

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CpuArchitectureTest {

    @Test
    fun armDeviceIsRecognised() {
        val osArch = System.getProperty("os.arch")
        // The old value is restored in finally, so later tests see the real os.arch.
        System.setProperty("os.arch", "aarch64")
        try { assertEquals("arm64", CpuArchitecture.runtime.name) }
        finally { System.setProperty("os.arch", osArch) }
    }

}
