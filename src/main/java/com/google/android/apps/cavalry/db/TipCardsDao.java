package com.google.android.apps.cavalry.db;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.util.Log;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.conditions.Condition;
import com.google.android.apps.cavalry.conditions.ProtoConditionParser;
import com.google.android.apps.cavalry.helpcards.TipCard;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.preferences.CavalryPreferences;
import com.google.cavalry.nano.Proto;
import com.google.cavalry.nano.ProtoResponses;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.io.ByteStreams;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Data Access Object for {@link TipCard}.
 */
@Singleton
public class TipCardsDao extends BaseDao {

  /**
   * Name of the tip cards table.
   */
  public static final String TABLE_NAME = "tipcards";

  /**
   * Column holding the condition id. Lookups, updates and the IN query in getTipCardsWithIds all
   * match on it.
   */
  public static final String COLUMN_NAME_CONDITION_ID = "id";

  /**
   * Retrieve title string of tip card stored in database.
   */
  public static final String COLUMN_NAME_TITLE = "title";

  /**
   * Retrieve description string of tip card stored in database.
   */
  public static final String COLUMN_NAME_DESCRIPTION = "description";

  /**
   * Retrieve keywords string of tip card stored in database.
   */
  public static final String COLUMN_NAME_KEYWORDS = "keywords";

  /**
   * Retrieve proto byte string of tip card stored in database.
   */
  public static final String COLUMN_NAME_PROTO_BYTES = "proto";

  /**
   * Retrieve whether or not the tip card has been archived from database.
   */
  public static final String COLUMN_NAME_ARCHIVED = "archived";

  /**
   * Retrieve whether or not the tip card has been viewed before from database.
   */
  public static final String COLUMN_NAME_VIEWED = "viewed";

  /**
   * Retrieve whether or not the tip card was displayed in the notification center from database.
   */
  public static final String COLUMN_NAME_DISPLAYED_NOTIFICATION = "displayed_notification";

  /**
   * Retrieve whether this tip card can be shown in global search.
   */
  public static final String COLUMN_NAME_ALLOW_GLOBAL_SEARCH = "allow_global_search";

  private static final String LOG_TAG = TipCardsDao.class.getSimpleName();

  @Inject DeviceState mDeviceState;

  @Inject IcingConnector mIcingConnector;

