/*
 * Sets CardListFragment's adapter field from a provider kept since construction. injectMembers
 * throws NullPointerException for a null fragment, while the static injectMAdapter sets the field
 * from a provider passed in.
 */
package com.google.android.apps.cavalry.fragments;

import com.google.android.apps.cavalry.helpcards.HelpCardsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardListFragment_MembersInjector implements MembersInjector<CardListFragment> {
  private final Provider<HelpCardsAdapter> mAdapterProvider;

  public CardListFragment_MembersInjector(Provider<HelpCardsAdapter> mAdapterProvider) {
    // This assert runs only when JVM assertions are enabled; otherwise a null provider fails at
    // its first get().
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(CardListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAdapter = mAdapterProvider.get();
  }

  public static MembersInjector<CardListFragment> create(Provider<HelpCardsAdapter> mAdapterProvider) {
    return new CardListFragment_MembersInjector(mAdapterProvider);
  }

  public static void injectMAdapter(CardListFragment instance, Provider<HelpCardsAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
