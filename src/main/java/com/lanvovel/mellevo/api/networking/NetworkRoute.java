/*
 * Holds a RouteService and an Activity through the Service base class and adds no request methods
 * of its own.
 */
package com.lanvovel.mellevo.api.networking;

import android.app.Activity;

import com.lanvovel.mellevo.api.service.RouteService;

public class NetworkRoute extends Service<RouteService> {

    public NetworkRoute(RouteService networkService, Activity activity) {
        super(networkService, activity);
    }
}
