package com.google.android.apps.cavalry.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Annotation to use on dependency injected objects that should be passed the GoogleApiClient
 * instance used for communication with a paired wearable device.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface WearableApiClient {}
