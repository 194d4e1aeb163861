/*
 * Fills a fuel adapter and a service adapter with the same list of Service entries and attaches
 * them to RecyclerViews. initDeps builds the network dependencies and either uses the given list
 * or requests all services with the saved authorization header, passing itself as the view for the
 * result callbacks below. The activity, adapters and loading dialog must be set, as the generated
 * subclass does, before any method runs.
 */
package com.lanvovel.mellevo.bean.service;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.adapter.fuel.adapter.FuelAdapter;
import com.lanvovel.mellevo.adapter.service.adapter.ServiceAdapter;
import com.lanvovel.mellevo.api.core.BaseView;
import com.lanvovel.mellevo.api.deps.DaggerDeps;
import com.lanvovel.mellevo.api.deps.Deps;
import com.lanvovel.mellevo.api.models.Service;
import com.lanvovel.mellevo.api.models.core.RootHead;
import com.lanvovel.mellevo.api.networking.NetworkModule;
import com.lanvovel.mellevo.api.networking.NetworkStation;
import com.lanvovel.mellevo.api.presenter.ServicePresenter;
import com.lanvovel.mellevo.bean.core.Bean;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading;
import com.lanvovel.mellevo.bean.preference.PreferencesBean;
import com.lanvovel.mellevo.io.account.SavedAuthorizationTokenKt;
import com.lanvovel.mellevo.io.impl.socarapi.MellevoApiBaseUrlKt;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ProviderBeanServiceAdapter extends Bean
        implements BaseView<RootHead<Service>> {

    PreferencesBean preferencesBean;

    private Deps deps;

    protected Deps getDeps() {
        return deps;
    }

    @Inject
    protected NetworkStation networkStation;

    FuelAdapter fuelAdapter;

    ServiceAdapter serviceAdapter;

    /**
     * An empty list triggers a network request instead; injection must come first because the
     * presenter is given networkStation.
     */
    public void initDeps(List<Service> listService) {
        // The network module gets a responses folder under the activity cache directory and the
        // API base URL with a trailing slash.
        deps = DaggerDeps.builder()
                .networkModule(new NetworkModule(new File(activity.getCacheDir(), "responses"), MellevoApiBaseUrlKt.getMellevoApiBaseUrl() + "/", activity))
                .build();

        getDeps().inject(this);
        if (listService.size() > 0) {
            fuelAdapter.initAdapter(listService);
            serviceAdapter.initAdapter(listService);
        } else {
            new ServicePresenter(networkStation, this)
                    .getAllService(SavedAuthorizationTokenKt.getAuthorizationHeader());
        }


    }

    /**
     * Uses a vertical LinearLayoutManager and the fuel adapter; setHasFixedSize tells the
     * RecyclerView its size does not depend on adapter content.
     */
    public void initFuel(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(fuelAdapter);
    }

    public void initService(RecyclerView recyclerView){
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(serviceAdapter);
    }

    protected ProviderBeanDialogLoading providerLoading;

    @Override
    public void showWait() {
        providerLoading.showDialog(this);
    }

    @Override
    public void removeWait() {
        providerLoading.dismissDialog(this);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(activity, appErrorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getSuccess(RootHead<Service> data) {
        // Both adapters receive the same list from the response.
        fuelAdapter.initAdapter(data.getT());
        serviceAdapter.initAdapter(data.getT());
    }

    @Override
    public void onNotAuthorized() {

    }

}
