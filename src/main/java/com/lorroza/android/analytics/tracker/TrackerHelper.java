/*
 * Builds the tracker Events the app sends and keeps the Tracker's user identity in step with the
 * stores. Each builder turns name/value pairs into a HashMap via params. create then wraps that
 * map in a JSONObject and stamps it with the current time under the event name. The instance side
 * only copies the account, installation, website and identifier values into Tracker. It does so
 * once at construction and again on each updateMetaData call, so Tracker keeps the old values
 * until it is called again after those stores change.
 */
package com.lorroza.android.analytics.tracker;

import android.text.TextUtils;
import android.util.Pair;

import com.lorroza.android.analytics.business.OverviewType;
import com.lorroza.android.analytics.model.AuthId;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.MetaDataStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.tracker.Tracker;
import com.lorroza.android.tracker.model.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * For building some commonly used events.
 */
@Singleton
public class TrackerHelper {

    public static final String LINK_TARGET = "link";
    public static final String PRODUCT_ID = "productId";
    public static final String RMA_AT_TOP = "RmaCardAtTop";
    private static final String OLD_POS = "oldPosition";
    private static final String INTERACT = "interact";
    private static final String VIEW = "view";
    private static final String NEW_POS = "newPosition";
    private static final String NEW_ORDER = "newOrder";
    private static final String CARD_REORDER = "cardReorder";
    private static final String REFRESH = "pullRefresh";
    private static final String LOGOUT = "logout";
    private static final String TARGET = "target";
    private static final String INTERACTION = "interaction";
    private static final String INSTALL = "install";

    private final MetaDataStore metaDataStore;
    private final GeneralDataStore generalDataStore;
    private final AuthStore authStore;
    private final UserStore userStore;

    /**
     * Kinds of user interaction; getName supplies the lower-case string stored under the
     * "interaction" key of an interact event.
     */
    public enum Interaction {
        CLICK("click"), SWIPE("swipe"), ORIENT("orient"), ACTIVATE("activate"), DISMISS("dismiss"), SCRUB("scrub");

        private final String name;

        Interaction(String interactionName) {
            this.name = interactionName;
        }

        public String getName() {
            return name;
        }
    }

    @Inject
    public TrackerHelper(MetaDataStore metaStore, GeneralDataStore generalStore, AuthStore auth, UserStore user) {
        this.metaDataStore = metaStore;
        this.generalDataStore = generalStore;
        this.authStore = auth;
        this.userStore = user;
        // Pushes identity to Tracker at construction, so events tracked before any later refresh
        // already carry the current ids.
        updateMetaData();
    }

    /**
     * Tell the tracker to update its knowledge of the current user's params.
     */
    public void updateMetaData() {
        Tracker.setMemberAccountId(userStore.getAccountId());
        Tracker.setInstallationId(metaDataStore.getInstallationId());

        // With no current auth id, both the website id and the identifier are sent as null rather
        // than left at their earlier values.
        AuthId authId = authStore.getCurrentAuthId();
        String websiteId = authId == null ? null : authId.getWebsiteId();
        Tracker.setWebsiteId(websiteId);

        String identifier = authId == null ? null : authId.getIdentifier();
        Tracker.setWebsiteIdentifier(identifier);
    }

    /**
     * Puts the interaction and view pairs first and the caller's metadata after them. Because
     * params keeps the last value for a key, a metadata pair named "interaction" or "view"
     * replaces the built-in one. Null metadata adds nothing.
     */
    public static Event buildInteractionEvent(Interaction interactionType, String screen, List<Pair<String, Object>>metaData) {
        Pair<String, Object> interactionParam = new Pair<String, Object>(TrackerHelper.INTERACTION, interactionType.getName());
        Pair<String, Object> screenParam = new Pair<String, Object>(TrackerHelper.VIEW, screen);
        List<Pair<String, Object>> combinedParams = new ArrayList<>();
        combinedParams.add(interactionParam);
        combinedParams.add(screenParam);

        if( metaData != null )
            combinedParams.addAll(metaData);

        Map<String, Object> params = params(combinedParams);
        return create(INTERACT, params);
    }

