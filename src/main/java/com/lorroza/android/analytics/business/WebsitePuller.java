/*
 * Supplies the list of sites the signed-in account can reach in the ADMIN or REPORTING role.
 * getSites hands a blocking AuthenticationClient call to ThreadUtils.createSingle, which wraps it
 * in a Single, so the call only happens when the Single is run. The stored AuthStore is never read
 * by this class.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.util.ThreadUtils;
import com.lorroza.android.squarespaceapi.AuthenticationClient;
import com.lorroza.android.squarespaceapi.model.Site;
import com.lorroza.android.squarespaceapi.model.WebsiteRole;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebsitePuller {

    /**
     * The fixed role filter sent with every site request; a site the account holds in neither role
     * is left out.
     */
    private final static List<WebsiteRole> ROLES = Arrays.asList(WebsiteRole.ADMIN, WebsiteRole.REPORTING);

    private final AuthenticationClient authenticationClient;
    private final AuthStore authStore;

    @Inject
    public WebsitePuller(AuthenticationClient authenticationClient, AuthStore authStore) {
        this.authenticationClient = authenticationClient;
        this.authStore = authStore;
    }

    public Single<List<Site>> getSites() {
        return ThreadUtils.createSingle(() -> {
            // The client call runs inside the lambda, so each subscription makes a new request.
            return authenticationClient.getSitesForRoles(ROLES, true);
        });
    }
}
