/*
 * Builds a ProviderBeanServiceAdapter bound to a Context, filling its preference bean, both list
 * adapters, loading dialog and activity references from that context. rebind reruns the same setup
 * for a new context.
 */
package com.lanvovel.mellevo.bean.service;

import android.app.Activity;
import android.content.Context;

import com.lanvovel.mellevo.activity.core.BaseActivity;
import com.lanvovel.mellevo.adapter.fuel.adapter.FuelAdapter_;
import com.lanvovel.mellevo.adapter.service.adapter.ServiceAdapter_;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading_;
import com.lanvovel.mellevo.bean.preference.PreferencesBean_;

public final class ProviderBeanServiceAdapter_
        extends ProviderBeanServiceAdapter {

    private Context context_;

    private ProviderBeanServiceAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ProviderBeanServiceAdapter_ getInstance_(Context context) {
        return new ProviderBeanServiceAdapter_(context);
    }

    /**
     * Each call reassigns the collaborator fields; a RecyclerView wired by initFuel or initService
     * keeps whatever adapter it was given until wired again.
     */
    private void init_() {
        preferencesBean = PreferencesBean_.getInstance_(context_);
        fuelAdapter = FuelAdapter_.getInstance_(context_);
        serviceAdapter = ServiceAdapter_.getInstance_(context_);
        providerLoading = ProviderBeanDialogLoading_.getInstance_(context_);
        if (context_ instanceof BaseActivity) {
            baseActivity = ((BaseActivity) context_);
        }
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
