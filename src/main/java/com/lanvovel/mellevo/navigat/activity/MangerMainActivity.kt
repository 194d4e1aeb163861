/*
 * Routes navigation requests from the main activity's screens to fragment transactions, activity
 * starts, toasts or share intents, all keyed by integer ids from ResourceManager. moveFragmentTo
 * is the single entry point: each id either replaces or adds a fragment in the shared
 * fragment_container, starts another activity, or hands off to an external app. Callers pass any
 * payload through the objects vararg, and each branch casts the positions it reads. The home
 * screen needs a second step, prepareStuffForHomeScreen, which fills its side containers and, once
 * the queued commits have run, sets up the toolbar and banners.
 */
package com.lanvovel.mellevo.navigat.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.core.BaseActivity
import com.lanvovel.mellevo.api.models.Coffee
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.api.models.OrderQr
import com.lanvovel.mellevo.api.models.PayTwoPay
import com.lanvovel.mellevo.fragment.AboutCompanyFragment
import com.lanvovel.mellevo.fragment.ConfirmOrderFragment_
import com.lanvovel.mellevo.fragment.DataProcessingInfoFragment_
import com.lanvovel.mellevo.fragment.DonePayCoffeeFragment_
import com.lanvovel.mellevo.fragment.DonePayFuelFragment_
import com.lanvovel.mellevo.fragment.DonePayQROrderFragment_
import com.lanvovel.mellevo.fragment.DoneTransferFragment_
import com.lanvovel.mellevo.fragment.EnterCardNumberFragment_
import com.lanvovel.mellevo.fragment.FAQFragment
import com.lanvovel.mellevo.fragment.HomeFragment
import com.lanvovel.mellevo.fragment.MenuFragment
import com.lanvovel.mellevo.fragment.PDF417ScanFragment_
import com.lanvovel.mellevo.fragment.PayCoffeeFragment_
import com.lanvovel.mellevo.fragment.QRFragment_
import com.lanvovel.mellevo.fragment.QRFuelFragment_
import com.lanvovel.mellevo.fragment.QRTypeFragment_
import com.lanvovel.mellevo.fragment.RadioFragment_
import com.lanvovel.mellevo.fragment.SelectCountGasFragment
import com.lanvovel.mellevo.fragment.SelectTypeGasFragment
import com.lanvovel.mellevo.fragment.SharesFragment_
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.fragment.map.MenuMapFragment_
import com.lanvovel.mellevo.fragment.map.NearestStationBlockFragment
import com.lanvovel.mellevo.navigat.activity.core.BaseActivityManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.res.Resource
import com.lanvovel.mellevo.ui.home.banners.ext.loadIfNotAlreadyLoading
import com.lanvovel.mellevo.ui.inbox.InboxActivity
import com.lanvovel.mellevo.ui.main.startMainActivity
import com.lanvovel.mellevo.ui.profile.PersonalCabinetFragment
import ic.android.storage.res.getResString

class MangerMainActivity : BaseActivityManager {

    constructor(activity: BaseActivity) : super(activity)
    constructor(activity: BaseActivity, fragment: BaseFragment) : super(activity, fragment)

    /**
     * Falls back to IntArray(2), i.e. [0, 0], when no animations are given; 0 means no animation
     * to setCustomAnimations. Callers must pass either none or at least two ids: removeFragment(a,
     * b) uses a as enter and b as exit, extra ids are ignored, and a single id makes animation[1]
     * throw ArrayIndexOutOfBoundsException.
     */
    override fun removeFragment(vararg anim: Int) { val animation = (if (anim.isEmpty()) null else anim) ?: IntArray(2)
        activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(animation[0], animation[1])
            .remove(baseFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Runs after the HOME_FRAGMENT branch has committed a fresh HomeFragment. It fills the
     * nearest-station and map-menu containers in two separate transactions, then configures that
     * HomeFragment.
     */
    private fun prepareStuffForHomeScreen() {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.gas_station, NearestStationBlockFragment.newInstance(), Resource.NEAREST_GAS_STATION)
            .commitAllowingStateLoss()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.root_menu, MenuMapFragment_.builder().build(), Resource.MENU_MAP_FRAGMENT)
            .commitAllowingStateLoss()
        // Commits are asynchronous, so without forcing them here findFragmentByTag below would not
        // yet see the HomeFragment committed by moveFragmentTo, and the toolbar and banner setup
        // would be skipped silently.
        activity.supportFragmentManager.executePendingTransactions()

        (activity.supportFragmentManager.findFragmentByTag(Resource.HOME_FRAGMENT) as HomeFragment?)?.let { fragment ->
            MangerMainActivity(activity, fragment).initToolbar(ResourceManager.ToolBarId.SIMPLE, *intArrayOf())
            fragment.bannersViewController.loadIfNotAlreadyLoading()
        }
    }

