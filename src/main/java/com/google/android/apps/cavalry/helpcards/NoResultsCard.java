package com.google.android.apps.cavalry.helpcards;

import com.google.android.apps.cavalry.R;

/**
 * The card shown in place of an empty result list, for example a search that matched no tip.
 */
public class NoResultsCard extends HelpCard {
  public NoResultsCard() {
    super(R.layout.card_no_results);
  }
}
