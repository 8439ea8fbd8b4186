/*
 * Returns TipCardsDaoModule.tipCardsDaoProvider's result on each get() and throws
 * NullPointerException when that result is null; no DAO is kept between calls.
 */
package com.google.android.apps.cavalry.inject;

import com.google.android.apps.cavalry.db.TipCardsDao;

import dagger.internal.Factory;

public final class TipCardsDaoModule_TipCardsDaoProviderFactory implements Factory<TipCardsDao> {
  private final TipCardsDaoModule module;

  public TipCardsDaoModule_TipCardsDaoProviderFactory(TipCardsDaoModule module) {
    assert module != null;
    // Stored without a check unless assertions are enabled.
    this.module = module;
  }

  @Override
  public TipCardsDao get() {
    TipCardsDao provided = module.tipCardsDaoProvider();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TipCardsDao> create(TipCardsDaoModule module) {
    return new TipCardsDaoModule_TipCardsDaoProviderFactory(module);
  }
}
