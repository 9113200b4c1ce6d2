/*
 * Declares the Retrofit endpoints for analytics reports, which Retrofit turns into an
 * implementation. Each method only builds an unexecuted Call; the caller must execute or enqueue
 * it to get the parsed model. Every URL is a version prefix plus a path, with fixed query strings
 * from the companion object written into the annotation. Retrofit then appends each method's own
 * @Query values after those, and fills any {placeholder} from @Path arguments. The @Throws
 * annotations put the auth exception into the JVM signatures, so Java callers see it as declared.
 */
package com.lorroza.android.analytics.external

import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.model.traffic.AnomalyReport
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.squarespaceapi.SquarespaceAuthException

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods take start and end bounds as Long and pass them through unchanged, so the caller decides
 * the unit and range.
 */
interface AnalyticsApi {

    /**
     * Only endpoint under the V3 prefix; it takes no arguments and, unlike the report calls,
     * declares no exception.
     */
    @GET("$V3/census/settings")
    fun getSettings(): Call<AnalyticsSettings>

    /**
     * Fixed and dynamic parameters combine, e.g. start=100, end=200 requests
     * /api/2/census/GetAbandonedCheckouts?granularity=2&devices=200&startDate=100&endDate=200.
     */
    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetAbandonedCheckouts?$GRANULARITY&$DEVICES")
    fun getAbandonedCart(@Query("startDate") start: Long,
                         @Query("endDate") end: Long): Call<AbandonedCart>

    /**
     * The second argument is sent under the query name visitFilter, whatever its Kotlin name says.
     */
    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetDetailedActivity?$DEVICES")
    fun getActivityLog(@Query("startIdExclusive") startId: String,
                            @Query("visitFilter") ipAddressFilter: String): Call<ActivityLog>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/anomaly/details?$GRANULARITY&$DEVICES")
    fun getAnomalyDetails(@Query("date") date: Long,
                          @Query("metricType") metricType: String): Call<AnomalyReport>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetCommerceOverview?$DEVICES&$MOBILE_CLIENT&$MAX_POINTS")
    fun getCommerceOverview(@Query("startDate") start: Long,
                            @Query("endDate") end: Long,
                            @Query("granularity") granularity: Int?,
                            @Query("comparison") comparison: Int?): Call<CommerceOverview>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/conversions/overview?$GRANULARITY&$DEVICES")
    fun getConversions(@Query("startDate") startDate: Long,
                       @Query("endDate") endDate: Long): Call<Conversions>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/geo")
    fun getGeographyOverview(@Query("startDate") startDate: Long,
                             @Query("endDate") endDate: Long): Call<GeographyOverview>

    /**
     * Path values are URL-encoded by Retrofit before being placed in the path.
     */
    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/geo/{countryCode}")
    fun getGeographyOverviewForCountry(
            @Path("countryCode") countryCode: String,
            @Query("startDate") startDate: Long,
            @Query("endDate") endDate: Long): Call<GeographyOverview>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/geo/{countryCode}/{regionCode}")
    fun getGeographyOverviewForRegion(
            @Path("countryCode") countryCode: String,
            @Path("regionCode") regionCode: String,
            @Query("startDate") startDate: Long,
            @Query("endDate") endDate: Long): Call<GeographyOverview>

    /**
     * Unlike the nullable overview parameters, limit is a non-null Int and is always sent.
     */
    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/googlesearch/overview?$GRANULARITY&$DEVICES")
    fun getGoogleSearch(@Query("startDate") startDate: Long,
                        @Query("endDate") endDate: Long,
                        @Query("limit") limit: Int): Call<GoogleSearch>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetPopularContent")
    fun getPopularContent(@Query("startDate") start: Long,
                          @Query("endDate") end: Long): Call<PopularContent>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetPurchaseFunnel?$DEVICES")
    fun getPurchaseFunnel(@Query("startDate") start: Long,
                          @Query("endDate") end: Long,
                          @Query("productId") productId: String): Call<PurchaseFunnel>

    /**
     * Unlike the commerce and traffic overviews, this request does not carry the DEVICES
     * parameter.
     */
    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/subscribers?$MOBILE_CLIENT&$MAX_POINTS")
    fun getSubscribers(@Query("startDate") startDate: Long,
                       @Query("endDate") endDate: Long,
                       @Query("granularity") granularity: Int?,
                       @Query("comparison") comparison: Int?): Call<SubscribersOverview>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetTrafficOverview?$DEVICES&$MOBILE_CLIENT&$MAX_POINTS")
    fun getTrafficOverview(@Query("startDate") start: Long,
                           @Query("endDate") end: Long,
                           @Query("granularity") granularity: Int?,
                           @Query("comparison") comparison: Int?): Call<TrafficOverview>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetTrafficSourceBreakdowns?$GRANULARITY&$DEVICES")
    fun getTrafficSources(@Query("startDate") start: Long,
                          @Query("endDate") end: Long): Call<TrafficSources>

    /**
     * Narrows the source breakdown to one channel; the method below adds a domain segment under
     * that channel and returns the same TrafficChannels model.
     */
    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetTrafficSourceBreakdowns/{channel}?$GRANULARITY&$DEVICES")
    fun getTrafficSourcesChannelMetrics(@Path("channel") channel: String,
                                        @Query("startDate") start: Long,
                                        @Query("endDate") end: Long): Call<TrafficChannels>

    @Throws(SquarespaceAuthException::class)
    @GET("$V2/census/GetTrafficSourceBreakdowns/{channel}/{domain}?$GRANULARITY&$DEVICES")
    fun getTrafficSourcesChannelDomainMetrics(@Path("channel") channel: String,
                                              @Path("domain") domain: String,
                                              @Query("startDate") start: Long,
                                              @Query("endDate") end: Long): Call<TrafficChannels>

    companion object {
        // The leading slash makes Retrofit resolve these against the host root of the base URL,
        // dropping any path the base URL has.
        const val V2 = "/api/2"
        const val V3 = "/api/3"

        // Fixed query parameters appended to report requests
        const val DEVICES = "devices=200"
        // MAX_POINTS and MOBILE_CLIENT appear only on the three overview requests that take a
        // nullable granularity.
        const val MAX_POINTS = "maxPoints=31"
        const val MOBILE_CLIENT = "mobileClient=true"
        // Kept off the endpoints that take a granularity argument, so a request never carries the
        // key twice.
        const val GRANULARITY = "granularity=2"
    }

}
