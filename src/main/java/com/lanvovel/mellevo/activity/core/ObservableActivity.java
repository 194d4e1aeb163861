/*
 * Contract for activities that take back-press listeners; the listener list, as an interface
 * field, is one static list shared by every implementer.
 */
package com.lanvovel.mellevo.activity.core;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

interface ObservableActivity {
    List<Action1<? super String>> backPressedListeners = new ArrayList<>();

    void removeBackPressedListener(Action1<String> listener);

    public static final String ON_BACK_PRESSED = "OnBackPressed";

    void setBackPressedListener(Action1<String> listener);
}
