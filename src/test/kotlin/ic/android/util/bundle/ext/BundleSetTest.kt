/*
 * Checks that Bundle.set falls back to its built-in mapping when a registered serializer throws
 * NotSupportedException for a value. The serializer list is global, so it is emptied after each
 * test.
 */
package ic.android.util.bundle.ext

import android.app.Application
import android.os.Bundle
import ic.android.util.bundle.serial.BundleSerializer
import ic.android.util.bundle.serial.bundleSerializers
import ic.base.throwables.NotSupportedException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Bundle.set: the registered serializers first, then the built-in mapping. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BundleSetTest {

    @After fun clearSerializers() = bundleSerializers.empty()

    @Test
    fun aValueASerializerDoesNotSupportIsStoredByTheBuiltInMapping() {
        bundleSerializers.add(object : BundleSerializer {
            override fun serializeToBundle(bundle: Bundle, key: String, value: Any?) {
                // Only CharSequence values are handled here, so an Int gets the exception that
                // passes it on to the built-in mapping.
                if (value !is CharSequence) throw NotSupportedException
                bundle.putCharSequence(key, value)
            }
        })
        val bundle = Bundle()
        bundle["count"] = 5
        // The 5 must be stored as an Int.
        assertEquals(5, bundle.getInt("count"))
    }

}
