/*
 * Adds a callback that delivers a whole list of typed results.
 */
package com.lanvovel.mellevo.api.core;

import java.util.List;

public interface FeedbackView<T> extends BaseView<T> {

    void getFeedback(List<T> response);

}
