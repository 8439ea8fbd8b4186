/*
 * Shows the card list fragment in one of three modes, chosen by the launching intent's action:
 * search results, action history or archive. Intents are handled both in onCreate and in
 * onNewIntent, so a reused instance can switch mode without being recreated. Each mode sets the
 * adapter's display state, the search view's default iconified state and the title. A view action
 * from a search suggestion instead forwards to the full-screen card screen and finishes this one.
 */
package com.google.android.apps.cavalry.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.fragments.CardListFragment;
import com.google.android.apps.cavalry.helpcards.DisplayState;
import com.google.android.apps.cavalry.helpcards.HelpCardsAdapter;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.common.annotations.VisibleForTesting;

/**
 * Activity containing fragment holding the cards list
 */
public class CardListActivity extends CardsActivity {
	private static final String LOG_TAG = CardListActivity.class.getSimpleName();
	private static final boolean LOCAL_LOGD = false;

	public static final String HISTORY_ACTION = "com.google.android.apps.cavalry.HISTORY";
	public static final String SHOW_ARCHIVE_ACTION = "com.google.android.apps.cavalry.ARCHIVE";

	private CardListFragment mFragment;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_list);

		// Found in the inflated layout, so setContentView must come first; handleIntent and every
		// display method need it to be non-null.
		mFragment = (CardListFragment)getFragmentManager().findFragmentById(R.id.device_help_fragment);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		handleIntent(getIntent());
	}

	/**
	 * Starts the activity right away and returns the same intent it started.
	 */
	public static Intent start(Context context, String action) {
		Intent intent = new Intent(context, CardListActivity.class);
		intent.setAction(action);
		context.startActivity(intent);
		return intent;
	}

	@Override public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent rather than the one that
		// created the activity.
		setIntent(intent);
		handleIntent(intent);

	}

	private void handleIntent(Intent intent) {
		// Intents with no action, such as a plain launch, leave the current display unchanged.
		if (intent.getAction() == null) {
			return;
		}
		switch (intent.getAction()) {
		case Intent.ACTION_SEARCH:
			String query = intent.getStringExtra(SearchManager.QUERY);
			if (query == null) {
				// Falls back to the data string when there is no query extra; the query can still
				// be null after this.
				query = intent.getDataString();
			}
			displayCardSearch(query);
			break;
		case Intent.ACTION_VIEW:
			// Requires non-null data; the last path segment is the card id, so a URI ending in
			// /123 gives "123".
			String id = intent.getData().getLastPathSegment();
			String suggestionQuery = intent.getStringExtra(SearchManager.QUERY);
			// Stays -1 when the extra is missing or not a number; Integer.parseInt(null) also
			// throws NumberFormatException, so a missing extra is logged as well.
			int position = -1;
			try {
				position = Integer.parseInt(intent.getStringExtra(SearchManager.EXTRA_DATA_KEY));
			} catch (NumberFormatException e) {
				Log.e(LOG_TAG, "Could not get search suggestion index", e);
			}
			FullScreenCardActivity.startFromSearchSuggestion(this, id, suggestionQuery, position);
			// Finishes so this list does not stay on the back stack behind the full-screen card.
			finish();
			break;
		case HISTORY_ACTION:
			displayHistory();
			break;
		case SHOW_ARCHIVE_ACTION:
			displayArchive();
			break;
		default:
			// Unexpected action
			break;
		}
	}

	private void displayHistory() {
		mFragment.getAdapter().setDisplayState(DisplayState.ACTION_LOG);
		setSearchViewIconifiedByDefault(true);
		setTitle(R.string.history_option);
	}

	private void displayArchive() {
		mFragment.getAdapter().setDisplayState(DisplayState.ARCHIVE);
		setSearchViewIconifiedByDefault(true);
		setTitle(R.string.archived_option);
	}

	private void displayCardSearch(String query) {
		mAnalytics.sendEvent(Analytics.Category.SEARCH, Analytics.Action.QUERY, query);
		// Search expands the search view and shows the query in it, whereas history and archive
		// keep the view iconified.
		mFragment.getAdapter().setDisplayState(DisplayState.SEARCH, query);
		setSearchViewIconifiedByDefault(false);
		updateSearchTextAndClearFocus(query);
		setTitle(R.string.app_name);
	}

	@Override
	protected void refreshDisplayState() {
		super.refreshDisplayState();
		// Refresh only redraws the adapter's current state, while reload also asks the adapter to
		// reload; both run the base class step first.
		mFragment.getAdapter().refreshDisplayState(false);
	}

	@Override protected void reloadDisplayState() {
		super.reloadDisplayState();
		mFragment.getAdapter().reloadDisplayState();
	}

	@VisibleForTesting
	HelpCardsAdapter getAdapter() {
		return mFragment.getAdapter();
	}
}
