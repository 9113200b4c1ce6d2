package com.lorroza.android.squarespaceapi;

import android.app.Application;

import com.lorroza.android.squarespaceapi.tokenstore.PlainTextFallbackListener;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * Stands for the API hosts on a loopback port: records the path of each request and answers with the
 * status set. Every host name the client looks up resolves to loopback.
 */
public class LoopbackServer {

    public final List<String> requests = new CopyOnWriteArrayList<>();
    public volatile int status = 200;
    private final HttpServer server;

    public LoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            requests.add(exchange.getRequestURI().getPath());
            byte[] out = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
    }

    /** The API domain the client factory is given; its subdomains reach this server too. */
    public String domain() {
        return "api.test:" + server.getAddress().getPort();
    }

    /** A client factory wired as ExternalModule wires it (host before scheme), against this server. */
    public ClientFactory clientFactory(Application application, PlainTextFallbackListener listener) {
        // Android's runtime sets http.agent, which UserAgentInterceptor sends; a plain JVM does not.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; Android)");
        OkHttpClient ok = new OkHttpClient.Builder()
                .dns(hostname -> Collections.singletonList(InetAddress.getLoopbackAddress()))
                .build();
        return ClientFactory.createClientFactory(application, "Test", domain(), "http", "tests", ok,
                listener, event -> { }, new HashMap<>());
    }

    public void stop() {
        server.stop(0);
    }
}
