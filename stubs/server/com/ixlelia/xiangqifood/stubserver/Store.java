// Part of the backend stand-in (stubs/server): the in-memory store, seeded at start from seed.json (a class-path
// resource next to this class: stubs/server/com/ixlelia/xiangqifood/stubserver/seed.json).
package com.ixlelia.xiangqifood.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Tables are the arrays of the seed file (rows are JSON objects with a string "id"), single records its objects
 * (e.g. "version"), "pages" maps a page name to its HTML.
 * Addresses are kept as {@code {server}/...}; the server writes its own base into every reply.
 * The server calls endpoints while holding the store's lock.
 */
public class Store {

    private static final String SEED = "seed.json";

    private final JSONObject data;
    private final Map<String, String> sessions = new HashMap<>();

    private Store(JSONObject data) {
        this.data = data;
    }

    /** A fresh store from the seed file (each server gets its own). */
    public static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException(SEED + " is not on the class path next to " + Store.class.getName()
                        + " (put stubs/server on the class path)");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Store(JSON.parseObject(text, Feature.OrderedField));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A table (created empty when the seed has none). */
    public JSONArray table(String name) {
        JSONArray table = data.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            data.put(name, table);
        }
        return table;
    }

    /** The rows of a table as objects. */
    public List<JSONObject> rows(String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : table(table)) {
            rows.add((JSONObject) row);
        }
        return rows;
    }

    /** A single record of the seed, e.g. "version"; null when absent. */
    public JSONObject object(String name) {
        return data.getJSONObject(name);
    }

    /** The first row whose field equals the value (compared as text); null when none. */
    public JSONObject find(String table, String field, Object value) {
        for (JSONObject row : rows(table)) {
            if (value != null && Objects.equals(row.getString(field), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose field equals the value (compared as text). */
    public List<JSONObject> findAll(String table, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (value != null && Objects.equals(row.getString(field), String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The next free numeric id of a table. */
    public String nextId(String table) {
        long max = 0;
        for (JSONObject row : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(row.getString("id")));
            } catch (NumberFormatException | NullPointerException ignored) {
                // ids that are not numbers don't count
            }
        }
        return String.valueOf(max + 1);
    }

    /** Adds a row, giving it the next id when it has none; returns the row. */
    public JSONObject insert(String table, JSONObject row) {
        if (row.getString("id") == null) {
            row.put("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    /** The HTML of a page served under /app/detail/, or null. */
    public String page(String name) {
        JSONObject pages = object("pages");
        return pages == null ? null : pages.getString(name);
    }

    public void putPage(String name, String html) {
        JSONObject pages = object("pages");
        if (pages == null) {
            pages = new JSONObject(true);
            data.put("pages", pages);
        }
        pages.put(name, html);
    }

    /** Opens a session for a user; returns its id (sent as the JSESSIONID cookie). */
    public String openSession(String userId) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, userId);
        return id;
    }

    /** The user id of a session, or null. */
    public String sessionUser(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    /** Ends a session; returns the user id it had, or null. */
    public String closeSession(String sessionId) {
        return sessionId == null ? null : sessions.remove(sessionId);
    }
}
