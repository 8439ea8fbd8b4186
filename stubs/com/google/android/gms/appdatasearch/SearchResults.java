// Stand-in for the Play Services search results: the documents a query matched.
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The documents a query matched, in order. zzPJ is their number, zzPL holds package, corpus and
 * URI of each in turn, and zzPG the section contents of each. The other fields stay empty.
 */
public class SearchResults implements SafeParcelable, Iterable<SearchResults.Result> {

  public static final SearchResultsCreator CREATOR = new SearchResultsCreator();

  final int mVersionCode;
  final String mErrorMessage;
  final int[] zzPE;
  final byte[] zzPF;
  final Bundle[] zzPG;
  final Bundle[] zzPH;
  final Bundle[] zzPI;
  final int zzPJ;
  final int[] zzPK;
  final String[] zzPL;
  final byte[] zzPM;
  final double[] zzPN;
  final Bundle zzPO;
  final int zzPP;

  SearchResults(int versionCode, String errorMessage, int[] zzPE, byte[] zzPF, Bundle[] zzPG,
      Bundle[] zzPH, Bundle[] zzPI, int zzPJ, int[] zzPK, String[] zzPL, byte[] zzPM,
      double[] zzPN, Bundle zzPO, int zzPP) {
    mVersionCode = versionCode;
    mErrorMessage = errorMessage;
    this.zzPE = zzPE;
    this.zzPF = zzPF;
    this.zzPG = zzPG;
    this.zzPH = zzPH;
    this.zzPI = zzPI;
    this.zzPJ = zzPJ;
    this.zzPK = zzPK;
    this.zzPL = zzPL;
    this.zzPM = zzPM;
    this.zzPN = zzPN;
    this.zzPO = zzPO;
    this.zzPP = zzPP;
  }

  /** Results of the given documents, each with a Bundle of its section contents. */
  public SearchResults(DocumentId[] ids, Bundle[] sections) {
    this(1, null, null, null, sections, null, null, ids.length, null, idStrings(ids), null, null,
        null, 0);
  }

  private static String[] idStrings(DocumentId[] ids) {
    String[] strings = new String[ids.length * 3];
    for (int i = 0; i < ids.length; i++) {
      strings[3 * i] = ids[i].mPackageName;
      strings[3 * i + 1] = ids[i].zzOn;
      strings[3 * i + 2] = ids[i].zzOo;
    }
    return strings;
  }

  public int getNumResults() {
    return zzPJ;
  }

  public boolean hasError() {
    return mErrorMessage != null;
  }

  public String getErrorMessage() {
    return mErrorMessage;
  }

  @Override
  public Iterator<Result> iterator() {
    return new Iterator<Result>() {
      private int mNext;

      @Override
      public boolean hasNext() {
        return mNext < zzPJ;
      }

      @Override
      public Result next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        return new Result(mNext++);
      }
    };
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    SearchResultsCreator.zza(this, parcel, flags);
  }

  /** One matched document. */
  public class Result {
    private final int mIndex;

    Result(int index) {
      mIndex = index;
    }

    public DocumentId getDocumentId() {
      return new DocumentId(zzPL[3 * mIndex], zzPL[3 * mIndex + 1], zzPL[3 * mIndex + 2]);
    }

    /** The content of the section, or null. */
    public String getSection(String sectionName) {
      return zzPG[mIndex].getString(sectionName);
    }
  }
}
