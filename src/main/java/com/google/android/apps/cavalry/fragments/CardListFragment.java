/*
 * Shows an injected HelpCardsAdapter in a vertical RecyclerView and starts it in the display state
 * whose ordinal is stored in the fragment arguments. onCreateView reads spacing dimensions into
 * fields. The inner item decoration then uses them to space the cards, center them on wide screens
 * and leave extra room below the last card.
 */
package com.google.android.apps.cavalry.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.helpcards.DisplayState;
import com.google.android.apps.cavalry.helpcards.HelpCardsAdapter;
import com.google.android.apps.cavalry.inject.CavalryActivityModule;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.inject.CavalryFragment;

import javax.inject.Inject;

/**
 * Scrollable list populated by tip cards.
 */
public class CardListFragment extends CavalryFragment {

  public static final String DISPLAY_STATE_ARG = "STATE";

  @Inject
  HelpCardsAdapter mAdapter;

  /** Padding around items to make added and removed items more obvious to the user. */
  private int mItemHorizontalMargin;
  private int mItemVerticalMargin;

  /** Extra padding for last item to show more clearly it is the last one. */
  private int mLastItemPadding;

  /** Maximum item width before it gets centered. */
  private int mMaxItemWidth;

  public static CardListFragment newCardListFragment(DisplayState startingState) {
    CardListFragment fragment = new CardListFragment();
    Bundle args = new Bundle();
    // The enum ordinal is stored rather than its name, so reordering the DisplayState constants
    // changes what a saved argument means.
    args.putInt(DISPLAY_STATE_ARG, startingState.ordinal());
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle setupArgs = getArguments();
    if (setupArgs != null) {
      // Defaults to TIPS when the key is missing; a stored ordinal outside the enum's range would
      // throw ArrayIndexOutOfBoundsException.
      int startingDisplayStateIndex = setupArgs.getInt(DISPLAY_STATE_ARG, DisplayState.TIPS.ordinal());
      DisplayState startingDisplayState = DisplayState.values()[startingDisplayStateIndex];
      // With no arguments at all, the adapter keeps whatever display state it already had.
      mAdapter.setDisplayState(startingDisplayState);
    }
  }

  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    CavalryActivityModule module = new CavalryActivityModule(getActivity());
    component.plus(module).inject(this);
  }

  public HelpCardsAdapter getAdapter() {
    return mAdapter;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_card_list, container,false);

    // Get layout values
    mMaxItemWidth = getResources().getDimensionPixelOffset(R.dimen.card_widthMax);
    mItemHorizontalMargin = getResources().getDimensionPixelOffset(R.dimen.card_marginHorizontal);
    mItemVerticalMargin = getResources().getDimensionPixelOffset(R.dimen.card_marginVertical);
    // The last item's bottom space equals the floating action button size plus its margin, so the
    // final card gets that much room below it.
    mLastItemPadding =
        getResources().getDimensionPixelOffset(R.dimen.floating_action_button_size)
            + getResources().getDimensionPixelOffset(R.dimen.floating_action_button_margin);

    // Creates the list and set the layout manager, adapter and the item decorator to add spacing
    // between cards.
    RecyclerView listView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    listView.setAdapter(mAdapter);
    listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
        false));
    listView.addItemDecoration(new ItemDecoration());
    listView.setItemAnimator(new DefaultItemAnimator());
    // Turning off clipping lets items and their animations draw into the padding and decoration
    // area.
    listView.setClipToPadding(false);
    listView.setClipChildren(false);
    // Keeps up to 20 off-screen item views, which can be reused without binding them again.
    listView.setItemViewCacheSize(20);

    return rootView;
  }

  private class ItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int itemPosition = parent.getChildPosition(view);
      int horizontalMargin = mItemHorizontalMargin;
      // Example: a 1000 px list, a 600 px maximum width and a 16 px margin give each side 16 + 200
      // = 216 px, which centers a 568 px card.
      if (parent.getWidth() > mMaxItemWidth) {
        horizontalMargin += ( parent.getWidth() - mMaxItemWidth) / 2;
      }

      int topMargin;
      // Neighbouring cards each add half the vertical margin, so the gap between them is one full
      // margin, and the first card gets a full margin on top.
      if (itemPosition == 0) {
        topMargin = mItemVerticalMargin;
      } else {
        topMargin = mItemVerticalMargin / 2;
      }

      int bottomMargin;
      // The position is compared with the adapter's current count, so the extra padding goes to
      // whichever item is last.
      if (itemPosition == mAdapter.getItemCount() - 1) {
        bottomMargin = mItemVerticalMargin + mLastItemPadding;
      } else {
        bottomMargin = mItemVerticalMargin / 2;
      }

      outRect.set(horizontalMargin, topMargin, horizontalMargin, bottomMargin);
    }
  }
}
