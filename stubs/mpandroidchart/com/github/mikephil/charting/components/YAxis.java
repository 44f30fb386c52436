/*
 * Stand-in for the unserved MPAndroidChart library: only the members this project calls, written
 * from its call sites.
 */
package com.github.mikephil.charting.components;

/** One of the chart's y axes (left or right). */
public class YAxis extends ComponentBase {
}
