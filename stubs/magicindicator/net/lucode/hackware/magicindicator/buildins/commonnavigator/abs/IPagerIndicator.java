// Stand-in for MagicIndicator 1.7 (com.github.hackware1993:MagicIndicator:1.7.0), not served here; written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark under the selected title; told about page changes. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
