// Part of the backend stand-in (stubs/server): a small working server on 127.0.0.1 that serves the app's
// form posts to <server>/xiangqi/xiangqifood/<name>.do from an in-memory store seeded from seed.json.
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Binds 127.0.0.1, parses each post into a {@link Request}, dispatches on the {@code <name>.do} to a registered
 * {@link Endpoint} and writes its JSON reply (UTF-8). Also serves the HTML pages of the store under /app/detail/
 * and plain placeholder PNGs (one solid colour) under /images/ and for any *.png under the API path.
 */
public class StubServer {

    /** Path of the app's posts: {@code <server>/xiangqi/xiangqifood/<name>.do}. */
    public static final String API = "/xiangqi/xiangqifood/";
    /** Path of the HTML pages held in the store (agreements, articles, goods pages). */
    public static final String PAGES = "/app/detail/";
    private static final String IMAGES = "/images/";

    /** The endpoint groups, one class per part of the app; each registers its {@code .do} names. */
    private static final List<Consumer<StubServer>> GROUPS = List.of(
            UserEndpoints::register,
            AccountEndpoints::register,
            CartEndpoints::register,
            HomeEndpoints::register,
            AddressEndpoints::register,
            MineEndpoints::register,
            OrderEndpoints::register,
            ArticleEndpoints::register,
            GoodsEndpoints::register,
            RefundEndpoints::register,
            PayEndpoints::register);

    /** One endpoint: computes the reply from the request and the store. */
    public interface Endpoint {
        JSONObject handle(Request request, Store store) throws Exception;
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Store store;
    private HttpServer http;

    private StubServer(Store store) {
        this.store = store;
        for (Consumer<StubServer> group : GROUPS) {
            group.accept(this);
        }
    }

    /** Seeds a fresh store, registers every group and listens on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(Store.seeded());
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext(API, server::api);
        server.http.createContext(PAGES, server::page);
        server.http.createContext(IMAGES, server::image);
        server.http.start();
        return server;
    }

    /** Registers an endpoint under its name, e.g. {@code "loginXiangqi.do"}. */
    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** The base address, e.g. {@code http://127.0.0.1:8123} (the value of the app's xiangqifood.server). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        JSONObject reply;
        Request request = null;
        String name = exchange.getRequestURI().getPath().substring(API.length());
        if (name.endsWith(".png")) {
            image(exchange, name); // pictures the app names under this path, e.g. share.png
            return;
        }
        try {
            request = Request.read(exchange);
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) {
                System.err.println("[stub server] unknown endpoint " + name);
                reply = Reply.of("9999", "未知接口: " + name);
            } else {
                synchronized (store) {
                    reply = endpoint.handle(request, store);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.of("9999", "服务器错误: " + name + " " + e);
        }
        String json = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
        if (request != null) {
            request.writeCookies(exchange);
        }
        send(exchange, 200, "application/json;charset=UTF-8", expand(json).getBytes(StandardCharsets.UTF_8));
    }

    private void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PAGES.length());
        String html;
        synchronized (store) {
            html = store.page(name);
        }
        if (html == null) {
            send(exchange, 404, "text/html;charset=UTF-8",
                    ("<html><body>没有这个页面: " + name + "</body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/html;charset=UTF-8", expand(html).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        image(exchange, exchange.getRequestURI().getPath().substring(IMAGES.length()));
    }

    private void image(HttpExchange exchange, String name) throws IOException {
        if (!name.endsWith(".png") || name.contains("/")) {
            send(exchange, 404, "text/plain;charset=UTF-8", ("no image " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage picture = new BufferedImage(400, 240, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = picture.getGraphics();
        // a colour (its hue) made from the name, so that different pictures tell apart
        graphics.setColor(Color.getHSBColor((name.hashCode() * 0x9E3779B1 >>> 24) / 256f, 0.6f, 0.8f));
        graphics.fillRect(0, 0, 400, 240);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** Addresses in the store are written as {@code {server}/...}; a reply names this server's base. */
    private String expand(String text) {
        return text.replace("{server}", url());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: {@code java ... StubServer [port]} (default 8123). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8123;
        StubServer server = start(port);
        System.out.println("stub server: -Dxiangqifood.server=" + server.url());
    }
}
