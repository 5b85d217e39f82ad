package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database, which can't be had here. It serves the JSON tree in
 * the file that the system property "firebase.database.file" names, as the real database serves
 * what was imported into it.
 */
public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * The root of the tree.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty(FILE_PROPERTY));
    }
}
