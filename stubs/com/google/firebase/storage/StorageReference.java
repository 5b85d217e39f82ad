package com.google.firebase.storage;

/**
 * Stand-in for a Cloud Storage reference (see FirebaseStorage). The app only holds it.
 */
public class StorageReference {
}
