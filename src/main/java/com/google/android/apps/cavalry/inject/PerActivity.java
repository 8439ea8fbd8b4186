package com.google.android.apps.cavalry.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Dependency injection scope for objects that live as long as an activity.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {}
