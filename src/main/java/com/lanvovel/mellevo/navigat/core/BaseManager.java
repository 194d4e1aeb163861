package com.lanvovel.mellevo.navigat.core;

import com.lanvovel.mellevo.activity.core.BaseActivity;

/**
 * Базовый класс для постоение menu navigate
 */

public abstract class BaseManager {

    /**
     * Each subclass builds the Manager that drives navigation for the given activity.
     */
    public abstract Manager getManagerMain(BaseActivity activity);

}
