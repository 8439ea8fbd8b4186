/*
 * Exercises tip search by building the ACTION_SEARCH intents that the search view sends to
 * CardListActivity. Each intent either starts a new results screen or reaches an existing one
 * through onNewIntent. listed then reads the results fragment's adapter back as tip ids, or as the
 * no-results text. Further tests cover a history request that arrives while a search is pending, a
 * search blocked by a thread holding SearchQueriesService's class lock, suggestions read straight
 * from the content provider, and the index picking up content from StandInServer. Every test first
 * runs through first start to home.
 */
package com.google.android.apps.cavalry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.apps.cavalry.activities.CardListActivity;
import com.google.android.apps.cavalry.activities.FullScreenCardActivity;
import com.google.android.apps.cavalry.fragments.CardListFragment;
import com.google.android.apps.cavalry.helpcards.HelpCard;
import com.google.android.apps.cavalry.helpcards.HelpCardsAdapter;
import com.google.android.apps.cavalry.helpcards.NoResultsCard;
import com.google.android.apps.cavalry.helpcards.TipCard;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.gms.search.queries.internal.SearchQueriesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** Searching the tips from the search view, through the on-device index, and its suggestions. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
  /**
   * listed maps a NoResultsCard to this same string, so one constant serves both for the adapter
   * contents and for the text shown on screen.
   */
  private static final String NO_RESULTS = "No tips match your search.";

  @Test
  public void aWordOfOneTipsTitleListsThatTipAlone() {
    TestDevice.firstRunToHome(false);

    Activity results = TestDevice.start(search("pixels"));

    // The whole list is compared, so any second hit fails the test.
    assertEquals(Arrays.asList("dead_pixels"), listed(results));
    assertTrue(TestDevice.shownTexts(results).contains("Check your screen for dead pixels"));
  }

  @Test
  public void aSearchFromTheResultsThatMatchesNothingShowsTheNoResultsCard() {
    TestDevice.firstRunToHome(false);
    CardListActivity results = (CardListActivity) TestDevice.start(search("pixels"));

    // The results screen is the top (single-top) activity, so its own search view's query comes
    // to it as a new intent.
    results.onNewIntent(search("printer"));
    TestDevice.settle();

    assertEquals(Arrays.asList(NO_RESULTS), listed(results));
    assertTrue(TestDevice.shownTexts(results).contains(NO_RESULTS));
  }

  @Test
  public void aSearchThatEndsAfterTheUserOpensHistoryLeavesTheHistoryShown() {
    TestDevice.firstRunToHome(false);
    CardListActivity results = (CardListActivity) TestDevice.start(search("pixels"));
    // The history list is taken from a separate history screen and used as the expected contents.
    List<String> history = listed(TestDevice.start(
        new Intent(CardListActivity.HISTORY_ACTION).setClass(results, CardListActivity.class)));

    // The search and then the history request are both delivered before anything settles, so the
    // search completes after history was asked for; the screen must still show history, not the
    // search's hits.
    results.onNewIntent(search("screen"));
    results.onNewIntent(new Intent(CardListActivity.HISTORY_ACTION));
    TestDevice.settle();

    assertEquals(history, listed(results));
  }

  @Test
  public void aSearchThatOutlastsTheIndexDisconnectDelayLeavesTheScreenResponsive()
      throws InterruptedException {
    TestDevice.firstRunToHome(false);
    CardListActivity results = (CardListActivity) TestDevice.start(search("pixels"));
    // A slow index: it answers no query until released, or for five seconds.
    CountDownLatch busy = new CountDownLatch(1);
    CountDownLatch release = new CountDownLatch(1);
    // Holding the class lock of SearchQueriesService stands in for a busy index. busy signals that
    // the lock is held, and the 5-second cap on release lets the thread end even if the test fails
    // before releasing it.
    Thread slowIndex = new Thread(() -> {
      synchronized (SearchQueriesService.class) {
        busy.countDown();
        try {
          release.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
    });
    slowIndex.start();
    // Waits until the lock is taken, so the search below is sure to find the index busy.
    busy.await();

    results.onNewIntent(search("screen"));
    // Waits until some thread's top stack frame is in SearchQueriesService, where a search held up
    // on the class lock would sit.
    TestDevice.waitUntil(() -> Thread.getAllStackTraces().values().stream().anyMatch(stack ->
        stack.length > 0 && stack[0].getClassName().equals(SearchQueriesService.class.getName())));
    // The index's disconnect comes due while the search still waits on the index.
    ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    // Read before release: it is true only if the real 5-second cap had not yet passed, which
    // shows the 10 simulated seconds went by while the index was still busy.
    boolean indexStillBusy = slowIndex.isAlive();
    release.countDown();
    TestDevice.settle();

    assertTrue(indexStillBusy);
    // contains rather than equals, because the check is that results arrived after the delay, not
    // which set of results.
    assertTrue(listed(results).contains("dead_pixels"));
  }

  @Test
  public void searchFindsTipsByKeywordAndTipsShownOnlyInSearch() {
    TestDevice.firstRunToHome(false);

    // "bandwidth" is only in speed_test's keywords; find_model_number is never on the home screen.
    assertEquals(Arrays.asList("speed_test"), listed(TestDevice.start(search("bandwidth"))));
    assertEquals(Arrays.asList("find_model_number"), listed(TestDevice.start(search("model"))));
  }

  @Test
  public void aSuggestionOpensItsTipFullScreen() {
    Activity home = TestDevice.firstRunToHome(false);

    Intent suggestion = suggestionIntent(home, "pix", "Check your screen for dead pixels");
    Activity shown = TestDevice.follow(TestDevice.start(suggestion));

    assertEquals(FullScreenCardActivity.class, shown.getClass());
    assertEquals("Check your screen for dead pixels", shown.getActionBar().getTitle().toString());
  }

  @Test
  public void theIndexFollowsAWebUpdate() throws IOException {
    TestDevice.firstRunToHome(false);
    // Before the update, nothing matches "screenshot", so the later hit can only come from the new
    // content.
    assertEquals(Arrays.asList(NO_RESULTS), listed(TestDevice.start(search("screenshot"))));

    StandInServer server = new StandInServer(0, new File("stubs/server/content"));
    try {
      CardPreferences.get(TestDevice.context()).edit()
          .putString("CONTENT_URL", server.getContentUrl()).commit();
      TestDevice.receiveContentMessage();
    } finally {
      server.stop();
    }

    assertEquals(Arrays.asList("take_screenshot"),
        listed(TestDevice.start(search("screenshot"))));
  }

  /** The intent the search view sends to the searchable activity when a query is submitted. */
  private static Intent search(String query) {
    return new Intent(Intent.ACTION_SEARCH)
        .setClass(TestDevice.context(), CardListActivity.class)
        .putExtra(SearchManager.QUERY, query);
  }

  /**
   * Asks the suggestion provider named by searchable.xml for the typed text, as the search view
   * does, and answers the intent that the row with the given title describes.
   */
  private static Intent suggestionIntent(Activity activity, String typed, String title) {
    Uri uri = new Uri.Builder().scheme("content")
        .authority("com.google.android.apps.cavalry.helpcards")
        .appendPath(SearchManager.SUGGEST_URI_PATH_QUERY).appendPath(typed).build();
    // Returns an intent for the first row whose title matches; rows with other titles are skipped.
    // If no row matches, the AssertionError below names the title and the typed text.
    try (Cursor rows = activity.getContentResolver().query(uri, null, null, null, null)) {
      while (rows.moveToNext()) {
        if (title.equals(column(rows, SearchManager.SUGGEST_COLUMN_TEXT_1))) {
          // The row's action, data, query and extra data are copied into the intent, and the class
          // is set explicitly so the intent starts CardListActivity.
          return new Intent(column(rows, SearchManager.SUGGEST_COLUMN_INTENT_ACTION))
              .setData(Uri.parse(column(rows, SearchManager.SUGGEST_COLUMN_INTENT_DATA)))
              .putExtra(SearchManager.QUERY, column(rows, SearchManager.SUGGEST_COLUMN_QUERY))
              .putExtra(SearchManager.EXTRA_DATA_KEY,
                  column(rows, SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA))
              .setClass(activity, CardListActivity.class);
        }
      }
    }
    throw new AssertionError("No suggestion " + title + " for " + typed);
  }

  private static String column(Cursor cursor, String name) {
    // getColumnIndexOrThrow fails with IllegalArgumentException if the provider's rows lack the
    // named column.
    return cursor.getString(cursor.getColumnIndexOrThrow(name));
  }

  /** The ids of the tips the results list holds, or the no-results text. */
  private static List<String> listed(Activity results) {
    // Keeps the adapter's order. A TipCard becomes its condition id, a NoResultsCard becomes
    // NO_RESULTS, and any other card becomes its toString.
    HelpCardsAdapter adapter = ((CardListFragment) results.getFragmentManager()
        .findFragmentById(R.id.device_help_fragment)).getAdapter();
    List<String> listed = new ArrayList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      HelpCard card = adapter.getItem(i);
      listed.add(card instanceof TipCard ? ((TipCard) card).getConditionId()
          : card instanceof NoResultsCard ? NO_RESULTS : card.toString());
    }
    return listed;
  }
}
