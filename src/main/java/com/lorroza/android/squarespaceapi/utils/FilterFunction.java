package com.lorroza.android.squarespaceapi.utils;

/**
 * Predicate that decides whether an item is kept.
 */
public interface FilterFunction<T> {
    /**
     * @param object The object to filter
     * @return Boolean to indicate if the object should be included
     */
    Boolean filter(T object);
}
