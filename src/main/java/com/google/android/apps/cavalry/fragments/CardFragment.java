/*
 * Shows one tip card full screen, looked up by the condition id stored in the fragment arguments,
 * under a media header whose height follows the image's aspect ratio. Visibility drives the
 * analytics: becoming visible logs a short view at once and schedules a long view 2000 ms later,
 * which also marks the card as viewed; hiding cancels that. If either event fires before the card
 * is loaded, a pending flag is set and onCreate replays the event after the lookup. Menu building
 * and item handling go to the injected TipCardHelper, while refresh and reload keep the view and
 * the options menu in step with the card's status.
 */
package com.google.android.apps.cavalry.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.feedback.TipAction;
import com.google.android.apps.cavalry.feedback.TipsFeedback;
import com.google.android.apps.cavalry.helpcards.TipCard;
import com.google.android.apps.cavalry.helpcards.TipCardContainer;
import com.google.android.apps.cavalry.helpcards.TipCardHelper;
import com.google.android.apps.cavalry.inject.CavalryActivityModule;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.inject.CavalryFragment;
import com.google.android.apps.cavalry.media.MediaView;
import com.google.android.apps.cavalry.util.Analytics;

import javax.inject.Inject;

/**
 * Full-screen tip card.
 */
public class CardFragment extends CavalryFragment implements TipCardContainer {

  private static final String LOG_TAG = CardFragment.class.getSimpleName();

  // Fragment arguments
  public static final String CONDITION_ID_ARG = "CONDITION";

  /** The tip card to show. */
  private TipCard mCard = null;

  @Inject
  Analytics mAnalytics;
  /**
   * onCreate reads this DAO to look up the card, so injection must be done before onCreate runs.
   */
  @Inject
  TipCardsDao mTipCardsDao;
  @Inject
  TipCardHelper mTipCardHelper;

  private MediaView mMediaView;

  /** Helpers to track how long the user is interested in one card. */
  private Handler mLongViewHandler = new Handler();
  /**
   * Posted with a 2000 ms delay each time the fragment becomes visible, and removed when it is
   * hidden or destroyed, so the long view needs two seconds of visibility without a hide in
   * between.
   */
  private Runnable mLongViewRunnable = new Runnable() {
    @Override
    public void run() {
      onLongView();
    }
  };
  /**
   * Set when a view event arrives while mCard is still null, so that onCreate can replay the event
   * once the card is loaded; cleared once the event is sent.
   */
  private boolean mNeedsLogShortCardView = false;
  private boolean mNeedsLogLongCardView = false;

  /**
   * Creates a new CardFragment with the given conditionID.
   */
  public static CardFragment newCardFragment(String conditionId) {
    CardFragment fragment = new CardFragment();
    Bundle args = new Bundle();
    // The id goes into the arguments bundle rather than a field, so it is still there if the
    // system recreates the fragment.
    args.putString(CONDITION_ID_ARG, conditionId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle setupArgs = getArguments();
    if (setupArgs != null) {
      String conditionId = setupArgs.getString(CONDITION_ID_ARG);
      if (conditionId != null) {
        // The card is looked up before the deferred view events are replayed because both handlers
        // need a non-null card; if the DAO returns null, the handlers simply set their flags
        // again.
        mCard = mTipCardsDao.getTipCardWithId(conditionId);
        if (mNeedsLogShortCardView) {
          onShortView();
        }
        if (mNeedsLogLongCardView) {
          onLongView();
        }
      }
    }
    setHasOptionsMenu(true);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Hiding cancels the pending long-view callback, so a short glance never counts as a long
    // view.
    if (!isVisibleToUser) {
      mLongViewHandler.removeCallbacks(mLongViewRunnable);
    } else {
      // A short view is logged on every call that makes the fragment visible, and the long view
      // follows 2000 ms later unless a hide comes first.
      onShortView();
      mLongViewHandler.postDelayed(mLongViewRunnable, 2000);
    }
  }

  private void onShortView() {
    if (mCard == null) {
      mNeedsLogShortCardView = true;
    } else {
      mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD, Analytics.Action.VIEW_FULL_SCREEN,
          mCard.getConditionId());
      Log.d(LOG_TAG, "Short view of condition " + mCard.getConditionId());
      mNeedsLogShortCardView = false;
    }
  }

