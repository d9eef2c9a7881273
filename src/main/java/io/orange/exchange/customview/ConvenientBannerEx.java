/*
 * Subclass of ConvenientBanner whose constructors and setPages override only delegate to the
 * parent, so it behaves the same as the library banner.
 */
package io.orange.exchange.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

public class ConvenientBannerEx extends ConvenientBanner {
    public ConvenientBannerEx(Context context) {
        super(context);
    }

    @Override
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List datas) {
        return super.setPages(holderCreator, datas);
    }

    public ConvenientBannerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
