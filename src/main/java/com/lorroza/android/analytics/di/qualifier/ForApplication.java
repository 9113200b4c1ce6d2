/*
 * Runtime-retained qualifier; bindings marked with it stay separate from unmarked bindings of the
 * same type.
 */
package com.lorroza.android.analytics.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {}
