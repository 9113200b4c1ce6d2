/*
 * Stand-in for the app's backend (the site builder's API under <identifier>.<host>), which is not
 * reachable here. This file: the census (analytics) endpoints of a site, /api/3/census/settings
 * and /api/2/census/*, every answer computed from the site's raw records for the arguments asked
 * (startDate/endDate, granularity, comparison, maxPoints, path arguments), in the JSON shapes the
 * app's models and deserializers read. Dates are epoch milliseconds; buckets are cut in UTC.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import standin.backend.Data.Checkout;
import standin.backend.Data.Engagement;
import standin.backend.Data.Item;
import standin.backend.Data.Order;
import standin.backend.Data.Place;
import standin.backend.Data.Site;
import standin.backend.Data.Visit;
import standin.backend.Http.Fail;
import standin.backend.Http.Reply;
import standin.backend.Http.Req;

import static standin.backend.Data.DAY;
import static standin.backend.Data.HOUR;
import static standin.backend.Http.a;
import static standin.backend.Http.money;
import static standin.backend.Http.o;
import static standin.backend.Http.ratio;

final class Census {

    private static final int HOURLY = 1;
    private static final int DAILY = 2;
    private static final int YEARLY = 5;
    private static final int ACTIVITY_PAGE = 20;
    private static final int TOP_ITEMS = 10;
    private static final String[] TRAFFIC_METRICS = {"visits", "visitors", "views"};
    private static final String[] SALES_METRICS = {"revenue", "units", "orders", "visits", "convRate", "aov", "rpv"};

    private final Backend backend;
    private final Data data;

    Census(Backend backend, Data data) {
        this.backend = backend;
        this.data = data;
    }

    Reply handle(Req r, Site site) {
        if (r.is("GET", "api", "3", "census", "settings")) {
            return Reply.json(settings(site));
        }
        if (!r.method.equals("GET") || !r.under("api", "2", "census") || r.path.size() < 4) {
            return null;
        }
        List<String> args = r.path.subList(4, r.path.size());
        switch (r.seg(3)) {
            case "GetTrafficOverview":
                return Reply.json(traffic(site, new Period(r, data)));
            case "GetCommerceOverview":
                return Reply.json(commerce(site, new Period(r, data)));
            case "subscribers":
                return Reply.json(subscribers(site, new Period(r, data)));
            case "GetTrafficSourceBreakdowns":
                return Reply.json(args.isEmpty() ? sources(site, new Period(r, data))
                        : breakdown(site, new Period(r, data), args.get(0), args.size() > 1 ? args.get(1) : null));
            case "geo":
                return Reply.json(geography(site, new Period(r, data), args));
            case "GetPopularContent":
                return Reply.json(popularContent(site, new Period(r, data)));
            case "GetPurchaseFunnel":
                return Reply.json(funnel(site, new Period(r, data), r.q("productId")));
            case "GetAbandonedCheckouts":
                return Reply.json(abandoned(site, new Period(r, data)));
            case "GetDetailedActivity":
                return Reply.json(activity(site, r.q("startIdExclusive"), r.q("visitFilter")));
            case "conversions":
                return args.equals(Collections.singletonList("overview")) ? Reply.json(conversions(site, new Period(r, data))) : null;
            case "googlesearch":
                return args.equals(Collections.singletonList("overview")) ? Reply.json(search(site, new Period(r, data), r.qInt("limit"))) : null;
            case "anomaly":
                return args.equals(Collections.singletonList("details")) ? Reply.json(anomalyReport(site, r.qLong("date", data.today - DAY))) : null;
            default:
                return null;
        }
    }

    /** The features a site has, read off its records. */
    JsonObject settings(Site s) {
        List<JsonObject> features = new ArrayList<>();
        boolean sells = s.products.length > 0;
        if (s.visits.length > 0) {
            for (String f : new String[]{"trafficOverview", "deviceType", "popularContent", "geography", "activityLog"}) {
                features.add(feature(f));
            }
            features.add(sells ? feature("trafficSources", "addCommerce") : feature("trafficSources"));
        }
        if (s.dailyVisits.length >= 60) {
            features.add(feature("anomalyPushNotifications"));
        }
        if (sells) {
            features.add(feature("salesOverview"));
            features.add(feature("topProducts"));
            features.add(s.orders.length == 0 ? feature("purchaseFunnel", "sampleData") : feature("purchaseFunnel"));
            features.add(s.recovery ? feature("abandonedCart") : feature("abandonedCart", "upgradeBanner"));
        }
        if (s.rss) {
            features.add(feature("rssSubscribers"));
        }
        if (s.forms.length + s.buttons.length > 0) {
            features.add(feature("conversions"));
        }
        if (s.keywords.length > 0) {
            features.add(feature("googleSearch"));
        }
        return o("websiteTitle", s.title, "storeCurrency", s.currency, "createdOn", s.createdOn, "features", features);
    }

    private static JsonObject feature(String name, String... qualifiers) {
        return o("feature", name, "qualifiers", Arrays.asList(qualifiers));
    }

    // ---------------------------------------------------------------- periods and buckets

    /** The asked range, its buckets, and the comparison range. */
    static final class Period {
        final long start;
        final long end;
        final int granularity;
        final List<Integer> validGranularities = new ArrayList<>();
        final int comparison;
        final List<Integer> validComparisons = new ArrayList<>();
        final long[] buckets;
        final long prevStart;
        final long prevEnd;
        final long[] prevBuckets;

        Period(Req r, Data data) {
            start = r.qLong("startDate", data.today - 29 * DAY);
            end = Math.max(start, r.qLong("endDate", data.today + DAY));
            // Without maxPoints an asked granularity is served as asked; the default and the valid
            // ones are still those that give a chart of at most 31 points.
            Integer max = r.qInt("maxPoints");
            int maxPoints = max == null ? 31 : max;
            for (int g = HOURLY; g <= YEARLY; g++) {
                int n = buckets(start, end, g, maxPoints + 1).length;
                if (n >= 2 && n <= maxPoints) {
                    validGranularities.add(g);
                }
            }
            Integer asked = r.qInt("granularity");
            int g = asked != null ? asked : validGranularities.isEmpty() ? DAILY : validGranularities.get(0);
            while (max != null && g < YEARLY && buckets(start, end, g, maxPoints + 1).length > maxPoints) {
                g++;
            }
            granularity = g;
            if (!validGranularities.contains(g)) {
                validGranularities.add(g);
                Collections.sort(validGranularities);
            }
            long length = end - start;
            validComparisons.addAll(length <= DAY ? Arrays.asList(1, 2, 3, 4)
                    : length <= 7 * DAY ? Arrays.asList(2, 3, 4) : length <= 31 * DAY ? Arrays.asList(3, 4)
                    : Collections.singletonList(4));
            Integer askedComparison = r.qInt("comparison");
            comparison = askedComparison != null ? askedComparison : validComparisons.get(0);
            buckets = buckets(start, end, granularity, Integer.MAX_VALUE);
            prevStart = shift(start, comparison);
            prevEnd = shift(end, comparison);
            prevBuckets = buckets(prevStart, prevEnd, granularity, Integer.MAX_VALUE);
        }

        JsonObject dateRange() {
            return o("startDate", start, "endDate", end);
        }
    }

    /** Bucket starts from start (the first clipped to it) up to end, at most limit of them. */
    static long[] buckets(long start, long end, int granularity, int limit) {
        List<Long> starts = new ArrayList<>();
        for (long t = start; t < end && starts.size() < limit; t = next(t, granularity)) {
            starts.add(t);
        }
        long[] result = new long[starts.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = starts.get(i);
        }
        return result;
    }

    private static long next(long t, int granularity) {
        long day = Math.floorDiv(t, DAY);
        switch (granularity) {
            case HOURLY:
                return Math.floorDiv(t, HOUR) * HOUR + HOUR;
            case DAILY:
                return (day + 1) * DAY;
            case 3: // weeks start on Sunday
                return (day - Math.floorMod(day + 4, 7) + 7) * DAY;
            case 4:
                return LocalDate.ofEpochDay(day).withDayOfMonth(1).plusMonths(1).toEpochDay() * DAY;
            default:
                return LocalDate.ofEpochDay(day).withDayOfYear(1).plusYears(1).toEpochDay() * DAY;
        }
    }

    /** The same instant one day, week, month or year earlier (comparison codes 1 to 4). */
    static long shift(long t, int comparison) {
        if (comparison == 1 || comparison == 2) {
            return t - (comparison == 1 ? 1 : 7) * DAY;
        }
        LocalDateTime time = LocalDateTime.ofEpochSecond(Math.floorDiv(t, 1000L), 0, ZoneOffset.UTC);
        time = comparison == 3 ? time.minusMonths(1) : time.minusYears(1);
        return time.toEpochSecond(ZoneOffset.UTC) * 1000L + Math.floorMod(t, 1000L);
    }

    private static int bucket(long[] buckets, long t) {
        int i = Arrays.binarySearch(buckets, t);
        return i >= 0 ? i : -i - 2;
    }

    /** (current - previous) / previous; null when there is nothing to compare with. */
    private static Float change(double current, double previous) {
        return previous == 0 ? null : ratio(current - previous, previous);
    }

    private static float changeOrZero(double current, double previous) {
        Float change = change(current, previous);
        return change == null ? 0f : change;
    }

    // ---------------------------------------------------------------- traffic

    private static final class Traffic implements Metrics {
        int visits;
        int views;
        final Set<Integer> visitors = new HashSet<>();

        void add(Visit v) {
            visits++;
            views += v.pages.length;
            visitors.add(v.visitor.id);
        }

        @Override
        public Number metric(String name) {
            return name.equals("visits") ? visits : name.equals("views") ? views : visitors.size();
        }

        JsonObject json(JsonObject anomaly) {
            return o("visits", visits, "visitors", visitors.size(), "views", views, "visitsAnomaly", anomaly);
        }
    }

    private Traffic[] trafficSeries(Site s, long start, long end, long[] buckets, Traffic totals) {
        Traffic[] series = new Traffic[buckets.length];
        for (int i = 0; i < series.length; i++) {
            series[i] = new Traffic();
        }
        for (int i = Data.from(s.visitTimes, start); i < s.visits.length && s.visits[i].time < end; i++) {
            series[bucket(buckets, s.visits[i].time)].add(s.visits[i]);
            totals.add(s.visits[i]);
        }
        return series;
    }

    JsonObject traffic(Site s, Period p) {
        Traffic totals = new Traffic();
        Traffic[] series = trafficSeries(s, p.start, p.end, p.buckets, totals);
        Traffic prevTotals = new Traffic();
        Traffic[] prevSeries = trafficSeries(s, p.prevStart, p.prevEnd, p.prevBuckets, prevTotals);

        Map<String, Map<String, Traffic>> divisions = new LinkedHashMap<>();
        for (String division : new String[]{"device", "os", "browser", "source"}) {
            divisions.put(division, new LinkedHashMap<String, Traffic>());
        }
        for (int i = Data.from(s.visitTimes, p.start); i < s.visits.length && s.visits[i].time < p.end; i++) {
            Visit v = s.visits[i];
            for (Map.Entry<String, Map<String, Traffic>> division : divisions.entrySet()) {
                String label = label(v, division.getKey());
                Traffic t = division.getValue().get(label);
                if (t == null) {
                    division.getValue().put(label, t = new Traffic());
                }
                t.add(v);
            }
        }
        JsonObject top = tops(TRAFFIC_METRICS, divisions);

        JsonArray points = new JsonArray();
        for (int i = 0; i < series.length; i++) {
            JsonObject anomaly = p.granularity == DAILY ? anomaly(s, p.buckets[i], series[i].visits) : null;
            points.add(o("date", p.buckets[i], "values", series[i].json(anomaly)));
        }
        List<Integer> context = new ArrayList<>();
        for (int d = s.day(p.start) - 14; d < s.day(p.start); d++) {
            context.add(s.visitsOn(d));
        }
        JsonObject comparison = o("type", p.comparison, "startDate", p.prevStart, "endDate", p.prevEnd,
                "percentageChanges", o(
                        "visits", changeOrZero(totals.visits, prevTotals.visits),
                        "visitors", changeOrZero(totals.visitors.size(), prevTotals.visitors.size()),
                        "views", changeOrZero(totals.views, prevTotals.views)),
                "previousOverview", o("totals", prevTotals.json(null), "series", trafficPoints(prevSeries, p.prevBuckets)));
        return o("totals", totals.json(null), "series", points, "comparison", comparison,
                "granularity", p.granularity, "validGranularities", p.validGranularities,
                "validComparisons", p.validComparisons, "dateRange", p.dateRange(), "top", top,
                "anomalyContextVisits", context);
    }

    private static JsonArray trafficPoints(Traffic[] series, long[] buckets) {
        JsonArray points = new JsonArray();
        for (int i = 0; i < series.length; i++) {
            points.add(o("date", buckets[i], "values", series[i].json(null)));
        }
        return points;
    }

    /** Bounds from the fourteen full days before; null for days without that history or not over yet. */
    private JsonObject anomaly(Site s, long dayStart, int visits) {
        int d = s.day(dayStart);
        if (d < 14 || dayStart >= data.today) {
            return null;
        }
        double sum = 0;
        double squares = 0;
        for (int i = 1; i <= 14; i++) {
            sum += s.visitsOn(d - i);
            squares += (double) s.visitsOn(d - i) * s.visitsOn(d - i);
        }
        double mean = sum / 14;
        double band = Math.max(3 * Math.sqrt(Math.max(0, squares / 14 - mean * mean)), 0.3 * mean + 3);
        int lower = (int) Math.max(0, Math.round(mean - band));
        int upper = (int) Math.round(mean + band);
        return o("isAnomaly", visits > upper || visits < lower, "upperBound", upper, "lowerBound", lower,
                "metricType", "visits");
    }

    private static String label(Visit v, String division) {
        switch (division) {
            case "device":
                return Data.DEVICES[v.visitor.device];
            case "os":
                return Data.SYSTEMS[v.visitor.os];
            case "browser":
                return Data.BROWSERS[v.visitor.browser];
            default:
                return v.source.domain == null ? v.source.channel : v.source.domain;
        }
    }

    /** Something that gives a value per metric name: a Traffic or a Sales. */
    private interface Metrics {
        Number metric(String name);
    }

    /** metric, then division, then label to value: the largest values first. */
    private static JsonObject tops(String[] metrics, Map<String, ? extends Map<String, ? extends Metrics>> divisions) {
        JsonObject top = new JsonObject();
        for (String metric : metrics) {
            JsonObject byDivision = new JsonObject();
            for (Map.Entry<String, ? extends Map<String, ? extends Metrics>> division : divisions.entrySet()) {
                Map<String, Number> values = new LinkedHashMap<>();
                for (Map.Entry<String, ? extends Metrics> e : division.getValue().entrySet()) {
                    values.put(e.getKey(), e.getValue().metric(metric));
                }
                byDivision.add(division.getKey(), rank(values));
            }
            top.add(metric, byDivision);
        }
        return top;
    }

    /** The largest values first, at most TOP_ITEMS, zeros left out. */
    private static JsonObject rank(Map<String, Number> values) {
        List<Map.Entry<String, Number>> entries = new ArrayList<>(values.entrySet());
        entries.sort((x, y) -> Double.compare(y.getValue().doubleValue(), x.getValue().doubleValue()));
        JsonObject ranked = new JsonObject();
        for (Map.Entry<String, Number> e : entries) {
            if (ranked.size() < TOP_ITEMS && e.getValue().doubleValue() > 0) {
                ranked.add(e.getKey(), Http.el(e.getValue()));
            }
        }
        return ranked;
    }

    // ---------------------------------------------------------------- commerce

    private static final class Sales implements Metrics {
        int visits;
        int orders;
        int units;
        long revenue;

        void order(Order o) {
            orders++;
            units += o.units();
            revenue += o.revenue();
        }

        @Override
        public Number metric(String name) {
            switch (name) {
                case "revenue":
                    return money(revenue);
                case "units":
                    return units;
                case "orders":
                    return orders;
                case "visits":
                    return visits;
                case "convRate":
                    return ratio(orders, visits);
                case "aov":
                    return ratio(revenue / 100d, orders);
                default:
                    return ratio(revenue / 100d, visits);
            }
        }

        JsonObject json() {
            JsonObject json = new JsonObject();
            for (String metric : SALES_METRICS) {
                json.add(metric, Http.el(metric(metric)));
            }
            return json;
        }

        JsonObject changes(Sales previous, int comparison) {
            return o("revenue", change(revenue, previous.revenue), "units", change(units, previous.units),
                    "orders", change(orders, previous.orders), "visits", change(visits, previous.visits),
                    "convRate", change(ratio(orders, visits), ratio(previous.orders, previous.visits)),
                    "aov", change(ratio(revenue, orders), ratio(previous.revenue, previous.orders)),
                    "rpv", change(ratio(revenue, visits), ratio(previous.revenue, previous.visits)),
                    "comparison", comparison);
        }
    }

    private static Sales[] salesSeries(Site s, long start, long end, long[] buckets, Sales totals) {
        Sales[] series = new Sales[buckets.length];
        for (int i = 0; i < series.length; i++) {
            series[i] = new Sales();
        }
        for (int i = Data.from(s.visitTimes, start); i < s.visits.length && s.visits[i].time < end; i++) {
            series[bucket(buckets, s.visits[i].time)].visits++;
            totals.visits++;
        }
        for (int i = Data.from(s.orderTimes, start); i < s.orders.length && s.orders[i].time < end; i++) {
            series[bucket(buckets, s.orders[i].time)].order(s.orders[i]);
            totals.order(s.orders[i]);
        }
        return series;
    }

    private static JsonArray salesPoints(Sales[] series, long[] buckets) {
        JsonArray points = new JsonArray();
        for (int i = 0; i < series.length; i++) {
            points.add(o("date", buckets[i], "values", series[i].json()));
        }
        return points;
    }

    JsonObject commerce(Site s, Period p) {
        Sales totals = new Sales();
        Sales[] series = salesSeries(s, p.start, p.end, p.buckets, totals);
        Sales prevTotals = new Sales();
        Sales[] prevSeries = salesSeries(s, p.prevStart, p.prevEnd, p.prevBuckets, prevTotals);

        Map<String, Map<String, Sales>> divisions = new LinkedHashMap<>();
        for (String division : new String[]{"product", "source", "device", "os", "browser"}) {
            divisions.put(division, new LinkedHashMap<String, Sales>());
        }
        for (int i = Data.from(s.visitTimes, p.start); i < s.visits.length && s.visits[i].time < p.end; i++) {
            Visit v = s.visits[i];
            for (Map.Entry<String, Map<String, Sales>> division : divisions.entrySet()) {
                if (division.getKey().equals("product")) {
                    if (v.product >= 0) {
                        sales(division.getValue(), s.products[v.product].name).visits++;
                    }
                } else {
                    sales(division.getValue(), label(v, division.getKey())).visits++;
                }
            }
        }
        for (int i = Data.from(s.orderTimes, p.start); i < s.orders.length && s.orders[i].time < p.end; i++) {
            Order order = s.orders[i];
            for (Map.Entry<String, Map<String, Sales>> division : divisions.entrySet()) {
                if (division.getKey().equals("product")) {
                    for (int line = 0; line < order.products.length; line++) {
                        Sales product = sales(division.getValue(), s.products[order.products[line]].name);
                        product.orders++;
                        product.units += order.quantities[line];
                        product.revenue += order.amounts[line];
                    }
                } else {
                    sales(division.getValue(), label(order.visit, division.getKey())).order(order);
                }
            }
        }
        JsonObject top = tops(SALES_METRICS, divisions);

        JsonObject comparison = o("type", p.comparison, "startDate", p.prevStart, "endDate", p.prevEnd,
                "percentageChanges", totals.changes(prevTotals, p.comparison),
                "previousOverview", o("totals", prevTotals.json(), "series", salesPoints(prevSeries, p.prevBuckets)));
        return o("totals", totals.json(), "series", salesPoints(series, p.buckets), "comparison", comparison,
                "granularity", p.granularity, "validGranularities", p.validGranularities,
                "validComparisons", p.validComparisons, "dateRange", p.dateRange(), "top", top);
    }

    private static Sales sales(Map<String, Sales> map, String key) {
        Sales sales = map.get(key);
        if (sales == null) {
            map.put(key, sales = new Sales());
        }
        return sales;
    }

    // ---------------------------------------------------------------- traffic sources

    private interface Key {
        String of(Visit v);
    }

    /** Sales by the key of the visit (orders by the visit they came from), plus a series by bucket. */
    private static Map<String, Sales> byKey(Site s, Period p, Key key, Sales totals, List<Map<String, Sales>> series) {
        Map<String, Sales> map = new LinkedHashMap<>();
        for (int i = Data.from(s.visitTimes, p.start); i < s.visits.length && s.visits[i].time < p.end; i++) {
            String k = key.of(s.visits[i]);
            if (k != null) {
                sales(map, k).visits++;
                totals.visits++;
                if (series != null) {
                    sales(series.get(bucket(p.buckets, s.visits[i].time)), k).visits++;
                }
            }
        }
        for (int i = Data.from(s.orderTimes, p.start); i < s.orders.length && s.orders[i].time < p.end; i++) {
            String k = key.of(s.orders[i].visit);
            if (k != null) {
                sales(map, k).order(s.orders[i]);
                totals.order(s.orders[i]);
                if (series != null) {
                    sales(series.get(bucket(p.buckets, s.orders[i].time)), k).order(s.orders[i]);
                }
            }
        }
        List<Map.Entry<String, Sales>> entries = new ArrayList<>(map.entrySet());
        entries.sort((x, y) -> y.getValue().visits - x.getValue().visits);
        Map<String, Sales> sorted = new LinkedHashMap<>();
        for (Map.Entry<String, Sales> e : entries) {
            sorted.put(e.getKey(), e.getValue());
        }
        return sorted;
    }

    private static JsonObject salesMap(Map<String, Sales> map) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, Sales> e : map.entrySet()) {
            json.add(e.getKey(), e.getValue().json());
        }
        return json;
    }

    JsonObject sources(Site s, Period p) {
        List<Map<String, Sales>> series = new ArrayList<>();
        for (long ignored : p.buckets) {
            series.add(new LinkedHashMap<String, Sales>());
        }
        Sales totals = new Sales();
        Map<String, Sales> channels = byKey(s, p, v -> v.source.channel, totals, series);
        JsonArray points = new JsonArray();
        for (int i = 0; i < series.size(); i++) {
            points.add(o("date", p.buckets[i], "values", salesMap(series.get(i))));
        }
        return o("channels", salesMap(channels), "series", points, "totals", totals.json());
    }

    /** A channel's referring domains, or a channel and domain's referring URLs. */
    JsonObject breakdown(Site s, Period p, String channel, String domain) {
        Key key = domain == null
                ? v -> v.source.channel.equals(channel) ? v.source.domain : null
                : v -> v.source.channel.equals(channel) && domain.equals(v.source.domain) ? v.source.url : null;
        return salesMap(byKey(s, p, key, new Sales(), null));
    }

    // ---------------------------------------------------------------- subscribers

    private static int subscribersAt(Site s, long t) {
        int n = 0;
        for (int i = 0; i < s.subscribed.length; i++) {
            if (s.subscribed[i] < t && s.unsubscribed[i] >= t) {
                n++;
            }
        }
        return n;
    }

    /** The subscriber count at the end of each bucket (or now, when that is sooner). */
    private JsonObject subscriberOverview(Site s, long start, long end, long[] buckets, Period p) {
        JsonArray points = new JsonArray();
        for (int i = 0; i < buckets.length; i++) {
            long bucketEnd = i + 1 < buckets.length ? buckets[i + 1] : end;
            points.add(o("date", buckets[i], "values", o("subscribers", subscribersAt(s, Math.min(bucketEnd, data.now)))));
        }
        return o("totals", o("subscribers", subscribersAt(s, Math.min(end, data.now))), "series", points,
                "granularity", p.granularity, "dateRange", o("startDate", start, "endDate", end));
    }

    JsonObject subscribers(Site s, Period p) {
        JsonObject current = subscriberOverview(s, p.start, p.end, p.buckets, p);
        JsonObject previous = subscriberOverview(s, p.prevStart, p.prevEnd, p.prevBuckets, p);
        int now = current.getAsJsonObject("totals").get("subscribers").getAsInt();
        int before = previous.getAsJsonObject("totals").get("subscribers").getAsInt();
        current.add("comparison", o("type", p.comparison, "startDate", p.prevStart, "endDate", p.prevEnd,
                "percentageChanges", o("subscribers", change(now, before)), "previousOverview", previous));
        current.add("validGranularities", Http.el(p.validGranularities));
        current.add("validComparisons", Http.el(p.validComparisons));
        return current;
    }

    // ---------------------------------------------------------------- geography, content, activity

    JsonObject geography(Site s, Period p, List<String> args) {
        if (args.size() > 2) {
            throw new Fail(404, "no such location level");
        }
        String country = args.isEmpty() ? null : args.get(0);
        String region = args.size() > 1 ? args.get(1) : null;
        Map<String, Object[]> locations = new LinkedHashMap<>();
        int total = 0;
        for (int i = Data.from(s.visitTimes, p.start); i < s.visits.length && s.visits[i].time < p.end; i++) {
            Place place = s.visits[i].visitor.place;
            if (country != null && (place == null || !place.countryCode.equals(country)
                    || region != null && !place.regionCode.equals(region))) {
                continue;
            }
            String key;
            Object[] location;
            if (place == null) {
                key = "";
                location = new Object[]{0, "Unknown", null, null, null};
            } else if (country == null) {
                key = place.countryCode;
                location = new Object[]{0, place.country, place.countryCode, null, null};
            } else if (region == null) {
                key = place.regionCode;
                location = new Object[]{0, place.region, place.regionCode, null, null};
            } else {
                key = place.cityCode();
                location = new Object[]{0, place.city, place.cityCode(), place.lat, place.lon};
            }
            if (!locations.containsKey(key)) {
                locations.put(key, location);
            }
            locations.get(key)[0] = (Integer) locations.get(key)[0] + 1;
            total++;
        }
        List<Object[]> sorted = new ArrayList<>(locations.values());
        sorted.sort((x, y) -> (Integer) y[0] - (Integer) x[0]);
        JsonArray list = new JsonArray();
        for (Object[] l : sorted) {
            list.add(o("visits", l[0], "name", l[1], "locationId", l[2], "lat", l[3], "long", l[4]));
        }
        return o("totals", o("visits", total), "locations", list);
    }

    JsonObject popularContent(Site s, Period p) {
        int[] views = new int[s.pages.length];
        int total = 0;
        for (int i = Data.from(s.visitTimes, p.start); i < s.visits.length && s.visits[i].time < p.end; i++) {
            for (short page : s.visits[i].pages) {
                views[page]++;
                total++;
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < views.length; i++) {
            if (views[i] > 0) {
                order.add(i);
            }
        }
        order.sort((x, y) -> views[y] - views[x]);
        JsonArray summaries = new JsonArray();
        for (int i : order) {
            summaries.add(o("count", views[i], "page", s.pages[i].title, "path", s.pages[i].path,
                    "percentage", String.format(Locale.US, "%.1f%%", 100.0 * views[i] / total)));
        }
        return o("summaries", summaries);
    }

    /** Visits newest first, a page at a time, optionally only those from one IP address. */
    JsonObject activity(Site s, String startIdExclusive, String ip) {
        int from = startIdExclusive == null ? s.visits.length - 1 : Integer.parseInt(startIdExclusive) - 2;
        JsonArray hits = new JsonArray();
        String lastId = null;
        boolean more = false;
        for (int i = Math.min(from, s.visits.length - 1); i >= 0; i--) {
            Visit v = s.visits[i];
            if (ip != null && !v.visitor.ip().equals(ip)) {
                continue;
            }
            if (hits.size() == ACTIVITY_PAGE) {
                more = true;
                break;
            }
            hits.add(hit(s, v));
            lastId = String.valueOf(v.id);
        }
        return o("hits", hits, "hasMoreRecords", more, "lastId", lastId);
    }

    /** A visit with no known place is from country "Unknown", as the geography breakdown names it. */
    private static JsonObject hit(Site s, Visit v) {
        Place place = v.visitor.place;
        String os = Data.SYSTEMS[v.visitor.os];
        String browser = Data.BROWSERS[v.visitor.browser];
        return o("browser", browser, "city", place == null ? null : place.city,
                "country", place == null ? "Unknown" : place.country, "date", v.time,
                "hostName", "host-" + v.visitor.ip().replace('.', '-') + ".isp.example",
                "ipAddress", v.visitor.ip(), "os", os,
                "referrer", v.source.url == null ? null : "https://" + v.source.url,
                "region", place == null ? null : place.region, "targetName", s.pages[v.pages[0]].title,
                "userAgent", "Mozilla/5.0 (" + os + "; " + Data.DEVICES[v.visitor.device] + ") " + browser,
                "countryCode", place == null ? null : place.countryCode);
    }

    // ---------------------------------------------------------------- funnel and checkouts

    JsonObject funnel(Site s, Period p, String productId) {
        int product = -1;
        for (int i = 0; i < s.products.length; i++) {
            if (s.products[i].id.equals(productId)) {
                product = i;
            }
        }
        int[][] series = new int[p.buckets.length][5];
        int[] totals = new int[5];
        for (int i = Data.from(s.visitTimes, p.start); i < s.visits.length && s.visits[i].time < p.end; i++) {
            Visit v = s.visits[i];
            int[] point = series[bucket(p.buckets, v.time)];
            boolean counted = productId == null || v.product == product;
            for (int stage = 0; stage <= (counted ? v.stage : 0); stage++) {
                point[stage]++;
                totals[stage]++;
            }
        }
        JsonArray points = new JsonArray();
        for (int i = 0; i < series.length; i++) {
            points.add(o("date", p.buckets[i], "values", funnelValues(series[i])));
        }
        return o("series", points, "totals", funnelValues(totals));
    }

    private static JsonObject funnelValues(int[] stages) {
        return o("visits", stages[0], "views", stages[Data.VIEWED], "inserts", stages[Data.ADDED],
                "checkouts", stages[Data.CHECKOUT], "purchases", stages[Data.PURCHASED]);
    }

    JsonObject abandoned(Site s, Period p) {
        // total, abandoned, recoverable, emailed, recovered: {checkouts, revenue}
        long[][][] series = new long[p.buckets.length][5][2];
        long[][] totals = new long[5][2];
        for (int i = Data.from(s.checkoutTimes, p.start); i < s.checkouts.length && s.checkouts[i].time < p.end; i++) {
            Checkout c = s.checkouts[i];
            boolean[] steps = {true, true, c.recoverable, c.emailed, c.recovered};
            for (int step = 0; step < 5; step++) {
                if (steps[step]) {
                    count(series[bucket(p.buckets, c.time)][step], totals[step], c.value);
                }
            }
        }
        for (int i = Data.from(s.orderTimes, p.start); i < s.orders.length && s.orders[i].time < p.end; i++) {
            if (!s.orders[i].recovered) {
                count(series[bucket(p.buckets, s.orders[i].time)][0], totals[0], s.orders[i].revenue());
            }
        }
        JsonArray points = new JsonArray();
        for (int i = 0; i < series.length; i++) {
            points.add(o("date", p.buckets[i], "values", cartValues(series[i])));
        }
        return o("totals", cartValues(totals), "series", points);
    }

    private static void count(long[] point, long[] total, long value) {
        point[0]++;
        point[1] += value;
        total[0]++;
        total[1] += value;
    }

    private static JsonObject cartValues(long[][] steps) {
        String[] names = {"total", "abandoned", "recoverable", "emailed", "recovered"};
        JsonObject values = new JsonObject();
        for (int step = 0; step < 5; step++) {
            values.add(names[step], o("revenue", money(steps[step][1]), "checkouts", steps[step][0],
                    "rate", ratio(steps[step][0], steps[0][0])));
        }
        return values;
    }

    // ---------------------------------------------------------------- conversions

    /** Engagements and the distinct visitors who saw each item's page, per item. */
    private static final class Reach {
        final int[] engagements;
        final List<Set<Integer>> viewers = new ArrayList<>();
        final Set<Integer> anyViewer = new HashSet<>();
        int total;

        Reach(int items) {
            engagements = new int[items];
            for (int i = 0; i < items; i++) {
                viewers.add(new HashSet<Integer>());
            }
        }

        void view(int item, int visitor) {
            viewers.get(item).add(visitor);
            anyViewer.add(visitor);
        }

        JsonObject metrics(int item) {
            int views = viewers.get(item).size();
            return o("engagements", engagements[item], "uniqueViews", views,
                    "conversionRate", ratio(engagements[item], views));
        }

        JsonObject totals() {
            return o("engagements", total, "uniqueViews", anyViewer.size(),
                    "conversionRate", ratio(total, anyViewer.size()));
        }
    }

    private static Reach[] reach(Site s, Period p, Item[] items, Engagement[] engagements, long[] times, Reach totals) {
        Reach[] series = new Reach[p.buckets.length];
        for (int i = 0; i < series.length; i++) {
            series[i] = new Reach(items.length);
        }
        for (int i = Data.from(s.visitTimes, p.start); i < s.visits.length && s.visits[i].time < p.end; i++) {
            Visit v = s.visits[i];
            for (short page : v.pages) {
                for (int item = 0; item < items.length; item++) {
                    if (items[item].path.equals(s.pages[page].path)) {
                        series[bucket(p.buckets, v.time)].view(item, v.visitor.id);
                        totals.view(item, v.visitor.id);
                    }
                }
            }
        }
        for (int i = Data.from(times, p.start); i < engagements.length && engagements[i].time < p.end; i++) {
            Reach point = series[bucket(p.buckets, engagements[i].time)];
            point.engagements[engagements[i].item]++;
            point.total++;
            totals.engagements[engagements[i].item]++;
            totals.total++;
        }
        return series;
    }

    /** Every item, or (in a series bucket) only those seen or engaged with in it. */
    private static JsonArray items(Item[] items, Reach reach, boolean forms, boolean activeOnly) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < items.length; i++) {
            Item item = items[i];
            if (activeOnly && reach.engagements[i] == 0 && reach.viewers.get(i).isEmpty()) {
                continue;
            }
            JsonObject json = o("id", item.id, "metrics", reach.metrics(i), "path", item.path,
                    "buttonText", item.buttonText, "isOverlay", item.overlay);
            json.add(forms ? "formName" : "clickthroughUrl", Http.el(forms ? item.name : item.target));
            list.add(json);
        }
        return list;
    }

    JsonObject conversions(Site s, Period p) {
        Reach formTotals = new Reach(s.forms.length);
        Reach[] forms = reach(s, p, s.forms, s.submissions, s.submissionTimes, formTotals);
        Reach buttonTotals = new Reach(s.buttons.length);
        Reach[] buttons = reach(s, p, s.buttons, s.clicks, s.clickTimes, buttonTotals);
        JsonArray series = new JsonArray();
        for (int i = 0; i < p.buckets.length; i++) {
            series.add(o("localMillis", p.buckets[i], "buttons", items(s.buttons, buttons[i], false, true),
                    "forms", items(s.forms, forms[i], true, true)));
        }
        return o("totals", o("buttonTotals", buttonTotals.totals(), "formTotals", formTotals.totals()),
                "series", series, "buttons", items(s.buttons, buttonTotals, false, false),
                "forms", items(s.forms, formTotals, true, false));
    }

    // ---------------------------------------------------------------- search keywords

    /** Clicks, impressions and impression-weighted position summed over days and keywords. */
    private static final class Search {
        long clicks;
        long impressions;
        double positions;

        void add(Search other) {
            clicks += other.clicks;
            impressions += other.impressions;
            positions += other.positions;
        }

        JsonObject json() {
            return o("clicks", clicks, "impressions", impressions, "clickThrough", ratio(clicks, impressions),
                    "avgPosition", impressions == 0 ? 0f : (float) (Math.round(positions / impressions * 100) / 100d));
        }
    }

    private static Search[] keywordTotals(Site s, long start, long end) {
        int k = s.keywords.length;
        Search[] keywords = new Search[k];
        for (int i = 0; i < k; i++) {
            keywords[i] = new Search();
        }
        int days = s.impressions.length / Math.max(1, k);
        for (int d = Math.max(0, s.day(start)); d < days && s.firstDay + d * DAY < end; d++) {
            for (int i = 0; i < k; i++) {
                keywords[i].clicks += s.searchClicks[d * k + i];
                keywords[i].impressions += s.impressions[d * k + i];
                keywords[i].positions += (double) s.positions[d * k + i] * s.impressions[d * k + i];
            }
        }
        return keywords;
    }

    JsonObject search(Site s, Period p, Integer limit) {
        Long connectedOn = backend.searchConnectedOn(s);
        if (s.keywords.length == 0 || connectedOn == null) {
            throw new Fail(404, "no search account is connected to this site");
        }
        Search[] keywords = keywordTotals(s, p.start, p.end);
        Search totals = new Search();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < keywords.length; i++) {
            totals.add(keywords[i]);
            if (keywords[i].impressions > 0) {
                order.add(i);
            }
        }
        order.sort((x, y) -> keywords[y].clicks != keywords[x].clicks ? Long.compare(keywords[y].clicks, keywords[x].clicks)
                : Long.compare(keywords[y].impressions, keywords[x].impressions));
        JsonArray list = new JsonArray();
        Search others = new Search();
        for (int i : order) {
            if (limit == null || list.size() < limit) {
                list.add(o("keyword", s.keywords[i], "metrics", keywords[i].json()));
            } else {
                others.add(keywords[i]);
            }
        }
        Search previous = new Search();
        for (Search keyword : keywordTotals(s, p.start - (p.end - p.start), p.start)) {
            previous.add(keyword);
        }
        return o("accountConnectDate", connectedOn, "totals", totals.json(), "previousTotals", previous.json(),
                "keywords", list, "others", others.json(), "awaitingVerification", !s.searchVerified);
    }

    // ---------------------------------------------------------------- anomaly report

    /** One day's visits set against the mean of the seven days before: in all, by page, channel and domain. */
    JsonObject anomalyReport(Site s, long date) {
        long day = Math.floorDiv(date, DAY) * DAY;
        Map<String, int[]> channels = new LinkedHashMap<>();
        Map<String, Map<String, int[]>> domains = new LinkedHashMap<>();
        int[] pageViews = new int[s.pages.length];
        int visits = 0;
        int views = 0;
        for (int i = Data.from(s.visitTimes, day - 7 * DAY); i < s.visits.length && s.visits[i].time < day + DAY; i++) {
            Visit v = s.visits[i];
            boolean onDay = v.time >= day;
            int slot = onDay ? 0 : 1;
            count(channels, v.source.channel)[slot]++;
            if (v.source.domain != null) {
                Map<String, int[]> byDomain = domains.get(v.source.channel);
                if (byDomain == null) {
                    domains.put(v.source.channel, byDomain = new LinkedHashMap<>());
                }
                count(byDomain, v.source.domain)[slot]++;
            }
            if (onDay) {
                visits++;
                views += v.pages.length;
                for (short page : v.pages) {
                    pageViews[page]++;
                }
            }
        }
        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < pageViews.length; i++) {
            if (pageViews[i] > 0) {
                pages.add(i);
            }
        }
        pages.sort((x, y) -> pageViews[y] - pageViews[x]);
        JsonArray pageList = new JsonArray();
        for (int i : pages.subList(0, Math.min(5, pages.size()))) {
            pageList.add(o("path", s.pages[i].path, "name", s.pages[i].title, "value", pageViews[i]));
        }
        JsonArray changes = new JsonArray();
        for (Map.Entry<String, int[]> channel : sortByDay(channels)) {
            JsonArray sub = null;
            if (domains.containsKey(channel.getKey())) {
                sub = new JsonArray();
                for (Map.Entry<String, int[]> domain : sortByDay(domains.get(channel.getKey()))) {
                    sub.add(changeItem(domain.getKey(), domain.getValue(), null));
                }
            }
            changes.add(changeItem(channel.getKey(), channel.getValue(), sub));
        }
        int before = 0;
        for (int d = 1; d <= 7; d++) {
            before += s.visitsOn(s.day(day) - d);
        }
        // The day's impact: visits above or below the week's mean, and that as a percentage of it.
        int expected = Math.round(before / 7f);
        return o("date", day, "totalValue", Math.abs(visits - expected), "pageViews", pageList, "changes", changes,
                "totalViews", views, "totalChange", expected == 0 ? 0 : Math.round(100f * (visits - expected) / expected));
    }

    private static int[] count(Map<String, int[]> map, String key) {
        int[] counts = map.get(key);
        if (counts == null) {
            map.put(key, counts = new int[2]);
        }
        return counts;
    }

    private static List<Map.Entry<String, int[]>> sortByDay(Map<String, int[]> map) {
        List<Map.Entry<String, int[]>> entries = new ArrayList<>(map.entrySet());
        entries.sort((x, y) -> y.getValue()[0] - x.getValue()[0]);
        return entries;
    }

    private static JsonObject changeItem(String name, int[] counts, JsonArray changes) {
        return o("name", name, "value", counts[0], "change", counts[0] - Math.round(counts[1] / 7f),
                "type", "visits", "changes", changes);
    }
}
