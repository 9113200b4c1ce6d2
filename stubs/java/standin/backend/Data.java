/*
 * Stand-in for the app's backend (the site builder's API under <identifier>.<host>), which is not
 * reachable here. This file: the raw records the stand-in answers from, made by a seeded generator
 * relative to today (UTC) so that every date-picker range, back past three years ago, has records.
 * Member accounts with several sites, and per site: visits, orders, abandoned checkouts, form
 * submissions and button clicks, RSS subscribers, search keyword statistics and products.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

final class Data {

    static final long HOUR = 3600_000L;
    static final long DAY = 24 * HOUR;

    /** Role codes as the websites list sends them. */
    static final String ADMIN = "1";
    static final String BILLING = "2";
    static final String REPORTING = "3";
    static final String EDITOR = "4";

    static final String[] CHANNELS = {"Direct", "Search", "Social", "Referral", "Email", "Paid"};
    static final String[] DEVICES = {"Desktop", "Mobile", "Tablet"};
    static final String[] SYSTEMS = {"Windows", "macOS", "Linux", "iOS", "Android"};
    static final String[] BROWSERS = {"Chrome", "Safari", "Firefox", "Edge", "Samsung Internet"};

    private static Data shared;

    /** The records are made once per JVM: every stand-in started in it reads the same data. */
    static synchronized Data get() {
        if (shared == null) {
            shared = new Data(System.currentTimeMillis());
        }
        return shared;
    }

    final long now;
    final long today;
    /** Copy-on-write: sign-up adds to them while handlers read. */
    final List<Account> accounts = new CopyOnWriteArrayList<>();
    final List<Site> sites = new CopyOnWriteArrayList<>();
    private final Random ids = new Random(7);

    static final class Account {
        final String id;
        final String email;
        final String firstName;
        final String lastName;
        /** Site id to the role codes this account holds on it. */
        final Map<String, List<String>> roles = new LinkedHashMap<>();
        /** Salted SHA-256 of the password for email/password login; null: none set. */
        volatile String passwordHash;

        Account(String id, String email, String firstName, String lastName) {
            this.id = id;
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    static final class Place {
        final String countryCode;
        final String country;
        final String regionCode;
        final String region;
        final String city;
        final double lat;
        final double lon;

        Place(String countryCode, String country, String regionCode, String region, String city,
              double lat, double lon) {
            this.countryCode = countryCode;
            this.country = country;
            this.regionCode = regionCode;
            this.region = region;
            this.city = city;
            this.lat = lat;
            this.lon = lon;
        }

        String cityCode() {
            return city.toLowerCase(Locale.ROOT).replace(' ', '-');
        }
    }

    /** Where a visit came from: channel, referring domain and referring URL (null for Direct). */
    static final class Source {
        final String channel;
        final String domain;
        final String url;

        Source(String channel, String domain, String url) {
            this.channel = channel;
            this.domain = domain;
            this.url = url;
        }
    }

    static final class Page {
        final String path;
        final String title;
        final double weight;
        /** Index of the product this page sells, or -1. */
        final int product;

        Page(String path, String title, double weight, int product) {
            this.path = path;
            this.title = title;
            this.weight = weight;
            this.product = product;
        }
    }

    static final class Variant {
        final String sku;
        final String label;
        final long price;
        final long salePrice;
        final boolean onSale;
        /** Null: unlimited stock. */
        final Integer stock;

        Variant(String sku, String label, long price, long salePrice, Integer stock) {
            this.sku = sku;
            this.label = label;
            this.price = price;
            this.salePrice = salePrice;
            this.onSale = salePrice < price;
            this.stock = stock;
        }

        long charged() {
            return onSale ? salePrice : price;
        }
    }

    static final class Product {
        final String id;
        /** PHYSICAL, DIGITAL, SERVICE or GIFT_CARD. */
        final String type;
        final String name;
        final String slug;
        final String attribute;
        final Variant[] variants;

        Product(String id, String type, String name, String attribute, Variant... variants) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.slug = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
            this.attribute = attribute;
            this.variants = variants;
        }
    }

    static final class Visitor {
        final int id;
        final int ip;
        final Place place;
        final int device;
        final int os;
        final int browser;

        Visitor(int id, int ip, Place place, int device, int os, int browser) {
            this.id = id;
            this.ip = ip;
            this.place = place;
            this.device = device;
            this.os = os;
            this.browser = browser;
        }

        String ip() {
            return (ip >>> 24) + "." + ((ip >> 16) & 255) + "." + ((ip >> 8) & 255) + "." + (ip & 255);
        }
    }

    /** Purchase funnel stages a visit reached for its product. */
    static final int VIEWED = 1;
    static final int ADDED = 2;
    static final int CHECKOUT = 3;
    static final int PURCHASED = 4;

    static final class Visit {
        int id;
        final long time;
        final Visitor visitor;
        final Source source;
        /** Indexes into the site's pages, landing page first. */
        final short[] pages;
        int stage;
        int product = -1;

        Visit(long time, Visitor visitor, Source source, short[] pages) {
            this.time = time;
            this.visitor = visitor;
            this.source = source;
            this.pages = pages;
        }
    }

    static final class Order {
        final long time;
        final Visit visit;
        final int[] products;
        final int[] quantities;
        final long[] amounts;
        final boolean recovered;

        Order(long time, Visit visit, int[] products, int[] quantities, long[] amounts, boolean recovered) {
            this.time = time;
            this.visit = visit;
            this.products = products;
            this.quantities = quantities;
            this.amounts = amounts;
            this.recovered = recovered;
        }

        long revenue() {
            long sum = 0;
            for (long a : amounts) {
                sum += a;
            }
            return sum;
        }

        int units() {
            int sum = 0;
            for (int q : quantities) {
                sum += q;
            }
            return sum;
        }
    }

    static final class Checkout {
        final long time;
        final Visit visit;
        final long value;
        final boolean recoverable;
        final boolean emailed;
        final boolean recovered;

        Checkout(long time, Visit visit, long value, boolean recoverable, boolean emailed, boolean recovered) {
            this.time = time;
            this.visit = visit;
            this.value = value;
            this.recoverable = recoverable;
            this.emailed = emailed;
            this.recovered = recovered;
        }
    }

    /** A form or a button on one page. */
    static final class Item {
        final String id;
        final String name;
        final String path;
        final String buttonText;
        final String target;
        final boolean overlay;

        Item(String id, String name, String path, String buttonText, String target, boolean overlay) {
            this.id = id;
            this.name = name;
            this.path = path;
            this.buttonText = buttonText;
            this.target = target;
            this.overlay = overlay;
        }
    }

    /** A form submission or a button click. */
    static final class Engagement {
        final long time;
        final int item;
        final int visitor;

        Engagement(long time, int item, int visitor) {
            this.time = time;
            this.item = item;
            this.visitor = visitor;
        }
    }

    static final class Site {
        final String id;
        final String identifier;
        final String title;
        final String currency;
        final String status;
        final String type;
        final long createdOn;
        final long firstDay;
        final long lastDay;
        final String homeCountry;
        Page[] pages;
        Product[] products = new Product[0];
        Item[] forms = new Item[0];
        Item[] buttons = new Item[0];
        String[] keywords = new String[0];
        /** False while the site's search property awaits verification: connected, it answers awaitingVerification. */
        boolean searchVerified = true;
        boolean recovery;
        boolean rss;

        Visit[] visits;
        long[] visitTimes;
        /** Visits per day, index 0 being firstDay. */
        int[] dailyVisits;
        Order[] orders;
        long[] orderTimes;
        Checkout[] checkouts;
        long[] checkoutTimes;
        Engagement[] submissions;
        long[] submissionTimes;
        Engagement[] clicks;
        long[] clickTimes;
        long[] subscribed;
        long[] unsubscribed;
        /** Per day and keyword (index day * keywords.length + k), from firstDay. */
        int[] impressions;
        int[] searchClicks;
        float[] positions;

        Site(String id, String identifier, String title, String currency, String status, String type,
             long createdOn, long lastDay, String homeCountry) {
            this.id = id;
            this.identifier = identifier;
            this.title = title;
            this.currency = currency;
            this.status = status;
            this.type = type;
            this.createdOn = createdOn;
            this.firstDay = createdOn - Math.floorMod(createdOn, DAY);
            this.lastDay = lastDay;
            this.homeCountry = homeCountry;
        }

        int day(long time) {
            return (int) Math.floorDiv(time - firstDay, DAY);
        }

        int visitsOn(int day) {
            return day >= 0 && day < dailyVisits.length ? dailyVisits[day] : 0;
        }

        int page(String path) {
            for (int i = 0; i < pages.length; i++) {
                if (pages[i].path.equals(path)) {
                    return i;
                }
            }
            return -1;
        }
    }

    static final Place[] PLACES = {
            new Place("US", "United States", "CA", "California", "San Francisco", 37.77, -122.42),
            new Place("US", "United States", "CA", "California", "Los Angeles", 34.05, -118.24),
            new Place("US", "United States", "NY", "New York", "New York", 40.71, -74.01),
            new Place("US", "United States", "NY", "New York", "Buffalo", 42.89, -78.88),
            new Place("US", "United States", "TX", "Texas", "Austin", 30.27, -97.74),
            new Place("US", "United States", "WA", "Washington", "Seattle", 47.61, -122.33),
            new Place("US", "United States", "IL", "Illinois", "Chicago", 41.88, -87.63),
            new Place("GB", "United Kingdom", "ENG", "England", "London", 51.51, -0.13),
            new Place("GB", "United Kingdom", "ENG", "England", "Manchester", 53.48, -2.24),
            new Place("GB", "United Kingdom", "SCT", "Scotland", "Edinburgh", 55.95, -3.19),
            new Place("CA", "Canada", "ON", "Ontario", "Toronto", 43.65, -79.38),
            new Place("CA", "Canada", "ON", "Ontario", "Ottawa", 45.42, -75.70),
            new Place("CA", "Canada", "BC", "British Columbia", "Vancouver", 49.28, -123.12),
            new Place("CA", "Canada", "QC", "Quebec", "Montreal", 45.50, -73.57),
            new Place("DE", "Germany", "BE", "Berlin", "Berlin", 52.52, 13.40),
            new Place("DE", "Germany", "BY", "Bavaria", "Munich", 48.14, 11.58),
            new Place("AU", "Australia", "NSW", "New South Wales", "Sydney", -33.87, 151.21),
            new Place("AU", "Australia", "VIC", "Victoria", "Melbourne", -37.81, 144.96),
            new Place("FR", "France", "IDF", "Ile-de-France", "Paris", 48.86, 2.35),
            new Place("FR", "France", "ARA", "Auvergne-Rhone-Alpes", "Lyon", 45.76, 4.84),
            new Place("JP", "Japan", "13", "Tokyo", "Tokyo", 35.68, 139.69),
            new Place("JP", "Japan", "27", "Osaka", "Osaka", 34.69, 135.50),
            new Place("BR", "Brazil", "SP", "Sao Paulo", "Sao Paulo", -23.55, -46.63),
            new Place("BR", "Brazil", "RJ", "Rio de Janeiro", "Rio de Janeiro", -22.91, -43.17),
            new Place("IN", "India", "MH", "Maharashtra", "Mumbai", 19.08, 72.88),
            new Place("IN", "India", "KA", "Karnataka", "Bengaluru", 12.97, 77.59),
            null, // location unknown
    };
    private static final double[] PLACE_WEIGHTS = {
            9, 8, 8, 3, 6, 5, 6, 8, 3, 2, 5, 2, 3, 2, 4, 3, 4, 3, 4, 2, 3, 2, 3, 2, 3, 2, 3};

    static final Source DIRECT = new Source("Direct", null, null);
    private static final Source[] SOURCES = {
            DIRECT,
            new Source("Search", "google.com", "www.google.com/"),
            new Source("Search", "bing.com", "www.bing.com/search"),
            new Source("Search", "duckduckgo.com", "duckduckgo.com/"),
            new Source("Social", "facebook.com", "m.facebook.com/"),
            new Source("Social", "facebook.com", "www.facebook.com/groups/local-makers"),
            new Source("Social", "instagram.com", "l.instagram.com/"),
            new Source("Social", "pinterest.com", "www.pinterest.com/pin/88213"),
            new Source("Social", "reddit.com", "www.reddit.com/r/smallbusiness"),
            new Source("Referral", "cityguide.example.org", "cityguide.example.org/best-of-the-year"),
            new Source("Referral", "cityguide.example.org", "cityguide.example.org/weekend-picks"),
            new Source("Referral", "makersblog.example.net", "makersblog.example.net/interviews/42"),
            new Source("Email", "mail.google.com", "mail.google.com/"),
            new Source("Email", "outlook.live.com", "outlook.live.com/mail/"),
            new Source("Paid", "googleads.g.doubleclick.net", "googleads.g.doubleclick.net/pagead"),
    };
    private static final double[] SOURCE_WEIGHTS = {34, 20, 5, 3, 5, 2, 4, 2, 2, 3, 2, 2, 3, 2, 3};
    /** Where the extra visits of a traffic spike come from. */
    private static final Source SPIKE = new Source("Social", "reddit.com", "www.reddit.com/r/all/comments/7d2k");

    /** Days before today with a planted traffic spike (above 1) or drop (below 1). */
    private static final int[] ANOMALY_DAYS = {9, 21, 47, 130, 205, 390, 760};
    private static final double[] ANOMALY_FACTORS = {2.8, 0.3, 2.4, 0.35, 2.6, 3.0, 0.3};

    private Data(long now) {
        this.now = now;
        this.today = now - Math.floorMod(now, DAY);

        Account ada = account("ada@example.test", "Ada", "Lovelace");
        Account ben = account("ben@example.test", "Ben", "Okafor");

        Site harbor = site("harbor-coffee", "Harbor Coffee Roasters", "USD", "8", "4", 1720, 0, "US");
        harbor.products = new Product[]{
                new Product(id(), "PHYSICAL", "House Blend Beans", "Size",
                        new Variant("HB-250", "250g", 1400, 1400, 120), new Variant("HB-1K", "1kg", 4200, 3800, 35)),
                new Product(id(), "PHYSICAL", "Ceramic Pour-Over", "Color",
                        new Variant("PO-WHT", "White", 3200, 2600, 14)),
                new Product(id(), "PHYSICAL", "Barista Apron", "Size",
                        new Variant("AP-S", "S", 2800, 2800, 10), new Variant("AP-M", "M", 2800, 2800, 0),
                        new Variant("AP-L", "L", 2800, 2800, 6)),
                new Product(id(), "DIGITAL", "Home Brewing Guide", null,
                        new Variant("GUIDE-PDF", null, 900, 900, null)),
                new Product(id(), "SERVICE", "Latte Art Class", "Day",
                        new Variant("CLASS-WD", "Weekday", 4500, 4500, 12), new Variant("CLASS-WE", "Weekend", 6000, 6000, 8)),
                new Product(id(), "GIFT_CARD", "Gift Card", "Amount",
                        new Variant("GC-25", "$25", 2500, 2500, null), new Variant("GC-50", "$50", 5000, 5000, null),
                        new Variant("GC-100", "$100", 10000, 10000, null)),
        };
        harbor.pages = pages(harbor.products, "/", "Home", 30, "/shop", "Shop", 14, "/blog", "Journal", 6,
                "/blog/cold-brew-at-home", "Cold Brew at Home", 7, "/blog/meet-our-growers", "Meet Our Growers", 4,
                "/blog/why-fresh-roast-matters", "Why Fresh Roast Matters", 5, "/about", "About", 5,
                "/contact", "Contact", 4, "/cafe-locations", "Cafe Locations", 6);
        harbor.forms = new Item[]{
                new Item(id(), "Newsletter", "/", "Subscribe", null, false),
                new Item(id(), "Wholesale inquiry", "/contact", "Send", null, false),
                new Item(id(), "First order discount", "/shop", "Get 10% off", null, true)};
        harbor.buttons = new Item[]{
                new Item(id(), "Shop now", "/", "Shop now", "/shop", false),
                new Item(id(), "Directions", "/cafe-locations", "Get directions", "https://maps.example.com/harbor", false),
                new Item(id(), "Read the journal", "/blog", "Read more", "/blog/cold-brew-at-home", true)};
        harbor.keywords = new String[]{"harbor coffee", "harbor coffee roasters", "coffee beans online",
                "fresh roasted coffee", "cold brew recipe", "latte art class", "pour over kettle", "coffee gift card",
                "best coffee shop near me", "house blend coffee", "coffee subscription", "barista apron",
                "single origin coffee", "coffee roaster", "how to make cold brew", "coffee brewing guide"};
        harbor.recovery = true;
        harbor.rss = true;

        Site lantern = site("lantern-journal", "Lantern Journal", "USD", "3", "1", 1600, 0, "GB");
        lantern.pages = pages(null, "/", "Home", 24, "/archive", "Archive", 8, "/blog/night-walks", "Night Walks", 9,
                "/blog/the-quiet-city", "The Quiet City", 7, "/blog/paper-lanterns", "Paper Lanterns", 6,
                "/blog/letters-from-the-coast", "Letters from the Coast", 8, "/blog/on-slowness", "On Slowness", 5,
                "/about", "About", 4, "/contact", "Contact", 3, "/newsletter", "Newsletter", 4);
        lantern.forms = new Item[]{
                new Item(id(), "Contact", "/contact", "Send message", null, false),
                new Item(id(), "Newsletter", "/newsletter", "Sign up", null, false),
                new Item(id(), "Subscribe popup", "/", "Join", null, true)};
        lantern.buttons = new Item[]{
                new Item(id(), "Start reading", "/", "Start reading", "/archive", false),
                new Item(id(), "Support", "/about", "Support the journal", "https://support.example.org/lantern", false)};
        lantern.keywords = new String[]{"lantern journal", "night walks essay", "quiet city", "paper lanterns",
                "letters from the coast", "slow living blog", "personal essays", "travel essays"};
        lantern.rss = true;
        lantern.searchVerified = false;

        Site portfolio = site("old-portfolio", "Old Portfolio", "USD", "1", "1", 2400, 700, "US");
        portfolio.pages = pages(null, "/", "Home", 10, "/work", "Work", 6, "/about", "About", 3);

        Site studio = site("design-studio", "Design Studio", "USD", "8", "1", 1500, 0, "DE");
        studio.pages = pages(null, "/", "Home", 10, "/projects", "Projects", 6, "/contact", "Contact", 3);

        Site maple = site("maple-bakery", "Maple Street Bakery", "CAD", "8", "4", 1560, 0, "CA");
        maple.products = new Product[]{
                new Product(id(), "PHYSICAL", "Sourdough Loaf", "Size",
                        new Variant("SD-S", "Small", 700, 700, 30), new Variant("SD-L", "Large", 1100, 950, 20)),
                new Product(id(), "SERVICE", "Baking Workshop", "Session",
                        new Variant("WS-AM", "Morning", 8500, 8500, 10)),
                new Product(id(), "DIGITAL", "Holiday Recipe eBook", null,
                        new Variant("EBOOK", null, 1200, 800, null)),
                new Product(id(), "GIFT_CARD", "Bakery Gift Card", "Amount",
                        new Variant("MGC-20", "$20", 2000, 2000, null), new Variant("MGC-40", "$40", 4000, 4000, null)),
        };
        maple.pages = pages(maple.products, "/", "Home", 30, "/menu", "Menu", 18, "/shop", "Shop", 10,
                "/about", "About", 5, "/contact", "Contact", 4, "/order-ahead", "Order Ahead", 8);
        maple.forms = new Item[]{
                new Item(id(), "Order ahead", "/order-ahead", "Place order", null, false),
                new Item(id(), "Contact", "/contact", "Send", null, false)};
        maple.buttons = new Item[]{new Item(id(), "See the menu", "/", "See the menu", "/menu", false)};

        // Many visits, few reaching its one product page: every day converts well under 1 %. Expired, so
        // it stays off the site lists.
        Site quiet = site("quiet-goods", "Quiet Goods", "USD", "1", "4", 150, 0, "US");
        quiet.products = new Product[]{new Product(id(), "PHYSICAL", "Linen Tote", null,
                new Variant("TOTE", null, 3000, 3000, 40))};
        quiet.pages = pages(quiet.products, "/", "Home", 2000);

        ada.roles.put(harbor.id, Arrays.asList(ADMIN));
        ada.roles.put(lantern.id, Arrays.asList(REPORTING));
        ada.roles.put(portfolio.id, Arrays.asList(ADMIN));
        ada.roles.put(studio.id, Arrays.asList(EDITOR));
        ada.roles.put(maple.id, Arrays.asList(BILLING));
        ben.roles.put(maple.id, Arrays.asList(ADMIN, BILLING));
        ada.roles.put(quiet.id, Arrays.asList(ADMIN));

        long seed = 20240;
        for (Site site : sites) {
            double base = site == harbor ? 90 : site == lantern ? 50 : site == maple ? 34 : site == studio ? 12
                    : site == quiet ? 1000 : 6;
            generate(site, new Random(seed++), base);
        }
    }

    private String id() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            sb.append(Character.forDigit(ids.nextInt(16), 16));
        }
        return sb.toString();
    }

    private Account account(String email, String first, String last) {
        Account account = new Account(id(), email, first, last);
        accounts.add(account);
        return account;
    }

    private Site site(String identifier, String title, String currency, String status, String type,
                      int ageDays, int endedDaysAgo, String homeCountry) {
        long created = today - ageDays * DAY + 9 * HOUR + 17 * 60_000L;
        Site site = new Site(id(), identifier, title, currency, status, type, created,
                today - endedDaysAgo * DAY, homeCountry);
        sites.add(site);
        return site;
    }

    /**
     * A member account and its first site, made by a sign-up: the account is the site's admin, the
     * site is on trial from now with the given pages and no records yet. Null when the email is
     * taken. The identifier is the base, or the base with the first free number after it.
     */
    synchronized Site signUp(String email, String first, String last, String identifierBase, String title,
                             Object... pageTriples) {
        if (accountByEmail(email) != null) {
            return null;
        }
        String identifier = identifierBase;
        for (int n = 2; siteByIdentifier(identifier) != null; n++) {
            identifier = identifierBase + "-" + n;
        }
        long now = System.currentTimeMillis();
        Site site = new Site(id(), identifier, title, "USD", "3", "1", now, now + 14 * DAY, "US");
        site.pages = pages(null, pageTriples);
        generate(site, new Random(now), 0);
        Account account = new Account(id(), email, first, last);
        account.roles.put(site.id, Arrays.asList(ADMIN));
        sites.add(site);
        accounts.add(account);
        return site;
    }

    /** Pages from (path, title, weight) triples, then one page per product under /shop/p/. */
    private static Page[] pages(Product[] products, Object... triples) {
        List<Page> pages = new ArrayList<>();
        for (int i = 0; i < triples.length; i += 3) {
            pages.add(new Page((String) triples[i], (String) triples[i + 1], ((Number) triples[i + 2]).doubleValue(), -1));
        }
        if (products != null) {
            for (int p = 0; p < products.length; p++) {
                pages.add(new Page("/shop/p/" + products[p].slug, products[p].name, 4, p));
            }
        }
        return pages.toArray(new Page[0]);
    }

    private void generate(Site site, Random r, double base) {
        long end = Math.min(now, site.lastDay + DAY);
        int days = site.day(end) + 1;
        site.dailyVisits = new int[days];
        double[] pageWeights = new double[site.pages.length];
        for (int i = 0; i < pageWeights.length; i++) {
            pageWeights[i] = site.pages[i].weight;
        }
        double[] placeWeights = PLACE_WEIGHTS.clone();
        for (int i = 0; i < PLACES.length; i++) {
            if (PLACES[i] != null && PLACES[i].countryCode.equals(site.homeCountry)) {
                placeWeights[i] *= 4;
            }
        }
        int spikePage = site.pages.length > 3 ? 3 : 0;

        List<Visit> visits = new ArrayList<>();
        List<Visitor> visitors = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Checkout> checkouts = new ArrayList<>();
        List<Engagement> submissions = new ArrayList<>();
        List<Engagement> clicks = new ArrayList<>();
        List<long[]> subscribers = new ArrayList<>();

        for (int d = 0; d < days; d++) {
            long day = site.firstDay + d * DAY;
            double growth = 0.45 + 0.55 * d / Math.max(1, days - 1);
            long epochDay = day / DAY;
            boolean weekend = (epochDay + 4) % 7 == 0 || (epochDay + 4) % 7 == 6;
            double season = 1 + 0.12 * Math.sin(2 * Math.PI * (epochDay % 365) / 365.0);
            double anomaly = 1;
            for (int i = 0; i < ANOMALY_DAYS.length; i++) {
                if (day == today - ANOMALY_DAYS[i] * DAY) {
                    anomaly = ANOMALY_FACTORS[i];
                }
            }
            int expected = (int) Math.round(base * growth * (weekend ? 0.72 : 1) * season
                    * (0.88 + 0.24 * r.nextDouble()) * anomaly);
            long[] times = new long[expected];
            for (int i = 0; i < expected; i++) {
                times[i] = day + hourOfDay(r) * HOUR + (long) (r.nextDouble() * HOUR);
            }
            Arrays.sort(times);
            for (int i = 0; i < expected && times[i] < end; i++) {
                boolean spike = anomaly > 1 && r.nextDouble() < (anomaly - 1) / anomaly;
                Visitor visitor;
                if (!visitors.isEmpty() && r.nextDouble() < 0.3) {
                    visitor = visitors.get(visitors.size() - 1 - r.nextInt(Math.min(3000, visitors.size())));
                } else {
                    visitor = visitor(visitors.size() + 1, r, PLACES[pick(r, placeWeights)]);
                    visitors.add(visitor);
                }
                Source source = spike ? SPIKE : SOURCES[pick(r, SOURCE_WEIGHTS)];
                int count = 1;
                while (count < 8 && r.nextDouble() < 0.55) {
                    count++;
                }
                short[] pages = new short[count];
                pages[0] = (short) (spike ? spikePage : pick(r, pageWeights));
                for (int p = 1; p < count; p++) {
                    pages[p] = (short) pick(r, pageWeights);
                }
                Visit visit = new Visit(times[i], visitor, source, pages);
                visits.add(visit);
                site.dailyVisits[d]++;
                shop(site, visit, r, orders, checkouts, end);
                engage(site, visit, r, submissions, clicks, end);
            }
            if (site.rss) {
                int joined = poisson(r, site.dailyVisits[d] * 0.012);
                for (int i = 0; i < joined; i++) {
                    long in = day + (long) (r.nextDouble() * DAY);
                    long out = r.nextDouble() < 0.35 ? in + (long) (-Math.log(1 - r.nextDouble()) * 180 * DAY) : Long.MAX_VALUE;
                    if (in < end) {
                        subscribers.add(new long[]{in, out < end ? out : Long.MAX_VALUE});
                    }
                }
            }
        }

        site.visits = visits.toArray(new Visit[0]);
        site.visitTimes = new long[site.visits.length];
        for (int i = 0; i < site.visits.length; i++) {
            site.visits[i].id = i + 1;
            site.visitTimes[i] = site.visits[i].time;
        }
        orders.sort(Comparator.comparingLong(o -> o.time));
        site.orders = orders.toArray(new Order[0]);
        site.orderTimes = times(orders, o -> o.time);
        checkouts.sort(Comparator.comparingLong(c -> c.time));
        site.checkouts = checkouts.toArray(new Checkout[0]);
        site.checkoutTimes = times(checkouts, c -> c.time);
        submissions.sort(Comparator.comparingLong(e -> e.time));
        site.submissions = submissions.toArray(new Engagement[0]);
        site.submissionTimes = times(submissions, e -> e.time);
        clicks.sort(Comparator.comparingLong(e -> e.time));
        site.clicks = clicks.toArray(new Engagement[0]);
        site.clickTimes = times(clicks, e -> e.time);
        site.subscribed = new long[subscribers.size()];
        site.unsubscribed = new long[subscribers.size()];
        for (int i = 0; i < subscribers.size(); i++) {
            site.subscribed[i] = subscribers.get(i)[0];
            site.unsubscribed[i] = subscribers.get(i)[1];
        }
        keywords(site, r, days);
    }

    private interface Time<T> {
        long of(T t);
    }

    private static <T> long[] times(List<T> list, Time<T> time) {
        long[] times = new long[list.size()];
        for (int i = 0; i < times.length; i++) {
            times[i] = time.of(list.get(i));
        }
        return times;
    }

    private Visitor visitor(int id, Random r, Place place) {
        int device = pick(r, new double[]{50, 42, 8});
        int os;
        if (device == 0) {
            os = pick(r, new double[]{55, 38, 7, 0, 0});
        } else {
            os = pick(r, device == 1 ? new double[]{0, 0, 0, 55, 45} : new double[]{0, 0, 0, 70, 30});
        }
        double[][] browsers = {
                {65, 0, 10, 25, 0}, {45, 50, 5, 0, 0}, {40, 0, 60, 0, 0}, {20, 80, 0, 0, 0}, {85, 0, 0, 0, 15}};
        int ip = ((11 + r.nextInt(212)) << 24) | r.nextInt(1 << 24);
        return new Visitor(id, ip, place, device, os, pick(r, browsers[os]));
    }

    /** Funnel stage for the first product page viewed, and the order or abandoned checkout it ends in. */
    private void shop(Site site, Visit visit, Random r, List<Order> orders, List<Checkout> checkouts, long end) {
        for (short page : visit.pages) {
            if (site.pages[page].product >= 0) {
                visit.product = site.pages[page].product;
                break;
            }
        }
        if (visit.product < 0) {
            return;
        }
        visit.stage = VIEWED;
        if (r.nextDouble() < 0.24) {
            visit.stage = ADDED;
            if (r.nextDouble() < 0.6) {
                visit.stage = CHECKOUT;
                if (r.nextDouble() < 0.62) {
                    visit.stage = PURCHASED;
                }
            }
        }
        if (visit.stage < CHECKOUT) {
            return;
        }
        Product product = site.products[visit.product];
        Variant variant = product.variants[r.nextInt(product.variants.length)];
        int quantity = r.nextDouble() < 0.8 ? 1 : r.nextDouble() < 0.75 ? 2 : 3;
        int[] products = {visit.product};
        int[] quantities = {quantity};
        long[] amounts = {variant.charged() * quantity};
        if (r.nextDouble() < 0.15 && site.products.length > 1) {
            int other = (visit.product + 1 + r.nextInt(site.products.length - 1)) % site.products.length;
            Variant v = site.products[other].variants[0];
            products = new int[]{visit.product, other};
            quantities = new int[]{quantity, 1};
            amounts = new long[]{amounts[0], v.charged()};
        }
        long time = Math.min(end - 1, visit.time + (5 + r.nextInt(20)) * 60_000L);
        if (visit.stage == PURCHASED) {
            orders.add(new Order(time, visit, products, quantities, amounts, false));
            return;
        }
        long value = 0;
        for (long a : amounts) {
            value += a;
        }
        boolean recoverable = r.nextDouble() < 0.7;
        boolean emailed = site.recovery && recoverable && r.nextDouble() < 0.9;
        long recoveredAt = time + (6 + r.nextInt(34)) * HOUR;
        boolean recovered = emailed && r.nextDouble() < 0.28 && recoveredAt < end;
        checkouts.add(new Checkout(time, visit, value, recoverable, emailed, recovered));
        if (recovered) {
            orders.add(new Order(recoveredAt, visit, products, quantities, amounts, true));
        }
    }

    private void engage(Site site, Visit visit, Random r, List<Engagement> submissions, List<Engagement> clicks,
                        long end) {
        for (short page : visit.pages) {
            String path = site.pages[page].path;
            for (int f = 0; f < site.forms.length; f++) {
                if (site.forms[f].path.equals(path) && r.nextDouble() < 0.07) {
                    submissions.add(new Engagement(Math.min(end - 1, visit.time + 90_000L), f, visit.visitor.id));
                }
            }
            for (int b = 0; b < site.buttons.length; b++) {
                if (site.buttons[b].path.equals(path) && r.nextDouble() < 0.12) {
                    clicks.add(new Engagement(Math.min(end - 1, visit.time + 45_000L), b, visit.visitor.id));
                }
            }
        }
    }

    /** Daily search statistics per keyword, up to yesterday. */
    private void keywords(Site site, Random r, int days) {
        int k = site.keywords.length;
        site.impressions = new int[days * k];
        site.searchClicks = new int[days * k];
        site.positions = new float[days * k];
        double[] popularity = new double[k];
        double[] position = new double[k];
        for (int i = 0; i < k; i++) {
            popularity[i] = 4 + 60 * Math.pow(r.nextDouble(), 2) * (i < 2 ? 3 : 1);
            position[i] = i < 2 ? 1.2 : 2 + r.nextDouble() * 18;
        }
        for (int d = 0; d < days && site.firstDay + (d + 1) * DAY <= today; d++) {
            double growth = 0.4 + 0.6 * d / Math.max(1, days - 1);
            for (int i = 0; i < k; i++) {
                int impressions = poisson(r, popularity[i] * growth);
                double pos = Math.max(1, position[i] + r.nextGaussian() * 1.1);
                double ctr = Math.min(0.6, 0.32 / Math.pow(pos, 0.9));
                int clicks = 0;
                for (int c = 0; c < impressions; c++) {
                    if (r.nextDouble() < ctr) {
                        clicks++;
                    }
                }
                site.impressions[d * k + i] = impressions;
                site.searchClicks[d * k + i] = clicks;
                site.positions[d * k + i] = (float) pos;
            }
        }
    }

    private static int hourOfDay(Random r) {
        double[] weights = new double[24];
        for (int h = 0; h < 24; h++) {
            weights[h] = 1.2 + Math.sin((h - 9) * Math.PI / 12);
        }
        return pick(r, weights);
    }

    static int pick(Random r, double[] weights) {
        double total = 0;
        for (double w : weights) {
            total += w;
        }
        double x = r.nextDouble() * total;
        for (int i = 0; i < weights.length; i++) {
            x -= weights[i];
            if (x < 0) {
                return i;
            }
        }
        return weights.length - 1;
    }

    private static int poisson(Random r, double mean) {
        if (mean > 30) {
            return Math.max(0, (int) Math.round(mean + r.nextGaussian() * Math.sqrt(mean)));
        }
        double limit = Math.exp(-mean);
        double p = r.nextDouble();
        int n = 0;
        while (p > limit) {
            p *= r.nextDouble();
            n++;
        }
        return n;
    }

    Site siteByIdentifier(String identifier) {
        for (Site site : sites) {
            if (site.identifier.equals(identifier)) {
                return site;
            }
        }
        return null;
    }

    Site siteById(String id) {
        for (Site site : sites) {
            if (site.id.equals(id)) {
                return site;
            }
        }
        return null;
    }

    Account accountByEmail(String email) {
        for (Account account : accounts) {
            if (account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    Account accountById(String id) {
        for (Account account : accounts) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    /** Index of the first entry at or after time in an ascending array. */
    static int from(long[] times, long time) {
        int i = Arrays.binarySearch(times, time);
        if (i < 0) {
            return -i - 1;
        }
        while (i > 0 && times[i - 1] == time) {
            i--;
        }
        return i;
    }
}
