/*
 * Stand-in for the unserved MPAndroidChart library: only the members this project calls, written
 * from its call sites.
 */
package com.github.mikephil.charting.components;

/** The chart's description label. */
public class Description extends ComponentBase {
}
