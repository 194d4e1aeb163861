/*
 * Declares no callbacks beyond the base ones, only fixing the type.
 */
package com.lanvovel.mellevo.api.core;

public interface CoffeeView<T> extends BaseView<T> {


}
