/*
 * Fetches analytics reports for one site over the network. Each public method takes the site
 * identifier from the given AuthId and asks the shared client for an AnalyticsApi bound to that
 * site. It then builds a Retrofit Call from its own arguments, runs the call through the client's
 * hitApi and returns the response body. Apart from the client, no state is kept, so the calls do
 * not depend on one another or on their order. getGoogleSearch is the only method that catches
 * errors: it turns permission failures and 404 responses into an empty result, and every other
 * method lets exceptions from hitApi propagate.
 */
package com.lorroza.android.analytics.external;

import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.AuthId;
import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart;
import com.lorroza.android.analytics.model.activitylog.ActivityLog;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.model.conversions.Conversions;
import com.lorroza.android.analytics.model.geography.GeographyOverview;
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch;
import com.lorroza.android.analytics.model.popularcontent.PopularContent;
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel;
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview;
import com.lorroza.android.analytics.model.traffic.AnomalyReport;
import com.lorroza.android.analytics.model.traffic.TrafficOverview;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels;
import com.lorroza.android.analytics.model.trafficsources.TrafficSources;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException;

import retrofit2.Call;
import retrofit2.Response;

public class AnalyticsClient {

    /**
     * Assigned once, in the constructor, and shared by every request; it both supplies the
     * per-site API objects and runs the calls.
     */
    private SquarespaceClient squarespaceClient;

    public AnalyticsClient(Retrofitter retrofitter) {
        squarespaceClient = new SquarespaceClient(retrofitter);
    }

    public CommerceOverview getCommerceOverview(AuthId authId, final long start, final long end,
                                                Granularity granularity, ComparisonType comparison)
            throws SquarespaceAuthException {
        // A null AuthId fails with NullPointerException at getIdentifier before any request is
        // built; every public method begins this way.
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // A null granularity or comparison is sent as null instead of calling getValue(), so
        // callers may leave either unset. The two checks are written in opposite forms but behave
        // the same.
        Call<CommerceOverview> call = api.getCommerceOverview(start, end,
                (granularity == null)? null : granularity.getValue(),
                (comparison != null)? comparison.getValue() : null);
        // The body is returned as the response carries it, and this method adds no handling of a
        // missing body; the other report methods follow the same pattern.
        Response<CommerceOverview> response = squarespaceClient.hitApi(call);
        return response.body();
    }

