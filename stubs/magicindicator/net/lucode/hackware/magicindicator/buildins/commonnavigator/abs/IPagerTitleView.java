// Stand-in for MagicIndicator 1.7 (com.github.hackware1993:MagicIndicator:1.7.0), not served here; written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title of the navigator; told when it is selected, deselected, entered or left. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
