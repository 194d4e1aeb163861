// Stand-in for Huawei HMS maps (com.huawei.hms.maps), which no registry here serves: only the members
// the app calls. A plain view that draws no map; getMapAsync hands over a HuaweiMap that keeps
// its markers, polylines and camera in memory.
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final HuaweiMap map = new HuaweiMap();

    public MapView(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    /**
     * Like the real view, the callback comes later, from the main thread's queue.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

}
