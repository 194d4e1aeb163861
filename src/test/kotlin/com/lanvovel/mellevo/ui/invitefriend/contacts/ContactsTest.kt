/*
 * Tests two ways the app reads the phone's contacts. One picks friends to invite by SMS from the
 * coupons screen; the other picks a transfer recipient on the purse transfer screen. Before each
 * test, the nested AddressBook provider is registered under the contacts authority and
 * READ_CONTACTS is granted, so any query the app makes there returns the same three rows. Screens
 * are awaited with shown, and contact rows are located through the parent of a name's view.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.SharedSteps
import com.lanvovel.mellevo.ui.coupons.CouponsActivity
import com.lanvovel.mellevo.ui.wallet.WalletScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.mellevo.feature.purse.transfer.PurseTransferComposeActivity

@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    companion object { @BeforeClass @JvmStatic fun server() = SharedSteps.start() }

    /** The phone's address book (its phones table): Anna has an account on the server, Boris and Vera have none. */
    class AddressBook : ContentProvider() {
        override fun onCreate() = true
        /**
         * The query ignores uri, projection, selection and sort, so every query gets the three
         * rows in this order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(Phone.NUMBER, Phone.DISPLAY_NAME, Phone.TYPE)).apply {
                // The three rows use different number formats: local with spaces, international,
                // and plain local. This tests how the app normalises them.
                addRow(arrayOf<Any>("050 124 0002", "Anna", Phone.TYPE_MOBILE))
                addRow(arrayOf<Any>("+380501240003", "Boris", Phone.TYPE_HOME))
                addRow(arrayOf<Any>("0501240004", "Vera", Phone.TYPE_MOBILE))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before fun contactsOnThePhone() {
        // Registering under ContactsContract.AUTHORITY routes the app's contact queries to
        // AddressBook.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * shown passes WalletScreens.until a check for the text in a screen's decor view and returns
     * the screen that call yields.
     */
    private fun shown(top: Activity, text: String) = WalletScreens.until(top) { SharedSteps.find(it.window.decorView, text) != null }

    /** The contact's row: its name's parent. */
    private fun row(contacts: Activity, name: String) = SharedSteps.find(contacts.window.decorView, name)!!.parent as View

    @Test
    fun inviteFromCouponsSendsTheInvitationToPickedContactsBySms() {
        val main = SharedSteps.signIn("+380501240001")
        // Anna was invited by this user: the server knows her phone
        synchronized(StandIn.server.db) { WalletScreens.account("+380501240002").referrer = StandIn.server.db.userByPhone("+380501240001") }
        // the first gift the server lists is the one selected: its text is the invitation
        val gifts = SharedSteps.get("referral/gifts")
        // Each field is the first match in the gifts JSON, so name and message come from the same
        // first gift.
        val (gift, message) = listOf("name", "message").map { Regex(""""$it":"([^"]+)"""").find(gifts)!!.groupValues[1] }
        CouponsActivity.start(main)
        val coupons = WalletScreens.until(main) { it.findViewById<View>(R.id.inviteButton) != null }
        StandIn.reach(coupons.findViewById(R.id.inviteButton)).performClick()
        val invite = shown(coupons, gift)
        StandIn.reach(invite.findViewById(R.id.contactsButton)).performClick()
        val contacts = shown(invite, "Vera")
        assertEquals(ContactsActivity::class.java, contacts.javaClass)
        // Anna's 050 124 0002 must match the account +380501240002 for the in-system icon to show;
        // Boris has no account, so his icon stays hidden.
        assertTrue(row(contacts, "Anna").findViewById<View>(R.id.user_in_system_image_view).isShown)
        assertFalse(row(contacts, "Boris").findViewById<View>(R.id.user_in_system_image_view).isShown)
        SharedSteps.tap(contacts, "Boris")
        // The short follow after each tap lets the selection apply before the next tap.
        StandIn.follow(contacts, 200)
        SharedSteps.tap(contacts, "Vera")
        StandIn.follow(contacts, 200)
        StandIn.see(contacts, "Send").performClick()
        val sms = WalletScreens.started()
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // The SENDTO data holds the picked numbers joined by ";". Comparing sets ignores their
        // order. Vera's 0501240004 must arrive as +380501240004.
        assertEquals(setOf("+380501240003", "+380501240004"), sms.data!!.schemeSpecificPart.split(";").toSet())
        // The SMS body must equal the first gift's message read above.
        assertEquals(message, sms.getStringExtra("sms_body"))
    }

    @Test
    fun transferPicksTheRecipientFromContacts() {
        WalletScreens.signedIn("+380501240005")
        val screen = WalletScreens.open(PurseTransferComposeActivity::class.java)
        // the icon button beside the recipient's phone field (the other unnamed one is the info button in the top bar)
        val icon = WalletScreens.composeNodes(screen).filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }.maxBy { it.positionInRoot.y }
        // Climbs from the icon to its first ancestor with an OnClick action and invokes that
        // action directly, as a tap would.
        generateSequence(icon) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        val contacts = shown(screen, "Vera")
        SharedSteps.tap(contacts, "Vera")
        val back = StandIn.follow(contacts, 1000, back = true)
        // The pick must return to the same transfer screen instance.
        assertEquals(screen, back)
        // Vera's 0501240004 must show in the field formatted as +380 50 124 0004.
        WalletScreens.shows(screen, "+380 50 124 0004")
    }
}
