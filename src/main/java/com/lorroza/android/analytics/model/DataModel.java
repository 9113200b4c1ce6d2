package com.lorroza.android.analytics.model;

/**
 * Interface meant to help differentiate between application-specific data models and plain old pojo models we get
 * from APIs and other endpoints.
 */
public interface DataModel {
}
