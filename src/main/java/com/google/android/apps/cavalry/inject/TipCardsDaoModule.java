/*
 * Provides one TipCardsDao per application component, made with its no-argument constructor on
 * first request and reused afterwards.
 */
package com.google.android.apps.cavalry.inject;

import com.google.android.apps.cavalry.db.TipCardsDao;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class TipCardsDaoModule {
  @Provides @Singleton
  TipCardsDao tipCardsDaoProvider() {
    return new TipCardsDao();
  }
}
