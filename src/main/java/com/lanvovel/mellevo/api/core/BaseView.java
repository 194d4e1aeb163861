/*
 * Callbacks a view implements for typed results, waiting state and failures.
 */
package com.lanvovel.mellevo.api.core;

public interface BaseView<T> {

    void getSuccess(T response);

    void showWait();

    void removeWait();

    void onFailure(String message);

    void onNotAuthorized();

}