  private void onLongView() {
    if (mCard == null) {
      mNeedsLogLongCardView = true;
    } else {
      // Save the card as viewed.
      mTipCardsDao.setViewed(mCard);
      mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD, Analytics.Action.LONG_VIEW_FULL_SCREEN,
          mCard.getConditionId());
      Log.d(LOG_TAG, "Long view of condition " + mCard.getConditionId());
      mNeedsLogLongCardView = false;
    }
  }

  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    // Builds an activity-scoped subcomponent from the host activity and injects this fragment's
    // fields through it.
    CavalryActivityModule module = new CavalryActivityModule(getActivity());
    component.plus(module).inject(this);
  }

  @Override
  public void onDestroy() {
    // Removing the callback keeps onLongView from running after the fragment is destroyed.
    mLongViewHandler.removeCallbacks(mLongViewRunnable);
    mMediaView.stopPlayback();
    super.onDestroy();
  }

  /**
   * Falls back to the argument id when the card lookup failed or has not run yet, so analytics and
   * feedback still get an id; returns null when there are no arguments.
   */
  public String getConditionId() {
    if (mCard != null) {
      return mCard.getConditionId();
    } else {
      Bundle setupArgs = getArguments();
      return (setupArgs != null) ? setupArgs.getString(CONDITION_ID_ARG) : null;
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_card, container,false);
    mMediaView = (MediaView) rootView.findViewById(R.id.tip_header);
    // Header events come back here: the image size goes to updateHeaderHeight, a video play goes
    // to analytics and to a tip feedback action, and a video error goes to analytics with the
    // message appended.
    mMediaView.setListener(new MediaView.MediaViewListener() {
      @Override
      public void onCalculateImageSize(int width, int height) {
        updateHeaderHeight(width, height);
      }

      @Override
      public void onPlayVideo() {
        mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD,
            Analytics.Action.WATCH_VIDEO_HERO_CLIP, getConditionId());
        // The action code 6 is handed to TipsFeedback as is; if no interaction is open for this
        // id, it is saved as a standalone entry.
        TipsFeedback.addTipAction(getConditionId(), new TipAction(6));
      }

      @Override
      public void onVideoError(String message) {
        mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD,
            Analytics.Action.ERROR_HERO_CLIP_VIDEO, getConditionId() + " " + message);
      }
    });

    // prepareContent uses mMediaView, so it has to run after the header view is found above.
    prepareContent(rootView);

    return rootView;
  }

  private void prepareContent(View rootView) {
    // With no card, only an error is logged, and the inflated layout is left unfilled.
    if (mCard == null) {
      Log.e(LOG_TAG, "Tried to prepare CardFragment with null card.");
    } else {
      mCard.prepareTipContent(rootView, this);
      mMediaView.loadMediaContent(mCard.getHeroGraphic(rootView.getContext()));
    }
  }

  /**
   * Updates header height to ensure text can fit.
   */
  private void updateHeaderHeight(float width, float height) {
    ViewGroup.LayoutParams layoutParams = mMediaView.getLayoutParams();
    Resources resources = mMediaView.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    int maxHeight;
    // The cap is half the screen height in portrait and 70% in landscape; a square screen takes
    // the landscape branch.
    if (displayMetrics.heightPixels > displayMetrics.widthPixels) {
      // Portrait orientation
      maxHeight = (int) (displayMetrics.heightPixels * 0.5);
    } else {
      // Landscape orientation
      maxHeight = (int) (displayMetrics.heightPixels * 0.7);
    }

    // Example: a 1080x1920 portrait screen caps at 960 px, and an 800x600 image gives a ratio of
    // 0.75 and a height of min(960, 810) = 810 px. A zero or negative size falls back to the
    // standard header dimension, still capped.
    if (height > 0 && width > 0) {
      // Show the appropriate ratio for images.
      float ratio = height / width;
      layoutParams.height = Math.min(maxHeight, (int) (displayMetrics.widthPixels * ratio));
    } else {
      // Show the default height when the image size is unknown.
      layoutParams.height = Math.min(maxHeight,
          resources.getDimensionPixelSize(R.dimen.fragment_card_header_standard_height));
    }
    mMediaView.setLayoutParams(layoutParams);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // With no card, the helper is skipped and the menu keeps only what the superclass adds.
    if (mCard == null) {
      Log.e(LOG_TAG, "Tried to prepare menu for null card.");
    } else {
      mTipCardHelper.prepareMenu(menu, mCard, true);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  /**
   * Handles menu item selections with the help of the {@link TipCardHelper}.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (mCard == null) {
      Log.e(LOG_TAG, "Tried to handle menu item selected for null card.");
      return false;
    } else {
      // Returns whatever the helper reports as handled for this card.
      return mTipCardHelper.onMenuItemSelected(mCard, this, item);
    }
  }

  /**
   * Updates the title and action buttons to match the card's status.
   */
  public void refresh() {
    // Needs both a card and a created view; without them nothing happens, not even the menu
    // invalidation.
    if (mCard != null && getView() != null) {
      mCard.refreshStatus(getView(), this);

      // The card status may have changed, invalidate the menu options.
      getActivity().invalidateOptionsMenu();
    }
  }

  /**
   * Fetches the card again to update its content.
   */
  public void reload() {
    // The card is looked up again by its current id, so a fragment whose first lookup failed never
    // reloads. The view is refilled only if it exists, but the menu is invalidated either way.
    if (mCard != null) {
      mCard = mTipCardsDao.getTipCardWithId(mCard.getConditionId());
      if (getView() != null) {
        prepareContent(getView());
      }

      // The card status may have changed, invalidate the menu options.
      getActivity().invalidateOptionsMenu();
    }
  }

  /**
   * Called when some text content of a card was changed and may require a layout redraw.
   */
  @Override
  public void onLayoutChanged(TipCard tipCard) {

  }

  /**
   * Called when the status of a card changed.
   */
  @Override
  public void onStatusChanged(TipCard tipCard) {
    // A status change only refreshes the view and menu, without fetching the card again.
    refresh();
  }

  @Override
  public TipCardHelper getHelper() {
    return mTipCardHelper;
  }

  @Override
  public int getTipBackgroundColorRes() {
    TypedValue typedValue = new TypedValue();
    // Follows references to the end (true) and returns the resource id of the theme's
    // colorBackground, not the color value.
    getActivity().getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
    return typedValue.resourceId;
  }
}
