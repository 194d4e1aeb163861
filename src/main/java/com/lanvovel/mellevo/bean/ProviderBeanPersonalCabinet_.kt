/*
 * Wires ProviderBeanPersonalCabinet in the AndroidAnnotations style. The constructor registers
 * this object for view-change notifications and fills its collaborators from the given context,
 * and onViewChanged later binds the views and hooks up their listeners. onViewChanged ends with
 * initFinger and initView, so the user load starts only after every view field is set. rebind
 * swaps the context and repeats the setup.
 */
package com.lanvovel.mellevo.bean

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.core.BaseActivity
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading_
import com.lanvovel.mellevo.bean.fingerprint.core.Fingerprint_
import com.lanvovel.mellevo.bean.preference.PreferencesBean_
import com.lanvovel.mellevo.views.PhoneEditText
import com.lanvovel.mellevo.views.TextViewMuseoBold
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

abstract class ProviderBeanPersonalCabinet_(private var context_: Context): ProviderBeanPersonalCabinet(), OnViewChangedListener {

    override fun onViewChanged(hasViews: HasViews) {
        userName = hasViews.internalFindViewById(R.id.user_info_user_name)
        userBirthday = hasViews.internalFindViewById(R.id.user_info_birthday)
        city = hasViews.internalFindViewById(R.id.user_info_city)
        toolbar = hasViews.internalFindViewById(R.id.toolbar_text_second)
        userEmail = hasViews.internalFindViewById(R.id.user_info_email)
        checkToEmail = hasViews.internalFindViewById(R.id.check_to_email)
        addNewCard = hasViews.internalFindViewById(R.id.new_add_card)
        val phoneText = hasViews.internalFindViewById<PhoneEditText?>(R.id.phone_text)
        val view_ = hasViews.internalFindViewById<View?>(R.id.root_add_card_level)
        // Views missing from the layout are skipped rather than wired.
        if (view_ != null) {
            view_.setOnClickListener {
                clickAddCardLevel()
            }
        }
        if (toolbar != null) { 
            toolbar!!.setOnClickListener { view ->
                clickSettings(view as TextViewMuseoBold)
            }
        }
        // Same view as city; its watcher calls textChange on every text change, including changes
        // made in code.
        val view_1 = hasViews.internalFindViewById<TextView?>(R.id.user_info_city)
        if (view_1 != null) { 
            view_1.addTextChangedListener(object: TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    textChange()
                }
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }
                override fun afterTextChanged(editable: Editable) {
                }
            })
        }
        // Must come after the bindings, because both calls dereference view fields with !!.
        initFinger()
        initView()
    }

    private fun init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        preferencesBean = PreferencesBean_.getInstance_(context_)
        fingerprintKey = Fingerprint_.getInstance_(context_)
        providerLoading = ProviderBeanDialogLoading_.getInstance_(context_)
        dateBean = DateBean_.getInstance_(context_)
        if (context_ is Activity) {
            applyActivity(context_ as Activity)
        }
        // baseActivity is assigned only when the context is a BaseActivity; otherwise it is left
        // untouched.
        if (context_ is BaseActivity) {
            baseActivity = context_ as BaseActivity
        }
        init()
        // Dependency injection runs last, after the beans above are set and init() has run.
        initDeps()
    }

    fun rebind(context: Context) {
        // Re-registers the listener and fetches every bean again for the new context.
        context_ = context
        init_()
    }

    init {
        init_()
    }

}
