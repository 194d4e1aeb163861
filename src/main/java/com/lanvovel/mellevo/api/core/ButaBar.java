/*
 * Adds to the base callbacks one for a successful OrderQr result.
 */
package com.lanvovel.mellevo.api.core;

import com.lanvovel.mellevo.api.models.OrderQr;

public interface ButaBar<T> extends BaseView<T> {

    void orderQRSuccess(OrderQr orderQr);

}
