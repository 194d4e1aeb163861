// Stand-in for Huawei HMS maps (com.huawei.hms.maps), which no registry here serves: only the members
// the app calls.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    /**
     * Centres on the bounds; without a rendered map there is no zoom to fit them, so the zoom is
     * kept.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingPx) {
        return CameraUpdate.toBounds(bounds);
    }

}
