package com.cyrotor.chengduteam.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen, one per fragment in the list.
 */
public class HomePageFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    /**
     * The page shown gets setUserVisibleHint(true), which BaseFragment's lazy loading relies on.
     */
    public HomePageFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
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
