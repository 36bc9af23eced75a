// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database, not
// served by any registry).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    /** The in-memory stand-in never cancels a listener. */
    void onCancelled(DatabaseError error);
}
