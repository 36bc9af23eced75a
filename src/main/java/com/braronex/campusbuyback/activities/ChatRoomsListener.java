/*
 * Adapts a Firebase read of the chat list to ChatListActivity, whose reference is the listener's
 * only state and is fixed at construction. Both callbacks end in onRoomsLoaded, so that method has
 * to treat a null snapshot as the failed-read case.
 */
package com.braronex.campusbuyback.activities;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Passes chat list results to onRoomsLoaded; on cancel it passes null. Exceptions are only logged.
 */
final class ChatRoomsListener implements ValueEventListener {

    @Override
    public void onCancelled(DatabaseError databaseError) {

        try {
            // Catching here keeps an exception thrown by onRoomsLoaded from escaping into the
            // database client's callback.
            activity.onRoomsLoaded(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        try {
            activity.onRoomsLoaded(dataSnapshot);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final ChatListActivity activity;
    ChatRoomsListener(ChatListActivity chatlistactivity)
    {
        super();
        activity = chatlistactivity;
    }
}
