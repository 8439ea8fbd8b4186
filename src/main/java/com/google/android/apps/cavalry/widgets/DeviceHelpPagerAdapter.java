package com.google.android.apps.cavalry.widgets;

import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.google.android.apps.cavalry.fragments.CardListFragment;
import com.google.android.apps.cavalry.helpcards.DisplayState;

import javax.inject.Inject;

/**
 * Class to adapt and display a {@link CardListFragment}.
 */
public class DeviceHelpPagerAdapter extends FragmentPagerAdapter {
    /**
     * Slot per page position, sized to match getCount(). An entry stays null until the pager
     * instantiates that page.
     */
    CardListFragment[] fragments;

    @Inject
    public DeviceHelpPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new CardListFragment[2];
    }

    @Override
    public CardListFragment instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem() should always produce a CardListFragment
        CardListFragment fragment = (CardListFragment) super.instantiateItem(container, position);
        // Keep the instance the fragment manager actually returned, which can be an existing
        // fragment rather than a new getItem() result. reloadPage and refreshPage then act on the
        // fragment on screen.
        fragments[position] = fragment;

        return fragment;
    }

    @Override
    public CardListFragment getItem(int pageNumber) {
        CardListFragment ret;
        // Page order is fixed: 0 is tips, 1 is detected issues. getCount() must return exactly
        // this number of cases.
        switch (pageNumber) {
            case 0:
                ret = CardListFragment
                        .newCardListFragment(DisplayState.TIPS);
                break;
            case 1:
                ret = CardListFragment
                        .newCardListFragment(DisplayState.DETECTED_ISSUES);
                break;
            default:
                throw new IllegalArgumentException("Invalid page number: " + pageNumber);
        }

        return ret;
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Revert the card list display state back to the initial one.
     *
     * @param pageNumber Which page, i.e. which card list fragment, to reset
     */
    public void reloadPage(int pageNumber) {
        // A pageNumber outside 0..1 throws. A page not yet instantiated, or one without an
        // adapter, is skipped silently.
        CardListFragment fragment = fragments[pageNumber];
        if (fragment != null && fragment.getAdapter() != null) {
            fragment.getAdapter().reloadDisplayState();
        }
    }

    /**
     * Refresh the card list.
     *
     * @param pageNumber Which page, i.e. which card list fragment, to refresh
     */
    public void refreshPage(int pageNumber) {
        CardListFragment fragment = fragments[pageNumber];
        if (fragment != null && fragment.getAdapter() != null) {
            fragment.getAdapter().refreshDisplayState(false);
        }
    }

    /**
     * Revert the display state of neighboring card lists back to the initial one.
     *
     * @param cardList Position of the current card list
     */
    public void reloadNeighboringPages(int cardList) {
        // Only neighbours that exist are reset. For example, cardList 0 reloads page 1 only, and
        // cardList 1 reloads page 0 only.
        if (cardList > 0) {
            reloadPage(cardList - 1);
        }

        if (cardList + 1 < getCount()) {
            reloadPage(cardList + 1);
        }
    }
}
