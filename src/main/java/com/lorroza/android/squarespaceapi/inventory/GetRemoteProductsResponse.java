package com.lorroza.android.squarespaceapi.inventory;

import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;

import java.util.List;

/**
 * Dummy class for deserializing result responses returned by Squarespace product API.
 */
public class GetRemoteProductsResponse {

  /**
   * Holds the listed products; Gson leaves it null when the response has no results field.
   */
  public List<RemoteProduct> results;

}
