/*
 * Builds the tab titles and the line indicator for a MagicIndicator CommonNavigator from a list of
 * strings. Each title is a scaling text view with unselected and selected colors, a pixel text
 * size taken from a dimension, and a font applied by TextFontUtil. Tapping a title only reports
 * its index to the SimplePagerListerner, which is responsible for switching pages. The indicator
 * line is drawn in the trans color resource, so selection is shown through the title color and
 * scale.
 */
package io.orange.exchange.mvp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import io.orange.exchange.R;
import io.orange.exchange.callback.SimplePagerListerner;
import io.orange.exchange.customview.ScaleTransitionPagerTitleView;
import io.orange.exchange.utils.TextFontUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Title navigator adapter for MagicIndicator
 */
public class MagicQuestionHomeAdapter extends CommonNavigatorAdapter {
    /**
     * The listener is called from each title's click handler, so it must be non-null before any
     * title is tapped.
     */
    public SimplePagerListerner listener;
    private List<String> titles;
    private Context context;

    public MagicQuestionHomeAdapter(Context context, List<String> list, SimplePagerListerner pagerListerner) {
        titles = list;
        this.context = context;
        this.listener = pagerListerner;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs, so getTitleView is never called with it.
        return null == titles ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // With MODE_EXACTLY the line is the 40dp set below instead of following the title width;
        // the 30dp radius exceeds half of the 2dp height, which gives fully rounded ends.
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
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.unable_text));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.enable_text));
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps the size from
        // being scaled a second time.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.default_title_text_size));
        TextFontUtil.applyFont(simplePagerTitleView, context);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured as final when the view is built, so each title reports its own
                // position.
                listener.onPageSelected(index);
            }
        });
        return simplePagerTitleView;
    }
}
