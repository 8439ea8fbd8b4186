package com.google.android.apps.cavalry.widgets;

import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.fragments.CardFragment;
import com.google.android.apps.cavalry.helpcards.DisplayState;
import com.google.android.apps.cavalry.helpcards.TipCard;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

/**
 * Pager adapter for the tip or query cards.
 */
public class CardPagerAdapter extends FragmentStatePagerAdapter {
  @Inject
  TipCardsDao mTipCardsDao;
  private WeakReference<CardFragment> mCurrentFragment;
  private DisplayState mState = DisplayState.TIPS;
  private String mQuery = "";
  private List<TipCard> mTipCards = Lists.newArrayList();
  private int mRequestId;

  @Inject
  public CardPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  /**
   * Stores the state and query at once, but the cards arrive later through the callback. Only the
   * latest call's result is kept, and it is filtered with the state it was requested with.
   */
  public void setDisplayState(
      final DisplayState state, String query, final DisplayState.CardsCallback callback) {
    mState = state;
    mQuery = query;
    final int requestId = ++mRequestId;
    mState.getRelevantTipCards(
        mTipCardsDao,
        mQuery,
        new DisplayState.CardsCallback() {
          @Override
          public void onCardsResult(List<TipCard> cards) {
            if (requestId != mRequestId) {
              return;
            }
            // Copies the filtered cards into a new list so later edits to the result list do not
            // change the adapter's cards.
            mTipCards = Lists.newArrayList(Collections2.filter(cards, state.tipCardFilter));
            notifyDataSetChanged();
            callback.onCardsResult(mTipCards);
          }
        });
  }

  @VisibleForTesting
  public DisplayState getDisplayState() {
    return mState;
  }

  /** Reloads the adapter's cards from the DB, skipping cards that were deleted. */
  public List<TipCard> getReloadedCards() {
    // Builds a new list and leaves mTipCards unchanged; order follows the current cards.
    List<TipCard> cards = Lists.newArrayList();
    for (TipCard card : mTipCards) {
      TipCard dbCard = mTipCardsDao.getTipCardWithId(card.getConditionId());
      if (dbCard != null) {
        cards.add(dbCard); // Card was not deleted from DB, use the new copy.
      }
    }
    return cards;
  }

  /**
   * Overwrites the adapter's cards with {@code cards} but keep the {@link DisplayState}.
   */
  public void setCards(List<TipCard> cards) {
    // Keeps the given list itself, so later changes to it by the caller reach the adapter.
    mTipCards = cards;
    notifyDataSetChanged();
  }

  public CardFragment getCurrentFragment() {
    return mCurrentFragment != null ? mCurrentFragment.get() : null;
  }

  @Override
  public CardFragment getItem(int page) {
    // page must be in [0, getCount()); each call builds a new fragment from the card's condition
    // id.
    return CardFragment.newCardFragment(mTipCards.get(page).getConditionId());
  }

  @Override
  public int getItemPosition(Object object) {
    // Only the current fragment keeps its position while its card is still present;
    // every other fragment is reported as POSITION_NONE.
    int pos;
    // After notifyDataSetChanged(), FragmentStatePagerAdapter removes and recreates fragments
    // reported as POSITION_NONE; only the current one is moved to its card's new index.
    if (object != null && object == getCurrentFragment()) {
      pos = indexOfCondition(((CardFragment) object).getConditionId());
      if (pos < 0) { // The card of the current fragment is no longer in the list.
        pos = POSITION_NONE;
      }
    } else {
      pos = POSITION_NONE;
    }
    return pos;
  }

  @Override
  public CharSequence getPageTitle(int page) {
    return mTipCards.get(page).getTitle();
  }

  /**
   * @return The tip ID for the associated page number. See {@link TipCard#getConditionId()}.
   */
  public String getTipId(int page) {
    return mTipCards.get(page).getConditionId();
  }

  @Override
  public int getCount() {
    return mTipCards.size();
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    CardFragment fragment = (CardFragment) object;
    if (fragment != null) {
      // Set the current fragment to the latest active one.
      mCurrentFragment = new WeakReference<CardFragment>(fragment);
      // Runs every time the pager reports this page as primary, which can happen more than once
      // for the same fragment.
      fragment.refresh();
    }
    super.setPrimaryItem(container, position, object);
  }

  /**
   * @return index of the card with the specified condition id; -1 if not found.
   */
  public int indexOfCondition(String conditionId) {
    // A null id is never matched and gives -1.
    if (conditionId != null) {
      for (int index = 0; index < mTipCards.size(); index++) {
        if (conditionId.equals(mTipCards.get(index).getConditionId())) {
          return index;
        }
      }
    }
    return -1;
  }
}