  /**
   * Recomputes the ranks whenever RECOMMENDED_TIPS changes. SharedPreferences holds listeners only
   * weakly, so this field is what keeps the listener alive while the DAO exists.
   */
  SharedPreferences.OnSharedPreferenceChangeListener listener =
      new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
          if (key.equals("RECOMMENDED_TIPS")) {
            updateRecommendedRanks();
          }
        }
      };

  /**
   * Maps tip id to a rank in (0, 1]. It is replaced as a whole, never changed in place, so a
   * reader sees either the old map or the new one.
   */
  private Map<String, Float> recommendRanks = new HashMap<String, Float>();

  public TipCardsDao() {
    // Injection has to come first, because mContext is set here and the next two lines use it.
    CavalryApplication.getComponent().inject(this);

    CardPreferences.get(mContext).registerOnSharedPreferenceChangeListener(listener);
    updateRecommendedRanks();
  }

  /**
   * Rank falls linearly with position in the comma-separated list. For "a, b, c, d", a gets 4/4 =
   * 1.0, b 0.75, c 0.5 and d 0.25. Ids are trimmed, so spaces after commas do not matter. A
   * repeated id keeps the lower rank of its later position.
   */
  private void updateRecommendedRanks() {
    Map<String, Float> newRanks = new HashMap<String, Float>();
    String[] tipIds =
        CardPreferences.get(mContext).getString("RECOMMENDED_TIPS", "")
            .split(",");
    for (int i = 0; i < tipIds.length; i++) {
      String tip = tipIds[i].trim();
      float rank = (float) (tipIds.length - i) / (float) tipIds.length;
      newRanks.put(tip, rank);
    }

    recommendRanks = newRanks;
  }

  /**
   * Return the recommended ranking of the tip with id. If the tip is not recommended, 0 will be
   * returned.
   */
  private float getRecommendedRank(String id) {
    // Ids not in the list rank 0, below every recommended tip.
    Float rank = recommendRanks.get(id);
    return rank == null ? 0 : rank;
  }

  /**
   * Returns the {@link TipCard} represented by the given cursor,
   * or {@code null} if there is an error parsing the proto.
   */
  private TipCard getTipCardFromCursor(Cursor cursor) {
    long rowId = -1;
    // Needs a "rowid" column in the cursor, which is why every query here asks for
    // ALL_COLUMNS_INCLUDING_ROW_ID.
    int rowIdColumn = cursor.getColumnIndexOrThrow("rowid");
    if (rowIdColumn >= 0) {
      rowId = cursor.getLong(rowIdColumn);
    }
    // Flags are stored as integers, and only the value 1 reads as true.
    boolean archived = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_NAME_ARCHIVED)) == 1;
    boolean viewed = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_NAME_VIEWED)) == 1;
    boolean displayedNotification =
        cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_NAME_DISPLAYED_NOTIFICATION)) == 1;
    byte[] bytes = cursor.getBlob(cursor.getColumnIndexOrThrow(COLUMN_NAME_PROTO_BYTES));

    // Stays null if either parse step fails, so callers must skip null cards.
    TipCard card = null;
    try {
      Proto.Condition protoCondition = Proto.Condition.parseFrom(bytes);
      card = new TipCard(rowId, Condition.fromProto(protoCondition, mDeviceState),
          archived, viewed);
      card.displayedNotification = displayedNotification;
      card.recommendRank = getRecommendedRank(card.getConditionId());
    } catch (InvalidProtocolBufferNanoException e) {
      Log.e(LOG_TAG, "Error parsing proto.");
    } catch (ProtoConditionParser.InvalidConditionProtoException e) {
      // The helper is asked to reload the cards, but this card is still left out of the current
      // result.
      Log.wtf(LOG_TAG, "Invalid card in database, probably forgot to change DB version number");
      mDbHelper.setCardsNeedReload();
    }
    return card;
  }

  private List<TipCard> getTipCardListFromCursor(Cursor cursor) {
    List<TipCard> tipCards = new ArrayList<>();
    // An empty cursor gives an empty list.
    if (cursor.moveToFirst()) {
      do {
        TipCard card = getTipCardFromCursor(cursor);
        if (card != null) {
          tipCards.add(card);
        }
      } while (cursor.moveToNext());
    }
    // Callers get cards sorted by importance, not in database order.
    Collections.sort(tipCards, new TipCard.CompareByImportance());
    return tipCards;
  }

  /** Returns all tip cards in the database. */
  public List<TipCard> getAllTipCards() {
    open();
    Cursor cursor = null;
    try {
      cursor = mDatabase.query(TABLE_NAME, DbHelper.ALL_COLUMNS_INCLUDING_ROW_ID, null, null, null,
          null, null);
      return getTipCardListFromCursor(cursor);
    } finally {
      closeCursor(cursor);
    }
  }

  /**
   * Returns a list of {@link TipCard TipCards} corresponding to the given IDs.
   */
  public List<TipCard> getTipCardsWithIds(List<String> ids) {
    // Throws NullPointerException on a null list, before the varargs null check is reached.
    return getTipCardsWithIds(ids.toArray(new String[ids.size()]));
  }

  /**
   * Returns a list of {@link TipCard TipCards} corresponding to the given IDs.
   */
  public List<TipCard> getTipCardsWithIds(String... ids) {
    // Null or empty input returns an empty list without touching the database.
    if (ids == null || ids.length == 0) {
      return new ArrayList<>();
    }
    open();
    // Builds one placeholder per id, so ids are bound as arguments and never spliced into the SQL.
    // For example, three ids give "id IN (?, ?, ?)".
    StringBuilder idsInQuery = new StringBuilder();
    idsInQuery.append("?");
    for (int i = 1; i < ids.length; i++) {  // Start i at 1 as we already added one
      idsInQuery.append(", ?");
    }
    Cursor cursor = null;
    try {
      String whereClause = String.format("%s IN (%s)", COLUMN_NAME_CONDITION_ID, idsInQuery);

      cursor = mDatabase.query(TABLE_NAME, DbHelper.ALL_COLUMNS_INCLUDING_ROW_ID, whereClause, ids,
          null, null, null);
      return getTipCardListFromCursor(cursor);
    } finally {
      closeCursor(cursor);
    }
  }

  /**
   * Returns all unviewed {@link TipCard TipCards}.
   */
  public List<TipCard> getUnviewedTipCards() {
    open();
    Cursor cursor = null;
    try {
      cursor = mDatabase.query(TABLE_NAME, DbHelper.ALL_COLUMNS_INCLUDING_ROW_ID,
          COLUMN_NAME_VIEWED + " = 0", null, null, null, null);
      return getTipCardListFromCursor(cursor);
    } finally {
      closeCursor(cursor);
    }
  }

  /**
   * Returns all the tips cards that match the given query.
   */
  public List<TipCard> searchTipCards(String query) {
    // The result is re-sorted by importance, so the search ranking from mIcingConnector is not
    // kept.
    return getTipCardsWithIds(mIcingConnector.searchTipCardIds(query));
  }

  /**
   * Returns the {@link Cursor} pointing to the tip card row in the database with the given id.
   */
  private Cursor cursorForTipCardWithId(String id) {
    // Does not call open(). Callers must open first and close the returned cursor.
    return mDatabase.query(TABLE_NAME, DbHelper.ALL_COLUMNS_INCLUDING_ROW_ID,
        TipCardsDao.COLUMN_NAME_CONDITION_ID + " = ?",
        new String[]{id}, null, null, null);
  }

  /**
   * Returns the TipCard corresponding to the given id.
   */
  public TipCard getTipCardWithId(String id) {
    open();
    Cursor cursor = null;
    TipCard card = null;
    try {
      cursor = cursorForTipCardWithId(id);
      // Only the first matching row is used. With no match, null is returned.
      if (cursor.moveToNext()) {
        card = getTipCardFromCursor(cursor);
      } else {
        Log.e(LOG_TAG, "No card for id: " + id);
      }
    } finally {
      closeCursor(cursor);
    }
    return card;
  }

  /**
   * Sets the viewed field of the tip card to True
   */
  public void setViewed(TipCard card) {
    open();
    // The in-memory card is updated even if no row has this id, so the object and the table can
    // differ.
    card.viewed = true;
    ContentValues values = new ContentValues();
    values.put(COLUMN_NAME_VIEWED, true);
    mDatabase.update(TipCardsDao.TABLE_NAME, values,
        TipCardsDao.COLUMN_NAME_CONDITION_ID + "= ?",
        new String[]{card.getConditionId()});
  }

  /**
   * Sets whether the given tip card is archived.
   */
  public void setArchived(TipCard card, boolean archived) {
    open();
    // Same pattern as setViewed. The boolean is stored in the integer column as 1 or 0.
    card.archived = archived;
    ContentValues values = new ContentValues();
    values.put(COLUMN_NAME_ARCHIVED, archived);
    mDatabase.update(TipCardsDao.TABLE_NAME, values,
        TipCardsDao.COLUMN_NAME_CONDITION_ID + "= ?",
        new String[]{card.getConditionId()});
  }

  /**
   * Sets the displayedNotification field of the tip card to True
   */
  public void setDisplayedNotification(TipCard card) {
    open();
    card.displayedNotification = true;
    ContentValues values = new ContentValues();
    values.put(COLUMN_NAME_DISPLAYED_NOTIFICATION, true);
    mDatabase.update(TipCardsDao.TABLE_NAME, values,
        TipCardsDao.COLUMN_NAME_CONDITION_ID + "= ?",
        new String[]{card.getConditionId()});
  }

  /**
   * Converts a {@link Proto.Condition} proto to a {@link TipCard} and inserts into the database if
   * the condition is valid.
   *
   * @param condition the condition proto to insert
   * @return the tip card if it was inserted into the database or {@code null} on error.
   */
  private TipCard insertTipCardFromProto(Proto.Condition condition) {
    // Returns null for an invalid condition, a missing id, a serialization error or a failed
    // insert. The caller counts all of these as skipped.
    open();
    TipCard card;
    try {
      card = new TipCard(Condition.fromProto(condition, mDeviceState));
    } catch (ProtoConditionParser.InvalidConditionProtoException e) {
      // An invalid condition is logged and skipped.
      Log.i(LOG_TAG, e.toString());
      return null;
    }
    String id = card.getConditionId();
    if (id == null) {
      Log.e(LOG_TAG, "Tried to insert tip card without id.");
      return null;
    }
    // A map of values, where column names are the keys
    ContentValues values = new ContentValues();
    values.put(COLUMN_NAME_CONDITION_ID, card.getConditionId());

    // Ensure that HTML text is stored without tags
    values.put(COLUMN_NAME_TITLE, Html.fromHtml(card.getTitle()).toString());
    values.put(COLUMN_NAME_DESCRIPTION, Html.fromHtml(card.getDescription()).toString());
    values.put(COLUMN_NAME_ARCHIVED, card.archived);
    values.put(COLUMN_NAME_VIEWED, card.viewed);
    values.put(COLUMN_NAME_DISPLAYED_NOTIFICATION, card.displayedNotification);
    values.put(COLUMN_NAME_KEYWORDS, Joiner.on(" ").join(card.condition.keywords));
    values.put(COLUMN_NAME_ALLOW_GLOBAL_SEARCH,
        TipCard.GLOBAL_SEARCHABLE.apply(card));

    // Save proto byte stream.
    final byte[] protoBytes = new byte[condition.getSerializedSize()];
    CodedOutputByteBufferNano output =
        CodedOutputByteBufferNano.newInstance(protoBytes);
    try {
      condition.writeTo(output);
    } catch (IOException e) {
      Log.e(LOG_TAG, "Error writing proto to bytes: " + e.toString());
      return null;
    }
    values.put(COLUMN_NAME_PROTO_BYTES, protoBytes);

    // A row that clashes on a constraint is replaced rather than failing the insert. A return of
    // -1 still means the insert failed.
    long newRowId = mDatabase.insertWithOnConflict(TABLE_NAME, null, values,
        SQLiteDatabase.CONFLICT_REPLACE);
    if (newRowId == -1) {
      Log.e(LOG_TAG, "Failed to insert tip card: " + card.getConditionId());
      return null;
    }
    card.rowId = newRowId;
    return card;
  }

  /**
   * Saves supported locale.
   */
  void saveLocaleSupported(boolean localeSupported) {
    // apply() writes asynchronously, so a read straight after may not see the new value on disk
    // yet.
    CavalryPreferences.get(mContext).edit()
        .putBoolean("LOCALE_SUPPORTED", localeSupported).apply();
    Log.i(LOG_TAG, "Saved locale supported " + localeSupported);
  }

  /**
   * Inserts all tip cards from an input stream of proto conditions into the database if the input
   * stream is not null.
   *
   * @param inputStream to read conditions from.
   * @return List of cards that we successfully inserted into the database.
   */
  private List<TipCard> insertTipCardsFromInputStream(InputStream inputStream) {
    // A read or parse failure leaves distribution null. That produces an empty list below, and the
    // locale flag is not saved.
    ProtoResponses.ConditionDistribution distribution = null;
    try {
      distribution = ProtoResponses.ConditionDistribution.parseFrom(ByteStreams
          .toByteArray(inputStream));
      saveLocaleSupported(distribution.supported);
    } catch (IOException e) {
      Log.e(LOG_TAG, e.toString());
    }

    List<TipCard> cardsInserted = new ArrayList<>();
    if (distribution != null && distribution.condition != null) {
      // Failures are collected so they are logged in one line. A condition without an id shows as
      // "NULL".
      List<Proto.ConditionId> skippedInserts = Lists.newArrayList();
      for (Proto.Condition condition : distribution.condition) {
        TipCard tipCard = insertTipCardFromProto(condition);
        if (tipCard != null) {
          cardsInserted.add(tipCard);
        } else {
          skippedInserts.add(condition.id);
        }
      }
      if (skippedInserts.size() > 0) {
        StringBuilder sb =
            new StringBuilder().append("Skipped inserting conditions: ");
        boolean first = true;
        for (Proto.ConditionId skippedId : skippedInserts) {
          if (!first) {
            sb.append(", ");
          }
          sb.append(skippedId != null ? skippedId.id : "NULL");
          first = false;
        }
        Log.e(LOG_TAG, sb.toString());
      }
    } else {
      Log.e(LOG_TAG, "Could not read conditions from input stream.");
    }
    return cardsInserted;
  }

  /**
   * Applies the dynamic properties from the given list of tip cards to previously inserted cards.
   */
  private void saveDynamicProperties(List<TipCard> cardsToRestore) {
    // Each update matches by condition id. Cards missing from the new data match no row and lose
    // their flags.
    for (TipCard card : cardsToRestore) {
      saveDynamicProperties(card);
    }
  }

  /**
   * Applies the dynamic properties from the given tip card to a previously inserted card.
   */
  private void saveDynamicProperties(TipCard card) {
    // Copies only the user-state flags. Title, description and proto come from the newly loaded
    // data.
    open();
    ContentValues values = new ContentValues();
    values.put(COLUMN_NAME_VIEWED, card.viewed);
    values.put(COLUMN_NAME_ARCHIVED, card.archived);
    values.put(COLUMN_NAME_DISPLAYED_NOTIFICATION, card.displayedNotification);
    mDatabase.update(TABLE_NAME, values,
        TipCardsDao.COLUMN_NAME_CONDITION_ID + "= ?",
        new String[]{card.getConditionId()});
  }

  /**
   * Replaces all stored tip cards with the given proto conditions.
   *
   * @param inputStream input stream to read conditions from
   * @return {@code true} on success, {@code false} otherwise
   */
  public boolean setAllCards(final InputStream inputStream) {
    open();
    // Flags are captured before the delete so they can be reapplied to cards with the same id
    // after the reload.
    List<TipCard> cardsToRestore = getAllTipCards();
    boolean success = false;
    // The delete and the inserts form one transaction. If nothing is inserted, it rolls back and
    // the old cards stay.
    mDatabase.beginTransaction();
    try {
      mDatabase.delete(TABLE_NAME, null, null);
      List<TipCard> cardsInserted = insertTipCardsFromInputStream(inputStream);
      // At least one inserted card is required. A stream with zero valid conditions counts as
      // failure.
      success = cardsInserted.size() > 0;
      if (success) {
        // Only commit if inserts succeeded.
        mDatabase.setTransactionSuccessful();
      }
    } finally {
      mDatabase.endTransaction();
    }
    // Restoring runs after the transaction ends, as separate updates outside the atomic replace.
    if (success) {
      saveDynamicProperties(cardsToRestore);
    }
    return success;
  }
}
