// Stand-in for Huawei HMS maps (com.huawei.hms.maps), which no registry here serves: only the members
// the app calls.
package com.huawei.hms.maps.model;

import android.content.Context;

public final class MapStyleOptions {

    final int resourceId;

    private MapStyleOptions(int resourceId) {
        this.resourceId = resourceId;
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        return new MapStyleOptions(resourceId);
    }

}
