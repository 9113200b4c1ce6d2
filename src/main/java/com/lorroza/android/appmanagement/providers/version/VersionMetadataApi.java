/*
 * Retrofit declaration for reading an app manifest. Platform and product fill the path
 * placeholders, giving /api/2/mobile-platforms/{platform}/products/{product}/app-manifest under
 * the client's base URL.
 */
package com.lorroza.android.appmanagement.providers.version;

import com.lorroza.android.appmanagement.providers.version.model.VersionMetadata;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VersionMetadataApi {
  public static final String BASE_PATH = "/api/2";

  @GET(BASE_PATH + "/mobile-platforms/{platform}/products/{product}/app-manifest")
  Call<VersionMetadata> getVersionMetadata(@Path("platform") String platform, @Path("product") String productId) throws SquarespaceAuthException;
}
