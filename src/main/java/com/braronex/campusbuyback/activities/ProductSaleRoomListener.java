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

/**
 * Handles the lookup of one buyer/seller/product room: opens it if it exists, otherwise creates,
 * saves and opens a new one.
 */
final class ProductSaleRoomListener implements ValueEventListener {

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot)
    {

        ChatRoom chatroom = dataSnapshot.getValue(ChatRoom.class);
        if( chatroom != null)
        {
            try
            {
                // An existing room gets its product image field rewritten; a failure here does not
                // stop the room from opening.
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
                ChatRoom chatroom1 = new ChatRoom();
                chatroom1.setBuyerId(activity.buyer.getString("id"));
                chatroom1.setBuyerName(activity.buyer.getString("name"));
                chatroom1.setSellerName(UserDataCache.getUser(activity).getData().getFirstname());
                chatroom1.setSellerId(UserDataCache.getUser(activity).getData().getCustomerId());
                chatroom1.setProductId(activity.productData.getId());
                chatroom1.setProductName(activity.productData.getName());
                // Written in device time with the pattern onRoomsLoaded parses.
                SimpleDateFormat simpledateformat = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss");
                chatroom1.setTimestamp(simpledateformat.format(new Date()));
                chatroom1.setImagen_producto(activity.productData.getImage());
                AppHelpers.saveChatRoom(activity, activity.buyer.getString("id"), UserDataCache.getUser(activity).getData().getCustomerId(), activity.productData.getId(), chatroom1);
                openChatRoom(chatroom1);
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
        }

    }

    private void openChatRoom(ChatRoom chatroom)
    {
        DebugLog.log(activity.tag, chatroom.toString());
        Navigator.openChatRoom(activity, chatroom, activity.getIntent().getExtras());
        activity.fallback.setVisibility(View.GONE);
        // Clearing roomAdapter makes the next onRoomsLoaded rebuild the list.
        activity.roomAdapter = null;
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
