/*
 * Runtime-retained scope; a binding marked with it has one instance per component declaring that
 * scope.
 */
package com.lorroza.android.analytics.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {}
