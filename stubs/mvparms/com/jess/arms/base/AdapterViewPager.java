// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// a ViewPager adapter over a fixed list of fragments.
package com.jess.arms.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

@SuppressWarnings("deprecation")
public class AdapterViewPager extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public AdapterViewPager(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
