/*
 * Stand-in for the app's backend (the site builder's API under <identifier>.<host>), which is not
 * reachable here. This file: one parsed request, the reply a handler gives, and the JSON helpers
 * the handlers build their answers with.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** One request: the host's first label picks the service, the rest is kept to build links. */
    static final class Req {
        final String method;
        /** First label of the host, e.g. "oauth", "login", "www" or a site identifier. */
        final String label;
        /** Everything after the first label, port included, e.g. ".production.example:8765". */
        final String suffix;
        final List<String> path;
        final Map<String, String> query;
        final String body;
        /** The body's bytes as sent (a multipart upload is not text). */
        final byte[] raw;
        final Headers headers;
        final List<String> authorization;
        Data.Account account;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    + (uri.getPort() > 0 ? ":" + uri.getPort() : "")
                    : ex.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "";
            }
            int dot = host.indexOf('.');
            label = dot > 0 ? host.substring(0, dot).toLowerCase() : "";
            suffix = dot > 0 ? host.substring(dot) : host;
            List<String> segments = new ArrayList<>();
            for (String s : uri.getRawPath().split("/")) {
                if (!s.isEmpty()) {
                    segments.add(decode(s.replace("+", "%2B")));
                }
            }
            path = segments;
            query = parseForm(uri.getRawQuery());
            raw = read(ex.getRequestBody());
            body = new String(raw, StandardCharsets.UTF_8);
            headers = ex.getRequestHeaders();
            List<String> auth = ex.getRequestHeaders().get("Authorization");
            authorization = auth == null ? Collections.<String>emptyList() : auth;
        }

        /** True when the path is exactly these segments ("*" matches any one segment). */
        boolean is(String method, String... segments) {
            if (!this.method.equals(method) || path.size() != segments.length) {
                return false;
            }
            for (int i = 0; i < segments.length; i++) {
                if (!segments[i].equals("*") && !segments[i].equals(path.get(i))) {
                    return false;
                }
            }
            return true;
        }

        /** True when the path starts with these segments. */
        boolean under(String... segments) {
            return path.size() >= segments.length
                    && path.subList(0, segments.length).equals(Arrays.asList(segments));
        }

        String seg(int i) {
            return path.get(i);
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        long qLong(String name, long fallback) {
            String v = q(name);
            return v == null ? fallback : Long.parseLong(v);
        }

        Integer qInt(String name) {
            String v = q(name);
            return v == null ? null : Integer.valueOf(v);
        }

        /** The value of the first Authorization header with this scheme ("Bearer", "Basic"). */
        String credential(String scheme) {
            for (String a : authorization) {
                if (a.regionMatches(true, 0, scheme + " ", 0, scheme.length() + 1)) {
                    return a.substring(scheme.length() + 1).trim();
                }
            }
            return null;
        }

        /** Base URL of another service on the same host suffix, e.g. the site's own address. */
        String baseUrl(String identifier) {
            return "http://" + identifier + suffix;
        }
    }

    /** What a handler answers. */
    static final class Reply {
        final int code;
        final String body;
        final String location;

        private Reply(int code, String body, String location) {
            this.code = code;
            this.body = body;
            this.location = location;
        }

        static Reply json(JsonElement body) {
            return new Reply(200, body.toString(), null);
        }

        /** An error whose body names the fields at fault: {"errors": {field: message}}. */
        static Reply fieldError(int code, String field, String message) {
            return new Reply(code, o("errors", o(field, message)).toString(), null);
        }

        static Reply error(int code, String message) {
            return new Reply(code, o("error", message, "message", message).toString(), null);
        }

        static Reply redirect(String location) {
            return new Reply(302, "", location);
        }

        static Reply empty() {
            return new Reply(204, null, null);
        }
    }

    /** Thrown by a handler to answer with an error at once (401, 403, 404, 400). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Reply reply;

        Fail(int code, String message) {
            super(message);
            reply = Reply.error(code, message);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            map.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A JSON object from name/value pairs; values go through {@link #el(Object)}. */
    static JsonObject o(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], el(pairs[i + 1]));
        }
        return o;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            return a((Collection<?>) v);
        }
        return new JsonPrimitive(v.toString());
    }

    /** A money amount from minor units, two decimals. */
    static BigDecimal money(long cents) {
        return BigDecimal.valueOf(cents, 2);
    }

    /** a / b rounded to four decimals, 0 when b is 0. */
    static float ratio(double a, double b) {
        return b == 0 ? 0f : (float) (Math.round(a / b * 10000d) / 10000d);
    }
}
