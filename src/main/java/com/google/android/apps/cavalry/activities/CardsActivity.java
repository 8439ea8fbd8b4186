package com.google.android.apps.cavalry.activities;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.SearchView;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.components.DeviceStateListener;
import com.google.android.apps.cavalry.components.DeviceStateService;
import com.google.android.apps.cavalry.feedback.TipDismissal;
import com.google.android.apps.cavalry.feedback.TipsFeedback;
import com.google.android.apps.cavalry.inject.CavalryActivityModule;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.reporter.feedback.FeedbackService;

import java.lang.ref.WeakReference;

/**
 * The base class defining common functionality relevant to all views containing cards
 */
public abstract class CardsActivity extends SupportActivity implements DeviceStateListener, SearchView.OnQueryTextListener, SearchView.OnSuggestionListener {
  private static final String LOG_TAG = CardsActivity.class.getSimpleName();
  private static final boolean LOCAL_LOGD = false;

  /**
   * Weak, so this static field never keeps a finished activity alive.
   */
  private static WeakReference<CardsActivity> sCurrentActivity;

  protected FeedbackService.FeedbackServiceBinder mFeedback;

  private SearchView mSearchView;
  private boolean mSearchViewIconifiedByDefault = true;
  private String mInitialQuery;
  private boolean mFirstResume = true;