    // Opens the screen, message or external app that belongs to the given id
    override fun moveFragmentTo(id: Int, vararg objects: Any?) {
        // No else branch: an unknown id does nothing. Branches that read objects cast by position,
        // so a missing or wrongly typed argument throws ArrayIndexOutOfBoundsException or
        // ClassCastException. replace clears whatever sits in fragment_container, while add stacks
        // on top and leaves the fragment below in place; no branch adds to the back stack.
        when (id) {
            ResourceManager.Menu.SHARES_FRAGMENT -> {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, SharesFragment_.builder().build(), Resource.SHARES_FRAGMENT)
                    .commitAllowingStateLoss()
            }
            ResourceManager.Menu.RADIO_FRAGMENT -> {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, RadioFragment_.builder().build(), Resource.RADIO_FRAGMENT)
                    .commitAllowingStateLoss()
            }
            ResourceManager.Menu.COMPANY_FRAGMENT -> {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, AboutCompanyFragment.builder().build(), Resource.ABOUT_COMPANY_FRAGMENT)
                    .commitAllowingStateLoss()
            }
            ResourceManager.DATA_PROCESSING_INFO_FRAGMENT -> {
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, DataProcessingInfoFragment_.builder().build(), Resource.DATA_PROCESSING_INFO_FRAGMENT)
                    .commitAllowingStateLoss()
            }

            // finish only schedules destruction, so the activity is still usable as the context
            // for starting the new main activity.
            ResourceManager.MAIN_ACTIVITY -> {
                activity.finish()
                startMainActivity(activity)
            }

            // When a HomeFragment already exists under the MenuFragment overlay (tag
            // MAIN_FRAGMENT, added by the MENU_FRAGMENT branch), only the overlay is removed and
            // banners reloaded. In every other case, including a HomeFragment without an overlay,
            // a new HomeFragment replaces the container.
            ResourceManager.Menu.HOME_FRAGMENT -> {
                val homeFragment = activity.supportFragmentManager.findFragmentByTag(Resource.HOME_FRAGMENT) as HomeFragment?
                if (homeFragment != null) {
                    val menuFragment = activity.supportFragmentManager.findFragmentByTag(Resource.MAIN_FRAGMENT) as MenuFragment?
                    if (menuFragment != null) {
                        activity.supportFragmentManager.beginTransaction()
                            .remove(menuFragment)
                            .commitAllowingStateLoss()
                        homeFragment.bannersViewController.loadIfNotAlreadyLoading()
                        // Returning here skips the rebuild below, so the existing HomeFragment and
                        // its side containers are kept as they are.
                        return
                    }
                }
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, HomeFragment.builder().build(), Resource.HOME_FRAGMENT)
                    .commitAllowingStateLoss()
                // Must follow the commit above, since it forces that commit to run and then looks
                // the new fragment up by tag.
                prepareStuffForHomeScreen()
            }

            ResourceManager.ConciergeMenu.CALL -> {
                Toast.makeText(activity, "CALL", Toast.LENGTH_SHORT).show()
            }
            ResourceManager.ConciergeMenu.SMS -> {
                // An sms: URI with a fixed number opens a messaging app with that recipient filled
                // in. startActivity throws ActivityNotFoundException if no app handles it, and
                // this branch has no catch.
                val sendIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "5550100", null))
                activity.startActivity(sendIntent)
            }

            ResourceManager.WalletButton.CREDIT_CARD -> {
                Toast.makeText(activity, "CREDIT_CARD", Toast.LENGTH_SHORT).show()
            }

            ResourceManager.ConciergeMenu.TELEGRAM -> {
                val context = activity.applicationContext
                val packageName = "org.telegram.messenger"
                // The installed-package check comes first so the user gets a toast instead of an
                // empty chooser when the target package is absent.
                if (isAppAvailable(context, packageName)) {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    // setPackage limits the chooser to that single package; the intent carries a
                    // MIME type but no extras.
                    sendIntent.setPackage(packageName)
                    activity.startActivity(
                        Intent.createChooser(
                            sendIntent,
                            getResString(R.string.share_with)))
                } else
                    Toast.makeText(activity, getResString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show()
            }

            ResourceManager.ConciergeMenu.EMAIL -> {
                val emailIntent = Intent(Intent.ACTION_SEND)
                // The message/rfc822 type narrows the chooser to apps that declare email handling,
                // and EXTRA_EMAIL pre-fills a single fixed recipient.
                emailIntent.type = "message/rfc822"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("mellevo@example.com"))
                try {
                    activity.startActivity(Intent.createChooser(emailIntent,
                        getResString(R.string.send_email)))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(activity,
                            getResString(R.string.no_email_clients), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            ResourceManager.SELECT_TYPE_GAS_STATIONS_FRAGMENT -> {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, SelectTypeGasFragment.newInstance(objects[0] as String), Resource.SELECT_TYPE_GAS_FRAGMENT)
                    .commitAllowingStateLoss()
            }

            ResourceManager.SELECT_COUNT_GAS_FRAGMENT -> {
                // Expects two payload values in order: objects[0] as Fuel and objects[1] as
                // String.
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, SelectCountGasFragment.newInstance(objects[0] as Fuel, objects[1] as String), Resource.SELECT_COUNT_GAS_FRAGMENT)
                    .commitAllowingStateLoss()
            }

            ResourceManager.WalletButton.QR -> {
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, QRFragment_.builder().build(), Resource.QR_FRAGMENT)
                    .commitAllowingStateLoss()
            }

            ResourceManager.MENU_FRAGMENT -> {
                // The same slide_in animation is used for enter and exit. The tag MAIN_FRAGMENT is
                // what the HOME_FRAGMENT branch looks up to detect this overlay.
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.slide_in)
                    .add(R.id.fragment_container, MenuFragment.newInstance(), Resource.MAIN_FRAGMENT)
                    .commitAllowingStateLoss()
            }

            ResourceManager.ENTER_CARD_NUMBER_FRAGMENT -> {
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, EnterCardNumberFragment_.builder().build(), Resource.ENTER_CARD_NUMBER_FRAGMENT)
                    .commitAllowingStateLoss()
            }

            ResourceManager.DONE_PAY_FUEL_FRAGMENT -> {
                // The "fuel" key must match the argument name the built fragment reads; the same
                // holds for "cardPay", "code", "coffee", "orderQr" and "order" in the branches
                // below.
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, DonePayFuelFragment_.builder().arg("fuel", objects[0] as Fuel).build(), Resource.DONE_PAY_FUEL_FRAGMENT)
                    .commitAllowingStateLoss()
            }

            ResourceManager.PDF417_FRAGMENT -> {
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, PDF417ScanFragment_.builder().build(), Resource.PDF417_FRAGMENT)
                    .commitAllowingStateLoss()
            }

            ResourceManager.Menu.GAS_FRAGMENT -> {
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, QRFuelFragment_.builder().build(), Resource.QR_FUEL_FRAGMENT)
                    .commitAllowingStateLoss()
            }

            ResourceManager.DONE_TRANSFER_FRAGMENT -> {
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, DoneTransferFragment_.builder().arg("cardPay", objects[0] as PayTwoPay).build(), Resource.DONE_TRANSFER_FRAGMENT)
                    .commitAllowingStateLoss()
            }

            ResourceManager.Menu.PERSON_FRAGMENT -> { activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, PersonalCabinetFragment.newInstance(), Resource.PERSONAL_CABINET)
                    .commitAllowingStateLoss()
            }

            ResourceManager.QR_TYPE_FRAGMENT -> {
                // objects[0] must be a boxed Int; any other type fails the cast before the
                // fragment is built.
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, QRTypeFragment_.builder().arg("code", objects[0] as Int).build(), Resource.QR_TYPE_FRAGMENT)
                    .commitAllowingStateLoss()
            }

            // replace here, unlike the added done-pay QR screens, drops any fragment stacked in
            // the container before showing the coffee payment.
            ResourceManager.PAY_COFFEE_FRAGMENT -> activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, PayCoffeeFragment_.builder().arg("coffee", objects[0] as Coffee).build(), Resource.PAY_COFFEE_FRAGMENT)
                .commitAllowingStateLoss()

            ResourceManager.DONE_PAY_COFFEE_FRAGMENT -> activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DonePayCoffeeFragment_.builder().arg("coffee", objects[0] as Coffee).build(), Resource.DONE_PAY_COFFEE_FRAGMENT)
                .commitAllowingStateLoss()

            ResourceManager.CONFIRM_ORDER_FRAGMENT -> activity.supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, ConfirmOrderFragment_.builder().arg("orderQr", objects[0] as OrderQr).build(), Resource.CONFIRM_ORDER_FRAGMENT)
                .commitAllowingStateLoss()

            ResourceManager.DONE_PAY_QR_ORDER_FRAGMENT -> activity.supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, DonePayQROrderFragment_.builder().arg("order", objects[0] as OrderQr).build(), Resource.DONE_PAY_QR_ORDER_FRAGMENT)
                .commitAllowingStateLoss()

            ResourceManager.INBOX_FRAGMENT -> {
                // Leaves this activity's fragment stack untouched and opens a separate activity on
                // top.
                activity.startActivity(Intent(activity, InboxActivity::class.java))
            }

            ResourceManager.FAQ_FRAGMENT -> activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, FAQFragment.newInstance(), Resource.FAQ_FRAGMENT)
                    .commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Returns true only if getPackageInfo finds the package; GET_ACTIVITIES fetches activity
         * data that is discarded. A missing package returns false, but a null name is not treated
         * as missing, because the !! throws NullPointerException.
         */
        fun isAppAvailable(context: Context, appName: String?): Boolean {
            val pm = context.packageManager
            return try {
                pm.getPackageInfo(appName!!, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
