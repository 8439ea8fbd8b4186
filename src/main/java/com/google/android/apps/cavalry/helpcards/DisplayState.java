package com.google.android.apps.cavalry.helpcards;

import android.os.AsyncTask;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each state fixes the empty-state card, whether cards can be dismissed or expanded full screen,
 * the analytics category, and which tip cards the adapter keeps.
 */
public enum DisplayState {

  /** Displays the {@link ActionTaken} history. */
  ACTION_LOG(
      R.layout.card_no_actions_taken,
      Dismissable.No,
      FullScreenExpandable.No,
      Analytics.Category.SUPPORT_CARD,
      TipCard.VIEWABLE),

  /** Displays the {@link TipCard}s that have been archived. */
  ARCHIVE(
      R.layout.card_no_archive,
      Dismissable.No,
      FullScreenExpandable.No,
      Analytics.Category.SUPPORT_CARD,
      TipCard.ARCHIVED),

  /** Displays all {@link TipCard}s that match a text search. */
  SEARCH(
      R.layout.card_no_results,
      Dismissable.No,
      FullScreenExpandable.Yes,
      Analytics.Category.SEARCH,
      TipCard.LOCAL_SEARCHABLE),

  /** Default CardList of tips, grouped by category. */
  TIPS(
      R.layout.card_no_tips,
      Dismissable.Yes,
      FullScreenExpandable.Yes,
      Analytics.Category.SUPPORT_CARD,
      TipCard.TIPS_AND_ISSUES_EXPERIENCE),

  /** Displays the {@link TipCard}s whose ids are listed in the query. */
  GROUP(
      R.layout.card_no_tips,
      Dismissable.Yes,
      FullScreenExpandable.Yes,
      Analytics.Category.SUPPORT_CARD,
      TipCard.VIEWABLE),

  /** Displays a specific {@link TipCard}. */
  VIEW(
      R.layout.card_no_results,
      Dismissable.No,
      FullScreenExpandable.Yes,
      Analytics.Category.SUPPORT_CARD,
      TipCard.VIEWABLE);

  /**
   * Named Yes/No values keep the constructor arguments readable. The constructor turns them into
   * booleans.
   */
  enum Dismissable {
    No,
    Yes,
  }

  enum FullScreenExpandable {
    No,
    Yes,
  }

  /** Callback for providing a list of cards, to be implemented however is appropriate. */
  public interface CardsCallback {
    public void onCardsResult(List<TipCard> cards);
  }

  /** Displayed when this state has no cards.  Not used if empty states aren't appropriate. */
  public final HelpCard noResultsCard;

  public final boolean canDismiss;

  public final boolean fullScreenExpandable;

  public final Predicate<TipCard> tipCardFilter;

  public final Analytics.Category analyticsCategory;

  DisplayState(
      int noResultsCardLayout,
      Dismissable dismissable,
      FullScreenExpandable fullScreenExpandable,
      Analytics.Category analyticsCategory,
      Predicate<TipCard> cardFilter) {
    // card_no_results gets its own card type, and any other non-zero layout gets a plain HelpCard.
    // Zero leaves noResultsCard null, so the adapter shows nothing when the state is empty.
    if (noResultsCardLayout == R.layout.card_no_results) {
      // Specialized card
      this.noResultsCard = new NoResultsCard();
    } else if (noResultsCardLayout != 0) {
      // Simple card with a specific layout
      this.noResultsCard = new HelpCard(noResultsCardLayout);
    } else {
      this.noResultsCard = null;
    }
    this.canDismiss = (dismissable == Dismissable.Yes);
    this.fullScreenExpandable = (fullScreenExpandable == FullScreenExpandable.Yes);
    this.analyticsCategory = analyticsCategory;
    this.tipCardFilter = cardFilter;
  }

  /**
   * Fetch the {@link TipCard}s relevant to this state.
   *
   * @param tipCardsDao Data which we'll be pulling the cards from.
   * @param cardsCallback Callback executed when the list has been built.
   */
  public void getRelevantTipCards(
      final TipCardsDao tipCardsDao, final String query, final CardsCallback cardsCallback) {
    // Only SEARCH calls back later. Every other state calls back before this method returns.
    switch (this) {
      case SEARCH:
        searchTipCardsAsync(tipCardsDao, query, cardsCallback);
        return;
      case VIEW:
        // For VIEW the query is a single condition id. An unknown id gives an empty list.
        TipCard viewCard = tipCardsDao.getTipCardWithId(query);
        cardsCallback.onCardsResult(
            viewCard != null ? Collections.singletonList(viewCard) : new ArrayList<TipCard>());
        return;
      case ACTION_LOG:
        // The action log shows no tip cards. The adapter adds its ActionTakenCards itself.
        cardsCallback.onCardsResult(new ArrayList<TipCard>());
        return;
      case GROUP:
        // For GROUP the query is the comma-joined id list built by
        // GroupTipCard.fullScreenCardClick.
        String[] cardIds = query.split(",");
        cardsCallback.onCardsResult(tipCardsDao.getTipCardsWithIds(cardIds));
        return;
      // TIPS and ARCHIVE load every card, and the adapter narrows them with tipCardFilter.
      default:
        cardsCallback.onCardsResult(tipCardsDao.getAllTipCards());
    }
  }

  /** Call {@link TipCardsDao#searchTipCards} in an {@link AsyncTask}. */
  private void searchTipCardsAsync(
      final TipCardsDao tipCardsDao, final String query, final CardsCallback cardsCallback) {
    // The search runs off the main thread, and onPostExecute delivers the results back on it.
    new AsyncTask<Void, Void, List<TipCard>>() {
      @Override
      protected List<TipCard> doInBackground(Void... params) {
        return tipCardsDao.searchTipCards(query);
      }

      @Override
      protected void onPostExecute(List<TipCard> searchResults) {
        cardsCallback.onCardsResult(searchResults);
      }
    }.execute();
  }
}
