/*
 * Serves fragments from the given list and titles from the same index of the titles array. The
 * titles array needs at least as many entries as the list, or getPageTitle throws.
 */
package com.talretix.onehourparents.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/** Pages of the home pager; a state adapter, so a rebuilt adapter shows its new fragments. */
public class ShouYePagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    private final List<T> fragments;
    private final String[] titles;

    public ShouYePagerAdapter(FragmentManager fm, List<T> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, not from titles.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
