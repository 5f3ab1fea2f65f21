package com.cyrotor.chengduteam.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrotor.chengduteam.order.myorder.adapter.MyFragmentPageAdapter;

import java.util.List;

/**
 * Pages of the main screen, one per fragment in the list.
 */
public class HomePageFragmentAdapter extends MyFragmentPageAdapter {

    public HomePageFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
