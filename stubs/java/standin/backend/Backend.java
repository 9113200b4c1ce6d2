/*
 * Stand-in for the app's backend: the site builder's API that the app calls under
 * <identifier>.<host> (a site's own subdomain, "oauth", "login" and "www"), which is not reachable
 * here. A small working replacement on a loopback port, plain HTTP, over seeded data kept in
 * memory. Requests are routed by the first label of their host (any suffix is accepted) and their
 * path. Start it in-process with Backend.start(port), or on its own with main(port).
 */
package standin.backend;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.backend.Data.Account;
import standin.backend.Data.Site;
import standin.backend.Http.Fail;
import standin.backend.Http.Reply;
import standin.backend.Http.Req;

public final class Backend {

    /** An event the app recorded through RecordEvents or RecordEvent. */
    public static final class Event {
        /** First label of the host it was sent to: "www" or a site identifier. */
        public final String host;
        /** The member account of the bearer token sent with it, or null. */
        public final String accountId;
        public final long t;
        public final String event;
        /** The event's data as the JSON text the app sent, or null. */
        public final String data;

        Event(String host, String accountId, long t, String event, String data) {
            this.host = host;
            this.accountId = accountId;
            this.t = t;
            this.event = event;
            this.data = data;
        }
    }

    /** A device registered for push, for one member account and application type. */
    public static final class PushDevice {
        public final String accountId;
        public final String deviceId;
        public final String applicationType;
        public final String deviceType;
        public final String applicationVersion;
        public final String token;
        public final List<String> websiteIds;

        PushDevice(String accountId, String deviceId, String applicationType, String deviceType,
                   String applicationVersion, String token, List<String> websiteIds) {
            this.accountId = accountId;
            this.deviceId = deviceId;
            this.applicationType = applicationType;
            this.deviceType = deviceType;
            this.applicationVersion = applicationVersion;
            this.token = token;
            this.websiteIds = Collections.unmodifiableList(websiteIds);
        }
    }

    /** An account of an outside service connected to a site through the consent page. */
    public static final class ConnectedAccount {
        public final String id;
        public final String websiteId;
        public final String identifier;
        public final String accountId;
        public final int serviceProvider;
        public final long connectedOn;

        ConnectedAccount(String id, String websiteId, String identifier, String accountId, int serviceProvider,
                         long connectedOn) {
            this.id = id;
            this.websiteId = websiteId;
            this.identifier = identifier;
            this.accountId = accountId;
            this.serviceProvider = serviceProvider;
            this.connectedOn = connectedOn;
        }
    }

    /** An email sent through the send endpoint, kept in the outbox instead of delivered. */
    public static final class Email {
        /** The member account of the bearer token it was sent with. */
        public final String accountId;
        public final String fromEmail;
        public final String toEmail;
        public final String subject;
        public final String textBody;
        public final String htmlBody;

        Email(String accountId, String fromEmail, String toEmail, String subject, String textBody, String htmlBody) {
            this.accountId = accountId;
            this.fromEmail = fromEmail;
            this.toEmail = toEmail;
            this.subject = subject;
            this.textBody = textBody;
            this.htmlBody = htmlBody;
        }
    }

    private final Data data = Data.get();
    private final SignIn signIn = new SignIn(this, data);
    private final Census census = new Census(this, data);
    private final Platform platform = new Platform(this, data);
    private final Content content = new Content(this, data, signIn);
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService pool;

