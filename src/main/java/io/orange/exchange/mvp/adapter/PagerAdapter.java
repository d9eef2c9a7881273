/*
 * Supplies a fixed list of fragments to a ViewPager and records which fragment is the primary
 * page, so callers can reach it through getCurrentFragment.
 */
package io.orange.exchange.mvp.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    private Fragment currentFragment;

    /**
     * Returns null until the ViewPager first calls setPrimaryItem.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The ViewPager calls this method each time the primary page changes, which keeps
        // currentFragment in step with the page shown.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
