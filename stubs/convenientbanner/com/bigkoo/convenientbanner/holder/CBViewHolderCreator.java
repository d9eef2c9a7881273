// Stand-in for ConvenientBanner 2.1 (com.bigkoo:convenientbanner:2.1.5), not served here; written from the app's calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Makes the page holders: the layout of a page and the holder for an inflated page. */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
