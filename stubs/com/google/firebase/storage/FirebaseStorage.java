package com.google.firebase.storage;

/**
 * Stand-in for Firebase Cloud Storage, which can't be had here. It only names places in a bucket;
 * the app downloads nothing through it.
 */
public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference();
    }
}
