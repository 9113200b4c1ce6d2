package com.lorroza.android.squarespaceapi.inventory;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Squarespace client to fetch products.
 */
public class ProductsClient {

  private static final Logger LOG = new Logger(ProductsClient.class);

  private final SquarespaceClient client;

  /**
   * @param retrofitter Retrofitter to use for the underlying network requests.
   */
  public ProductsClient(Retrofitter retrofitter) {
    client = new SquarespaceClient(retrofitter);
  }

  /**
   * Returns a list of products of a website
   *
   * @param accessToken Squarespace website access token
   * @return List of website products
   * @throws SquarespaceAuthException If the access token has been revoked or is not usable
   */
  public List<RemoteProduct> getProducts(String accessToken) throws SquarespaceAuthException {
    // The same access token is used both to obtain the API and to execute the call.
    Call<GetRemoteProductsResponse> call = client.getApi(accessToken, ProductsApi.class).getProducts();
    Response<GetRemoteProductsResponse> response = client.hitApi(call, accessToken);
    // Returns the results list as deserialized, with no substitution of an empty list when it is
    // absent.
    return response.body().results;
  }

  /**
   * Returns a specific product from a Squarespace website
   *
   * @param accessToken Squarespace website access token
   * @param productId   Product identifier
   * @return A single product
   * @throws SquarespaceAuthException If the access token has been revoked or is not usable
   */
  public RemoteProduct getProduct(String accessToken, String productId) throws SquarespaceAuthException {
    Call<RemoteProduct> call = client.getApi(accessToken, ProductsApi.class).getProduct(productId);
    Response<RemoteProduct> response = client.hitApi(call, accessToken);
    // Returned as-is; the concrete subclass is chosen by RemoteProductDeserializer when the
    // adapters from buildTypeAdapters are registered.
    return response.body();
  }

  /**
   * Gson cannot instantiate the RemoteProduct interface, so this adapter must be registered for
   * product responses to deserialize. A new mutable map is built on each call.
   */
  public static Map<Type, Object> buildTypeAdapters() {
    Map<Type, Object> typeAdapters = new HashMap<>();
    typeAdapters.put(RemoteProduct.class, new RemoteProductDeserializer());
    return typeAdapters;
  }

}
