package ic.util.json

import android.app.Application
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Values added to a JsonArray or set into a JsonObject are stored in their org.json form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsonArrayTest {

    @Test
    fun aListIsStoredAsAJsonArray() {
        val json = JsonArray()
        json.add(listOf(1, 2))
        assertEquals("[[1,2]]", json.asOrgJsonArray.toString())
        assertEquals(JSONArray::class.java, json.asOrgJsonArray.get(0).javaClass)
    }

}
