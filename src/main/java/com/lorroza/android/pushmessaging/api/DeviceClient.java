package com.lorroza.android.pushmessaging.api;

import com.google.gson.JsonObject;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationRequest;
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationResponse;
import com.lorroza.android.pushmessaging.api.model.DeviceUpdateRequest;
import com.lorroza.android.pushmessaging.api.model.RegisteredDeviceResponse;
import com.lorroza.android.pushmessaging.api.model.RegisteredSites;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Thin wrapper over DeviceApi. Every call builds its endpoint from identifier and sends it through
 * client.hitApi with the same identifier.
 */
@Deprecated
public class DeviceClient {

    private static final Logger LOG = new Logger(DeviceClient.class.getSimpleName());
    private static final String DEVICE_TYPE_ANDROID = "android";

    private final SquarespaceClient client;

    public DeviceClient(SquarespaceClient client) {
        this.client = client;
    }

    /**
     * Get Account Device
     *
     * @param deviceId        The device identifier
     * @param applicationType The application type
     * @param identifier      The identifier the API is requested for.
     * @return Returns the registered device
     */
    public RegisteredDeviceResponse getDevice(String deviceId, String applicationType, String identifier)
            throws SquarespaceAuthException {
        // The endpoint is fetched per call, so identifier controls which API instance is used each
        // time.
        DeviceApi endpoint = client.getApi(identifier, DeviceApi.class);
        Call<RegisteredDeviceResponse> call = endpoint.getDevice(deviceId, applicationType);
        Response<RegisteredDeviceResponse> response = client.hitApi(call, identifier);
        // Retrofit leaves body() null on a non-2xx response, so callers must handle null.
        return response.body();
    }

    /**
     * Update Device Token
     *
     * @param applicationType    The application type
     * @param applicationVersion The version of the app on the device
     * @param deviceId           The device identifier
     * @param deviceToken        The updated token for this device
     * @param identifier         The identifier the API is requested for.
     * @return success
     */
    public boolean updateDeviceWithNewToken(String applicationType,
                                            String applicationVersion,
                                            String deviceId,
                                            String deviceToken,
                                            String identifier) throws SquarespaceAuthException {
        // Only the token and app version go in the body. Device id and application type travel in
        // the path.
        DeviceUpdateRequest updateRequest = new DeviceUpdateRequest(applicationVersion, deviceToken);
        DeviceApi endpoint = client.getApi(identifier, DeviceApi.class);
        Call<JsonObject> call = endpoint.updateDeviceWithNewToken(deviceId, applicationType, updateRequest);
        Response<JsonObject> response = client.hitApi(call, identifier);
        // True only for an HTTP 2xx status. The JSON body is ignored.
        return response.isSuccessful();
    }

    /**
     * Get all websites associated with this device.
     *
     * @param deviceId        The device identifier
     * @param applicationType The application type
     * @param identifier      The identifier the API is requested for.
     * @return the websites registered for this device
     */
    public RegisteredSites getWebsitesForPushDevice(String deviceId,
                                                    String applicationType,
                                                    String identifier)
            throws SquarespaceAuthException {
        DeviceApi endpoint = client.getApi(identifier, DeviceApi.class);
        Call<RegisteredSites> call = endpoint.getWebsitesForPushDevice(deviceId, applicationType);
        Response<RegisteredSites> response = client.hitApi(call, identifier);
        // Null on a non-2xx response, as in getDevice.
        return response.body();
    }

