/*
 * Creates MangerMainActivity navigation managers, either for an activity alone or for an activity
 * and a fragment. Every call returns a new manager, and nothing is cached between calls.
 */
package com.lanvovel.mellevo.navigat;

import com.lanvovel.mellevo.activity.core.BaseActivity;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.core.BaseManager;
import com.lanvovel.mellevo.navigat.core.Manager;

public class NavigatorManager extends BaseManager {

    @Override
    public Manager getManagerMain(BaseActivity activity) {
        // Callers such as the toolbar handlers create a NavigatorManager and call this right away,
        // so each navigation uses a fresh manager.
        return new MangerMainActivity(activity);
    }

    public Manager getManagerMain(BaseActivity activity, BaseFragment baseFragment) {
        // This overload also passes the fragment, for managers that need to act on a specific
        // fragment.
        return new MangerMainActivity(activity, baseFragment);
    }
}
