package com.lorroza.android.squarespaceapi;

import android.app.Application;

import com.lorroza.android.squarespaceapi.tokenstore.PlainTextFallbackListener;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * Stands for the API hosts on a loopback port: records each request and answers with the status
 * and body set. Every host name the client looks up resolves to loopback.
 */
public class LoopbackServer {

    public static class Request {
        public final String method, host, path, authorization, body;

        Request(String method, String host, String path, String authorization, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.authorization = authorization;
            this.body = body;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    public volatile int status = 200;
    public volatile String body = "{\"success\":true}";
    private final HttpServer server;

    public LoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(new Request(exchange.getRequestMethod(),
                    exchange.getRequestHeaders().getFirst("Host"),
                    exchange.getRequestURI().getPath(),
                    exchange.getRequestHeaders().getFirst("Authorization"),
                    read(exchange.getRequestBody())));
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
    }

    /** The API domain the depot is given; its subdomains reach this server too. */
    public String domain() {
        return "api.test:" + server.getAddress().getPort();
    }

    /** A depot wired as ExternalModule wires it (host before scheme), against this server. */
    public ClientDepot depot(Application application, PlainTextFallbackListener listener) {
        // Android's runtime sets http.agent, which UserAgentInterceptor sends; a plain JVM does not.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; Android)");
        OkHttpClient ok = new OkHttpClient.Builder()
                .dns(hostname -> Collections.singletonList(InetAddress.getLoopbackAddress()))
                .build();
        return ClientDepot.createClientDepot(application, "Test", domain(), "http", "tests", ok,
                listener, event -> { }, new HashMap<>());
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
