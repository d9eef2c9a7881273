/*
 * Feeds a ViewPager pages from a fragment list and tab labels from a parallel title list.
 * updateData swaps both lists and notifies the pager. Because getItemPosition reports every page
 * as gone, the pager then rebuilds all pages from the new list.
 */
package io.orange.exchange.module.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments) {
        // Only the visible page is resumed; off-screen pages are held at most in the started
        // state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public void setTitles(@NonNull List<String> list) {
        titles = list;
    }

    public void updateData(@NonNull List<String> list, @NonNull List<Fragment> items) {
        titles = list;
        fragments = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (ObjectUtils.isNotEmpty(fragments)) return fragments.size();
        return 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (ObjectUtils.isNotEmpty(fragments) && fragments.size() > position) {
            return fragments.get(position);
        }
        // An index beyond the list returns an empty placeholder fragment rather than throwing.
        return new Fragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (ObjectUtils.isNotEmpty(titles) && titles.size() > position) {
            return titles.get(position);
        }
        // Fewer titles than fragments is allowed: with two titles and three fragments, position 2
        // gets an empty tab label.
        return "";
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
