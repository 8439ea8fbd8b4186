package com.google.android.apps.cavalry.activities;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.feedback.SearchContext;
import com.google.android.apps.cavalry.feedback.TipContext;
import com.google.android.apps.cavalry.feedback.TipDismissal;
import com.google.android.apps.cavalry.feedback.TipTrigger;
import com.google.android.apps.cavalry.feedback.TipsFeedback;
import com.google.android.apps.cavalry.fragments.CardFragment;
import com.google.android.apps.cavalry.helpcards.DisplayState;
import com.google.android.apps.cavalry.helpcards.TipCard;
import com.google.android.apps.cavalry.inject.CavalryActivityModule;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.apps.cavalry.widgets.CardPagerAdapter;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

/**
 * An Activity used to display a full-screen card, used to display a single card, selections of
 * cards from the home screen or search results, or all cards for a condition.
 */
public class FullScreenCardActivity extends CardsActivity {
  /**
   * The mechanism through which this activity was launched.
   */
  enum LaunchFrom {
    /**
     * Each source pairs the analytics action sent at launch with the action code given to the
     * first TipTrigger. Both card-expand sources share the code 1.
     */
    NOTIFICATION(Analytics.Action.NOTIFICATION_TAPPED, 6),
    GLOBAL_SEARCH(Analytics.Action.GLOBAL_SEARCH_VIEW, 4),
    CARD_EXPAND(Analytics.Action.CARD_EXPANDED, 1),
    RECOMMENDED_CARD_EXPAND(Analytics.Action.RECOMMENDED_CARD_EXPANDED, 1),
    SEARCH_SUGGESTION(Analytics.Action.SEARCH_SUGGESTION_TAPPED, 4);

    public final Analytics.Action analyticsAction;
    public final int feedbackTriggerAction;

    private LaunchFrom(Analytics.Action analyticsAction, int feedbackTriggerAction) {
      this.analyticsAction = analyticsAction;
      this.feedbackTriggerAction = feedbackTriggerAction;
    }
  }

  private static final String STATE_ARG = "STATE";
  private static final String QUERY_ARG = "QUERY";
  private static final String GROUP_NAME_ARG = "GROUP_NAME";
  private static final String SEARCH_QUERY_ARG = "SEARCH_QUERY";
  private static final String CONDITION_ARG = "CONDITION";
  private static final String FROM_ARG = "FROM";
  private static final String CARD_INDEX_ARG = "CARD_INDEX";
  private static final String GROUP_INDEX_ARG = "GROUP_INDEX";

  private static final String LOG_TAG = FullScreenCardActivity.class.getSimpleName();

  private boolean mFirstResume = true;
  private ViewPager mViewPager;
  private TextView mTipIndexView;
  /**
   * -1 means no page has been shown yet. A swipe is logged only when moving from a valid earlier
   * page, so the initial jump to the starting card logs nothing.
   */
  private int mCurrentPage = -1;

  /**
   * Context of the user viewing this page, if they got to this page from search results.
   */
  private SearchContext mSearchContext = null;

  /**
   * Context of the user viewing this page, if they got to this page from a group of cards.
   */
  private TipContext mTipContext = null;

  @Inject CardPagerAdapter mPagerAdapter;
  @Inject Analytics mAnalytics;

  @Override
  protected void onCreate(Bundle savedInstanceStateBundle) {
    super.onCreate(savedInstanceStateBundle);
    setContentView(R.layout.activity_full_screen_card);

    ActionBar actionBar = getActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);

