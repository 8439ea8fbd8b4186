/*
 * Shows one group's tips as rows inside a single card, at first no more than three, with a toggle
 * to reveal the rest. Rows are reused across binds: missing ones are inflated and extra ones are
 * hidden. The toggle flips the expanded flag and asks the adapter to rebind this card. Tapping a
 * tip opens a full-screen view that gets the group's tip ids joined by commas. A nested comparator
 * orders groups by descending group priority, then by their first tip.
 */
package com.google.android.apps.cavalry.helpcards;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.activities.FullScreenCardActivity;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.cavalry.nano.Proto;
import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Card which groups a certain set of {@link TipCard}s */
public class GroupTipCard extends HelpCard {

  // The max number of tips to display from each group.
  private static final int MAX_TIPS_PER_GROUP = 3;

  /** Tips in this group. */
  List<TipCard> mTipCards = new ArrayList<>();

  /**
   * Its name is the heading, the basis of the stable id and the value written into each tip's
   * mGroupDisplayName.
   */
  Proto.Group mGroup;

  /**
   * Kept on the card rather than the view, so the expanded state survives rebinding; groups start
   * collapsed.
   */
  private boolean mExpanded = false;

  /**
   * When true, any expand or tip tap records in card preferences that recommended tips were seen,
   * and the flag is passed to the full-screen view.
   */
  boolean mRecommendedTipsGroup = false;

  public GroupTipCard(Proto.Group group) {
    super(R.layout.card_group);
    mGroup = group;
  }

  @VisibleForTesting
  public GroupTipCard(Proto.Group group, List<TipCard> tipCards) {
    this(group);
    // Replaces the list reference outright and stamps the group name on each tip, as the adapter's
    // addTipToGroup does.
    mTipCards = tipCards;
    // Set mGroupDisplayName in tips.
    for (TipCard tip : mTipCards) {
      tip.mGroupDisplayName = group.name;
    }
  }

  @Override
  public long recyclerViewId() {
    // Ids derive from the name's hash, so two cards with the same group name share an id.
    return RECYCLER_VIEW_ID_PAD_TIPS + mGroup.name.hashCode();
  }

  @Override
  public void setPropertiesForView(View cardView, final HelpCardsAdapter adapter) {
    TextView headingView = (TextView) cardView.findViewById(R.id.group_title);
    headingView.setText(mGroup.name);
    // Type 2 is the detected issues group.
    if (mGroup.type == 2) {
      // The else branch resets the colour because a reused view may keep the detected-issues
      // colour.
      headingView.setTextColor(
          cardView.getResources().getColor(R.color.detected_issues_group));
    } else {
      headingView.setTextColor(cardView.getResources().getColor(R.color.primary));
    }
    final LinearLayout linearLayout = (LinearLayout) cardView.findViewById(R.id.card_group_tips);
    ToggleButton toggleButton =  (ToggleButton) cardView.findViewById(R.id.toggle_all_tips);
    toggleButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mExpanded = !mExpanded;
        interactedWithGroup(view.getContext());
        adapter.notifyCardChanged(GroupTipCard.this);
      }
    });
    toggleButton.setChecked(mExpanded);
    // The toggle appears only when tips exceed the limit: five tips show it, three do not.
    if (mTipCards.size() > MAX_TIPS_PER_GROUP) {
      toggleButton.setVisibility(View.VISIBLE);
    } else {
      toggleButton.setVisibility(View.GONE);
    }
    int displayCount;
    if (mExpanded) {
      displayCount = mTipCards.size();
    } else {
      // With five tips, collapsed shows three and expanded shows five; with two tips, both states
      // show two.
      displayCount = Math.min(mTipCards.size(), MAX_TIPS_PER_GROUP);
    }
    int childrenCount = linearLayout.getChildCount();
    int i;

    // Adjust number of child views per tip in this group.
    // This not only creates a new view when there aren't enough but also reuses views.
    for (i = 0; i < displayCount; i++) {
      if (i >= childrenCount) {
        // Inflating with attach true appends one child, so it lands at index i, since earlier
        // passes already filled indexes below i.
        adapter.mInflater.inflate(R.layout.card_tip_grouped, linearLayout, true);
      }
      View tipView = linearLayout.getChildAt(i);

      // Change visibility in case it was set to Gone.
      tipView.setVisibility(View.VISIBLE);
      final TipCard tipCard = mTipCards.get(i);
      // Records the tip's position within the group; it is passed as the tapped tip's position on
      // full-screen open.
      tipCard.mListIndex = i;
      tipCard.prepareTitleView((TextView) tipView.findViewById(R.id.tip_title));
      tipCard.prepareIcon((ImageView) tipView.findViewById(R.id.tip_icon));
      tipView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              interactedWithGroup(view.getContext());
              fullScreenCardClick(view.getContext(), tipCard);
            }
          });
      tipCard.refreshCardWasViewed(tipView);
    }

    // Hide extra children.
    for (; i < childrenCount; i++) {
      // If a previous bind left five rows and three are now shown, rows 3 and 4 are hidden, not
      // removed, so they can be reused.
      linearLayout.getChildAt(i).setVisibility(View.GONE);
    }
  }

  /** User interacted either by card expansion or card selection */
  private void interactedWithGroup(Context context) {
    // mark that the recommended tips group was seen.
    if (mRecommendedTipsGroup) {
      CardPreferences.get(context)
          .edit()
          .putBoolean("USER_SEEN_RECOMMENDED_TIPS", true)
          .apply();
    }
  }

  @VisibleForTesting
  public Intent fullScreenCardClick(Context context, TipCard tipCard) {
    // Ids keep the group's order; the group card's own list index in the adapter and the tapped
    // tip's index go with them.
    List<String> tipCardIds = new ArrayList<>();
    for (TipCard currentTipCard : mTipCards) {
      tipCardIds.add(currentTipCard.getConditionId());
    }
    return FullScreenCardActivity.startFromGroupCardExpand(
        context,
        mGroup.name,
        mListIndex,
        mRecommendedTipsGroup,
        TextUtils.join(",", tipCardIds),
        tipCard.getConditionId(),
        tipCard.mListIndex);
  }

  /** Compare {@link GroupTipCard}s by importance. */
  public static class CompareByImportance implements Comparator<GroupTipCard> {

    @Override
    public int compare(GroupTipCard a, GroupTipCard b) {
      // Negated so higher priority sorts first. Ties read each group's first tip, so every
      // compared group must hold at least one tip.
      int groupCompare = -Long.compare(a.mGroup.priority, b.mGroup.priority);
      if (groupCompare != 0) {
        return groupCompare;
      }
      // Compare by the first tip's importance.
      return new TipCard.CompareByImportance().compare(a.mTipCards.get(0), b.mTipCards.get(0));
    }
  }
}
