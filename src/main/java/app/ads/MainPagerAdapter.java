/*
 * Pager adapter that backs five tab fragments, all created once in the constructor. Positions 0 to
 * 4 follow the order of the array. Because the list is never rebuilt, getItem hands back the same
 * instance for a position each time it is called, and getCount stays at five.
 */
package app.ads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.collections.CollectionsKt;

import app.power.BatterySaverFragment;
import app.ram.RamBoostFragment;
import app.ui.CpuCoolerFragment;
import app.ui.junk.JunkCleanerFragment;
import app.bluetooth.model.SharedPrefs;
import paywall.PremiumFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<TabItem> fragments;

    public MainPagerAdapter(FragmentManager fm, SharedPrefs sharedPrefs) {
        // Only the page on screen moves to RESUMED, while neighbouring pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.fragments = CollectionsKt.arrayListOf(new TabItem[]{new RamBoostFragment(), new JunkCleanerFragment(), new CpuCoolerFragment(), new BatterySaverFragment(), new PremiumFragment()});
    }

    @Override
    public Fragment getItem(int position) {
        // Each TabItem in the list must also be a Fragment for this cast to succeed.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
