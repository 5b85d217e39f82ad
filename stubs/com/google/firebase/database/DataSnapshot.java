package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Realtime Database snapshot (see FirebaseDatabase): one node of the JSON tree.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The node's key; null at the root.
     */
    public String getKey() {
        return key;
    }

    /**
     * A leaf's value, or an inner node's children as a map from key to value.
     */
    public Object getValue() {
        if (!(value instanceof JSONObject)) {
            return value;
        }
        Map<String, Object> children = new LinkedHashMap<>();
        for (DataSnapshot child : getChildren()) {
            children.put(child.getKey(), child.getValue());
        }
        return children;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject node = (JSONObject) value;
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String childKey = keys.next();
                children.add(new DataSnapshot(childKey, node.opt(childKey)));
            }
        }
        return children;
    }
}
