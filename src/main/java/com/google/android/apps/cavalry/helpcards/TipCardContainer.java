package com.google.android.apps.cavalry.helpcards;

/**
 * Implemented by the card adapter, which is passed to cards as their container.
 */
public interface TipCardContainer {
  /**
   * Called when the status of a particular tip card has changed.
   */
  public void onStatusChanged(TipCard item);

  /**
   * Called when the layout of a particular tip card has changed.
   */
  public void onLayoutChanged(TipCard item);

  /**
   * Return the color resource to use for each tip.
   */
  int getTipBackgroundColorRes();

  /**
   * Return the helper class the container uses.
   */
  TipCardHelper getHelper();
}
