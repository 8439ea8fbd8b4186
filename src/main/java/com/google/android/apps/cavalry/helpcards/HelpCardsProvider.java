package com.google.android.apps.cavalry.helpcards;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.Html;
import android.text.TextUtils;

import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.inject.CavalryContentProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * Search suggestion provider of the search view. Each suggestion opens its tip through
 * CardListActivity's ACTION_VIEW branch: the intent data ends in the tip id, the query comes back
 * as SearchManager.QUERY and the position in the results as SearchManager.EXTRA_DATA_KEY.
 */
public class HelpCardsProvider extends CavalryContentProvider {
  public static final String AUTHORITY = "com.google.android.apps.cavalry.helpcards";

  private static final String[] COLUMNS = {
      BaseColumns._ID,
      SearchManager.SUGGEST_COLUMN_TEXT_1,
      SearchManager.SUGGEST_COLUMN_QUERY,
      SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
      SearchManager.SUGGEST_COLUMN_INTENT_DATA,
      SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA
  };

  @Inject TipCardsDao tipCardsDao;

  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    component.inject(this);
  }

  /**
   * Answers content://<authority>/search_suggest_query/<query>, the form the search view asks for
   * when the searchable sets no suggest path or selection.
   */
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    MatrixCursor cursor = new MatrixCursor(COLUMNS);
    String query = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment() : null;
    if (TextUtils.isEmpty(query)) {
      return cursor;
    }
    List<TipCard> cards = tipCardsDao.searchTipCards(query);
    for (int i = 0; i < cards.size(); i++) {
      TipCard card = cards.get(i);
      Uri data = new Uri.Builder().scheme("content").authority(AUTHORITY)
          .appendPath(card.getConditionId()).build();
      cursor.addRow(new Object[] {i, Html.fromHtml(card.getTitle()).toString(), query,
          Intent.ACTION_VIEW, data.toString(), String.valueOf(i)});
    }
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    return SearchManager.SUGGEST_MIME_TYPE;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
