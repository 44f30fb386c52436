/*
 * Stand-in for the unserved MagicIndicator library: only the members this project calls, written
 * from its call sites.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/** The mark a CommonNavigator draws behind its titles. */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called after each layout with the bounds of every title, in title order. */
    void onPositionDataProvide(List<PositionData> dataList);
}
