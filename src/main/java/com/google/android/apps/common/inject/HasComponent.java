package com.google.android.apps.common.inject;

/**
 * Implemented by objects that hold a Dagger component.
 */
public interface HasComponent<C> {
  C component();
}
