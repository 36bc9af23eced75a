// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not served
// by any registry): an immutable copy of one location of the in-memory tree; getValue(Class) maps
// it to the class through Gson.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final JsonElement value;
    private final String orderBy;

    DataSnapshot(String key, JsonElement value, String orderBy) {
        this.key = key;
        this.value = value;
        this.orderBy = orderBy;
    }

    public String getKey() {
        return key;
    }

    /** Null when nothing is stored here. */
    public <T> T getValue(Class<T> valueType) {
        // Gson maps whole numbers to Double when the type is Object. The real SDK gives Long for
        // them.
        return value == null ? null : FirebaseDatabase.GSON.fromJson(value, valueType);
    }

    /** Children by key, or by the ordering child's value (missing, false/true, numbers, text, objects). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) value).entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue(), null));
            }
        }
        Collections.sort(children, new Comparator<DataSnapshot>() {
            @Override
            public int compare(DataSnapshot a, DataSnapshot b) {
                int byValue = orderBy == null ? 0
                        : compareValues(FirebaseDatabase.at(a.value, orderBy), FirebaseDatabase.at(b.value, orderBy));
                // Keys are compared as plain strings, so "10" sorts before "9". The real database
                // puts keys that parse as integers first, in numeric order.
                return byValue != 0 ? byValue : a.key.compareTo(b.key);
            }
        });
        return children;
    }

    private static int rank(JsonElement e) {
        if (!(e instanceof JsonPrimitive)) {
            return e == null || e.isJsonNull() ? 0 : 4;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        return p.isBoolean() ? 1 : p.isNumber() ? 2 : 3;
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return ra < rb ? -1 : 1;
        }
        switch (ra) {
            case 1:
                return Boolean.compare(a.getAsBoolean(), b.getAsBoolean());
            case 2:
                return Double.compare(a.getAsDouble(), b.getAsDouble());
            case 3:
                return a.getAsString().compareTo(b.getAsString());
            default:
                return 0;
        }
    }
}
