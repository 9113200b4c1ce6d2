/*
 * Fetches the app manifest for a product id, always asking for the android platform. It gets the
 * Retrofit interface from the shared API client under the "oauth" identifier, builds the call and
 * hands it to the client to run.
 */
package com.lorroza.android.appmanagement.providers.version;

import com.lorroza.android.appmanagement.providers.version.model.VersionMetadata;
import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException;

import retrofit2.Call;

public class VersionMetadataClient {
  private static final String IDENTIFIER = "oauth";
  private static final String PLATFORM = "android";

  private final SquarespaceClient squarespaceClient;

  public VersionMetadataClient(Retrofitter retrofitter) {
    this.squarespaceClient = new SquarespaceClient(retrofitter);
  }

  public VersionMetadata getVersionMetadata(String productId) throws SquarespaceAuthException, UnhandledApiErrorException {
    VersionMetadataApi api = squarespaceClient.getApi(IDENTIFIER, VersionMetadataApi.class);
    Call<VersionMetadata> versionMetadataCall = api.getVersionMetadata(PLATFORM, productId);
    // The response is returned to the caller directly, so this method waits on the network and
    // belongs off the main thread.
    retrofit2.Response<VersionMetadata> response = squarespaceClient.hitApi(versionMetadataCall);
    return response.body();
  }
}
