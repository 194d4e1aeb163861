/*
 * Adds Station results, and typed results without a route or with a success flag.
 */
package com.lanvovel.mellevo.api.core;

import com.lanvovel.mellevo.api.models.Station;

public interface Route<T> extends BaseView<T> {

    void getSuccessWithoutRoute(T response);

    void routeSuccess(Station response);

    void getSuccessToCard(T response, boolean success);

}
