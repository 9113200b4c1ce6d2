/*
 * Client for account-level calls: login, session check, listing and filtering sites, templates,
 * signup, and revoking a token. Each call picks an API adapter by a host identifier, builds a
 * Call, executes it through squarespaceClient.hitApi with the same identifier, and reads the
 * response body. getSitesForRoles fetches every site once, then filters in two passes, first by
 * role and then by status.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.model.MemberAccount;
import com.lorroza.android.squarespaceapi.model.SignupKeyResponse;
import com.lorroza.android.squarespaceapi.model.Site;
import com.lorroza.android.squarespaceapi.model.SiteStatus;
import com.lorroza.android.squarespaceapi.model.SuccessfulSignupResponse;
import com.lorroza.android.squarespaceapi.model.Template;
import com.lorroza.android.squarespaceapi.model.TemplatesResponse;
import com.lorroza.android.squarespaceapi.model.WebsiteRole;
import com.lorroza.android.squarespaceapi.responses.CheckAuthenticationResponse;
import com.lorroza.android.squarespaceapi.responses.GetSitesResponse;
import com.lorroza.android.squarespaceapi.responses.LoginResponse;
import com.lorroza.android.squarespaceapi.utils.FilterFunction;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class AuthenticationClient {

    /**
     * Host identifiers passed both to getApi, to pick the adapter, and to hitApi alongside the
     * call.
     */
    static final String LOGIN = "login";
    static final String OAUTH = "oauth";
    static final String WWW = "www";
    static final String TAG = "AUTH";
    private static final Logger LOG = new Logger(AuthenticationClient.class);
    private final SquarespaceClient squarespaceClient;
    private final Api api;

    AuthenticationClient(final Retrofitter retrofitter) {
        this.squarespaceClient = new SquarespaceClient(retrofitter);
        // Resolves the OAUTH adapter once; checkAuthentication uses this field, while most other
        // methods call api() again each time.
        this.api = api();
    }

    public MemberAccount login(final String email, final String password) throws SquarespaceAuthException {
        // Sends isClient as true.
        final Call<LoginResponse> loginCall = api().login(email, password, true);
        final Response<LoginResponse> response = squarespaceClient.hitApi(loginCall);
        final LoginResponse loginResponse = response.body();
        // The token arrives beside the account, so it is copied onto the account before that
        // account is returned.
        loginResponse.getAccount().setAuthToken(loginResponse.getSecureauthtoken());
        return loginResponse.getAccount();
    }

    public MemberAccount checkAuthentication() throws SquarespaceAuthException {
        final Call<CheckAuthenticationResponse> checkAuthenticationResponse = api.checkAuthentication();
        final CheckAuthenticationResponse body = squarespaceClient.hitApi(checkAuthenticationResponse, OAUTH).body();
        return body.getMember();
    }

    /**
     * @param excludeInvactive excludes sites that are beta, removed, or expired
     * @return sites for roles
     * @throws SquarespaceAuthException
     */
    @Deprecated
    public List<Site> getSites(final boolean excludeInvactive) throws SquarespaceAuthException {
        return getSitesForRoles(null, excludeInvactive);
    }

    /**
     * @param roles            roles to filter by; null keeps every site
     * @param excludeInvactive excludes sites that are beta, removed, or expired
     * @return sites for roles
     * @throws SquarespaceAuthException
     */
    @Deprecated
    public List<Site> getSitesForRoles(
            @Nullable final List<WebsiteRole> roles, final boolean excludeInvactive)
            throws SquarespaceAuthException {
        // Statuses dropped when excludeInvactive is true.
        final Set<SiteStatus> invalidSiteStatus = EnumSet.of(
                SiteStatus.EXPIRED,
                SiteStatus.BETA,
                SiteStatus.REMOVED);

        final List<Site> allSites = getAllSites(false);
        // First pass: a null roles list keeps every site; otherwise a site stays when it has at
        // least one listed role.
        final List<Site> filteredByRole = filter(
                allSites,
                site -> roles == null || this.rolesIntersect(site.getRoles(), roles));

        return filter(filteredByRole, site -> {
            if (excludeInvactive) {
                return !invalidSiteStatus.contains(site.getStatus());
            } else {
                return true;
            }
        });

    }

    /**
     * Returns a new list of the elements the predicate accepts, in their original order; the input
     * list is left as is.
     */
    private <T> List<T> filter(final List<T> list, final FilterFunction<T> filterFunction) {
        final List<T> l = new ArrayList<>();
        for (final T value : list) {
            if (filterFunction.filter(value)) {
                l.add(value);
            }
        }

        return l;
    }

    private boolean rolesIntersect(
            final Collection<WebsiteRole> siteRoles,
            final Collection<WebsiteRole> requiredRoles) {

        // Works on a copy so retainAll doesn't change the site's own role collection; for example
        // site roles [A, B] with required [B] leave [B], so the result is true, while required [C]
        // leaves nothing and gives false.
        final List<WebsiteRole> sites = new ArrayList<>(siteRoles);
        sites.retainAll(requiredRoles);
        return !sites.isEmpty();
    }

    public List<Site> getAllSites(final boolean includeRoles) throws SquarespaceAuthException {
        final Call<GetSitesResponse> getSitesApi = api().getAllSites(includeRoles);
        final GetSitesResponse body = squarespaceClient.hitApi(getSitesApi, OAUTH).body();
        // includeRoles maps to the withPermissions query parameter; the list in the body is
        // returned as is.
        return body.getResults();
    }

    public Site getSite(final String websiteId, final boolean includeRoles) throws SquarespaceAuthException {
        final Call<Site> getSiteApi = api().getSite(websiteId, includeRoles);
        return squarespaceClient.hitApi(getSiteApi, OAUTH).body();
    }

    private Api api() {
        return squarespaceClient.getApi(OAUTH, Api.class);
    }

    private Api getApiForIdentifier(final String identifier) {
        return squarespaceClient.getApi(identifier, Api.class);
    }

    /**
     * Uses the WWW host instead of OAUTH, for both the adapter and the call.
     */
    public List<Template> getTemplates() throws SquarespaceAuthException {
        final Call<TemplatesResponse> templates = getApiForIdentifier(WWW).getTemplates();
        final TemplatesResponse templatesResponse = squarespaceClient.hitApi(templates, WWW).body();
        return templatesResponse.results;
    }

    public SuccessfulSignupResponse signup(
            final String email,
            final String password,
            final String firstName,
            final String lastName,
            final String organizationName) throws JSONException, UnsupportedEncodingException, SquarespaceAuthException {

        // The body is built before the key request, so any exception from building it stops signup
        // before any network call.
        final RequestBody requestBody = SquarespaceRequestBuilder
                .buildSignupRequest(email, password, firstName, lastName, organizationName);

        // A fresh key is requested on every signup and sent in the X-Key header.
        final String signupKey = getSignupKey();

        final Call<SuccessfulSignupResponse> signup = api().signup(requestBody, signupKey);
        return squarespaceClient.hitApi(signup, OAUTH).body();
    }

    private String getSignupKey() throws SquarespaceAuthException, JSONException {
        final Call<SignupKeyResponse> signupKey = getApiForIdentifier(OAUTH).getSignupKey();
        return squarespaceClient.hitApi(signupKey, OAUTH).body().key;
    }

    boolean invalidateExistingAuthToken(final String authToken) throws SquarespaceAuthException {
        final Call<Void> invalidateExistingAuthTokenCall =
                getApiForIdentifier(LOGIN).invalidateExistingAuthToken("Bearer " + authToken);
        final Response<Void> response = squarespaceClient.hitApi(invalidateExistingAuthTokenCall, LOGIN);
        return response.isSuccessful();
    }
}
