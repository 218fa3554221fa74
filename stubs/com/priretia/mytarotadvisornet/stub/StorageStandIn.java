package com.priretia.mytarotadvisornet.stub;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for Amazon S3 and Cognito Identity (not the real services): the calls that the served
 * AWS SDK makes for the app's uploads (an identity and its credentials for the pool, put object),
 * keeping the bytes so that the public URL the app sends on (Constants.BUCKET_URL + key) serves them.
 * A picture that the backend's state names on that host (the seed's avatars, stream like image,
 * gifts, banners) and that nobody uploaded is served as a plain placeholder: one solid disc.
 */
public final class StorageStandIn {
    /** Stored objects by key. */
    public static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    private StorageStandIn() {
    }

    static String cognito(String target, String body) {
        if (target != null && target.endsWith(".GetId")) {
            return "{\"IdentityId\":\"us-east-1:" + UUID.randomUUID() + "\"}";
        }
        // GetCredentialsForIdentity: the identity asked for, with throw-away credentials for an hour.
        String identity = body.replaceAll("(?s).*\"IdentityId\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        return "{\"IdentityId\":\"" + identity + "\",\"Credentials\":{\"AccessKeyId\":\"STANDIN" + Math.abs(identity.hashCode())
                + "\",\"SecretKey\":\"stand-in\",\"SessionToken\":\"stand-in\",\"Expiration\":"
                + (System.currentTimeMillis() / 1000 + 3600) + "}}";
    }

    static void handle(HttpExchange ex, String host, String path, byte[] body) throws Exception {
        // Virtual-host style (bucket.s3.amazonaws.com/key, the public bucket host /key) or path style (/bucket/key).
        String key = path.substring(1);
        if (host.startsWith("s3.")) key = key.substring(key.indexOf('/') + 1);
        String method = ex.getRequestMethod();
        if (method.equals("PUT")) {
            String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
            byte[] data = sha != null && sha.startsWith("STREAMING-") ? unchunk(body) : body;
            OBJECTS.put(key, data);
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) md5.append(String.format("%02x", b));
            ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            StubServers.send(ex, 200, "application/xml", new byte[0]);
        } else {
            byte[] data = OBJECTS.get(key);
            if (data == null && key.endsWith(".png") && named(host + path)) data = placeholder(key);
            if (data == null) StubServers.send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>");
            else StubServers.send(ex, 200, key.endsWith(".mp4") ? "video/mp4" : key.endsWith(".png") ? "image/png" : "application/octet-stream", data);
        }
    }

    /** Whether the backend's state names this address. */
    private static boolean named(String url) {
        synchronized (Backend.class) { // the routes change the state under this lock
            return Backend.state().toString().contains(url);
        }
    }

    /** A placeholder picture: one solid disc, its colour from the key. */
    private static byte[] placeholder(String key) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Decodes aws-chunked content: "{hex size};chunk-signature=...\r\n{data}\r\n" until size 0. */
    private static byte[] unchunk(byte[] body) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int eol = i;
            while (body[eol] != '\r') eol++;
            String header = new String(body, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }
}
