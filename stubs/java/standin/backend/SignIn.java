/*
 * Stand-in for the app's backend (the site builder's API under <identifier>.<host>), which is not
 * reachable here. This file: a plain stand-in for sign-in, not a rebuilt login service. On the
 * login host the authorize page signs the chosen member account in at once and redirects to the
 * app's redirect URI with a code and the state it was given; the tokens endpoint exchanges that
 * code for a bearer token after checking the PKCE verifier against the challenge (S256);
 * DELETE current-token revokes the token. On the oauth host: CheckAuthentication and the
 * websites list of the token's account.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.backend.Data.Account;
import standin.backend.Data.Site;
import standin.backend.Http.Fail;
import standin.backend.Http.Reply;
import standin.backend.Http.Req;

import static standin.backend.Http.o;

final class SignIn {

    /** A code handed out by the authorize page, waiting to be exchanged once. */
    static final class Grant {
        final String accountId;
        final String clientId;
        final String redirectUri;
        final String challenge;

        Grant(String accountId, String clientId, String redirectUri, String challenge) {
            this.accountId = accountId;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.challenge = challenge;
        }
    }

    private final Backend backend;
    private final Data data;

    SignIn(Backend backend, Data data) {
        this.backend = backend;
        this.data = data;
    }

    /** The login host. */
    Reply login(Req r) {
        if (r.is("GET", "api", "1", "login", "oauth", "provider", "authorize")) {
            return authorize(r);
        }
        if (r.is("POST", "api", "1", "login", "oauth", "provider", "tokens")) {
            return tokens(r);
        }
        if (r.is("DELETE", "api", "1", "login", "current-token")) {
            String token = r.credential("Bearer");
            if (token == null || !backend.revoke(token)) {
                throw new Fail(401, "no valid token");
            }
            return Reply.empty();
        }
        return null;
    }

    private Reply authorize(Req r) {
        String clientId = r.q("client_id");
        String redirectUri = r.q("redirect_uri");
        String state = r.q("state");
        String challenge = r.q("code_challenge");
        if (clientId == null || redirectUri == null || state == null || challenge == null) {
            throw new Fail(400, "client_id, redirect_uri, state and code_challenge are required");
        }
        String method = r.q("code_challenge_method");
        if (method != null && !method.equals("S256")) {
            throw new Fail(400, "only S256 code challenges are supported");
        }
        String email = r.q("login_hint") != null ? r.q("login_hint") : backend.signInEmail();
        Account account = data.accountByEmail(email);
        if (account == null) {
            throw new Fail(400, "no member account " + email);
        }
        String code = backend.grant(new Grant(account.id, clientId, redirectUri, challenge));
        return Reply.redirect(redirectUri + (redirectUri.contains("?") ? "&" : "?")
                + "code=" + Http.encode(code) + "&state=" + Http.encode(state));
    }

    private Reply tokens(Req r) {
        String basic = r.credential("Basic");
        String clientId = null;
        if (basic != null) {
            String pair = new String(Base64.getDecoder().decode(basic), StandardCharsets.UTF_8);
            clientId = pair.contains(":") ? pair.substring(0, pair.indexOf(':')) : pair;
        }
        String code;
        String redirectUri;
        String verifier;
        if (r.body.trim().startsWith("{")) {
            JsonObject body = new Gson().fromJson(r.body, JsonObject.class);
            code = string(body.get("code"));
            redirectUri = string(body.get("redirect_uri"));
            verifier = string(body.get("code_verifier"));
        } else {
            Map<String, String> form = Http.parseForm(r.body);
            code = form.get("code");
            redirectUri = form.get("redirect_uri");
            verifier = form.get("code_verifier");
        }
        Grant grant = code == null ? null : backend.takeGrant(code);
        if (grant == null || verifier == null || !grant.clientId.equals(clientId)
                || !grant.redirectUri.equals(redirectUri) || !s256(verifier).equals(grant.challenge)) {
            throw new Fail(400, "invalid_grant");
        }
        return Reply.json(o("token", backend.issueToken(data.accountById(grant.accountId).email)));
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.ISO_8859_1));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The oauth host's account endpoints. */
    Reply oauth(Req r) {
        if (r.is("GET", "api", "2", "auth", "CheckAuthentication")) {
            return Reply.json(o("member", member(backend.signedIn(r))));
        }
        if (r.is("GET", "api", "3", "mobile", "websites")) {
            Account account = backend.signedIn(r);
            boolean permissions = "true".equals(r.q("withPermissions"));
            List<JsonObject> results = new ArrayList<>();
            for (String siteId : account.roles.keySet()) {
                results.add(site(r, data.siteById(siteId), account, permissions));
            }
            return Reply.json(o("results", results));
        }
        if (r.is("GET", "api", "3", "mobile", "websites", "*")) {
            Account account = backend.signedIn(r);
            Site site = data.siteById(r.seg(4));
            if (site == null) {
                throw new Fail(404, "no such website");
            }
            if (!account.roles.containsKey(site.id)) {
                throw new Fail(403, "this account has no role on the website");
            }
            return Reply.json(site(r, site, account, "true".equals(r.q("withPermissions"))));
        }
        return null;
    }

    static JsonObject member(Account account) {
        return o("id", account.id, "email", account.email, "firstName", account.firstName,
                "lastName", account.lastName, "displayName", account.firstName + " " + account.lastName,
                "avatarAssetUrl", null);
    }

    JsonObject site(Req r, Site site, Account account, boolean withPermissions) {
        List<String> roles = account.roles.get(site.id);
        Set<String> permissions = new LinkedHashSet<>();
        if (withPermissions) {
            for (String role : roles) {
                permissions.add("1");
                permissions.add(role.equals(Data.ADMIN) ? "2" : role.equals(Data.REPORTING) ? "13"
                        : role.equals(Data.EDITOR) ? "11" : "1224");
            }
        }
        return o("id", site.id, "identifier", site.identifier, "title", site.title, "primaryDomain", null,
                "authenticUrl", r.baseUrl(site.identifier), "createdOn", site.createdOn,
                "lastLogin", data.today - Data.DAY + 15 * Data.HOUR, "screenshotUrl", null,
                "permissions", new ArrayList<>(permissions), "roles", roles, "version", "7.1",
                "status", site.status, "type", site.type);
    }
}
