/*
 * Stand-in for the unserved MagicIndicator library: only the members this project calls, written
 * from its call sites.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator. enterPercent is how far the title has become the selected one
 * (0..1); leavePercent is how far it has stopped being it (0..1).
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
