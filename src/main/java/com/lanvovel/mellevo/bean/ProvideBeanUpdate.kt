package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.BuildConfig
import com.lanvovel.mellevo.api.models.Version
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.Service
import com.lanvovel.mellevo.bean.core.BeanUpdate
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogUpdate
import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.io.account.authorizationHeader

/**
 * Asks the server whether this version is to be updated: the update dialog shows its text, and a
 * required update sets the needUpdate flag that the screens check before opening.
 */
open class ProvideBeanUpdate : BeanUpdate() {

    @JvmField
    var preferencesBean: PreferencesBean? = null

    @JvmField
    var dialogUpdate: ProviderBeanDialogUpdate? = null

    fun initDeps() {
        deps.inject(this)
    }

    fun checkUpdate() {
        networkUpdate.update(object : Service.Callback<Version> {
            override fun onSuccess(version: Version) {
                preferencesBean!!.saveNeedUpdate(version.isRequired)
                if (version.isUpdate) dialogUpdate!!.showDialog(version.text)
            }

            override fun onError(networkError: NetworkError) {}
        }, authorizationHeader, BuildConfig.VERSION_CODE)
    }
}
