/*
 * Each test runs with the global app set to Robolectric's Application, which is set before the
 * test and cleared after it. Writes go through a store and are then checked three ways: through
 * the same store, straight from the SharedPreferences file of that name, and through a fresh store
 * instance. The fresh instance proves the values live in the file.
 */
package ic.android.storage.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import ic.android.app.GetThisAppKt;
import ic.android.app.ThisAppKt;
import ic.android.storage.prefs.ext.EmptyKt;
import ic.android.storage.prefs.ext.GetAsStringKt;
import ic.android.storage.prefs.ext.SetKt;
import ic.android.storage.prefs.ext.SetStringKt;
import ic.storage.prefs.AndroidPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The prefs stores the app's screens keep their state in (ic.android.storage.prefs.Prefs with its
 * set / getAsStringOrNull / empty extensions, and ic.storage.prefs.AndroidPrefs), reached through
 * getThisApp as BaseApplication.onCreate sets it: what they write must land in the app's
 * SharedPreferences under the store's name and read back, also from a new store of that name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsThroughThisAppTest {

    /**
     * One name serves both the stores and sharedPreferences(), so both open the same file.
     */
    private static final String NAME = "ic-android-test-prefs";

    /** A store as the app declares them: a Prefs subclass that names its file. */
    private static final class NamedPrefs extends Prefs {
        @Override
        protected String getName() {
            return NAME;
        }
    }

    private Application app;

    @Before
    public void setThisApp() {
        app = RuntimeEnvironment.getApplication();
        ThisAppKt.setThisAppOrNull(app);
    }

    @After
    public void clearThisApp() {
        // Resets the global so this test's Application does not stay set after it.
        ThisAppKt.setThisAppOrNull(null);
    }

    private SharedPreferences sharedPreferences() {
        return app.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void prefsExtensionsWriteReadRemoveAndEmptyTheAppsSharedPreferences() {
        // Confirms that the global set in setThisApp is what getThisApp returns before any store
        // uses it.
        assertSame(app, GetThisAppKt.getThisApp());

        Prefs prefs = new NamedPrefs();
        SetStringKt.set(prefs, "authToken", "abc-123");

        assertEquals("abc-123", GetAsStringKt.getAsStringOrNull(prefs, "authToken"));
        assertEquals("abc-123", sharedPreferences().getString("authToken", null));
        // A new instance still reads the value, so it is kept in the file, not in the object.
        assertEquals("abc-123", GetAsStringKt.getAsStringOrNull(new NamedPrefs(), "authToken"));
        // A key never written reads as null.
        assertNull(GetAsStringKt.getAsStringOrNull(prefs, "neverSet"));

        SetKt.set(prefs, "phone", "+380000000000");
        assertEquals("+380000000000", sharedPreferences().getString("phone", null));

        // Writing null removes the key: the file no longer contains it, rather than holding a null
        // entry.
        SetKt.set(prefs, "authToken", null);
        assertNull(GetAsStringKt.getAsStringOrNull(prefs, "authToken"));
        assertFalse(sharedPreferences().contains("authToken"));

        EmptyKt.empty(prefs);
        assertTrue(sharedPreferences().getAll().isEmpty());
        // empty clears the whole file, so a fresh store finds no phone either.
        assertNull(GetAsStringKt.getAsStringOrNull(new NamedPrefs(), "phone"));
    }

    @Test
    public void androidPrefsKeepsEachTypeAndRemovesOnNull() {
        AndroidPrefs prefs = new AndroidPrefs(NAME);
        prefs.set("flag", true);
        prefs.set("count", 7);
        prefs.set("time", 1700000000000L);
        prefs.set("ratio", 0.25);
        prefs.set("name", "Mellevo");

        // Reads go through a second instance, so each value must have been written to the file.
        AndroidPrefs again = new AndroidPrefs(NAME);
        assertEquals(Boolean.TRUE, again.getBooleanOrNull("flag"));
        assertEquals(Integer.valueOf(7), again.getInt32OrNull("count"));
        // 1700000000000 is above the 32-bit limit of 2147483647, so it only fits the 64-bit read.
        assertEquals(Long.valueOf(1700000000000L), again.getInt64OrNull("time"));
        assertEquals(Double.valueOf(0.25), again.getFloat64OrNull("ratio"));
        assertEquals("Mellevo", again.getStringOrNull("name"));
        // a double is kept as the long of its raw bits
        assertEquals(Double.doubleToRawLongBits(0.25), sharedPreferences().getLong("ratio", 0L));

        prefs.set("name", null);
        // again was made before the removal and still sees it at once, so its reads are not fixed
        // at its creation.
        assertNull(again.getStringOrNull("name"));
        assertNull(again.getInt32OrNull("neverSet"));

        // A value of no supported type makes set throw a RuntimeException.
        assertThrows(RuntimeException.class, () -> prefs.set("unsupported", new Object()));
    }

}
