package com.google.android.apps.common.inject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for a Context binding that is the application context.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ApplicationContext {}
