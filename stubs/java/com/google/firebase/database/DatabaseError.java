// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database, not served
// by any registry). The in-memory database never fails, so none is ever made; the type exists for
// ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
