/*
 * Feeds a three-page pager of WarmWelcomeExperienceLevelFragment pages and records which fragment
 * backs each position. getItem makes a new fragment for a page, while instantiateItem goes through
 * the superclass, which may hand back a fragment already held by the FragmentManager, and stores
 * whichever one results.
 */
package com.google.android.apps.cavalry.widgets;

import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.fragments.WarmWelcomeExperienceLevelFragment;

import javax.inject.Inject;

/**
 * Class to adapt and display a {@link WarmWelcomeExperienceLevelFragment}.
 */
public class WarmWelcomePagerAdapter extends FragmentPagerAdapter {

    private WarmWelcomeExperienceLevelFragment[] mFragments;

    @Inject
    public WarmWelcomePagerAdapter(FragmentManager fm) {
        super(fm);
        // The array length sets the page count through getCount, so it must match the cases in
        // getItem.
        mFragments = new WarmWelcomeExperienceLevelFragment[3];
    }

    @Override
    public WarmWelcomeExperienceLevelFragment instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem() should always produce a WarmWelcomeExperienceLevelFragment
        WarmWelcomeExperienceLevelFragment fragment =
                (WarmWelcomeExperienceLevelFragment) super.instantiateItem(container, position);
        // Only positions 0 to 2 fit the array; any other position throws here.
        mFragments[position] = fragment;

        return fragment;
    }

    @Override
    public WarmWelcomeExperienceLevelFragment getItem(int pageNumber) {
        int imageDrawableId;
        switch (pageNumber) {
            case 0:
                imageDrawableId = R.drawable.trike;
                break;
            case 1:
                imageDrawableId = R.drawable.bike;
                break;
            case 2:
                imageDrawableId = R.drawable.motorcycle;
                break;
            default:
                throw new IllegalArgumentException("Invalid page number: " + pageNumber);
        }

        // The page number goes to the fragment along with its image.
        return WarmWelcomeExperienceLevelFragment.newWarmWelcomeExperienceLevelFragment(
                pageNumber,
                imageDrawableId);
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
