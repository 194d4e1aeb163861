/*
 * Single-method callback interface; implementers supply backPressed(), which takes no arguments
 * and returns nothing.
 */
package com.lanvovel.mellevo.activity.core;

public interface OnBackPressedListener {

    public abstract void backPressed();

}
