package com.priretia.mytarotadvisornet.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in servers (not the real services): one HTTPS server on 127.0.0.1:443 that answers, by the
 * request's Host, for the app's backend hosts (Backend), PubNub (PubNubStandIn), Amazon S3 and
 * Cognito (StorageStandIn) and the web pages the app shows; and plain HTTP on port 80 for the
 * device's connectivity probe. The host names reach 127.0.0.1 through
 * the hosts file and trust store that src/build/stub-tls.sh makes (-Djdk.net.hosts.file,
 * -Djavax.net.ssl.trustStore; -Dstub.ip picks another loopback address). Tests and the start command call start() once.
 */
public final class StubServers {
    /** Every request seen, as "METHOD host path?query" (and "body: ..." for form posts). */
    public static final List<String> REQUESTS = new CopyOnWriteArrayList<>();
    private static HttpsServer server;

    private StubServers() {
    }

    public static synchronized void start() throws Exception {
        if (server != null) return;
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream("target/stub-tls/server.p12")) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, "changeit".toCharArray());
        // Inside a Robolectric JVM the JDK's own TLS cannot start (Conscrypt is the first provider).
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext ctx = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer s;
        try {
            s = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 443), 50);
        } catch (BindException e) {
            server = null;
            return; // another sandbox of this JVM already serves
        }
        s.setHttpsConfigurator(new HttpsConfigurator(ctx));
        // PubNub's subscribe is a long poll held open: a pool, not one thread.
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-https");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", StubServers::handle);
        s.start();
        server = s;
        // The device's connectivity probe (ReactiveNetwork's walled-garden check): plain HTTP, 204.
        HttpServer probe = HttpServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 80), 10);
        probe.createContext("/generate_204", ex -> send(ex, 204, "text/plain", new byte[0]));
        probe.start();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] body = readAll(ex.getRequestBody());
            String line = ex.getRequestMethod() + " " + host + " " + ex.getRequestURI().getRawPath() + (query == null ? "" : "?" + query);
            REQUESTS.add(line);
            System.out.println("[stub] " + line);
            if (host.equals("ps.pndsn.com")) {
                send(ex, 200, "application/json", PubNubStandIn.handle(path, ex.getRequestURI().getRawPath(), params(query)));
            } else if (host.startsWith("cognito-identity.")) {
                send(ex, 200, "application/x-amz-json-1.1",
                        StorageStandIn.cognito(ex.getRequestHeaders().getFirst("X-Amz-Target"), new String(body, StandardCharsets.UTF_8)));
            } else if (host.endsWith("amazonaws.com") || host.endsWith(".storage.example")) {
                StorageStandIn.handle(ex, host, path, body);
            } else if (path.contains("/API/v25/")) {
                Map<String, String> form = params(new String(body, StandardCharsets.UTF_8));
                form.putAll(params(query));
                REQUESTS.add("body: " + form);
                String route = path.substring(path.indexOf("/API/v25/") + 9).replaceAll("/+$", "");
                String answer = Backend.handle(route, form);
                if (answer == null) send(ex, 404, "application/json", "{\"result\":0,\"message\":\"Not found\"}");
                else send(ex, 200, "application/json", answer);
            } else {
                // The web pages (site, blog, feed, terms): a plain page naming what was asked.
                send(ex, 200, "text/html", "<html><body><h3>" + host + path + "</h3></body></html>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", "{\"result\":0,\"message\":\"" + e + "\"}");
        }
    }

    static Map<String, String> params(String q) {
        Map<String, String> map = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return map;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        } catch (IOException gone) {
            // the client stopped waiting (PubNub drops a long poll when it subscribes anew)
        }
    }
}