    mTipIndexView = (TextView) findViewById(R.id.tip_index);
    mViewPager = (ViewPager) findViewById(R.id.pager);
    mViewPager.setAdapter(mPagerAdapter);
    mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // This is read before updateCurrentPage overwrites it. The bounds check also drops a stale
        // index left after the adapter shrank.
        int prevPage = mCurrentPage;
        updateCurrentPage(position);
        if (prevPage >= 0 && prevPage < mPagerAdapter.getCount() && prevPage != mCurrentPage) {
          logSwipeAction(prevPage);
        }
      }
    });

    final String startingCondition;
    String searchQuery;

    final LaunchFrom from;

    final DisplayState state;
    final String query;

    // A global search intent carries the condition as the last path segment of its data URI and
    // the typed text in the "query" extra. No STATE extra is read on this path.
    if (getString(R.string.global_search_intent_action).equals(getIntent().getAction())) {
      state = DisplayState.VIEW;
      startingCondition = getIntent().getData().getLastPathSegment();
      searchQuery = getIntent().getStringExtra("query");
      query = startingCondition;
      from = LaunchFrom.GLOBAL_SEARCH;
    } else {
      // The state travels as an ordinal, so sender and receiver must agree on the order of
      // DisplayState. A missing extra, as in newNotificationIntent, falls back to TIPS.
      state = DisplayState.values()[getIntent().getIntExtra(
          STATE_ARG, DisplayState.TIPS.ordinal())];
      // Notification intents set no QUERY, so the query becomes "" rather than null.
      query = Strings.nullToEmpty(getIntent().getStringExtra(QUERY_ARG));
      searchQuery = getIntent().getStringExtra(SEARCH_QUERY_ARG);
      startingCondition = getIntent().getStringExtra(CONDITION_ARG);
      from = (LaunchFrom) getIntent().getSerializableExtra(FROM_ARG);
    }

    int resultNumber = getIntent().getIntExtra(CARD_INDEX_ARG, -1);
    // A search query selects a search context. Otherwise a tip context is built, with a null group
    // name and -1 indexes when those extras are absent.
    if (searchQuery != null) {
      mSearchContext = new SearchContext(searchQuery, resultNumber);
    } else {
      mTipContext = new TipContext(
          getIntent().getStringExtra(GROUP_NAME_ARG),
          getIntent().getIntExtra(GROUP_INDEX_ARG, -1),
          resultNumber);
    }

    // from is null when the FROM extra is missing. In that case no analytics event is sent and no
    // feedback interaction is started.
    if (from != null) {
      Log.d(LOG_TAG, "Launched from " + from + " for card: " + startingCondition);
      mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD, from.analyticsAction, startingCondition);

      TipsFeedback.startNewInteraction(
          startingCondition,
          new TipTrigger(from.feedbackTriggerAction, mTipContext, mSearchContext, ""));
    } else {
      Log.d(LOG_TAG, "Launched from unknown source for card: " + startingCondition);
    }

    // onCardsResult is called with the available cards.
    mPagerAdapter.setDisplayState(state, query, new DisplayState.CardsCallback() {
      @Override
      public void onCardsResult(List<TipCard> result) {
        // A condition not found in the loaded cards leaves the pager on its current item. An empty
        // result closes the activity.
        int position = mPagerAdapter.indexOfCondition(startingCondition);
        if (position >= 0) {
          mViewPager.setCurrentItem(position, false);
        }
        if (mPagerAdapter.getCount() > 0) {
          updateCurrentPage(mViewPager.getCurrentItem());
        } else {
          finish();
        }
      }
    });
  }

  /**
   * Both contexts are copied with the current page, so the new interaction records the position
   * now shown. mCurrentPage must be a valid adapter index here.
   */
  private void startNewInteraction(int action, String lastTip) {
    if (mSearchContext != null) {
      mSearchContext = mSearchContext.copyWithResultNumber(mCurrentPage);
    }
    if (mTipContext != null) {
      mTipContext = mTipContext.copyWithTipIndex(mCurrentPage);
    }

    TipsFeedback.startNewInteraction(
        mPagerAdapter.getTipId(mCurrentPage),
        new TipTrigger(action, mTipContext, mSearchContext, lastTip));
  }

  private void logSwipeAction(int prevPage) {
    String prevTipId = mPagerAdapter.getTipId(prevPage);

    // 2: swiped forward, 3: swiped back
    int triggerAction = mCurrentPage > prevPage
        ? 2
        : 3;
    int dismissalAction = mCurrentPage > prevPage
        ? 2
        : 3;

    // The previous tip is dismissed before the next interaction starts, and its id is passed on as
    // the last tip.
    TipsFeedback.dismissInteraction(prevTipId, new TipDismissal(dismissalAction));
    startNewInteraction(triggerAction, prevTipId);
  }

  @Override
  public void injectSelf(CavalryApplicationComponent applicationComponent) {
    applicationComponent.plus(
        new CavalryActivityModule(this)).inject(this);
  }

  /**
   * The query is also stored as the search query only for SEARCH. That makes onCreate build a
   * SearchContext instead of a TipContext.
   */
  private static Intent getStartIntent(Context context, DisplayState state, String query,
      String condition, int cardIndex, LaunchFrom from) {
    Intent intent = new Intent(context, FullScreenCardActivity.class);
    intent.putExtra(STATE_ARG, state.ordinal());
    intent.putExtra(QUERY_ARG, query);

    if (state == DisplayState.SEARCH) {
      intent.putExtra(SEARCH_QUERY_ARG, query);
    }

    intent.putExtra(CONDITION_ARG, condition);
    intent.putExtra(FROM_ARG, from);
    intent.putExtra(CARD_INDEX_ARG, cardIndex);
    return intent;
  }

  /**
   * Returns the intent it started, so callers can inspect what was sent.
   */
  private static Intent start(Context context, Intent intent) {
    context.startActivity(intent);
    return intent;
  }

  /**
   * Returns the {@link Intent} for starting this activity from a search suggestion.
   *
   * @param condition the initially showing card
   * @param query the search query displayed
   * @param cardIndex the initially showing card index
   */
  public static Intent getStartFromSearchSuggestionIntent(
      Context context, String condition, String query, int cardIndex) {
    // The condition is passed as both query and condition, so VIEW state is asked for that one
    // card. The extra search query then makes onCreate use a SearchContext.
    Intent intent = getStartIntent(
        context, DisplayState.VIEW, condition, condition, cardIndex, LaunchFrom.SEARCH_SUGGESTION);
    intent.putExtra(SEARCH_QUERY_ARG, query);

    return intent;
  }

  /**
   * Start this activity from a card being expanded.
   *
   * @param state defaults to {@link DisplayState#TIPS} if not set
   * @param query set to the group index if state is {@link DisplayState#GROUP}
   * @param cardIndex the initially showing card index
   */
  public static Intent startFromCardExpand(
      Context context, DisplayState state, String query, String condition, int cardIndex) {
    return start(
        context,
        getStartIntent(context, state, query, condition, cardIndex, LaunchFrom.CARD_EXPAND));
  }

  /**
   * Start this activity from a card in a group being expanded.
   *
   * @param groupName the currently selected group, used in analytics.
   * @param groupIndex the currently selected group, used in analytics.
   * @param isRecommendedGroup whether or not the card is coming from the recommended tips group.
   * @param query set to the group index if state is {@link DisplayState#GROUP}
   * @param condition the initially showing card
   * @param cardIndex the initially showing card index
   */
  public static Intent startFromGroupCardExpand(Context context, String groupName, int groupIndex,
      boolean isRecommendedGroup, String query, String condition, int cardIndex) {
    // onCreate reads the group name and index into the TipContext only when no search query is
    // present.
    Intent intent = getStartIntent(
        context,
        DisplayState.GROUP,
        query,
        condition,
        cardIndex,
        isRecommendedGroup ? LaunchFrom.RECOMMENDED_CARD_EXPAND : LaunchFrom.CARD_EXPAND);
    intent.putExtra(GROUP_NAME_ARG, groupName);
    intent.putExtra(GROUP_INDEX_ARG, groupIndex);
    return start(context, intent);
  }

  /**
   * Start this activity from a search suggestions click.
   *
   * @param condition the initially showing card
   * @param query the search query displayed
   * @param cardIndex the initially showing card index
   */
  public static Intent startFromSearchSuggestion(
      Context context, String condition, String query, int cardIndex) {
    return start(context,
        getStartFromSearchSuggestionIntent(context, condition, query, cardIndex));
  }

  /**
   * Returns a new intent used in the notifications.
   */
  public static Intent newNotificationIntent(Context context, String condition) {
    // Only condition and source are set. onCreate then uses TIPS state, an empty query and a
    // TipContext with -1 indexes.
    Intent intent = new Intent(context, FullScreenCardActivity.class);
    intent.putExtra(CONDITION_ARG, condition);
    intent.putExtra(FROM_ARG, LaunchFrom.NOTIFICATION);
    return intent;
  }

  @Override
  protected void onResume() {
    super.onResume();
    CardFragment fragment = mPagerAdapter.getCurrentFragment();
    // The first resume follows onCreate, which already started an interaction. The reload and the
    // resume trigger therefore run only on later resumes.
    if (!mFirstResume && fragment != null) {
      // Reload the current card's contents.
      fragment.reload();
      // 7: tip resumed
      startNewInteraction(7, "");
    }
    mFirstResume = false;
  }

  private void updateCurrentPage(int position) {
    mCurrentPage = position;
    getActionBar().setTitle(mPagerAdapter.getPageTitle(position));
    // The index is one-based for display: page 0 of 5 cards passes 1 and 5.
    mTipIndexView.setText(
        getResources().getString(R.string.tip_index, position + 1, mPagerAdapter.getCount()));
  }

  @Override
  protected void refreshDisplayState() {
    super.refreshDisplayState();
    CardFragment fragment = mPagerAdapter.getCurrentFragment();
    if (fragment != null) {
      fragment.refresh();
    }
  }

  @Override
  protected void reloadDisplayState() {
    super.reloadDisplayState();

    // Reset so the page selection caused by the new cards is not logged as a swipe. An empty
    // reload closes the activity.
    mCurrentPage = -1;
    List<TipCard> reloadedCards = mPagerAdapter.getReloadedCards();
    if (reloadedCards.isEmpty()) {
      finish();
    } else {
      mPagerAdapter.setCards(reloadedCards);
      updateCurrentPage(mViewPager.getCurrentItem());
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }
}