    /**
     * Same event as the three-argument form with no metadata: the data holds only interaction and
     * view.
     */
    public static Event buildInteractionEvent(Interaction interactionType, String screen) {
        Pair<String, Object> interactionParam = new Pair<String, Object>(TrackerHelper.INTERACTION, interactionType.getName());
        Pair<String, Object> screenParam = new Pair<String, Object>(TrackerHelper.VIEW, screen);
        Map<String, Object> params = params(Arrays.asList(interactionParam, screenParam));
        return create(INTERACT, params);
    }

    /**
     * Build a new view event with the name of the view passed in.
     * @param screen The view that we have transitioned to.
     * @return A view event to log to the collector.
     */
    public static Event buildViewEvent(String screen) {
        Pair<String, Object> screenParam = new Pair<String, Object>(TrackerHelper.VIEW, screen);
        Map<String, Object> params = params(Collections.singletonList(screenParam));
        return create(VIEW, params);
    }

    /**
     * Records a card move as a cardReorder event with the card label as view, both positions, and
     * the new order as one comma-separated string of labels. For labels A, B, C the loop builds
     * "A, B, C", with no separator after the last; an empty list gives "".
     */
    public static Event buildReorderEvent(OverviewType reorderedCard, int oldPos, int newPos, List<OverviewType> newOrder) {
        Pair<String, Object> viewName = new Pair<String, Object>(TrackerHelper.VIEW, reorderedCard.getLabel());
        Pair<String, Object> oldPosnWrapped = new Pair<String, Object>(OLD_POS, Integer.valueOf(oldPos));
        Pair<String, Object> newPosnWrapped = new Pair<String, Object>(NEW_POS, Integer.valueOf(newPos));

        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < newOrder.size(); i++) {
            raw.append(newOrder.get(i).getLabel());
            if (i != newOrder.size() - 1)
                raw.append(", ");
        }
        Pair<String, Object> newOrderWrapped = new Pair<String, Object>(NEW_ORDER, raw.toString());
        Map<String, Object> params = params(Arrays.asList(viewName, oldPosnWrapped, newPosnWrapped, newOrderWrapped));
        return create(CARD_REORDER, params);
    }

    public static Event buildPullToRefreshEvent(String screen) {
        Pair<String, Object> screenParam = new Pair<String, Object>(TrackerHelper.VIEW, screen);
        Map<String, Object> params = params(Collections.singletonList(screenParam));
        return create(REFRESH, params);
    }

    /**
     * A logout event carries an empty data object.
     */
    public static Event buildLogOutEvent() {
        return create(LOGOUT, new HashMap<String, Object>());
    }

    /**
     * Copies pairs into a HashMap in list order, so with duplicate keys the last pair wins, and
     * the event data has no fixed key order.
     */
    private static Map<String, Object> params(List<Pair<String, Object>> paramList) {
        Map<String, Object> createHashMap = new HashMap<String, Object>();
        for (Pair<String, Object> entry : paramList) {
            createHashMap.put(entry.first, entry.second);
        }
        return createHashMap;
    }

    /**
     * The event timestamp is the time create runs.
     */
    public static Event create(String name, Map<String, Object> data) {
        JSONObject jsonData = new JSONObject(data);

        return new Event.Builder()
                .name(name)
                .timestamp(new Date())
                .data(jsonData)
                .build();
    }

    /**
     * Lower-cases the first space-separated word and capitalizes the first letter of each later
     * word, lower-casing the rest. "Traffic SOURCES  card" yields "trafficSourcesCard", because
     * the empty word from the double space is skipped. Null or empty text gives "".
     */
    public static String toCamelCase(String text) {
        if( TextUtils.isEmpty(text) )
            return "";

        StringBuilder sb = new StringBuilder(text.length());
        String[] words = text.split(" ");
        // Do the first word start with a lower case
        sb.append(words[0].toLowerCase());
        for(int i = 1; i < words.length; i++){
            String word = words[i];
            if( !word.isEmpty() ) {
                sb.append(Character.toUpperCase(word.charAt(0)));
                sb.append(word.substring(1).toLowerCase());
            }
        }
        return sb.toString();
    }

}
