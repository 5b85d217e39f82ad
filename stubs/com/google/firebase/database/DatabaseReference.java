package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for a Realtime Database reference (see FirebaseDatabase): the root of the tree in a JSON
 * file.
 */
public class DatabaseReference {
    private final String file;

    DatabaseReference(String file) {
        this.file = file;
    }

    /**
     * Reads the file now and answers on the main thread after this call returns. A missing or
     * unreadable file reaches onCancelled.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final JSONObject tree = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            main.post(() -> listener.onDataChange(new DataSnapshot(null, tree)));
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("Cannot read " + file + ": " + e);
            main.post(() -> listener.onCancelled(error));
        }
    }
}
