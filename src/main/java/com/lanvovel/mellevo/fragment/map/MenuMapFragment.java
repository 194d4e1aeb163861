/*
 * A BaseFragment for the map menu that opens the QR-type screen through a new main navigation
 * manager, unless an update is pending. It also opts out of custom back-press handling.
 */
package com.lanvovel.mellevo.fragment.map;

import com.lanvovel.mellevo.bean.preference.PreferencesBean;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.NavigatorManager;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class MenuMapFragment extends BaseFragment {
    PreferencesBean preferencesBean;

    public void setClickQr() {
        // preferencesBean must be set before this is called. When getNeedUpdate is true the click
        // does nothing, and the 0 is passed to moveFragmentTo as given.
        if (!preferencesBean.getNeedUpdate()) {
            new NavigatorManager().getManagerMain(getBaseActivity()).moveFragmentTo(ResourceManager.QR_TYPE_FRAGMENT, 0);
        }
    }

    @Override
    protected boolean toOverrideOnBackPressed() {
        // Returning false turns off the overridden back handling, so the empty backPressed below
        // never has work to do.
        return false;
    }

    @Override
    public void backPressed() {

    }


}