  /**
   * Injects this activity through an activity-scoped subcomponent of the given component.
   */
  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    // Injects through an activity-scoped subcomponent that wraps this activity.
    component.plus(new CavalryActivityModule(this)).inject(this);
  }

  /**
   * Log a message in the form [ComponentName] [Action]
   */
  private void logServiceAction(ComponentName name, String action) {
    if (name == null) {
      Log.e(LOG_TAG, "ComponentName was null for action " + action);
    } else {
      Log.i(LOG_TAG, name.getClassName() + " " + action);
    }
  }

  private final ServiceConnection feedbackConnection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      logServiceAction(name, "connected");
      // Set only once the service connects, and not cleared on disconnect.
      mFeedback = (FeedbackService.FeedbackServiceBinder) service;
    }

    @Override public void onServiceDisconnected(ComponentName name) {
      logServiceAction(name, "disconnected");
    }
  };

  /**
   * Return the CardsActivity which is currently being shown to the user. If there is no current
   * activity (for example, because the app is not currently visible), return null. Note that the
   * returned activity might not yet be visible, if it is currently in the middle of starting up.
   */
  public static CardsActivity getCurrentActivity() {
    return sCurrentActivity != null ? sCurrentActivity.get() : null;
  }

  /**
   * Synchronized with activityPaused so that clearing the field cannot interleave with another
   * activity setting it.
   */
  protected static synchronized void setCurrentActivity(CardsActivity activity) {
    sCurrentActivity = new WeakReference<>(activity);
  }

  protected static synchronized void activityPaused(CardsActivity activity) {
    if (getCurrentActivity() == activity) {
      // Only reset sCurrentActivity if the current activity is the one that just paused, since
      // sCurrentActivity might have already been updated by some other activity that just
      // resumed.
      sCurrentActivity = null;
    }
  }

  /**
   * Stays empty until the device state service connects.
   */
  private WeakReference<DeviceStateService.DeviceStateBinder> mDeviceStateBinder = new WeakReference<>(null);

  @Override
  protected void onStart() {
    super.onStart();
    // Bound here and unbound in onStop, so the two bindings last exactly while the activity is
    // started.
    FeedbackService.bind(this, feedbackConnection);
    DeviceStateService.bind(this, mDeviceStateServiceConn);
  }

  @Override
  protected void onResume() {
    super.onResume();

    setCurrentActivity(this);

    DeviceStateService.DeviceStateBinder deviceStateBinder = mDeviceStateBinder.get();
    if (deviceStateBinder != null) {
      // On the first start the binder is usually not connected yet. In that case the connection
      // callback registers the listener.
      deviceStateBinder.registerListener(this);
    }
    
    if (!mFirstResume) {
      // Don't reload card data the first time this activity is resumed (because we'll do it
      // anyways in response to the service connecting).  Otherwise, this is a subsequent
      // resume event, so we should reload.
      reloadDisplayState();
    } else {
      // This is the first time the activity has been resumed.  Now that we've been resumed
      // once, change the value so that we remember next time that this isn't the first
      // time we're being resumed.
      mFirstResume = false;
    }
  }

  @Override
  protected void onPause() {
    // Cleared first, so nothing can be handed a paused activity as the current one.
    activityPaused(this);

    // Dismiss FollowUpTips when this activity goes out of view
    TipsFeedback.dismissAllInteractions(new TipDismissal(7));

    DeviceStateService.DeviceStateBinder deviceStateBinder = mDeviceStateBinder.get();
    if (deviceStateBinder != null) {
      // Unregistered on every pause, so device state updates reach this activity only between
      // resume (or connection) and pause.
      deviceStateBinder.unregisterListener(this);
    }
    
    super.onPause();
  }

  @Override
  protected void onUserLeaveHint() {
    // User is leaving the app and taking some other action, so dismiss all FollowUpTips
    TipsFeedback.dismissAllInteractions(new TipDismissal(6));
    super.onUserLeaveHint();
  }

  @Override
  public void onBackPressed() {
    // Dismiss the follow-up tips, if any visible
    TipsFeedback.dismissAllInteractions(new TipDismissal(1));
    super.onBackPressed();
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    // Unbinds both connections opened in onStart.
    unbindService(mDeviceStateServiceConn);
    unbindService(feedbackConnection);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Every branch here reports the item as handled except the final one, which defers to the
    // superclass.
    boolean handled = true;
    if (item.getItemId() == android.R.id.home) {
      // User choose to go home, so dismiss all follow-ups before taking the user home
      TipsFeedback.dismissAllInteractions(new TipDismissal(1));
      NavUtils.navigateUpFromSameTask(this);
    } else if (item.getItemId() == R.id.send_feedback) {
      TipsFeedback.dismissAllInteractions(new TipDismissal(5));
      if (mFeedback != null) {
        mFeedback.sendAppFeedback(this);
      }
    } else if (item.getItemId() == R.id.history) {
      closeSearchView();
      TipsFeedback.dismissAllInteractions(new TipDismissal(5));
      CardListActivity.start(this, CardListActivity.HISTORY_ACTION);
    } else if (item.getItemId() == R.id.archived) {
      closeSearchView();
      TipsFeedback.dismissAllInteractions(new TipDismissal(5));
      CardListActivity.start(this, CardListActivity.SHOW_ARCHIVE_ACTION);
    } else if (item.getItemId() == R.id.device_data) {
      TipsFeedback.dismissAllInteractions(new TipDismissal(5));
      DeviceDataDisplayActivity.start(this);
    } else if (item.getItemId() == R.id.settings) {
      TipsFeedback.dismissAllInteractions(new TipDismissal(5));
      SettingsActivity.start(this);
    } else if (item.getItemId() == R.id.support) {
      TipsFeedback.dismissAllInteractions(new TipDismissal(5));
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/android/")));
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  /**
   * If the menu is not created yet, the query is kept and applied in onCreateOptionsMenu.
   */
  protected void updateSearchTextAndClearFocus(String query) {
    if (mSearchView != null) {
      mSearchView.setQuery(query, false);
      mSearchView.clearFocus();
    } else {
      mInitialQuery = query;
    }
  }

  protected void closeSearchView() {
    // Drops any pending query so onCreateOptionsMenu does not restore it.
    mInitialQuery = null;
    setSearchViewIconifiedByDefault(true);

    if (mSearchView != null) {
      mSearchView.setQuery("", false);
      mSearchView.setIconified(true);
    }
  }

  protected void setSearchViewIconifiedByDefault(boolean iconified) {
    // Stored so that a SearchView created later picks up the same mode.
    mSearchViewIconifiedByDefault = iconified;
    if (mSearchView != null) {
      mSearchView.setIconifiedByDefault(iconified);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.options_menu, menu);

    SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
    MenuItem searchMenuItem = menu.findItem(R.id.search);
    mSearchView = (SearchView)searchMenuItem.getActionView();
    // Applies the mode chosen before the menu existed.
    mSearchView.setIconifiedByDefault(mSearchViewIconifiedByDefault);
    mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    mSearchView.setOnSuggestionListener(this);
    mSearchView.setOnQueryTextListener(this);

    if (mInitialQuery != null) {
      // Applies the pending query once, then clears it.
      updateSearchTextAndClearFocus(mInitialQuery);
      mInitialQuery = null;
    }

    return true;
  }

  private final ServiceConnection mDeviceStateServiceConn = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
      logServiceAction(name, "connected");
      // With a null binder the listener is never registered, so no device state updates arrive.
      if (iBinder == null) {
        Log.e(LOG_TAG, "Device Binder was null");
      } else {
        DeviceStateService.DeviceStateBinder deviceStateBinder = (DeviceStateService.DeviceStateBinder) iBinder;
        // Weak, so the activity does not keep the service binder alive.
        mDeviceStateBinder = new WeakReference<>(deviceStateBinder);
        deviceStateBinder.registerListener(CardsActivity.this);
      }
      reloadDisplayState();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      logServiceAction(name, "disconnected");
    }
  };

  @Override
  public void deviceStateUpdated() {
    // May be called off the main thread. refreshDisplayState touches views, so it is posted to the
    // UI thread.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        refreshDisplayState();
      }
    });
  }

  /**
   * Forces a display state refresh, does *NOT* recheck restrictions -- should be used to refresh
   * expand/collapse state changes.
   */
  protected void refreshDisplayState() {

  }

  /**
   * Forces a display state refresh, and also updates restrictions.
   */
  protected void reloadDisplayState() {
    // Subclasses call super so the floating action button is updated on every reload.
    updateFloatingActionButton();
  }

  /**
   * Does nothing when no CardsActivity is currently resumed.
   */
  public static void reloadCurrentActivity() {
    CardsActivity activity = getCurrentActivity();
    if (activity != null) {
      activity.reloadDisplayState();
    }
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    TipsFeedback.dismissAllInteractions(new TipDismissal(5));
    // Returning false lets SearchView perform its default submit, which launches the search
    // intent.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    return false;
  }

  @Override
  public boolean onSuggestionSelect(int position) {
    return false;
  }

  @Override
  public boolean onSuggestionClick(int position) {
    TipsFeedback.dismissAllInteractions(new TipDismissal(5));
    // Returning false keeps the default suggestion behavior of launching the suggestion's intent.
    return false;
  }
}
