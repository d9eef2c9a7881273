/*
 * Builds tab titles and a line indicator for a MagicIndicator CommonNavigator, with title styling
 * chosen by the night-theme preference. Each title is a scaling text view in bold at size 24, with
 * gray9_64 when unselected. When selected it is bgGray_3b in the day theme and white at night.
 * Tapping a title passes its index to the SimplePagerListerner, which performs the page change.
 * The indicator line is 40dp by 2dp and uses the trans color resource, so selection is shown
 * through the title color and scale.
 */
package io.orange.exchange.mvp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.jalnedor.common.data.persistence.sp.SmartSpUtil;

import io.orange.exchange.R;
import io.orange.exchange.callback.SimplePagerListerner;
import io.orange.exchange.customview.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Title navigator adapter for MagicIndicator
 */
public class MagicQuestionHomeAdapterNew extends CommonNavigatorAdapter {
    /**
     * The listener is invoked from title clicks, so it must be set before the navigator is shown.
     */
    public SimplePagerListerner listener;
    private List<String> titles;
    private Context context;

    public MagicQuestionHomeAdapterNew(Context context, List<String> list, SimplePagerListerner pagerListerner) {
        titles = list;
        this.context = context;
        this.listener = pagerListerner;
    }

    @Override
    public int getCount() {
        // A null list counts as no tabs.
        return null == titles ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 40dp width set below, whatever the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 40));
        indicator.setRoundRadius(UIUtil.dip2px(context, 30));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.trans));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(titles.get(index));

        // The theme is read each time a title is created, so titles already built keep their
        // colors until the navigator rebuilds them.
        if (!SmartSpUtil.isNightTheme()) {
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.gray9_64));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.bgGray_3b));
            // The one-argument setTextSize on a TextView takes scaled pixels, so 24 is 24sp,
            // unlike a pixel-unit size.
            simplePagerTitleView.setTextSize(24);
            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.gray9_64));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
            simplePagerTitleView.setTextSize(24);
            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener captures its own final index, so tab 2 always reports 2.
                listener.onPageSelected(index);
            }
        });
        return simplePagerTitleView;
    }
}
