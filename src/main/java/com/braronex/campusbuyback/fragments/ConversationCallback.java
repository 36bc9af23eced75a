/*
 * Firebase value listener that opens the chat room for one buyer, one seller and the fragment's
 * item. If the snapshot holds a room, it stores the item image on that room and opens it. If the
 * snapshot is empty, it builds a new ChatRoom from the constructor's ids and names and the item's
 * id, name and image, then saves and opens it. A cancelled read only hides progress and logs the
 * error message.
 */
package com.braronex.campusbuyback.fragments;

import android.os.Bundle;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.services.schemas.chat.ChatRoom;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ConversationCallback
        implements ValueEventListener {
    final CatalogDetailFragment fragment;
    /**
     * The ids and names of both sides are fixed at construction; the two ids, together with the
     * item id, also key the room when it is saved.
     */
    final String buyerId;
    final String sellerId;
    final String buyerName;
    final String sellerName;

    ConversationCallback(CatalogDetailFragment fragment, String buyerId, String sellerId, String buyerName, String sellerName) {
        this.fragment = fragment;
        this.buyerId = buyerId;
        this.sellerId = sellerId;
        this.buyerName = buyerName;
        this.sellerName = sellerName;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        fragment.hideProgress();
        DebugLog.log(fragment.tag, error.getMessage());
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // An absent node deserializes to null, and that is what selects the branch that creates a
        // new room.
        ChatRoom room = snapshot.getValue(ChatRoom.class);

        if (room != null) {
            // A failure while updating the image field is only printed, so the existing room still
            // opens.
            try {
                AppHelpers.saveChatRoomField(fragment.getBaseActivity(), buyerId, sellerId, fragment.item.getId(), "imagen_producto", fragment.item.getImage());
            } catch (Exception e) {
                e.printStackTrace();
            }
            openChatRoom(room);
        } else {
            fragment.hideProgress();
            room = new ChatRoom();
            room.setBuyerId(buyerId);
            room.setBuyerName(buyerName);
            room.setSellerName(sellerName);
            room.setSellerId(sellerId);
            room.setProductId(fragment.item.getId());

            room.setProductName(fragment.item.getName());
            // The timestamp pattern is day:month:year hour:minute:second on a 24-hour clock, in
            // device time like the timestamps messages set.
            SimpleDateFormat formatter = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss");
            room.setTimestamp(formatter.format(new Date()));
            room.setImagen_producto(fragment.item.getImage());
            room.setDevice("Android");


            // The room is saved before navigation, under the same buyer, seller and item keys that
            // the image update uses.
            AppHelpers.saveChatRoom(fragment.getBaseActivity(), buyerId, sellerId, fragment.item.getId(), room);

            openChatRoom(room);

        }
    }

    /**
     * Both branches end here, and hiding progress here also covers the existing-room branch, which
     * does not hide it earlier.
     */
    private void openChatRoom(ChatRoom room) {
        fragment.hideProgress();
        DebugLog.log(fragment.tag, room.toString());
        Navigator.openChatRoom(fragment.getBaseActivity(), room, new Bundle());
    }
}
