/*
 * Keeps the current site and account identifiers in preferences and returns them bundled as an
 * AuthId. setCurrentSite and setAccount write their parts separately, so getCurrentAuthId reflects
 * whichever values were written last, and clear removes them through the accessor.
 */
package com.lorroza.android.analytics.store;

import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.AuthId;
import com.lorroza.android.squarespaceapi.model.MemberAccount;
import com.lorroza.android.squarespaceapi.model.Site;

import javax.inject.Inject;

public class AuthStore {

    private static final String CURRENT_IDENTIFIER = "identifier";
    private static final String CURRENT_SITE_ID = "websiteId";
    private static final String ACCOUNT_ID = "accountId";

    private final PreferenceAccessor preferenceAccessor;

    @Inject
    public AuthStore(PreferenceAccessor preferenceAccessor) {
        this.preferenceAccessor = preferenceAccessor;
    }

    public AuthId getCurrentAuthId() {
        // Arguments go in the order site id, site identifier, account id, and each one is read
        // fresh from preferences on every call.
        return new AuthId(
                preferenceAccessor.getString(CURRENT_SITE_ID),
                preferenceAccessor.getString(CURRENT_IDENTIFIER),
                preferenceAccessor.getString(ACCOUNT_ID));
    }

    public void setAccount(MemberAccount account) {
        preferenceAccessor.set(ACCOUNT_ID, account.getId());
    }

    public void setCurrentSite(Site site) {
        preferenceAccessor.set(CURRENT_SITE_ID, site.getId());
        preferenceAccessor.set(CURRENT_IDENTIFIER, site.getIdentifier());
    }

    public void clear() {
        preferenceAccessor.clear();
    }
}
