/*
 * Stand-in for the app's backend (the site builder's API under <identifier>.<host>), which is not
 * reachable here. This file: the endpoints only the API client library calls, doing their real
 * work in memory. On the oauth host: email/password login, sign-up (a one-use key, then a new member
 * account and its first site, cloned from a template's pages). On www: the template list and
 * sending an email (kept in an outbox, not delivered). On a site's host: its blog collections
 * (made from its /blog/ pages) and their posts (list with paging, read, create, update, copy of a
 * collection), and image uploads (multipart; the image is decoded and kept, set as a post's main
 * image when one is named, and a processing job makes its resized renditions, reporting progress
 * until done).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import standin.backend.Data.Account;
import standin.backend.Data.Page;
import standin.backend.Data.Site;
import standin.backend.Http.Fail;
import standin.backend.Http.Reply;
import standin.backend.Http.Req;

import static standin.backend.Http.o;

final class Content {

    /** Job states as the jobs endpoint sends them. */
    private static final int WAITING = 1;
    private static final int PROCESSING = 2;
    private static final int SUCCESS = 3;
    private static final int FAILURE = 4;
    /** Widths of the renditions an image job makes (those not above the image's own width). */
    private static final int[] WIDTHS = {100, 300, 500, 750, 1000, 1500, 2500};
    private static final int PUBLISHED = 1;

    /** A design a new site is cloned from: its pages as (path, title, weight) triples. */
    private static final class Template {
        final String identifier;
        final String title;
        final String description;
        final Object[] pages;

        Template(String identifier, String title, String description, Object... pages) {
            this.identifier = identifier;
            this.title = title;
            this.description = description;
            this.pages = pages;
        }
    }

    private static final Template[] TEMPLATES = {
            new Template("journal-template", "Journal", "A blog with an archive and an about page",
                    "/", "Home", 10, "/blog", "Blog", 6, "/blog/hello-world", "Hello World", 3, "/about", "About", 3),
            new Template("portfolio-template", "Portfolio", "A grid of projects, an about page and a contact form",
                    "/", "Home", 10, "/work", "Work", 6, "/about", "About", 3, "/contact", "Contact", 2),
            new Template("shop-template", "Shop", "A storefront with a news blog",
                    "/", "Home", 10, "/shop", "Shop", 8, "/blog", "News", 4, "/blog/we-are-open", "We Are Open", 2,
                    "/contact", "Contact", 2),
    };

    /** A blog collection of a site and its posts (item JSON as stored). */
    private static final class Collection {
        final String id;
        final String websiteId;
        final String urlId;
        final String title;
        final List<JsonObject> items = new ArrayList<>();

        Collection(String id, String websiteId, String urlId, String title) {
            this.id = id;
            this.websiteId = websiteId;
            this.urlId = urlId;
            this.title = title;
        }
    }

    /** An uploaded image and its processing job. */
    private static final class Media {
        final String id;
        final String jobId;
        final String websiteId;
        final String format;
        final BufferedImage image;
        final JsonObject item;
        final long addedOn = System.currentTimeMillis();
        final Map<Integer, byte[]> renditions = new TreeMap<>();
        volatile int status = WAITING;
        volatile int progress;
        volatile long lastUpdateOn = addedOn;

        Media(String id, String jobId, String websiteId, String format, BufferedImage image, JsonObject item) {
            this.id = id;
            this.jobId = jobId;
            this.websiteId = websiteId;
            this.format = format;
            this.image = image;
            this.item = item;
        }
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    private final Backend backend;
    private final Data data;
    private final SignIn signIn;
    private final Gson gson = new Gson();
    private final Set<String> signupKeys = new HashSet<>();
    /** Site id to its blog collections, made from the site's pages on first use. */
    private final Map<String, List<Collection>> blogs = new HashMap<>();
    private final Map<String, Media> jobs = new LinkedHashMap<>();
    private final List<Backend.Email> outbox = new ArrayList<>();
    private final ExecutorService processor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "standin-images");
        thread.setDaemon(true);
        return thread;
    });

    Content(Backend backend, Data data, SignIn signIn) {
        this.backend = backend;
        this.data = data;
        this.signIn = signIn;
    }

    // ---------------------------------------------------------------- oauth host

    /** Login, sign-up key and sign-up. */
    Reply oauth(Req r) {
        if (r.is("POST", "api", "2", "auth", "Login")) {
            Map<String, String> form = Http.parseForm(r.body);
            Account account = data.accountByEmail(String.valueOf(form.get("email")));
            if (account == null) {
                return Reply.fieldError(401, "email", "No account exists for this email address");
            }
            if (!passwordMatches(account, form.get("password"))) {
                return Reply.fieldError(401, "password", "Incorrect password");
            }
            return Reply.json(o("account", SignIn.member(account), "secureauthtoken", backend.issueToken(account.email)));
        }
        if (r.is("POST", "api", "2", "auth", "SignupKey")) {
            String key = backend.newId();
            synchronized (this) {
                signupKeys.add(key);
            }
            return Reply.json(o("key", key));
        }
        if (r.is("POST", "api", "2", "signups", "standard-sites")) {
            return signUp(r);
        }
        return null;
    }

    private Reply signUp(Req r) {
        String key = r.headers.getFirst("X-Key");
        synchronized (this) {
            if (key == null || !signupKeys.remove(key)) {
                throw new Fail(403, "a fresh signup key is required");
            }
        }
        JsonObject body = gson.fromJson(r.body, JsonObject.class);
        String email = text(body, "email");
        String password = text(body, "password");
        String first = text(body, "firstName");
        String last = text(body, "lastName");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fieldError(400, "email", "Enter a valid email address");
        }
        if (password == null || password.length() < 8) {
            return Reply.fieldError(400, "password", "Use at least 8 characters");
        }
        if (first == null || last == null) {
            throw new Fail(400, "firstName and lastName are required");
        }
        String clone = text(body, "cloneIdentifier");
        Template template = null;
        for (Template t : TEMPLATES) {
            if (t.identifier.equals(clone)) {
                template = t;
            }
        }
        String title = template != null ? first + "'s " + template.title : clone != null ? clone : first + " " + last;
        Object[] pages = template != null ? template.pages : new Object[]{"/", "Home", 10};
        Site site = data.signUp(email, first, last, slug(title), title, pages);
        if (site == null) {
            return Reply.fieldError(400, "email", "An account already exists for this email address");
        }
        Account account = data.accountByEmail(email);
        setPassword(account, password);
        return Reply.json(o("account", SignIn.member(account), "website", signIn.site(r, site, account, true),
                "secureAuthToken", backend.issueToken(email), "loginUrl", r.baseUrl(site.identifier) + "/config"));
    }

    static void setPassword(Account account, String password) {
        account.passwordHash = hash(account, password);
    }

    private static boolean passwordMatches(Account account, String password) {
        return password != null && account.passwordHash != null && account.passwordHash.equals(hash(account, password));
    }

    private static String hash(Account account, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((account.id + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- www

    /** Templates and sending an email. */
    Reply www(Req r) {
        if (r.is("GET", "api", "taxonomy", "website")) {
            int limit = (int) r.qLong("limit", TEMPLATES.length);
            List<JsonObject> results = new ArrayList<>();
            for (int i = 0; i < TEMPLATES.length && i < limit; i++) {
                Template t = TEMPLATES[i];
                String images = r.baseUrl(t.identifier) + "/preview/";
                results.add(o("id", t.identifier, "displayName", t.title, "siteDescription", t.description,
                        "mobileImageAssetUrl", images + "mobile.png", "websiteIdentifier", t.identifier,
                        "phoneImageAssetUrl", images + "phone.png", "thumbnailAssetUrl", images + "thumbnail.png"));
            }
            return Reply.json(o("results", results));
        }
        if (r.is("POST", "api", "2", "emails", "send")) {
            Account account = backend.signedIn(r);
            JsonObject body = gson.fromJson(r.body, JsonObject.class);
            String from = text(body, "fromEmail");
            String to = text(body, "toEmail");
            String subject = text(body, "subject");
            if (from == null || to == null || !from.contains("@") || !to.contains("@") || subject == null) {
                throw new Fail(400, "fromEmail, toEmail and subject are required");
            }
            synchronized (this) {
                outbox.add(new Backend.Email(account.id, from, to, subject, text(body, "textBody"), text(body, "htmlBody")));
            }
            return Reply.empty();
        }
        return null;
    }

    synchronized List<Backend.Email> emails() {
        return new ArrayList<>(outbox);
    }

    // ---------------------------------------------------------------- a site's host

    /** Blogs, posts, collection copy, image uploads and their jobs; null for other paths. */
    Reply site(Req r, Site site, Account account) {
        boolean content = r.under("api", "2", "content-collections") || r.under("api", "2", "content", "blogs")
                || r.is("POST", "api", "2", "commondata", "CopyCollection") || r.is("POST", "api", "2", "uploads", "images")
                || r.is("GET", "api", "2", "rest", "jobs");
        if (!content) {
            return null;
        }
        if (!backend.mayEdit(site, account)) {
            throw new Fail(403, "this account may not edit the content of " + site.identifier);
        }
        if (r.is("POST", "api", "2", "uploads", "images")) {
            return upload(r, site);
        }
        if (r.is("GET", "api", "2", "rest", "jobs")) {
            return jobs(r, site);
        }
        synchronized (this) {
            if (r.is("GET", "api", "2", "content-collections", "blogs")) {
                JsonObject map = new JsonObject();
                for (Collection c : blogs(site)) {
                    map.add(c.id, collection(c));
                }
                return Reply.json(o("commentsEnabled", true, "commentsEnabledByDefault", true, "markdownMode", false,
                        "blogs", map));
            }
            if (r.is("GET", "api", "2", "content-collections", "*", "content-items")) {
                return Reply.json(page(r, collection(site, r.seg(3))));
            }
            if (r.is("GET", "api", "2", "content-collections", "*", "content-items", "*")) {
                return Reply.json(item(collection(site, r.seg(3)), r.seg(5)));
            }
            if (r.is("POST", "api", "2", "content", "blogs", "*", "text-posts")) {
                Collection c = collection(site, r.seg(4));
                JsonObject item = new JsonObject();
                item.addProperty("id", backend.newId());
                item.addProperty("collectionId", c.id);
                item.addProperty("websiteId", site.id);
                item.addProperty("workflowState", PUBLISHED);
                item.addProperty("authorId", account.id);
                apply(item, gson.fromJson(r.body, JsonObject.class));
                item.addProperty("urlId", freeUrlId(c, slug(text(item, "title") == null ? "untitled" : text(item, "title"))));
                c.items.add(item);
                return Reply.json(item);
            }
            if (r.is("PUT", "api", "2", "content", "blogs", "*", "text-posts", "*")) {
                JsonObject item = item(collection(site, r.seg(4)), r.seg(6));
                apply(item, gson.fromJson(r.body, JsonObject.class));
                return Reply.json(item);
            }
            if (r.is("POST", "api", "2", "commondata", "CopyCollection")) {
                Map<String, String> form = Http.parseForm(r.body);
                Collection source = collection(site, String.valueOf(form.get("collectionId")));
                Collection copy = new Collection(backend.newId(), site.id, freeCollectionUrlId(site, source.urlId),
                        source.title + " (copy)");
                for (JsonObject item : source.items) {
                    JsonObject each = item.deepCopy();
                    each.addProperty("id", backend.newId());
                    each.addProperty("collectionId", copy.id);
                    copy.items.add(each);
                }
                blogs(site).add(copy);
                return Reply.json(collection(copy));
            }
        }
        return null;
    }

    private List<Collection> blogs(Site site) {
        List<Collection> list = blogs.get(site.id);
        if (list == null) {
            list = new ArrayList<>();
            List<Page> posts = new ArrayList<>();
            String title = "Blog";
            for (Page page : site.pages) {
                if (page.path.startsWith("/blog/")) {
                    posts.add(page);
                } else if (page.path.equals("/blog")) {
                    title = page.title;
                }
            }
            if (!posts.isEmpty()) {
                Collection c = new Collection(backend.newId(), site.id, "blog", title);
                for (int i = 0; i < posts.size(); i++) {
                    Page page = posts.get(i);
                    long on = Math.min(site.createdOn + (i + 1) * 9 * Data.DAY, data.now - (posts.size() - i) * Data.HOUR);
                    c.items.add(o("id", backend.newId(), "collectionId", c.id, "websiteId", site.id, "title", page.title,
                            "urlId", page.path.substring("/blog/".length()), "recordType", 1, "workflowState", PUBLISHED,
                            "addedOn", on, "publishOn", on, "updatedOn", on, "displayIndex", i,
                            "excerpt", o("html", "<p>" + page.title + "</p>"), "shareStates", new JsonArray(),
                            "body", body("<p>" + page.title + "</p>")));
                }
                list.add(c);
            }
            blogs.put(site.id, list);
        }
        return list;
    }

    /** A post body as the editor stores it: one row, one column, one HTML block. */
    private static JsonObject body(String html) {
        JsonArray blocks = new JsonArray();
        blocks.add(o("type", "html", "value", o("html", html)));
        JsonArray columns = new JsonArray();
        columns.add(o("span", 12, "blocks", blocks));
        JsonArray rows = new JsonArray();
        rows.add(o("columns", columns));
        return o("layout", o("rows", rows));
    }

    private static JsonObject collection(Collection c) {
        return o("id", c.id, "urlId", c.urlId, "websiteId", c.websiteId, "navigationTitle", c.title, "enabled", true,
                "commentCount", 0, "typeName", "blog", "isDemoContent", false, "itemCount", c.items.size());
    }

    private Collection collection(Site site, String id) {
        for (Collection c : blogs(site)) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw new Fail(404, "no such collection");
    }

    private static JsonObject item(Collection c, String id) {
        for (JsonObject item : c.items) {
            if (id.equals(text(item, "id"))) {
                return item;
            }
        }
        throw new Fail(404, "no such content item");
    }

    /** Copies a saved post's fields onto the stored item; its identity stays. */
    private static void apply(JsonObject item, JsonObject saved) {
        if (saved.has("body") && !saved.get("body").isJsonObject()) {
            throw new Fail(400, "body must be an object");
        }
        for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
            if (!Arrays.asList("id", "collectionId", "websiteId", "urlId", "isClient", "authorId").contains(e.getKey())) {
                item.add(e.getKey(), e.getValue());
            }
        }
        item.addProperty("updatedOn", System.currentTimeMillis());
    }

    /**
     * A page of posts: workflowState (comma list) filters, orderBy/orderDirection (1 ascending, 2
     * descending) sort, limit sizes the page; start is the offset token a previous page gave, read
     * forward (pageAction 2) or backward (1).
     */
    private static JsonObject page(Req r, Collection c) {
        List<JsonObject> items = new ArrayList<>();
        Set<String> states = r.q("workflowState") == null ? null
                : new HashSet<>(Arrays.asList(r.q("workflowState").split(",")));
        for (JsonObject item : c.items) {
            if (states == null || states.contains(String.valueOf(text(item, "workflowState")))) {
                items.add(item);
            }
        }
        String field = r.q("orderBy") == null ? "publishOn" : r.q("orderBy");
        Comparator<JsonObject> order = Comparator.comparing(item -> sortKey(item, field));
        items.sort("1".equals(r.q("orderDirection")) ? order : order.reversed());
        int limit = (int) r.qLong("limit", 20);
        if (limit < 1) {
            throw new Fail(400, "limit must be positive");
        }
        int start = (int) Math.min(items.size(), Math.max(0, r.qLong("start", 0)));
        int from = "1".equals(r.q("pageAction")) ? Math.max(0, start - limit) : start;
        int to = Math.min(items.size(), from + limit);
        return o("hasNextPage", to < items.size(), "hasPreviousPage", from > 0,
                "nextPageStart", to < items.size() ? String.valueOf(to) : null,
                "previousPageStart", from > 0 ? String.valueOf(from) : null, "results", items.subList(from, to));
    }

    /** Numbers sort before text and compare by value (zero-padded); a missing field sorts first. */
    private static String sortKey(JsonObject item, String field) {
        JsonElement e = item.get(field);
        if (e == null || !e.isJsonPrimitive()) {
            return "";
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            return String.format(Locale.ROOT, "0%020d", e.getAsLong());
        }
        return "1" + e.getAsString().toLowerCase(Locale.ROOT);
    }

    private static String freeUrlId(Collection c, String base) {
        String urlId = base;
        for (int n = 2; ; n++) {
            boolean taken = false;
            for (JsonObject item : c.items) {
                taken |= urlId.equals(text(item, "urlId"));
            }
            if (!taken) {
                return urlId;
            }
            urlId = base + "-" + n;
        }
    }

    private String freeCollectionUrlId(Site site, String base) {
        Set<String> taken = new HashSet<>();
        for (Collection c : blogs(site)) {
            taken.add(c.urlId);
        }
        String urlId = base;
        for (int n = 1; taken.contains(urlId); n++) {
            urlId = base + "-" + n;
        }
        return urlId;
    }

    // ---------------------------------------------------------------- image uploads

    private Reply upload(Req r, Site site) {
        Map<String, Part> parts = multipart(r);
        Part file = parts.get("Filedata");
        if (file == null) {
            throw new Fail(400, "Filedata is required");
        }
        if (!"2".equals(field(parts, "recordType")) || "true".equals(field(parts, "isWordpressXmlFile"))) {
            throw new Fail(400, "only images (recordType 2) are accepted here");
        }
        String size = field(parts, "fileSize");
        if (size == null || Long.parseLong(size) != file.data.length) {
            throw new Fail(400, "fileSize " + size + " does not match the " + file.data.length + " bytes sent");
        }
        String format = null;
        BufferedImage image = null;
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(file.data))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (readers.hasNext()) {
                ImageReader reader = readers.next();
                format = reader.getFormatName().toLowerCase(Locale.ROOT);
                reader.setInput(in);
                image = reader.read(0);
                reader.dispose();
            }
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            throw new Fail(415, "the file is not an image this server can read");
        }
        String name = field(parts, "fileName") != null ? field(parts, "fileName") : file.filename;
        String id = backend.newId();
        String url = r.baseUrl("images") + "/content/" + site.id + "/" + id + "/" + Http.encode(name);
        JsonObject mediaItem = o("id", id, "assetUrl", url, "filename", name, "recordType", 2, "websiteId", site.id,
                "originalSize", image.getWidth() + "x" + image.getHeight(), "addedOn", System.currentTimeMillis());
        Media media = new Media(id, backend.newId(), site.id, format, image, mediaItem);
        String collectionId = field(parts, "collectionId");
        String itemId = field(parts, "replaceItemId");
        synchronized (this) {
            if (collectionId != null && itemId != null) {
                JsonObject item = item(collection(site, collectionId), itemId);
                item.addProperty("mainImageId", id);
                item.addProperty("assetUrl", url);
                item.addProperty("updatedOn", System.currentTimeMillis());
            }
            jobs.put(media.jobId, media);
        }
        if ("false".equals(field(parts, "process"))) {
            media.status = SUCCESS;
            media.progress = 100;
        } else {
            processor.execute(() -> process(media));
        }
        return Reply.json(o("media", Arrays.asList(mediaItem), "job", job(media)));
    }

    /** Makes the renditions one by one, moving the job's progress after each. */
    private static void process(Media media) {
        media.status = PROCESSING;
        media.lastUpdateOn = System.currentTimeMillis();
        try {
            List<Integer> widths = new ArrayList<>();
            for (int w : WIDTHS) {
                if (w <= media.image.getWidth()) {
                    widths.add(w);
                }
            }
            if (widths.isEmpty()) {
                widths.add(media.image.getWidth());
            }
            boolean jpeg = media.format.contains("jp");
            for (int i = 0; i < widths.size(); i++) {
                int w = widths.get(i);
                int h = Math.max(1, (int) Math.round(media.image.getHeight() * (double) w / media.image.getWidth()));
                BufferedImage scaled = new BufferedImage(w, h, jpeg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = scaled.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(media.image, 0, 0, w, h, null);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(scaled, jpeg ? "jpeg" : "png", out);
                synchronized (media) {
                    media.renditions.put(w, out.toByteArray());
                }
                media.progress = (i + 1) * 100 / widths.size();
                media.lastUpdateOn = System.currentTimeMillis();
            }
            media.status = SUCCESS;
        } catch (IOException | RuntimeException e) {
            media.status = FAILURE;
        }
        media.lastUpdateOn = System.currentTimeMillis();
    }

    private Reply jobs(Req r, Site site) {
        if (r.q("id") == null) {
            throw new Fail(400, "id is required");
        }
        List<JsonObject> results = new ArrayList<>();
        for (String id : r.q("id").split(",")) {
            Media media;
            synchronized (this) {
                media = jobs.get(id.trim());
            }
            if (media == null || !media.websiteId.equals(site.id)) {
                throw new Fail(404, "no such job " + id);
            }
            results.add(job(media));
        }
        return Reply.json(Http.a(results));
    }

    private static JsonObject job(Media media) {
        List<Integer> renditions;
        synchronized (media) {
            renditions = new ArrayList<>(media.renditions.keySet());
        }
        return o("id", media.jobId, "websiteId", media.websiteId, "status", media.status, "type", 1,
                "addedOn", media.addedOn, "lastUpdateOn", media.lastUpdateOn, "progress", media.progress,
                "messageId", null, "cleared", false, "data", o("contentItemId", media.id, "renditions", renditions),
                "retries", 0, "childJobs", new JsonArray());
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, Part> multipart(Req r) {
        String type = r.headers.getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.startsWith("multipart/form-data")) {
            throw new Fail(400, "a multipart/form-data body is required");
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int start = indexOf(r.raw, delimiter, 0);
        while (start >= 0 && start + delimiter.length + 2 <= r.raw.length && r.raw[start + delimiter.length] != '-') {
            int from = start + delimiter.length + 2;
            int next = indexOf(r.raw, delimiter, from);
            int headEnd = indexOf(r.raw, blank, from);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                throw new Fail(400, "malformed multipart body");
            }
            String name = null;
            String filename = null;
            for (String line : new String(r.raw, from, headEnd - from, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                }
            }
            if (name != null) {
                parts.put(name, new Part(filename, Arrays.copyOfRange(r.raw, headEnd + blank.length, next - 2)));
            }
            start = next;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] sought, int from) {
        outer:
        for (int i = from; i <= data.length - sought.length; i++) {
            for (int j = 0; j < sought.length; j++) {
                if (data[i + j] != sought[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String field(Map<String, Part> parts, String name) {
        Part part = parts.get(name);
        return part == null ? null : part.text();
    }

    // ---------------------------------------------------------------- helpers

    private static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String slug(String text) {
        String slug = text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        return slug.isEmpty() ? "site" : slug;
    }
}
