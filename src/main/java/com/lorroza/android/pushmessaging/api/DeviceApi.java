/*
 * Retrofit description of the device endpoints under /api/1/mobile/devices: reading a device and
 * its websites, updating its push token, registering it, and removing it. Each method only builds
 * a Call, and nothing is sent until the caller executes it.
 */
package com.lorroza.android.pushmessaging.api;

import com.google.gson.JsonObject;
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationRequest;
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationResponse;
import com.lorroza.android.pushmessaging.api.model.DeviceUpdateRequest;
import com.lorroza.android.pushmessaging.api.model.RegisteredDeviceResponse;
import com.lorroza.android.pushmessaging.api.model.RegisteredSites;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface DeviceApi {
    String BASE_PATH = "/api/1/mobile/devices";

    /**
     * Path values fill the braces by name, so getDevice("abc", "x") targets
     * /api/1/mobile/devices/abc/app/x.
     */
    @GET(BASE_PATH + "/{deviceId}/app/{applicationType}")
    Call<RegisteredDeviceResponse> getDevice(
            @Path("deviceId") String deviceId,
            @Path("applicationType") String applicationType
    ) throws SquarespaceAuthException;

    /**
     * Uses the same path as getDevice and sends the DeviceUpdateRequest as the request body.
     */
    @PUT(BASE_PATH + "/{deviceId}/app/{applicationType}")
    Call<JsonObject> updateDeviceWithNewToken(
            @Path("deviceId") String deviceId,
            @Path("applicationType") String applicationType,
            @Body DeviceUpdateRequest deviceUpdateRequest
    ) throws SquarespaceAuthException;

    @GET(BASE_PATH + "/{deviceId}/app/{applicationType}/websites")
    Call<RegisteredSites> getWebsitesForPushDevice(
            @Path("deviceId") String deviceId,
            @Path("applicationType") String applicationType
    ) throws SquarespaceAuthException;

    /**
     * Both registration calls POST the same request body type. This one posts to the base path,
     * and registerDeviceForAllWebsites posts to the /websites sub-path.
     */
    @POST(BASE_PATH)
    Call<DeviceRegistrationResponse> registerDevice(
            @Body DeviceRegistrationRequest deviceRegistrationRequest
    ) throws SquarespaceAuthException;

    @POST(BASE_PATH + "/websites")
    Call<DeviceRegistrationResponse> registerDeviceForAllWebsites(
            @Body DeviceRegistrationRequest deviceRegistrationRequest
    ) throws SquarespaceAuthException;


    /**
     * Differs from deleteDeviceForAccount only by the trailing /website segment, and both answer
     * with a raw JsonObject.
     */
    @DELETE(BASE_PATH + "/{deviceId}/app/{applicationType}/website")
    Call<JsonObject> deleteDeviceForIdentifier(
            @Path("deviceId") String deviceId,
            @Path("applicationType") String applicationType
    ) throws SquarespaceAuthException;

    @DELETE(BASE_PATH + "/{deviceId}/app/{applicationType}")
    Call<JsonObject> deleteDeviceForAccount(
            @Path("deviceId") String deviceId,
            @Path("applicationType") String applicationType
    ) throws SquarespaceAuthException;

}
