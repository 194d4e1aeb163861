/*
 * Overloads getSuccess so directions arrive apart from the generic typed result.
 */
package com.lanvovel.mellevo.api.core;

import com.lanvovel.mellevo.api.models.OSMDirections;

public interface DestinationView<T> extends BaseView<T> {

    void getSuccess(OSMDirections response);
}
