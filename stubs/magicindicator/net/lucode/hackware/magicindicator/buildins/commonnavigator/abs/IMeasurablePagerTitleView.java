/*
 * Stand-in for the unserved MagicIndicator library: only the members this project calls, written
 * from its call sites.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that knows where its content (e.g. its text) sits inside it, in its parent's coordinates. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
