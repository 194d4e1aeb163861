/*
 * Contract for opening a fragment by id with optional data, removing fragments by id, and setting
 * up the toolbar.
 */
package com.lanvovel.mellevo.navigat.core;

public interface Manager {

    void moveFragmentTo(int fragmentId, Object... data);
    void removeFragment(int... fragmentId);
    void initToolbar(int titlePageRes, int... resBack);
}
