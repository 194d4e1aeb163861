/*
 * Drives a profile form that loads the signed-in user, lets them edit name, birthday, email and
 * city, and saves the result. The toolbar label doubles as a mode switch: tag 1 means view mode
 * and tag 2 means edit mode, and clickSettings reads it to either unlock the fields or validate
 * and save them. Data arrives through the LoginView callbacks, chiefly getSuccess, which fills the
 * fields and keeps the loaded user. View fields are assigned from outside and must be set before
 * initView or any click handler runs, because they are dereferenced with !!.
 */
package com.lanvovel.mellevo.bean

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.core.LoginView
import com.lanvovel.mellevo.api.models.Token
import com.lanvovel.mellevo.api.models.User
import com.lanvovel.mellevo.api.presenter.LoginPresenter
import com.lanvovel.mellevo.api.utils.Utils
import com.lanvovel.mellevo.bean.core.BeanRegisterUser
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.bean.fingerprint.core.Fingerprint
import com.lanvovel.mellevo.io.account.authorizationHeader
import com.lanvovel.mellevo.io.account.savedPhoneNumber
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.ui.common.datefield.DateField
import com.lanvovel.mellevo.views.AutoCompleteCities
import com.lanvovel.mellevo.views.TextViewMuseoBold
import com.priratro.citiesautocomplete.general.MyAutoCompleteAdapter
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.base.throwables.UnableToParseException
import ic.util.locale.Locale
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime
import ic.util.time.Time
import ic.util.time.ext.parseOrThrowUnableToParse
import ua.mellevo.common.log.logDebug

abstract class ProviderBeanPersonalCabinet constructor(): BeanRegisterUser(),  LoginView<User> {

@JvmField var fingerprintKey: Fingerprint? = null
@JvmField var providerLoading: ProviderBeanDialogLoading? = null

@JvmField var userName: EditText? = null
@JvmField var userBirthday: DateField? = null
@JvmField var dateBean:DateBean? = null
@JvmField var city: AutoCompleteCities? = null
@JvmField var toolbar: TextViewMuseoBold? = null
@JvmField var userEmail: EditText? = null
@JvmField var checkToEmail: SwitchCompat? = null
@JvmField var addNewCard: ImageView? = null

/**
 * Last user returned by getSuccess; clickSettings copies its gender, so a save before the first
 * load would throw.
 */
private var user: User? = null

fun clickAddCardLevel(){
    // Persisting the flag lets initFinger keep the button hidden on later visits.
    preferencesBean.saveNewCardLevel(true)
    addNewCard!!.visibility = View.INVISIBLE
    NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(ResourceManager.PDF417_FRAGMENT)
}

    // Tag "2": the city text was typed by hand and not picked from the suggestions
    fun textChange(){
        // This also fires on programmatic setText, so the suggestion click handler sets the tag
        // back to "1" after it sets the text.
        city!!.tag="2"
    }

fun clickSettings(view: TextViewMuseoBold){
    // The tag is 1 or 2 as set by setEnable; any value other than 1 is treated as a save request.
    val tag = Integer.parseInt(view.tag.toString())
    when(tag){
        1 -> {
            baseActivity.hideKeyboardFrom(baseActivity, view)
            // setEnable(false) unlocks the inputs, because each field gets !enable, and turns the
            // toolbar into the done action with tag 2.
            setEnable(false)
            setEditable(true)
            // Resets the marker because filling the city in getSuccess fired textChange and left
            // it at "2"; without this the first save would be refused.
            city!!.tag = "1"
        }
        else ->{
            // A hand-typed city that was not picked from the suggestion list blocks saving.
            if((city!!.tag != null) && (city!!.tag == "2")){
                Toast.makeText(baseActivity, baseActivity.resources.getString(R.string.not_found_city), Toast.LENGTH_SHORT).show()
                return
            }

            // Spaces are stripped before the check, so a name made only of spaces counts as empty.
            if(userName!!.text != null && userName!!.text.toString().replace(" ", "") == ""){
                Toast.makeText(baseActivity, baseActivity.resources.getString(R.string.enter_name), Toast.LENGTH_SHORT).show()
                return
            }

            val date = userBirthday!!.date ?: run {
                val text = getResString(R.string.enter_date)
                logDebug { "text: \"$text\"" }
                Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                return
            }

            // The birthday is sent as yyyy-MM-dd, the same pattern getSuccess parses. Gender
            // cannot be edited here and is copied from the loaded user.
            val user = User(
                    savedPhoneNumber,
                    userName!!.text.toString(),
                    userEmail!!.text.toString(),
                    formatTime(date, "yyyy-MM-dd", currentLocale, false),
                    city!!.text.toString(),
                    checkToEmail!!.isChecked,
                    this.user!!.gender
            )
            saveUser(user)
            // The fields are locked again right away, before the server answers.
            setEnable(true)
            setEditable(false)
        }
    }

}

