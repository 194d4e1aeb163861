/*
 * Collects the registration profile, a name and a birth date, and saves it for the stored phone
 * number. clickDoneRegistration checks the fields and calls saveUser, which sends the user through
 * a LoginPresenter with the authorization header and this object as the view. On success the sync
 * and login flags are saved, the card level is requested and the main activity is opened.
 */
package com.lanvovel.mellevo.bean

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.core.LoginView
import com.lanvovel.mellevo.api.models.Token
import com.lanvovel.mellevo.api.models.User
import com.lanvovel.mellevo.api.presenter.LoginPresenter
import com.lanvovel.mellevo.bean.core.BeanRegisterUser
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.io.account.authorizationHeader
import com.lanvovel.mellevo.io.account.savedPhoneNumber
import com.lanvovel.mellevo.io.analytics.logAnalyticsRegisterUserDoneEvent
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.ui.common.datefield.DateField
import com.lanvovel.mellevo.views.AutoCompleteCities
import com.lanvovel.mellevo.views.EditTextMidle
import ic.util.locale.Locale
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime

open class ProvideBeanProfile : BeanRegisterUser(), LoginView<User> {

    @JvmField
    var providerBeanRegisterPlastek: ProviderBeanRegisterPlastek? = null

    @JvmField
    var border: View? = null

    @JvmField
    var preferencesBean: PreferencesBean? = null

    @JvmField
    var providerLoading: ProviderBeanDialogLoading? = null

    @JvmField
    var firstName: EditTextMidle? = null
    @JvmField
    var birthDateField: DateField? = null
    @JvmField
    var city: AutoCompleteCities? = null

    @JvmField
    var email: EditTextMidle? = null

    fun initDeps() {
        deps.inject(this)
    }

    fun initViews() {

    }

    override fun register() {

    }

    fun changeText() {
        city!!.tag = "2"
    }

    override fun getTokenRegister() {
    }

    private fun saveUser(user: User) {
        // A new presenter is built for each save.
        LoginPresenter(networkLogin, this).saveUser(authorizationHeader, user)
    }

    override fun getSuccessRegister(user: User?) {
    }

    override fun getToken(token: Token?) {
    }

    override fun getActivity(): Activity {
        return baseActivity
    }

    override fun onFailureLogin(appErrorMessage: String?) {

    }

    override fun onFailure(appErrorMessage: String) {
        Toast.makeText(baseActivity, appErrorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onFailureRegistration(appErrorMessage: String?) {

    }

    override fun onFailureToken(appErrorMessage: String?) {

    }

    override fun showWait() {
       providerLoading!!.showDialog(this)
    }

    override fun removeWait() {
       providerLoading!!.dismissDialog(this)
    }

    override fun onNotAuthorized() {

    }

    /**
     * When preferencesBean is null the two flags are skipped without error, but
     * providerBeanRegisterPlastek must be set or this throws. getCardLevel is called with null
     * here.
     */
    override fun getSuccess(user: User?) {
        preferencesBean?.saveSync(true)
        preferencesBean?.saveLogin(true)
        providerBeanRegisterPlastek!!.getCardLevel(null)
        NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(ResourceManager.MAIN_ACTIVITY)
    }

    fun clickDoneRegistration() {
        // The event is logged on every tap, before any check, so attempts that fail the checks are
        // counted too.
        logAnalyticsRegisterUserDoneEvent()
        // The first test catches an empty name, the second a name made only of spaces: "   "
        // becomes "" once the spaces are removed. Only the space character is stripped, not tabs
        // or other whitespace.
        if(firstName!!.text.toString() == "" || Regex(" ").replace(firstName!!.text.toString(), "") == "") {
            Toast.makeText(baseActivity, baseActivity.getString(R.string.enter_name), Toast.LENGTH_SHORT).show()
            return
        }
        // A null date stops the submission with a prompt, so formatTime below always receives a
        // date.
        val birthDate = birthDateField!!.date
        if (birthDate == null) {
            Toast.makeText(baseActivity, baseActivity.getString(R.string.enter_date), Toast.LENGTH_SHORT).show()
            return
        }
        // The birth date is sent as a four-digit year, month and day joined by dashes in the
        // current locale. The name is sent exactly as typed, including any leading or trailing
        // spaces.
        saveUser(User(
                savedPhoneNumber,
                firstName!!.text.toString(),
                formatTime(birthDate, "yyyy-MM-dd", currentLocale, false)))
    }

}
