/*
 * Stand-in for the app's backend (the site builder's API under <identifier>.<host>), which is not
 * reachable here. This file: the endpoints besides census and sign-in, doing their real work in
 * memory: device registration for push (register one site or all, list, update token, unregister
 * one site or all), event recording (RecordEvents JSON array, RecordEvent form), terms of service,
 * the app manifest with its version blacklist, products, and external authentication for a
 * connected search account (302 to the stand-in's own consent URL, which redirects to the app's
 * completion URI and marks the site connected).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.backend.Data.Account;
import standin.backend.Data.Product;
import standin.backend.Data.Site;
import standin.backend.Data.Variant;
import standin.backend.Http.Fail;
import standin.backend.Http.Reply;
import standin.backend.Http.Req;

import static standin.backend.Http.o;

final class Platform {

    /** The service provider code of the search console account the app connects. */
    static final int SEARCH_PROVIDER = 57;
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([A-Za-z]+)\\}");

    private static final class Device {
        final String accountId;
        final String deviceId;
        final String applicationType;
        String deviceType;
        String applicationVersion;
        String token;
        final Set<String> websiteIds = new LinkedHashSet<>();

        Device(String accountId, String deviceId, String applicationType) {
            this.accountId = accountId;
            this.deviceId = deviceId;
            this.applicationType = applicationType;
        }
    }

    /** An external authentication started by the app, waiting for its consent page. */
    private static final class Flow {
        final Site site;
        final Account account;
        final int serviceProvider;
        final String completion;

        Flow(Site site, Account account, int serviceProvider, String completion) {
            this.site = site;
            this.account = account;
            this.serviceProvider = serviceProvider;
            this.completion = completion;
        }
    }

    private final Backend backend;
    private final Data data;
    private final Gson gson = new Gson();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Flow> flows = new LinkedHashMap<>();
    private final List<Backend.Event> events = new ArrayList<>();
    private final List<Backend.ConnectedAccount> connected = new ArrayList<>();
    private int eventFailures;

    Platform(Backend backend, Data data) {
        this.backend = backend;
        this.data = data;
    }

    // ---------------------------------------------------------------- oauth host

    /** Terms of service and the app manifest. */
    Reply oauth(Req r) {
        if (r.is("GET", "api", "accepted-terms", "standard")) {
            return Reply.json(o("shouldReaccept", backend.termsPending(backend.signedIn(r))));
        }
        if (r.is("POST", "api", "accepted-terms", "standard")) {
            backend.acceptTerms(backend.signedIn(r));
            return Reply.json(o("shouldReaccept", false));
        }
        if (r.is("GET", "api", "2", "mobile-platforms", "*", "products", "*", "app-manifest")) {
            Map<String, String> options = new LinkedHashMap<>();
            options.put("upgrade-title", "Update required");
            options.put("upgrade-button-text", "Update");
            options.put("upgrade-prompt", "This version of the app is no longer supported. Please update to keep using it.");
            options.put("store-link", backend.storeLink());
            return Reply.json(o("productName", r.seg(5), "platformName", r.seg(3),
                    "minimumVersion", backend.minimumVersion(), "blacklist", backend.blockedVersions(),
                    "options", gson.toJsonTree(options)));
        }
        return null;
    }

    // ---------------------------------------------------------------- events

    /** RecordEvents (a JSON array) and RecordEvent (a form), on www or a site's host. */
    Reply events(Req r) {
        boolean batch = r.is("POST", "api", "2", "events", "RecordEvents");
        if (!batch && !r.is("POST", "api", "2", "events", "RecordEvent")) {
            return null;
        }
        Account account = backend.accountOf(r);
        List<Backend.Event> received = new ArrayList<>();
        if (batch) {
            for (JsonElement e : gson.fromJson(r.body, JsonArray.class)) {
                JsonObject event = e.getAsJsonObject();
                received.add(event(r, account, event.get("t").getAsLong(), event.get("event").getAsString(),
                        event.has("data") && !event.get("data").isJsonNull() ? event.get("data").getAsString() : null));
            }
        } else {
            Map<String, String> form = Http.parseForm(r.body);
            if (form.get("event") == null || form.get("t") == null) {
                throw new Fail(400, "event and t are required");
            }
            received.add(event(r, account, Long.parseLong(form.get("t")), form.get("event"), form.get("data")));
        }
        synchronized (this) {
            if (eventFailures > 0) {
                eventFailures--;
                return Reply.error(503, "events are not being recorded right now");
            }
            events.addAll(received);
        }
        return Reply.json(o("success", true));
    }

    private static Backend.Event event(Req r, Account account, long t, String name, String data) {
        return new Backend.Event(r.label, account == null ? null : account.id, t, name, data);
    }

    synchronized void failEvents(int times) {
        eventFailures = times;
    }

    synchronized List<Backend.Event> events() {
        return new ArrayList<>(events);
    }

    // ---------------------------------------------------------------- a site's host

    /** The consent page the external authentication redirects to: opened in a browser, no token. */
    Reply consent(Req r, Site site) {
        Flow flow;
        synchronized (this) {
            flow = flows.remove(r.q("flow") == null ? "" : r.q("flow"));
        }
        if (flow == null || flow.site != site) {
            throw new Fail(400, "unknown or used consent request");
        }
        Map<String, String> values = new LinkedHashMap<>();
        if ("true".equals(r.q("deny"))) {
            values.put("oauthDeniedByUser", "true");
            values.put("oauthErrorMessage", "Access was denied");
        } else {
            Backend.ConnectedAccount account = new Backend.ConnectedAccount(backend.newId(), site.id,
                    site.identifier, flow.account.id, flow.serviceProvider, System.currentTimeMillis());
            synchronized (this) {
                connected.add(account);
            }
            if (flow.serviceProvider == SEARCH_PROVIDER) {
                backend.connectSearch(site.identifier);
            }
            values.put("connectedAccountId", account.id);
        }
        Matcher m = PLACEHOLDER.matcher(flow.completion);
        StringBuffer location = new StringBuffer();
        while (m.find()) {
            String value = values.containsKey(m.group(1)) ? values.get(m.group(1))
                    : m.group(1).endsWith("Flag") || m.group(1).endsWith("ByUser") ? "false" : "";
            m.appendReplacement(location, Matcher.quoteReplacement(Http.encode(value)));
        }
        m.appendTail(location);
        return Reply.redirect(location.toString());
    }

    synchronized List<Backend.ConnectedAccount> connectedAccounts() {
        return new ArrayList<>(connected);
    }

    /** Endpoints on a site's host for an account that may read the site. */
    Reply site(Req r, Site site, Account account) {
        if (r.under("api", "1", "mobile", "devices")) {
            return devices(r, site, account, r.path.subList(4, r.path.size()));
        }
        if (r.is("GET", "api", "2", "commerce", "products")) {
            List<JsonObject> results = new ArrayList<>();
            for (int i = 0; i < site.products.length; i++) {
                results.add(product(site, i));
            }
            return Reply.json(o("results", results));
        }
        if (r.is("GET", "api", "2", "commerce", "products", "*")) {
            for (int i = 0; i < site.products.length; i++) {
                if (site.products[i].id.equals(r.seg(4))) {
                    return Reply.json(product(site, i));
                }
            }
            throw new Fail(404, "no such product");
        }
        if (r.is("GET", "auth", "ExternalAuthenticationInitiate")) {
            String completion = r.q("oauthCompleteRedirectUrl");
            Integer provider = r.qInt("serviceProvider");
            if (completion == null || provider == null) {
                throw new Fail(400, "serviceProvider and oauthCompleteRedirectUrl are required");
            }
            String flow = backend.newId();
            synchronized (this) {
                flows.put(flow, new Flow(site, account, provider, completion));
            }
            return Reply.redirect(r.baseUrl(site.identifier) + "/auth/consent?flow=" + flow);
        }
        if (r.is("GET", "api", "2", "rest", "social-accounts", "*")) {
            for (Backend.ConnectedAccount c : connectedAccounts()) {
                if (c.id.equals(r.seg(4)) && c.websiteId.equals(site.id)) {
                    return Reply.json(o("id", c.id, "websiteId", c.websiteId, "serviceProvider", c.serviceProvider,
                            "connectedOn", c.connectedOn, "memberAccountId", c.accountId));
                }
            }
            throw new Fail(404, "no such connected account");
        }
        return null;
    }

    // ---------------------------------------------------------------- push devices

    private synchronized Reply devices(Req r, Site site, Account account, List<String> args) {
        if (r.method.equals("POST") && (args.isEmpty() || args.size() == 1 && args.get(0).equals("websites"))) {
            JsonObject body = gson.fromJson(r.body, JsonObject.class);
            String deviceId = text(body, "deviceId");
            String type = text(body, "applicationType");
            if (deviceId == null || type == null) {
                throw new Fail(400, "deviceId and applicationType are required");
            }
            Device device = devices.get(key(account, deviceId, type));
            if (device == null) {
                devices.put(key(account, deviceId, type), device = new Device(account.id, deviceId, type));
            }
            device.deviceType = text(body, "deviceType");
            device.applicationVersion = text(body, "applicationVersion");
            device.token = text(body, "token");
            boolean added = false;
            if (args.isEmpty()) {
                added = device.websiteIds.add(site.id);
            } else {
                for (String siteId : account.roles.keySet()) {
                    Site each = data.siteById(siteId);
                    // Expired, beta and removed sites are left out, as the app leaves them out.
                    if (backend.mayRead(each, account) && !Arrays.asList("1", "4", "5").contains(each.status)) {
                        added |= device.websiteIds.add(siteId);
                    }
                }
            }
            return Reply.json(o("registered", added, "alreadyRegistered", !added));
        }
        if (args.size() < 3 || !args.get(1).equals("app")) {
            return null;
        }
        String key = key(account, args.get(0), args.get(2));
        Device device = devices.get(key);
        if (args.size() == 4 && args.get(3).equals("websites") && r.method.equals("GET")) {
            return Reply.json(o("websiteIds", device == null ? new ArrayList<String>() : new ArrayList<>(device.websiteIds)));
        }
        if (args.size() == 4 && args.get(3).equals("website") && r.method.equals("DELETE")) {
            return Reply.json(o("deleted", device != null && device.websiteIds.remove(site.id)));
        }
        if (args.size() != 3) {
            return null;
        }
        if (r.method.equals("DELETE")) {
            return Reply.json(o("deleted", devices.remove(key) != null));
        }
        if (device == null) {
            throw new Fail(404, "no such device");
        }
        if (r.method.equals("PUT")) {
            JsonObject body = gson.fromJson(r.body, JsonObject.class);
            device.token = text(body, "token");
            device.applicationVersion = text(body, "applicationVersion");
            return Reply.json(o("updated", true));
        }
        if (r.method.equals("GET")) {
            return Reply.json(o("websiteIds", new ArrayList<>(device.websiteIds), "memberAccountId", device.accountId,
                    "deviceId", device.deviceId, "deviceType", device.deviceType, "appType", device.applicationType,
                    "appVersion", device.applicationVersion));
        }
        return null;
    }

    private static String key(Account account, String deviceId, String type) {
        return account.id + "/" + deviceId + "/" + type;
    }

    private static String text(JsonObject body, String name) {
        return body == null || !body.has(name) || body.get(name).isJsonNull() ? null : body.get(name).getAsString();
    }

    synchronized List<Backend.PushDevice> pushDevices() {
        List<Backend.PushDevice> list = new ArrayList<>();
        for (Device d : devices.values()) {
            list.add(new Backend.PushDevice(d.accountId, d.deviceId, d.applicationType, d.deviceType,
                    d.applicationVersion, d.token, new ArrayList<>(d.websiteIds)));
        }
        return list;
    }

    // ---------------------------------------------------------------- products

    private JsonObject product(Site site, int index) {
        Product p = site.products[index];
        JsonObject json = o("id", p.id, "websiteId", site.id, "productType", p.type,
                "visibility", o("state", "VISIBLE", "visibleOn", null),
                "url", o("fullPath", "/shop/p/" + p.slug, "collectionPath", "/shop", "productPath", p.slug),
                "name", p.name, "description", "<p>" + p.name + "</p>", "featuredProduct", index == 0,
                "tags", new ArrayList<String>(), "categories", new ArrayList<String>(), "images", new ArrayList<String>());
        if (p.type.equals("DIGITAL") || p.type.equals("GIFT_CARD")) {
            Variant v = p.variants[0];
            json.add("price", money(site, v.price));
            json.add("salePrice", money(site, v.salePrice));
            json.addProperty("onSale", v.onSale);
        }
        if (p.type.equals("DIGITAL")) {
            return json;
        }
        JsonArray variants = new JsonArray();
        for (Variant v : p.variants) {
            JsonObject variant = o("sku", v.sku, "price", money(site, v.price),
                    "attributes", o(p.attribute, v.label));
            if (!p.type.equals("GIFT_CARD")) {
                variant.add("salePrice", money(site, v.salePrice));
                variant.addProperty("onSale", v.onSale);
                variant.add("stock", o("quantity", v.stock));
            }
            if (p.type.equals("PHYSICAL")) {
                variant.add("shippingSize", o("length", 20, "width", 15, "height", 8, "unit", "CENTIMETER"));
                variant.add("shippingWeight", o("value", 0.5, "unit", "KILOGRAM"));
            }
            variants.add(variant);
        }
        json.add("variantAttributeNames", Http.el(Collections.singletonList(p.attribute)));
        json.add("variants", variants);
        return json;
    }

    private static JsonObject money(Site site, long cents) {
        return o("currency", site.currency, "value", Http.money(cents).toPlainString());
    }
}
