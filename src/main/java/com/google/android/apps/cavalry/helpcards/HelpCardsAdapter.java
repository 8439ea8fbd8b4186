package com.google.android.apps.cavalry.helpcards;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.db.ActionTaken;
import com.google.android.apps.cavalry.db.ActionsTakenDao;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.preferences.DefaultPreferences;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.cavalry.nano.Proto;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/** Populates CardList with currently-relevant {@link HelpCard}s. */
public class HelpCardsAdapter extends RecyclerView.Adapter<HelpCardsAdapter.CardViewHolder>
    implements TipCardContainer {

  /** The maximum number of any group of new cards we want to display. */
  private static final int MAX_NEW_TIPS = 10;

  /** The maximum number of recommended tips to display. */
  private static final int MAX_RECOMMENDED_TIPS = 5;

  /**
   * Recomputed on each reloadDisplayState. While it is true, the new-tips group is skipped.
   */
  @VisibleForTesting
  static boolean isNewUser = true;

  /** Holder allowing recycling of cards through the {@link RecyclerView} interface. */
  public class CardViewHolder extends RecyclerView.ViewHolder {
    public View cardView;
    public HelpCard card;

    public CardViewHolder(View cardView) {
      super(cardView);
      this.cardView = cardView;
    }
  }

  /** Item List described per adapter position. */
  private List<HelpCard> mHelpCards = Lists.newArrayList();

  /** The tip cards that DisplayState is filtering on. */
  private List<TipCard> mTipCardsCache = Lists.newArrayList();

  /** Filtered tips ready for generating help cards. */
  private Collection<TipCard> mFilteredTipCards = Lists.newArrayList();

  /**
   * The set of conditionIds for TipCards that have been suggested. Used primarily to prevent
   * multiple analytics pings for cards which remain in view while the user is in the app.
   */
  private Set<String> mRecentlySuggested = new HashSet<>();

  /** Currently active filter on which HelpCards are being displayed. */
  private DisplayState mState = DisplayState.TIPS;

  /** The current search query involved in the state. */
  private String mCurrentQuery = null;

  /** Counts the card requests, so only the latest one's result is shown. */
  private int mRequestId;

  /**
   * Groups keyed by name and kept across refreshes, so the same GroupTipCard objects stay in the
   * list. Only their tips are cleared.
   */
  private Map<String, GroupTipCard> mAllGroups = new HashMap<>();

  @VisibleForTesting
  public DisplayState getState() {
    return mState;
  }

  String getCurrentQuery() {
    return mCurrentQuery;
  }

  @Inject LayoutInflater mInflater;

  @Inject TipCardsDao mTipCardsDao;

  @Inject TipCardHelper mTipCardHelper;
  @Inject ActionsTakenDao mActionsTakenDao;

  @Inject Analytics mAnalytics;

  @Inject
  public HelpCardsAdapter() {}

  /**
   * Called whenever the HelpCard list being shown to the user has changed.
   *
   * <p>This call should always accompany a {@link #notifyDataSetChanged()}.
   */
  private void setHelpCards(List<HelpCard> helpCards, boolean dataChanged) {
    // An unchanged list skips reindexing, but dataChanged still forces a full notify.
    if (!helpCards.equals(mHelpCards)) {
      mHelpCards = helpCards;
      // Assign the index of each card in case it needs it.
      for (int i = 0; i < mHelpCards.size(); i++) {
        mHelpCards.get(i).mListIndex = i;
      }
      notifyDataSetChanged();
    } else if (dataChanged) {
      notifyDataSetChanged();
    }
  }

  /** Called when the contents of a HelpCard have updated, but it's place in the list hasn't. */
  @VisibleForTesting
  void notifyCardChanged(HelpCard helpCard) {
    // The position is taken before the refresh and notified only if the same card still sits
    // there. Otherwise the refresh's own notify redraws the list.
    int pos = mHelpCards.indexOf(helpCard);
    refreshDisplayState(false);
    if (pos >= 0 && pos < mHelpCards.size() && mHelpCards.get(pos).equals(helpCard)) {
      notifyItemChanged(pos);
    }
  }

  @Override
  public void onLayoutChanged(TipCard tipCard) {
    // In TIPS the list holds groups rather than tips, so fall back to the group the tip was last
    // added to.
    int pos = mHelpCards.indexOf(tipCard);
    if (pos < 0) {
      GroupTipCard groupTipCard = mAllGroups.get(tipCard.mGroupDisplayName);
      pos = mHelpCards.indexOf(groupTipCard);
    }
    if (pos >= 0) {
      notifyItemChanged(pos);
    }
  }

  @Override
  public void onStatusChanged(TipCard tipCard) {
    // Both the tip and its group are refreshed, since the tip may be listed alone or inside a
    // group.
    notifyCardChanged(tipCard);
    GroupTipCard groupTipCard = mAllGroups.get(tipCard.mGroupDisplayName);
    if (groupTipCard != null) {
      notifyCardChanged(groupTipCard);
    }
  }

  @Override
  public TipCardHelper getHelper() {
    return mTipCardHelper;
  }

  @Override
  public int getTipBackgroundColorRes() {
    return R.color.card_background;
  }

  /** Change the DisplayState. */
  public void setDisplayState(DisplayState displayState) {
    setDisplayState(displayState, "");
  }

  /** Change the DisplayState, and the query linked to the DisplayState. */
  public void setDisplayState(DisplayState displayState, String query) {
    mState = displayState;
    mCurrentQuery = query;
    // Track seen tips so that we can know which tips are new in this query.
    mRecentlySuggested.clear();
    reloadDisplayState();
  }

  /** Reloads the tip cards and informs the recycler view that its dataset has changed. */
  public void reloadDisplayState() {
    long warmWelcomeTimestamp = DefaultPreferences.warmWelcomeTimestamp(mTipCardHelper.mContext);
    // A new user is one whose warm welcome was less than a day ago. A welcome at 10:00 and now at
    // 09:00 the next day gives true.
    isNewUser = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) < warmWelcomeTimestamp;
    final int requestId = ++mRequestId;
    mState.getRelevantTipCards(
        mTipCardsDao,
        mCurrentQuery,
        new DisplayState.CardsCallback() {
          @Override
          public void onCardsResult(List<TipCard> cards) {
            if (requestId != mRequestId) {
              return;
            }
            // For SEARCH this runs later, after the background search completes.
            mTipCardsCache = cards;
            refreshDisplayState(true);
          }
        });
  }

  /**
   * Called to rebind the view. If there are any list contents changes, also invalidates the data
   * set.
   *
   * @param dataChanged Whether include a {@link RecyclerView.Adapter#notifyDataSetChanged}.
   */
  public void refreshDisplayState(boolean dataChanged) {
    List<HelpCard> filteredHelpCards = new ArrayList<>();
    int filterCount = 0;
    Collection<TipCard> oldFilteredTipCards = mFilteredTipCards;
    // Collections2.filter gives a live view of mTipCardsCache, not a copy.
    mFilteredTipCards = Collections2.filter(mTipCardsCache, mState.tipCardFilter);
    if (!mFilteredTipCards.equals(oldFilteredTipCards)) {
      // The filtered tips have changed.
      dataChanged = true;
    }

    if (mState == DisplayState.TIPS) {
      // Convert relevant cards into groups of them.
      Collection<GroupTipCard> groupedCards = getGroupTipCards(mFilteredTipCards);
      filteredHelpCards.addAll(groupedCards);
      // In TIPS the empty check counts groups. Elsewhere it counts tips.
      filterCount += groupedCards.size();
    } else {
      filteredHelpCards.addAll(mFilteredTipCards);
      filterCount += mFilteredTipCards.size();
    }
    // Each conditionId sends one VIEW event until the state changes.
    for (TipCard tipCard : mFilteredTipCards) {
      if (!mRecentlySuggested.contains(tipCard.getConditionId())) {
        mAnalytics.sendEvent(
            mState.analyticsCategory, Analytics.Action.VIEW, tipCard.getConditionId());
        mRecentlySuggested.add(tipCard.getConditionId());
      }
    }

    if (mState == DisplayState.ACTION_LOG) {
      List<ActionTaken> actionLog = mActionsTakenDao.getActionLog();
      for (ActionTaken actionTaken : actionLog) {
        ActionTakenCard actionTakenCard = new ActionTakenCard(actionTaken);
        filteredHelpCards.add(actionTakenCard);
        filterCount++;
      }
    }

    // The empty-state card appears only when neither tips, groups nor action-log entries were
    // added.
    if (filterCount == 0 && mState.noResultsCard != null) {
      filteredHelpCards.add(mState.noResultsCard);
    }

    setHelpCards(filteredHelpCards, dataChanged);
  }

  /**
   * Group the tip cards by category.
   *
   * @param tipCards The tip cards to organize in categories.
   * @return A collection of tips grouped by description.
   */
  @VisibleForTesting
  Collection<GroupTipCard> getGroupTipCards(Collection<TipCard> tipCards) {
    // Tips created within the last two weeks are considered to be "new tips".
    long newTipWindow =
        TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - TimeUnit.DAYS.toMicros(14);
    // Reset group tips so that no legacy data is kept around.
    for (GroupTipCard groupTipCard : mAllGroups.values()) {
      // Groups are reused, so their tip lists are emptied rather than the map rebuilt.
      groupTipCard.mTipCards.clear();
    }

    // Get the names of the special groups to use when adding tips.
    String recommendedTipsGroupName = mTipCardHelper.mContext.getString(R.string.recommended_tips_group_name);
    String newTipsGroupName = mTipCardHelper.mContext.getString(R.string.new_tips_group_name);
    String ungroupedTipsName = mTipCardHelper.mContext.getString(R.string.ungrouped_tips_name);

    // Sort card by group
    tipCardLoop:
    for (TipCard tipCard : tipCards) {

      // If the tip is for a detected issue (group type 2) then add it to the corresponding group.
      for (Proto.Group group : tipCard.condition.display.groups) {
        if (group.type == 2) {
          // Writing this priority into the tip's group puts the group first after sorting. The tip
          // goes only into this group.
          group.priority = Integer.MAX_VALUE;
          GroupTipCard groupTipCard = mAllGroups.get(group.name);
          if (groupTipCard == null) {
            groupTipCard = new GroupTipCard(group);
            mAllGroups.put(group.name, groupTipCard);
          }
          addTipToGroup(tipCard, groupTipCard);
          continue tipCardLoop;
        }
      }

      // Tips with positive recommendRanks will be put into the recommended tips group.
      if (tipCard.recommendRank > 0.0
          && DefaultPreferences.dataCollectionEnabled(mTipCardHelper.mContext)) {
        // Sorts just below detected issues. The first five qualifying tips in iteration order fill
        // it, and later ones fall through to the new-tips and regular checks.
        GroupTipCard groupTipCard = mAllGroups.get(recommendedTipsGroupName);
        if (groupTipCard == null) {
          Proto.Group group = new Proto.Group();
          group.name = recommendedTipsGroupName;
          group.priority = Integer.MAX_VALUE - 1;
          groupTipCard = new GroupTipCard(group);
          groupTipCard.mRecommendedTipsGroup = true;
          mAllGroups.put(recommendedTipsGroupName, groupTipCard);
        }

        // Only display up to MAX_RECOMMENDED_TIPS recommended tips.
        if (groupTipCard.mTipCards.size() < MAX_RECOMMENDED_TIPS) {
          addTipToGroup(tipCard, groupTipCard);
          continue;
        }
      }

      // Add new tips to the newTips group.
      if (!isNewUser && tipCard.condition.metadata.creationTimestamp >= newTipWindow) {
        // Reached when creationTimestamp, in microseconds, is within 14 days of now
        // (1,209,600,000,000 µs) and the user isn't new. A full group lets the tip fall through.
        GroupTipCard groupTipCard = mAllGroups.get(newTipsGroupName);
        if (groupTipCard == null) {
          Proto.Group group = new Proto.Group();
          group.name = newTipsGroupName;
          group.priority = Integer.MAX_VALUE - 2;
          groupTipCard = new GroupTipCard(group);
          mAllGroups.put(newTipsGroupName, groupTipCard);
        }

        // Only display up to MAX_NEW_TIPS new tips.
        if (groupTipCard.mTipCards.size() < MAX_NEW_TIPS) {
          addTipToGroup(tipCard, groupTipCard);
          continue;
        }
      }

      // Add all tips with no groups to a default group.
      if (tipCard.condition.display.groups.length == 0) {
        GroupTipCard groupTipCard = mAllGroups.get(ungroupedTipsName);
        if (groupTipCard == null) {
          Proto.Group group = new Proto.Group();
          group.name = ungroupedTipsName;
          // Lowest priority, so ungrouped tips sort last.
          group.priority = Integer.MIN_VALUE;
          groupTipCard = new GroupTipCard(group);
          mAllGroups.put(ungroupedTipsName, groupTipCard);
        }
        addTipToGroup(tipCard, groupTipCard);

        // Add all other tips to their first specified group.
      } else {
        // Only the first listed group is used. Groups with the same name share one card.
        Proto.Group group = tipCard.condition.display.groups[0];
        GroupTipCard groupTipCard = mAllGroups.get(group.name);
        if (groupTipCard == null) {
          groupTipCard = new GroupTipCard(group);
          mAllGroups.put(group.name, groupTipCard);
        }
        addTipToGroup(tipCard, groupTipCard);
      }
    }

    List<GroupTipCard> allGroups = new ArrayList<>();
    for (GroupTipCard groupTipCard : mAllGroups.values()) {
      // Empty groups are dropped, which CompareByImportance needs for its get(0).
      if (!groupTipCard.mTipCards.isEmpty()) {
        allGroups.add(groupTipCard);
      }
    }

    Collections.sort(allGroups, new GroupTipCard.CompareByImportance());
    return allGroups;
  }

  /** Adds a tip to a group. */
  private void addTipToGroup(TipCard tipCard, GroupTipCard groupCard) {
    groupCard.mTipCards.add(tipCard);
    // Lets onLayoutChanged and onStatusChanged find the tip's group by name.
    tipCard.mGroupDisplayName = groupCard.mGroup.name;
  }

  /** Remove an {@link ActionTaken} from the log, and ensure that the view is updated. */
  void removeFromActionLog(ActionTakenCard actionCard) {
    // The refresh rebuilds the log with new ActionTakenCards, so the list change it triggers
    // redraws the rows.
    mActionsTakenDao.removeFromLog(actionCard.actionTaken);
    notifyCardChanged(actionCard);
  }

  @VisibleForTesting
  public HelpCard getItem(int position) {
    return mHelpCards.get(position);
  }

  @Override
  public int getItemCount() {
    return mHelpCards.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
    return mHelpCards.get(position).layoutId;
  }

  @Override
  public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CardViewHolder(mInflater.inflate(viewType, parent, false));
  }

  @Override
  public void onBindViewHolder(CardViewHolder holder, int position) {
    holder.card = mHelpCards.get(position);
    // Each card binds its own content, and the holder keeps track of which card is bound.
    holder.card.setPropertiesForView(holder.cardView, this);
  }

  @Override
  public long getItemId(int position) {
    return mHelpCards.get(position).recyclerViewId();
  }
}