    public TrafficOverview getTrafficOverview(AuthId authId, final long start, final long end,
                                                Granularity granularity, ComparisonType comparison)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // Same parameter handling as the commerce overview: start and end pass through as given,
        // and null granularity or comparison stays null.
        Call<TrafficOverview> call = api.getTrafficOverview(start, end,
                (granularity == null)? null : granularity.getValue(),
                (comparison != null)? comparison.getValue() : null);
        Response<TrafficOverview> response = squarespaceClient.hitApi(call);
        return response.body();
    }

    public PurchaseFunnel getPurchaseFunnel(AuthId authId, String currencyCode,
                                            long startTimestampMillis, long endTimestampMillis)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // The argument order differs from this method's own signature: currencyCode comes first
        // here but last in the API call, so keep the mapping in step when editing either side.
        Call<PurchaseFunnel> overviewCall =
                api.getPurchaseFunnel(startTimestampMillis, endTimestampMillis, currencyCode);
        Response<PurchaseFunnel> response = squarespaceClient.hitApi(overviewCall);
        return response.body();
    }

    public PopularContent getPopularContent(AuthId authId, final long start, final long end)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // Only the time range is sent; this report takes no granularity or comparison.
        Call<PopularContent> call = api.getPopularContent(start, end);
        Response<PopularContent> overviewResponse = squarespaceClient.hitApi(call);
        return overviewResponse.body();
    }

    public TrafficSources getTrafficSources(AuthId authId, long startTimestampMillis,
                                            long endTimestampMillis)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        Call<TrafficSources> call = api.getTrafficSources(startTimestampMillis, endTimestampMillis);
        Response<TrafficSources> response = squarespaceClient.hitApi(call);
        return response.body();
    }

    public TrafficChannels getTrafficSourcesChannelMetrics(AuthId authId, long startTimestampMillis,
                                                       long endTimestampMillis, String channel)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // The channel goes to the API first and the time range after it, the reverse of this
        // method's parameter order.
        Call<TrafficChannels> call = api.getTrafficSourcesChannelMetrics(channel,
                startTimestampMillis, endTimestampMillis);
        // This call uses the hitApi overload that also receives the site identifier, as do the
        // domain metrics, activity log and subscriber requests; the remaining requests use the
        // single-argument overload.
        Response<TrafficChannels> response = squarespaceClient.hitApi(call, authId.getIdentifier());
        return response.body();
    }

    public TrafficChannels getTrafficSourcesChannelDomainMetrics(AuthId authId, long startTimestampMillis,
                                                       long endTimestampMillis, String channel, String domain)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // The API order is channel, domain, start, end, while this method takes start and end
        // before channel and domain.
        Call<TrafficChannels> call = api.getTrafficSourcesChannelDomainMetrics(channel,
                domain, startTimestampMillis, endTimestampMillis);
        Response<TrafficChannels> response = squarespaceClient.hitApi(call, authId.getIdentifier());
        return response.body();
    }

    public AbandonedCart getAbandonedCart(AuthId authId, long startTimestampMillis,
                                           long endTimestampMillis)

        throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        Call<AbandonedCart> call = api.getAbandonedCart(startTimestampMillis, endTimestampMillis);
        Response<AbandonedCart> response = squarespaceClient.hitApi(call);
        return response.body();
    }

    public AnalyticsSettings getSettings(AuthId authId) throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        Call<AnalyticsSettings> call = api.getSettings();
        Response<AnalyticsSettings> response = squarespaceClient.hitApi(call);
        return response.body();
    }

    public ActivityLog getActivityLog(AuthId authId, String currencyCode)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // This is the same endpoint that getActivityLogForIpAddress calls, with null in place of
        // the IP address.
        Call<ActivityLog> call = api.getActivityLog(currencyCode, null);
        Response<ActivityLog> response = squarespaceClient.hitApi(call, authId.getIdentifier());
        return response.body();
    }

    public ActivityLog getActivityLogForIpAddress(AuthId authId, String currencyCode,
                                                  String ipAddress)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // The caller's ipAddress is passed through unchecked, so a null here behaves exactly like
        // getActivityLog.
        Call<ActivityLog> call = api.getActivityLog(currencyCode, ipAddress);
        Response<ActivityLog> response = squarespaceClient.hitApi(call, authId.getIdentifier());
        return response.body();
    }

    public SubscribersOverview getSubscribers(AuthId authId, final long start, final long end,
                                              Granularity granularity, ComparisonType comparison)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // Null granularity or comparison is forwarded as null, as in the overview methods, and the
        // request goes through the identifier-aware hitApi overload.
        Call<SubscribersOverview> call =
                api.getSubscribers(start,
                        end,
                        (granularity == null) ? null : granularity.getValue(),
                        (comparison == null) ? null : comparison.getValue());
        Response<SubscribersOverview> response = squarespaceClient.hitApi(call,
                authId.getIdentifier());
        return response.body();
    }

    public GeographyOverview getGeographyOverview(AuthId authId, final long start, final long end)
        throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        Call<GeographyOverview> overviewCall = api.getGeographyOverview(start, end);
        Response<GeographyOverview> response = squarespaceClient.hitApi(overviewCall);
        return response.body();
    }

    public GeographyOverview getGeographyOverviewForCountry(AuthId authId,
                                                  long startTimestampMillis,
                                                  long endTimestampMillis, String countryCode)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // The country code goes first to the API, followed by the time range; the region variant
        // below inserts the regionCode after the country code.
        Call<GeographyOverview> overviewCall = api.getGeographyOverviewForCountry(countryCode,
                startTimestampMillis, endTimestampMillis);
        Response<GeographyOverview> response = squarespaceClient.hitApi(overviewCall);
        return response.body();
    }

    public GeographyOverview getGeographyOverviewForRegion(AuthId authId,
                                                           long startTimestampMillis,
                                                           long endTimestampMillis, String countryCode,
                                                         String regionCode)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // The API order is countryCode, regionCode, start, end, while this method takes the time
        // range first.
        Call<GeographyOverview> overviewCall = api.getGeographyOverviewForRegion(countryCode,
                regionCode, startTimestampMillis, endTimestampMillis);
        Response<GeographyOverview> response = squarespaceClient.hitApi(overviewCall);
        return response.body();
    }

    public Conversions getConversions(AuthId authId,
                                      long startTimestampMillis,
                                      long endTimestampMillis)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        Call<Conversions> call = api.getConversions(startTimestampMillis, endTimestampMillis);
        Response<Conversions> response = squarespaceClient.hitApi(call);
        return response.body();
    }

    /**
     * Returns google search data for the specified time range, or an empty result when the
     * request is not permitted or answered with 404.
     */

    public GoogleSearch getGoogleSearch(AuthId authId,
                                        long startTimestampMillis, long endTimestampMillis)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        Call<GoogleSearch> call =
                api.getGoogleSearch(startTimestampMillis, endTimestampMillis, 200);
        // This variable is assigned on every path that does not throw: from the body on success,
        // or with an empty result after a permission error or a 404.
        GoogleSearch googleSearch;
        try {
            Response<GoogleSearch> response = squarespaceClient.hitApi(call);
            googleSearch = response.body();
        } catch (ApiPermissionException e) {
            // No permission for this data, so return an empty result
            googleSearch = GoogleSearch.Companion.createEmptyGoogleSearch();
        } catch (UnhandledApiErrorException e) {
            // A 404 response is treated as no data; other errors are rethrown
            if (e.getResponse().code() == 404) {
                googleSearch = GoogleSearch.Companion.createEmptyGoogleSearch();
            } else {
                // Any status other than 404 rethrows the same UnhandledApiErrorException, so
                // callers still see the original response.
                throw e;
            }
        }
        return googleSearch;
    }

    public AnomalyReport getAnomalyDetails(AuthId authId, final long date)
            throws SquarespaceAuthException {
        AnalyticsApi api = getApiForIdentifier(authId.getIdentifier());
        // The second argument is fixed to "VISITS", so this method cannot request anomaly details
        // under any other value.
        Call<AnomalyReport> call = api.getAnomalyDetails(date, "VISITS");
        Response<AnomalyReport> response = squarespaceClient.hitApi(call);
        return response.body();
    }

    private AnalyticsApi getApiForIdentifier(String siteIdentifier) {
        // Every public method starts here, so the identifier from the AuthId decides which site
        // the request is sent to.
        return squarespaceClient.getApi(siteIdentifier, AnalyticsApi.class);
    }
}
