// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not served
// by any registry). The tree lives in memory in the app's process, one per application: values are
// stored as Gson JSON trees (beans are written and read through Gson), every write replaces the
// tree with a new copy, and each value listener whose location changed gets the new snapshot on
// the main looper. The tree starts from the data an admin keeps in the console (e.g. the banks under
// bankAddress), read from stubs/firebase-data.json (system property firebase.data) when that file exists.
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static FirebaseDatabase instance;

    private final Context app;
    private final List<Query> queries = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private JsonObject root = new JsonObject();

    private FirebaseDatabase(Context app) {
        this.app = app;
        File seed = new File(System.getProperty("firebase.data", "stubs/firebase-data.json"));
        if (seed.isFile()) {
            try (Reader in = new InputStreamReader(new FileInputStream(seed), "UTF-8")) {
                root = new JsonParser().parse(in).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("Bad database seed " + seed, e);
            }
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        Context app = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        if (!once) {
            queries.add(query);
            listeners.add(listener);
        }
        deliver(query, listener, root);
    }

    /**
     * Only the listener is passed here, not the query it was removed through, so the first
     * registration of that listener is dropped whatever location it watches. In the real SDK,
     * removeEventListener removes the listener from the location of the query it is called on.
     */
    synchronized void unlisten(ValueEventListener listener) {
        int i = listeners.indexOf(listener);
        if (i >= 0) {
            queries.remove(i);
            listeners.remove(i);
        }
    }

    synchronized void write(String path, JsonElement value) {
        JsonObject next = root.deepCopy();
        // Keys are not checked here. The real SDK rejects paths whose keys contain '.', '#', '$',
        // '[' or ']' with a DatabaseException, so such a write succeeds in this stub but fails
        // against the real database.
        String[] keys = split(path);
        if (keys.length == 0) {
            next = value instanceof JsonObject ? (JsonObject) value : new JsonObject();
        } else {
            JsonObject node = next;
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement child = node.get(keys[i]);
                if (!(child instanceof JsonObject)) {
                    child = new JsonObject();
                    node.add(keys[i], child);
                }
                node = (JsonObject) child;
            }
            node.add(keys[keys.length - 1], value);
        }
        prune(next);
        JsonObject previous = root;
        root = next;
        for (int i = 0; i < queries.size(); i++) {
            JsonElement before = at(previous, queries.get(i).path);
            JsonElement after = at(next, queries.get(i).path);
            if (before == null ? after != null : !before.equals(after)) {
                deliver(queries.get(i), listeners.get(i), next);
            }
        }
    }

    private static void deliver(Query query, final ValueEventListener listener, JsonObject state) {
        String[] keys = split(query.path);
        final DataSnapshot snapshot = new DataSnapshot(keys.length == 0 ? null : keys[keys.length - 1],
                at(state, query.path), query.orderBy);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** Drops nulls and empty objects, as the database keeps no empty locations. */
    private static boolean prune(JsonElement element) {
        if (element == null || element instanceof JsonNull) {
            return true;
        }
        if (element instanceof JsonObject) {
            JsonObject object = (JsonObject) element;
            for (String key : new ArrayList<>(object.keySet())) {
                if (prune(object.get(key))) {
                    object.remove(key);
                }
            }
            return object.size() == 0;
        }
        return element instanceof JsonArray && ((JsonArray) element).size() == 0;
    }

    static JsonElement at(JsonElement element, String path) {
        for (String key : split(path)) {
            if (!(element instanceof JsonObject)) {
                return null;
            }
            element = ((JsonObject) element).get(key);
        }
        return element;
    }

    static String[] split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys.toArray(new String[0]);
    }

    /** 8 characters of time then 12 random ones, so keys sort in the order they were made. */
    static synchronized String pushKey() {
        // When two keys fall in the same millisecond, this stub moves the time part 1 ms ahead.
        // The real SDK keeps the time and increments the random suffix instead. Both keep keys in
        // the order they were made.
        long time = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        lastPushTime = time;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, time /= 64) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
        }
        for (int i = 8; i < 20; i++) {
            key[i] = PUSH_CHARS.charAt(RANDOM.nextInt(64));
        }
        return new String(key);
    }
}
