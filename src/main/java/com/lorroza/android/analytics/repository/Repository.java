/*
 * Contract for the repositories: pull fetches fresh data, and the other methods report cached
 * data, freshness and errors.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.repositoryrelay.CachedData;

import io.reactivex.Single;

public interface Repository<E> {
  Single<E> pull();

  CachedData<E> getCached();

  boolean isCachedDataFresh();

  boolean hasError();
}
