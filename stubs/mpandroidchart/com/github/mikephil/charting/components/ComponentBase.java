/*
 * Stand-in for the unserved MPAndroidChart library: only the members this project calls, written
 * from its call sites.
 */
package com.github.mikephil.charting.components;

/** A part of a chart that can be switched on and off. */
public abstract class ComponentBase {

    private boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
