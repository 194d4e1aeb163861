/*
 * Adds info; its model parameter is fully qualified because Fuel names this interface.
 */
package com.lanvovel.mellevo.api.core;

public interface Fuel<T> extends BaseView<T> {

    void info(com.lanvovel.mellevo.api.models.Fuel response);

}
