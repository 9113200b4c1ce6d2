/*
 * Reads and writes single typed values in the one SharedPreferences instance handed in at
 * construction. Each getter returns a fixed fallback when the key is absent. Each writer logs the
 * key and value at debug level and opens a fresh editor. The set variants persist in the
 * background through apply, while the setSynchronously variants and clear block on commit.
 */
package com.lorroza.android.analytics.internal;

import android.content.SharedPreferences;

import com.lorroza.android.commons.util.Logger;

/**
 * Simple wrapper around a {@link SharedPreferences} file.  For the most part,
 * this just provides access methods and passes through to the underlying storage.
 */
public class PreferenceAccessor {

  private static final Logger LOG = new Logger(PreferenceAccessor.class);

  private final SharedPreferences prefs;

  public PreferenceAccessor(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public String getString(String key) {
    return prefs.getString(key, null);
  }

  public boolean getBoolean(String key) {
    return prefs.getBoolean(key, false);
  }

  /**
   * Absent keys read as -1 here and in getLong, so a stored -1 cannot be told apart from a missing
   * entry; getString yields null and getBoolean false.
   */
  public int getInt(String key) {
    return prefs.getInt(key, -1);
  }

  public long getLong(String key) {
    return prefs.getLong(key, -1);
  }

  public void set(String key, int value) {
    LOG.debug(key + " -> " + value);
    edit().putInt(key, value).apply();
  }

  public void set(String key, String value) {
    LOG.debug(key + " -> " + value);
    edit().putString(key, value).apply();
  }

  public void set(String key, long value) {
    LOG.debug(key + " -> " + value);
    edit().putLong(key, value).apply();
  }

  public void set(String key, boolean value) {
    LOG.debug(key + " -> " + value);
    edit().putBoolean(key, value).apply();
  }

  /**
   * commit writes to storage before returning, so callers that need the value persisted before
   * moving on use these rather than set.
   */
  public void setSynchronously(String key, int value) {
    LOG.debug(key + " -> " + value);
    edit().putInt(key, value).commit();
  }

  public void setSynchronously(String key, String value) {
    LOG.debug(key + " -> " + value);
    edit().putString(key, value).commit();
  }

  public void setSynchronously(String key, long value) {
    LOG.debug(key + " -> " + value);
    edit().putLong(key, value).commit();
  }

  public void setSynchronously(String key, boolean value) {
    LOG.debug(key + " -> " + value);
    edit().putBoolean(key, value).commit();
  }

  public void clear() {
    LOG.debug("Clearing underlying prefs file");
    edit().clear().commit();
  }

  /**
   * Every write opens its own editor, so no two writes are batched; each put is applied or
   * committed on its own.
   */
  private SharedPreferences.Editor edit() {
    return prefs.edit();
  }
}