    fun initDeps(){
        deps.inject(this)
    }

    fun initView(){
        toolbar!!.isEnabled = false
        // The toolbar stays disabled until getSuccess re-enables it, so the edit or save action
        // cannot run before this.user exists.
        LoginPresenter(networkLogin, this).getUser(authorizationHeader)
    }

    abstract fun setEditable(isEditable: Boolean)

    fun initFinger(){

        if(preferencesBean.newCardLevel) addNewCard!!.visibility = View.INVISIBLE
    }

    fun isEnable(): Boolean{
        // True while in edit mode, because setEnable(false) enables the fields.
        return userName!!.isEnabled
    }

    fun setEnable(enable: Boolean){
        userName!!.isEnabled = !enable; userBirthday!!.isEnabled = !enable; userEmail!!.isEnabled = !enable; city!!.isEnabled = !enable
        if(enable) {
            toolbar!!.setText(R.string.change)
            toolbar!!.tag=1
        }
        else {
            toolbar!!.setText(R.string.done_pc)
            toolbar!!.tag=2
        }
    }

    override fun showWait() {
        providerLoading!!.showDialog(this)
    }

    override fun removeWait() {
        providerLoading!!.dismissDialog(this)
    }

    override fun onFailure(appErrorMessage: String) {
        if(baseActivity == null) return

        Toast.makeText(baseActivity, appErrorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onNotAuthorized() {

    }

    override fun getSuccess(user: User?) {
        this.user = user
        // Removing the listener first keeps the programmatic isChecked update from triggering a
        // save.
        checkToEmail!!.setOnCheckedChangeListener(null)
        checkToEmail!!.isChecked = user!!.isSendReceipt
        checkToEmail!!.setOnCheckedChangeListener { button, isChecked ->
            val utils = Utils.init(baseActivity)
            // With a network, a switch change is saved at once with the current field values; an
            // unset birthday is sent as null.
            if(utils.isNetworkAvailable){
                saveUserSetting(User(
                        preferencesBean.phone,
                        userName!!.text.toString(),
                        userEmail!!.text.toString(),
                        userBirthday!!.date?.let { formatTime(it, "yyyy-MM-dd", currentLocale, false) },
                        city!!.text.toString(),
                        isChecked,
                        user.gender
                ))
            }else{
                // Without a network the switch is flipped back, so it keeps showing the stored
                // setting.
                checkToEmail!!.isChecked = !isChecked
            }
        }
        userName!!.setText(user.firstName)
        user.birthday?.let { birthday ->
            userBirthday!!.date = try {
                // A parse failure is rethrown as a RuntimeException that carries the raw string.
                Time.parseOrThrowUnableToParse(birthday, "yyyy-MM-dd", Locale("en", "GB"))
            } catch (e: UnableToParseException) {
                throw RuntimeException("string: $birthday")
            }
        }
        userEmail!!.setText(user.email)
        // The adapter and item listener are attached only while the city field is empty, so a
        // repeated load neither overwrites the text nor reattaches them.
        if(city!!.text.toString() == ""){
            city!!.setText(user.address)
            // Suggestions start after one typed character.
            city!!.threshold=1
            city!!.setAdapter(MyAutoCompleteAdapter(baseActivity as Context))
            city!!.setOnItemClickListener { adapterView , view_ , i , l ->
                val selectLocation = adapterView!!.getItemAtPosition(i) as String
                city!!.setText(selectLocation)
                city!!.setSelection(city!!.text.length)
                baseActivity.hideKeyboardFrom(baseActivity, city)
                // Set after setText, whose watcher callback has just marked the city as typed.
                city!!.tag="1"
            }
        }


        toolbar!!.isEnabled = true
    }

    fun saveUser(user: User?){
        // Each call builds a new presenter; its results come back through this object's LoginView
        // callbacks.
        LoginPresenter(networkLogin, this).saveUser(authorizationHeader, user)
    }

    fun saveUserSetting(user: User?){
        LoginPresenter(networkLogin, this).saveUserSetting(authorizationHeader, user)
    }

    override fun getSuccessRegister(user: User?) {
    }

    override fun getToken(token: Token?) {
    }

    override fun register() {
    }

    override fun onFailureRegistration(appErrorMessage: String?) {
    }

    override fun getTokenRegister() {
    }

    override fun onFailureToken(appErrorMessage: String?) {
    }

    override fun onFailureLogin(appErrorMessage: String?) {
    }

    override fun getActivity(): Activity {
        return baseActivity
    }
}
