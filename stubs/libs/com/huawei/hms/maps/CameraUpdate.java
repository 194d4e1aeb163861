// Stand-in for Huawei HMS maps (com.huawei.hms.maps), which no registry here serves: only the members
// the app calls.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /**
     * The camera after this update; a null zoom keeps the current one.
     */
    CameraPosition apply(CameraPosition current) {
        return new CameraPosition(target, zoom == null ? current.zoom : zoom);
    }

    static CameraUpdate toBounds(LatLngBounds bounds) {
        return new CameraUpdate(bounds.getCenter(), null);
    }

}
