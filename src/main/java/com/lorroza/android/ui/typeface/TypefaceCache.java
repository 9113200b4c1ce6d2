package com.lorroza.android.ui.typeface;

import android.graphics.Typeface;

import com.lorroza.android.ui.typeface.util.AvailableTypeface;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A typeface cache providing a way to quickly look up typeface instances held in memory.
 * <p/>
 * We do not put a limit on the cache itself, but rather rely on the calling classes to manage the
 * resource pool and clear the cache when it is no longer in use.
 */
@Deprecated
public class TypefaceCache {

  /**
   * ConcurrentHashMap allows reads and writes from any thread without locking. It rejects null
   * keys and values, so a null name or font throws NullPointerException.
   */
  private final ConcurrentHashMap<AvailableTypeface, Typeface> cache;
  /**
   * The instance is created eagerly at class load; getInstance only replaces it when it is null.
   */
  private static TypefaceCache instance = new TypefaceCache();

  private TypefaceCache() {
    this.cache = new ConcurrentHashMap<>();
  }

  /**
   * Gets a thread-safe singleton instance of this typeface cache.
   *
   * @return the singleton cache.
   */
  public synchronized static TypefaceCache getInstance() {
    if (instance == null) {
      instance = new TypefaceCache();
    }
    return instance;
  }

  /**
   * Returns whether the given typeface has been previously stored in the cache.
   *
   * @param name the typeface you're looking for.
   * @return true if the typeface has been loaded, otherwise false.
   */
  public boolean hasTypeface(AvailableTypeface name) {
    // This check and a later getTypeface are not atomic. clearTypefaceCache can run in between, so
    // getTypeface may still return null.
    return cache.containsKey(name);
  }

  /**
   * Gets the given typeface from the cache, or null if it isn't present.
   *
   * @param name the typeface you're looking for.
   * @return the loaded typeface, or null if it is not in the cache.
   */
  public Typeface getTypeface(AvailableTypeface name) {
    return cache.get(name);
  }

  /**
   * Stores the given typeface in the cache.
   *
   * @param name the typeface you want to add.
   * @param font the typeface object itself.
   */
  public void putTypeface(AvailableTypeface name, Typeface font) {
    // Any typeface already stored under the same name is replaced.
    cache.put(name, font);
  }

  /**
   * Clears all typefaces from the cache. Use this sparingly, as it will essentially defeat the
   * purpose of this cache.
   */
  public void clearTypefaceCache() {
    cache.clear();
  }
}
