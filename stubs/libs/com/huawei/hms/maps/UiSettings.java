// Stand-in for Huawei HMS maps (com.huawei.hms.maps), which no registry here serves: only the members
// the app calls.
package com.huawei.hms.maps;

public class UiSettings {

    UiSettings() {}

    private boolean isMapToolbarEnabled = true;
    private boolean isZoomGesturesEnabled = true;
    private boolean isScrollGesturesEnabled = true;

    public boolean isMapToolbarEnabled() { return isMapToolbarEnabled; }

    public void setMapToolbarEnabled(boolean enabled) { isMapToolbarEnabled = enabled; }

    public boolean isZoomGesturesEnabled() { return isZoomGesturesEnabled; }

    public void setZoomGesturesEnabled(boolean enabled) { isZoomGesturesEnabled = enabled; }

    public boolean isScrollGesturesEnabled() { return isScrollGesturesEnabled; }

    public void setScrollGesturesEnabled(boolean enabled) { isScrollGesturesEnabled = enabled; }

}