    /**
     * Registers a device identified by deviceId.
     *
     * @param applicationType    The application type
     * @param applicationVersion The version of the app on the device
     * @param deviceId           The device identifier
     * @param token              Push Token
     * @param identifier         The identifier the API is requested for.
     * @return return a DeviceRegistrationResponse.
     */
    public DeviceRegistrationResponse registerDeviceToWebsite(String applicationType, String applicationVersion,
                                                              String deviceId, String token, String identifier)
            throws SquarespaceAuthException {
        // Device type is always "android"; callers cannot set it.
        DeviceRegistrationRequest request = DeviceRegistrationRequest.builder()
                .deviceId(deviceId)
                .deviceType(DEVICE_TYPE_ANDROID)
                .applicationType(applicationType)
                .applicationVersion(applicationVersion)
                .token(token)
                .build();

        DeviceApi endpoint = client.getApi(identifier, DeviceApi.class);
        Call<DeviceRegistrationResponse> call = endpoint.registerDevice(request);
        Response<DeviceRegistrationResponse> response = client.hitApi(call, identifier);
        // Any failure while reading the body is logged and rethrown unchecked. A null body from a
        // non-2xx response is returned as is.
        DeviceRegistrationResponse toReturn = null;
        try {
            toReturn = response.body();
        } catch (Exception e) {
            LOG.error("Failed to parse response", e);
            throw new RuntimeException(e);
        }
        return toReturn;
    }

    /**
     * Registers a device identified by deviceId for all websites.
     *
     * @param applicationType    The application type
     * @param applicationVersion The version of the app on the device
     * @param deviceId           The device identifier
     * @param token              Push Token
     * @param identifier         The identifier the API is requested for.
     * @return return a DeviceRegistrationResponse.
     */
    public DeviceRegistrationResponse registerDeviceForAllWebsites(String applicationType, String applicationVersion,
                                                                   String deviceId, String token, String identifier)
            throws SquarespaceAuthException {
        // Same request shape as registerDeviceToWebsite; only the endpoint differs.
        DeviceRegistrationRequest request = DeviceRegistrationRequest.builder()
                .deviceId(deviceId)
                .token(token)
                .deviceType(DEVICE_TYPE_ANDROID)
                .applicationType(applicationType)
                .applicationVersion(applicationVersion)
                .build();

        DeviceApi endpoint = client.getApi(identifier, DeviceApi.class);
        Call<DeviceRegistrationResponse> call = endpoint.registerDeviceForAllWebsites(request);
        Response<DeviceRegistrationResponse> response = client.hitApi(call, identifier);
        // Same handling as registerDeviceToWebsite: exceptions become RuntimeException, and a null
        // body is returned.
        DeviceRegistrationResponse toReturn = null;

        try {
            toReturn = response.body();
        } catch (Exception e) {
            LOG.error("Failed to parse response", e);
            throw new RuntimeException(e);
        }
        return toReturn;
    }


    /**
     * Will deregister push tokens on a device for a specific website.
     */
    public boolean deleteDeviceForIdentifier(String applicationType, String deviceId, String identifier)
            throws SquarespaceAuthException {

        DeviceApi endpoint = client.getApi(identifier, DeviceApi.class);
        Call<JsonObject> call = endpoint.deleteDeviceForIdentifier(deviceId, applicationType);
        // The response is read as a JSON object. It is expected to hold a boolean "deleted" field.
        JSONObject objectBody = client.hitApiForJsonObject(call, identifier);

        boolean b = false;
        // A missing or non-boolean "deleted", or a null body, is rethrown unchecked. So false
        // means only that the server reported "deleted": false.
        try {
            b = objectBody.getBoolean("deleted");
        } catch (Exception e) {
            LOG.error("Failed to parse response", e);
            throw new RuntimeException(e);
        }
        return b;
    }

    /**
     * Remove all push tokens on a device (Account-level)
     *
     * @param applicationType The application type
     * @param deviceId        The device identifier
     * @param identifier      The identifier the API is requested for.
     * @return whether the device was deleted
     */
    public boolean deleteDeviceForAccount(String applicationType, String deviceId, String identifier)
            throws SquarespaceAuthException {

        boolean b = false;

        DeviceApi endpoint = client.getApi(identifier, DeviceApi.class);
        Call<JsonObject> call = endpoint.deleteDeviceForAccount(deviceId, applicationType);
        // Account-level delete, removing all of this device's push tokens rather than one site's.
        JSONObject objectBody = client.hitApiForJsonObject(call, identifier);

        // Same handling as deleteDeviceForIdentifier: a malformed response throws and is never
        // reported as false.
        try {
            b = objectBody.getBoolean("deleted");
        } catch (Exception e) {
            LOG.error("Failed to parse response", e);
            throw new RuntimeException(e);
        }
        return b;
    }
}
