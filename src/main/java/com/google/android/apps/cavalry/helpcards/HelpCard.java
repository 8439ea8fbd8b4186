package com.google.android.apps.cavalry.helpcards;

import android.view.View;

/**
 * A description of a card, and a way to instatiate that card when needed.
 *
 * <p>Subclasses should populate any required extra properties, then override {@link
 * #setPropertiesForView(View,HelpCardsAdapter)} to bind the appropriate properties to the card's
 * view.
 */
public class HelpCard {

  /**
   * Pads added to each card kind's id: tip groups, action-log entries and static cards.
   */
  protected static final long RECYCLER_VIEW_ID_PAD_TIPS = 0L;

  protected static final long RECYCLER_VIEW_ID_PAD_ACTIONS_TAKEN = 1000000L;

  protected static final long RECYCLER_VIEW_ID_PAD_STATIC = 1000000000L;

  /** Position of this card in the CardList. */
  protected int mListIndex = -1;

  /** The layout of the View used to represent this card's status. */
  public final int layoutId;

  public HelpCard(int layoutId) {
    this.layoutId = layoutId;
  }

  /** The stable ID for this card, used by the RecyclerView. */
  public long recyclerViewId() {
    // Cards sharing a layout share this id. For example, layout id 5 gives 1000000005.
    return RECYCLER_VIEW_ID_PAD_STATIC + layoutId;
  }

  /** You may override this. Does nothing by default. **/
  public void setPropertiesForView(View cardView, final HelpCardsAdapter adapter) {}

}
