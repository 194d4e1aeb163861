/*
 * Lists stations for selection: init() sets a simple text toolbar titled select_azc and hands the
 * station and rv to the stations bean to build the list. Both fields must be set before init()
 * runs.
 */
package com.lanvovel.mellevo.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Station;
import com.lanvovel.mellevo.bean.ProvideBeanStations;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class StationsFragment extends BaseFragment {

    ProvideBeanStations provideBeanStations;

    Station station;
    RecyclerView rv;

    public void init() {
        MangerMainActivity mangerMainActivity = new MangerMainActivity(getBaseActivity(), this);
        mangerMainActivity.initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, new int[]{R.string.select_azc});
        // station and rv are passed as they are, so a null list view here reaches the adapter
        // setup.
        provideBeanStations.initStationsAdapter(station, rv);
    }

    @Override
    public void backPressed() {
        // Back removes only this fragment from the main navigation.
        navigation.removeFragmentMain(this);
    }
}
