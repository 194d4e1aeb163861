package ic.base.arrays.ext

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The hex form that names DirectoryCache's files: two lowercase digits per byte.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToFixedSizeHexStringTest {

    @Test
    fun bytesWithTheHighBitSetGiveTwoDigitsEach() {
        assertEquals("0a80ff", byteArrayOf(10, -128, -1).toFixedSizeHexString())
    }

}
