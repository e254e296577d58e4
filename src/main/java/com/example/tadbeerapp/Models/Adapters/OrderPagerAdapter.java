/*
 * Provides the two order tabs: position 0 creates a CurrentOrdersFragment and any other position a
 * LastOrdersFragment. FragmentPagerAdapter calls getItem only when no fragment exists for that
 * position, so each call builds a new instance.
 */
package com.example.tadbeerapp.Models.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.tadbeerapp.Activities.SideMenu.CurrentOrdersFragment;
import com.example.tadbeerapp.Activities.SideMenu.LastOrdersFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    public OrderPagerAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if(position == 0)
            return new CurrentOrdersFragment();
        else {
            return new LastOrdersFragment();
        }
    }

    @Override
    public int getCount() {
        // Must stay at 2 to match the two branches of getItem.
        return 2;
    }
}
