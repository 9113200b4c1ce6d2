/*
 * Retrofit interface with two GET endpoints under the shared commerce path: one returns the
 * product list wrapped in GetRemoteProductsResponse, the other a single product.
 */
package com.lorroza.android.squarespaceapi.inventory;

import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Explicit definition of Squarespace Product API to use with SquarespaceClient.
 */
public interface ProductsApi {

    String BASE_PATH = "/api/2/commerce";

    @GET(BASE_PATH + "/products")
    Call<GetRemoteProductsResponse> getProducts() throws SquarespaceAuthException;

    /**
     * productId fills the {productId} path segment.
     */
    @GET(BASE_PATH + "/products/{productId}")
    Call<RemoteProduct> getProduct(@Path("productId") String productId) throws SquarespaceAuthException;

}
