/*
 * Retrofit service interface listing the HTTP endpoints the clients in this package use: login and
 * token handling, site and template listing, signup, content collection and item reads and writes,
 * and image uploads. Retrofit generates the implementation, and each method only builds a Call;
 * nothing is sent until the caller executes it. Paths start with a slash, so Retrofit resolves
 * them against the host of the base URL and replaces any path the base URL has.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.JsonObject;
import com.lorroza.android.squarespaceapi.model.ContentCollection;
import com.lorroza.android.squarespaceapi.model.PageResponse;
import com.lorroza.android.squarespaceapi.model.SignupKeyResponse;
import com.lorroza.android.squarespaceapi.model.Site;
import com.lorroza.android.squarespaceapi.model.SuccessfulSignupResponse;
import com.lorroza.android.squarespaceapi.model.TemplatesResponse;
import com.lorroza.android.squarespaceapi.model.UploadImageJob;
import com.lorroza.android.squarespaceapi.responses.CheckAuthenticationResponse;
import com.lorroza.android.squarespaceapi.responses.GetBlogsResponse;
import com.lorroza.android.squarespaceapi.responses.GetSitesResponse;
import com.lorroza.android.squarespaceapi.responses.LoginResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

interface Api {

    /**
     * Path prefixes for the two API generations; for example API_2 + "/auth/Login" gives
     * "/api/2/auth/Login".
     */
    String API_2 = "/api/2";
    String API_3 = "/api/3";

    @GET(API_2 + "/auth/CheckAuthentication")
    Call<CheckAuthenticationResponse> checkAuthentication();

    @FormUrlEncoded
    @POST(API_2 + "/auth/Login")
    Call<LoginResponse> login(
            @Field("email") String email,
            @Field("password") String password,
            @Field("isClient") boolean isClient) throws SquarespaceAuthException;

    /**
     * A null withPermissions drops the query parameter, since Retrofit skips null query values;
     * true or false is sent as text.
     */
    @GET(API_3 + "/mobile/websites")
    Call<GetSitesResponse> getAllSites(@Query("withPermissions") Boolean withPermissions) throws SquarespaceAuthException;

    @GET(API_3 + "/mobile/websites/{websiteId}")
    Call<Site> getSite(
            @Path("websiteId") String websiteId,
            @Query("withPermissions") Boolean withPermissions) throws SquarespaceAuthException;

    @FormUrlEncoded
    @POST(API_2 + "/commondata/CopyCollection")
    Call<ContentCollection> copyCollection(
            @Field("collectionId") String collectionId,
            @Field("processPointedCollections") boolean processPointedCollections) throws SquarespaceAuthException;

    /**
     * The body is a prebuilt RequestBody, so no converter serializes it; saveContentItem posts a
     * new text post and updateContentItem replaces one by its id with PUT.
     */
    @POST(API_2 + "/content/blogs/{collectionId}/text-posts")
    Call<RawItem> saveContentItem(@Path("collectionId") String collectionId, @Body RequestBody body) throws SquarespaceAuthException;

    @PUT(API_2 + "/content/blogs/{collectionId}/text-posts/{contentItemId}")
    Call<RawItem> updateContentItem(@Path("collectionId") String collectionId, @Path("contentItemId") String contentItemId, @Body RequestBody requestBody) throws SquarespaceAuthException;

    @Multipart
    @POST(API_2 + "/uploads/images")
    Call<SquarespaceImage> uploadImage(
            @Part("process") boolean process,
            @Part("contentType") String contentCollectionId,
            @Part("collectionId") String collectionId,
            @Part("replaceItemId") String replaceItemId,
            @Part("isWordpressXmlFile") boolean isWordPressXmlPart,
            @Part("recordType") int recordType,
            @Part("fileName") String fileName,
            @Part("fileSize") long fileSize,
            @Part MultipartBody.Part file) throws SquarespaceAuthException;

    @Multipart
    @POST(API_2 + "/galleries/{galleryId}/images")
    Call<JsonObject> uploadImageToGallery(
            @Path("galleryId") String galleryId,
            @Part("contentType") String contentType,
            @Part("process") boolean process,
            @Part("index") int index,
            @Part("collectionId") String collectionId,
            @Part("fileSize") int byteSize,
            @Part MultipartBody.Part file) throws SquarespaceAuthException;

    /**
     * Looks up upload job progress by id; the reply is a list of jobs.
     */
    @GET(API_2 + "/rest/jobs")
    Call<List<UploadImageJob>> getJobProgress(@Query("id") String jobId) throws SquarespaceAuthException;

    /**
     * Each QueryMap entry becomes one query parameter; an empty map adds none.
     */
    @GET(API_2 + "/content-collections/{collectionId}/content-items")
    Call<PageResponse<RawItem>> getContentItems(@Path("collectionId") String collectionId, @QueryMap Map<String,String> queryParams) throws SquarespaceAuthException;

    @GET(API_2 + "/content-collections/{collectionId}/content-items/{contentItemId}")
    Call<RawItem> getContentItem(@Path("collectionId") String collectionId, @Path("contentItemId") String contentItemId) throws SquarespaceAuthException;

    @GET(API_2 + "/content-collections/blogs")
    Call<GetBlogsResponse> getBlogs() throws SquarespaceAuthException;

    /**
     * The query string is fixed in the path, so no parameter can vary per call.
     */
    @GET("/api/taxonomy/website?flags=5&limit=100")
    Call<TemplatesResponse> getTemplates() throws SquarespaceAuthException;

    @POST(API_2 + "/auth/SignupKey")
    Call<SignupKeyResponse> getSignupKey();

    /**
     * The signup key goes in the X-Key header; AuthenticationClient fetches it with getSignupKey
     * first.
     */
    @POST(API_2 + "/signups/standard-sites")
    Call<SuccessfulSignupResponse> signup(@Body RequestBody requestBody, @Header("X-Key") String signupKey);

    /**
     * The caller builds the full Authorization header value; Void means any response body is
     * discarded.
     */
    @DELETE("/api/1/login/current-token")
    Call<Void> invalidateExistingAuthToken(@Header("Authorization") String authHeader);

    @POST("/api/2/auth/password-reset/email")
    Call<JsonObject> recoverPassword(@Body RequestBody requestBody);
}
