/*
 * Handles the single-value read of a product-sale chat room started by
 * ChatListActivity.openMatchingRoom, reading that activity's buyer and productData fields. If the
 * room exists, it updates the room's stored product image and opens it. If not, it builds a room
 * with the current user as seller, saves it and opens it. Opening also hides the fallback, drops
 * the activity's adapter and clears its intent.
 */
package com.braronex.campusbuyback.activities;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.services.schemas.chat.ChatRoom;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ProductSaleRoomListener implements ValueEventListener {

    @Override
    public void onCancelled(DatabaseError databaseError) {
        activity.hideProgress();
        DebugLog.log(activity.tag, databaseError.getMessage());
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot)
    {

        ChatRoom chatroom = dataSnapshot.getValue(ChatRoom.class);
        if( chatroom != null)
        {
            try
            {
                // A failure while updating the image is printed, and the room still opens.
                AppHelpers.saveChatRoomField(activity, activity.buyer.getString("id"), UserDataCache.getUser(activity).getData().getCustomerId(), activity.productData.getId(), "imagen_producto", activity.productData.getImage());
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            openChatRoom(chatroom);
        } else
        {
            // No room yet for this buyer and product: create one.
            activity.hideProgress();
            try
            {
                ChatRoom newRoom = new ChatRoom();
                newRoom.setBuyerId(activity.buyer.getString("id"));
                newRoom.setBuyerName(activity.buyer.getString("name"));
                newRoom.setSellerName(UserDataCache.getUser(activity).getData().getFirstname());
                newRoom.setSellerId(UserDataCache.getUser(activity).getData().getCustomerId());
                newRoom.setProductId(activity.productData.getId());
                newRoom.setProductName(activity.productData.getName());
                // Written in device time with the pattern onRoomsLoaded parses.
                SimpleDateFormat formatter = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss");
                newRoom.setTimestamp(formatter.format(new Date()));
                newRoom.setImagen_producto(activity.productData.getImage());
                AppHelpers.saveChatRoom(activity, activity.buyer.getString("id"), UserDataCache.getUser(activity).getData().getCustomerId(), activity.productData.getId(), newRoom);
                openChatRoom(newRoom);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }

    }

    private void openChatRoom(ChatRoom chatroom)
    {
        DebugLog.log(activity.tag, chatroom.toString());
        Navigator.openChatRoom(activity, chatroom, activity.getIntent().getExtras());
        activity.fallback.setVisibility(View.GONE);
        // Clearing the adapter lets the next onRoomsLoaded build the list again.
        activity.roomAdapter = null;
        // The extras were already passed to the chat room above, so the intent is cleared only
        // after that handoff.
        activity.setIntent(null);
        activity.hideProgress();
    }

    final ChatListActivity activity;
    ProductSaleRoomListener(ChatListActivity chatlistactivity)
    {
        super();
        activity = chatlistactivity;

    }

}
