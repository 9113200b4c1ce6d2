/*
 * Holds app-wide preferences, each as a thin get/set pair over the accessor: a custom server URL
 * and scheme, the overview list version, an open count, RMA flags, a feedback option, dark theme
 * and a notification promo flag. It also keeps a stored data-store version, with package-level
 * helpers that check it, set it to the current value, and read-then-reset individual keys. A set
 * of deprecated key names is kept package-visible alongside these.
 */
package com.lorroza.android.analytics.store;

import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.commons.util.Logger;

public class GeneralDataStore {

    /**
     * This is the value updateDatabaseVersion writes, and isLatestVersion also accepts -1 as
     * current.
     */
    private static final int CURRENT_DATA_STORE_VERSION = 3;
    /**
     * This is also the value getAndClearInt writes back to whatever key it clears, not only to the
     * version key.
     */
    private static final int DEFAULT_DATA_STORE_VERSION = -1;
    private static final String DATA_STORE_VERSION = "dataStoreVersion";

    private static final Logger LOG = new Logger(GeneralDataStore.class);

    //IDs
    private static final String CUSTOM_SERVER_URL = "customServerURL";
    private static final String CUSTOM_SERVER_SCHEME = "customServerScheme";

    private static final String OVERVIEW_VERSION = "overview_list_version";
    private static final String OPEN_COUNT = "openCount";

    private static final String SHOW_RMA = "showRMA";
    private static final String RMA_DONE = "rmaDone";
    private static final String DARK_THEME = "darkTheme";
    private static final String FEEDBACK_OPTION = "feedbackOption";
    private static final String NOTIFICATION_PROMO_SHOWN = "notificationPromoShown";

    /**
     * No method in this class reads or writes these deprecated keys. They are package-visible, so
     * code in this package can pass them to getAndClearString or getAndClearInt.
     */
    @Deprecated
    static final String DISPLAY_NAME = "displayName";

    @Deprecated
    static final String EMAIL = "email";

    @Deprecated
    static final String ACCOUNT_ID = "accountID";

    @Deprecated
    static final String AVATAR_URL = "avatarUrl";

    @Deprecated
    static final String SITE_TITLE = "siteTitle";

    @Deprecated
    static final String MODE = "mode";

    @Deprecated
    static final String OVERVIEW_ORDER = "overviewOrder";

    private final PreferenceAccessor preferenceAccessor;

    public GeneralDataStore(PreferenceAccessor preferenceAccessor) {
        this.preferenceAccessor = preferenceAccessor;
    }

    public String getCustomServerURL() {
        return preferenceAccessor.getString(CUSTOM_SERVER_URL);
    }

    public void setCustomServerURL(String customServerURL) {
        // Uses setSynchronously, unlike the other setters here, which use set.
        preferenceAccessor.setSynchronously(CUSTOM_SERVER_URL, customServerURL);
    }

    public String getCustomServerScheme() {
        return preferenceAccessor.getString(CUSTOM_SERVER_SCHEME);
    }

    public void setCustomServerScheme(String customServerScheme) {
        preferenceAccessor.setSynchronously(CUSTOM_SERVER_SCHEME, customServerScheme);
    }

    public void setOverviewVersion(int version) {
        preferenceAccessor.set(OVERVIEW_VERSION, version);
    }

    public int getOverviewVersion() {
        return preferenceAccessor.getInt(OVERVIEW_VERSION);
    }

    public void clear() {
        preferenceAccessor.clear();
    }

    public void setShouldShowRma(boolean showRma) {
        preferenceAccessor.set(SHOW_RMA, showRma);
    }

    public boolean getShouldShowRma() {
        return preferenceAccessor.getBoolean(SHOW_RMA);
    }

    public void setRmaDone(boolean rmaDone) {
        preferenceAccessor.set(RMA_DONE, rmaDone);
    }

    public boolean getRmaDone() {
        return preferenceAccessor.getBoolean(RMA_DONE);
    }

    public void setOpenCount(int openCount) {
        preferenceAccessor.set(OPEN_COUNT, openCount);
    }

    public int getOpenCount() {
        return preferenceAccessor.getInt(OPEN_COUNT);
    }

    public void setFeedbackOption(int feedbackOption) {
        preferenceAccessor.set(FEEDBACK_OPTION, feedbackOption);
    }

    public int getFeedbackOption() {
        return preferenceAccessor.getInt(FEEDBACK_OPTION);
    }

    public boolean getDarkThemeEnabled() {
        return preferenceAccessor.getBoolean(DARK_THEME);
    }

    public void setDarkThemeEnabled(boolean isEnabled) {
        preferenceAccessor.set(DARK_THEME, isEnabled);
    }

    public boolean isNotificationPromoShown() {
        return preferenceAccessor.getBoolean(NOTIFICATION_PROMO_SHOWN);
    }

    /**
     * Takes no argument, so it can only turn the flag on; within this class only clear removes it.
     */
    public void setNotificationPromoShown() {
        preferenceAccessor.set(NOTIFICATION_PROMO_SHOWN, true);
    }

    int getDatabaseVersion() {
        return preferenceAccessor.getInt(DATA_STORE_VERSION);
    }

    boolean isLatestVersion() {
        // Reads the stored version twice and returns true only for 3 or -1, so a stored 2, for
        // example, returns false.
        return this.getDatabaseVersion() == CURRENT_DATA_STORE_VERSION ||
                this.getDatabaseVersion() == DEFAULT_DATA_STORE_VERSION;
    }

    void updateDatabaseVersion() {
        preferenceAccessor.set(DATA_STORE_VERSION, CURRENT_DATA_STORE_VERSION);
    }

    String getAndClearString(String key) {
        String val = preferenceAccessor.getString(key);
        // The value is read before the key is overwritten with null, so the caller receives the
        // old string.
        preferenceAccessor.set(key, null);
        return val;
    }

    int getAndClearInt(String key) {
        int val = preferenceAccessor.getInt(key);
        // Whatever the key, -1 is written back, the same value isLatestVersion treats as current
        // when the key is the version key.
        preferenceAccessor.set(key, DEFAULT_DATA_STORE_VERSION);
        return val;
    }

}