    private final Map<String, SignIn.Grant> grants = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> forbidden = new HashSet<>();
    private final Set<String> termsPending = new HashSet<>();
    private final Map<String, Long> searchConnected = new HashMap<>();
    private final List<String> blockedVersions = new ArrayList<>();
    private String minimumVersion;
    private String storeLink = "market://details?id=com.lorroza.android.analytics";
    private String signInEmail = data.accounts.get(0).email;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "standin-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the stand-in on the loopback interface; port 0 picks any free port. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Runs the stand-in on its own: port from the first argument, else -Dstandin.port, else 8765. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8765"));
        Backend backend = start(port);
        System.out.println("Stand-in backend on " + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + backend.port() + " (any <identifier>.<host> pointed here); accounts: " + backend.accountEmails());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- settings for the job tests

    /** Member accounts of the data, by email. */
    public List<String> accountEmails() {
        List<String> emails = new ArrayList<>();
        for (Account account : data.accounts) {
            emails.add(account.email);
        }
        return emails;
    }

    /** The account the authorize page signs in (the first account unless set). */
    public synchronized void setSignInAccount(String email) {
        account(email);
        signInEmail = email;
    }

    /** A bearer token for the account, as the tokens endpoint would give. */
    public synchronized String issueToken(String email) {
        String token = newId();
        tokens.put(token, account(email).id);
        return token;
    }

    /** The token stops working: requests with it get 401. */
    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    public synchronized void expireAllTokens() {
        tokens.clear();
    }

    /** Every account gets 403 on the site's endpoints until allowed again. */
    public synchronized void forbidSite(String identifier) {
        forbidden.add(identifier);
    }

    public synchronized void allowSite(String identifier) {
        forbidden.remove(identifier);
    }

    /** The account's terms answer shouldReaccept=true until it accepts them. */
    public synchronized void requireTermsReacceptance(String email) {
        termsPending.add(account(email).id);
    }

    public synchronized boolean termsPending(String email) {
        return termsPending.contains(account(email).id);
    }

    /** Puts a version name on the app manifest's blacklist. */
    public synchronized void blockVersion(String versionName) {
        blockedVersions.add(versionName);
    }

    /** The app manifest's minimum version; null for none. */
    public synchronized void setMinimumVersion(String versionName) {
        minimumVersion = versionName;
    }

    public synchronized void setStoreLink(String url) {
        storeLink = url;
    }

    /** The next count requests to the event endpoints answer 503 and record nothing. */
    public void failEvents(int count) {
        platform.failEvents(count);
    }

    /** The account's password for email/password login (sign-up sets one for the accounts it makes). */
    public void setPassword(String email, String password) {
        Content.setPassword(account(email), password);
    }

    /** Emails sent through the send endpoint, oldest first. */
    public List<Email> emails() {
        return content.emails();
    }

    public List<Event> events() {
        return platform.events();
    }

    public List<PushDevice> pushDevices() {
        return platform.pushDevices();
    }

    /** Accounts created by the consent page (the search account connection). */
    public List<ConnectedAccount> connectedAccounts() {
        return platform.connectedAccounts();
    }

    /** Marks the site's search account connected, as the consent page does. */
    public synchronized void connectSearch(String identifier) {
        searchConnected.put(site(identifier).id, System.currentTimeMillis());
    }

    public synchronized void disconnectSearch(String identifier) {
        searchConnected.remove(site(identifier).id);
    }

    private Account account(String email) {
        Account account = data.accountByEmail(email);
        if (account == null) {
            throw new IllegalArgumentException("no member account " + email + "; there are " + accountEmails());
        }
        return account;
    }

    private Site site(String identifier) {
        Site site = data.siteByIdentifier(identifier);
        if (site == null) {
            throw new IllegalArgumentException("no site " + identifier);
        }
        return site;
    }

    // ---------------------------------------------------------------- state the handlers share

    synchronized String signInEmail() {
        return signInEmail;
    }

    synchronized String grant(SignIn.Grant grant) {
        String code = newId();
        grants.put(code, grant);
        return code;
    }

    synchronized SignIn.Grant takeGrant(String code) {
        return grants.remove(code);
    }

    synchronized boolean revoke(String token) {
        return tokens.remove(token) != null;
    }

    /** The account of the request's bearer token, or null. */
    synchronized Account accountOf(Req r) {
        String token = r.credential("Bearer");
        String accountId = token == null ? null : tokens.get(token);
        return accountId == null ? null : data.accountById(accountId);
    }

    /** The account of the request's bearer token; 401 without a valid one. */
    Account signedIn(Req r) {
        Account account = accountOf(r);
        if (account == null) {
            throw new Fail(401, "authentication required");
        }
        return account;
    }

    /** Analytics, products, devices and connections need ADMIN or REPORTING on a site not forbidden. */
    synchronized boolean mayRead(Site site, Account account) {
        List<String> roles = account.roles.get(site.id);
        return roles != null && !forbidden.contains(site.identifier)
                && (roles.contains(Data.ADMIN) || roles.contains(Data.REPORTING));
    }

    /** Content (blogs, posts, uploads) needs ADMIN or EDITOR on a site not forbidden. */
    synchronized boolean mayEdit(Site site, Account account) {
        List<String> roles = account.roles.get(site.id);
        return roles != null && !forbidden.contains(site.identifier)
                && (roles.contains(Data.ADMIN) || roles.contains(Data.EDITOR));
    }

    synchronized boolean termsPending(Account account) {
        return termsPending.contains(account.id);
    }

    synchronized void acceptTerms(Account account) {
        termsPending.remove(account.id);
    }

    synchronized List<String> blockedVersions() {
        return new ArrayList<>(blockedVersions);
    }

    synchronized String minimumVersion() {
        return minimumVersion;
    }

    synchronized String storeLink() {
        return storeLink;
    }

    synchronized Long searchConnectedOn(Site site) {
        return searchConnected.get(site.id);
    }

    String newId() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- routing

    private Reply route(Req r) {
        Reply reply = null;
        if (r.under("api", "2", "events")) {
            reply = platform.events(r);
        } else if (r.label.equals("login")) {
            reply = signIn.login(r);
        } else if (r.label.equals("oauth")) {
            reply = signIn.oauth(r);
            if (reply == null) {
                reply = platform.oauth(r);
            }
            if (reply == null) {
                reply = content.oauth(r);
            }
        } else if (!r.label.equals("www")) {
            Site site = data.siteByIdentifier(r.label);
            if (site == null) {
                throw new Fail(404, "no site " + r.label);
            }
            if (r.is("GET", "auth", "consent")) {
                reply = platform.consent(r, site);
            } else {
                Account account = signedIn(r);
                reply = content.site(r, site, account);
                if (reply == null && !mayRead(site, account)) {
                    throw new Fail(403, "this account may not read " + site.identifier);
                }
                if (reply == null) {
                    reply = census.handle(r, site);
                }
                if (reply == null) {
                    reply = platform.site(r, site, account);
                }
            }
        } else {
            reply = content.www(r);
        }
        if (reply == null) {
            throw new Fail(404, "no endpoint " + r.method + " /" + String.join("/", r.path) + " on " + r.label);
        }
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(new Req(exchange));
        } catch (Fail fail) {
            reply = fail.reply;
        } catch (NumberFormatException | JsonParseException | IllegalStateException e) {
            reply = Reply.error(400, "bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, e.toString());
        }
        if (Boolean.getBoolean("standin.log")) {
            System.out.println("stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + reply.code);
        }
        byte[] body = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        if (reply.body != null && !reply.body.isEmpty()) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        exchange.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
