/*
 * Binds one chat room entry to a row: the product name as title, a formatted last-message time as
 * status, and either the product image or a fixed drawable as picture. Tapping the row copies the
 * room's participant and product fields into a new ChatRoom and opens it through Navigator.
 * Formatted times are memoized in a static map shared by every RoomHolder, keyed by the raw
 * timestamp string.
 */
package com.braronex.campusbuyback.adapters;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.schemas.chat.ChatRoom;
import com.braronex.campusbuyback.utils.services.schemas.chat.Room;
import com.braronex.campusbuyback.utils.services.schemas.chat.RoomItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class RoomHolder extends SmartRecycleHolders<RoomItem> {

    @BindView(R.id.chat_userpic)
    ImageView chat_userpic;
    @BindView(R.id.chat_usename)
    SmartTextView chat_usename;
    @BindView(R.id.chat_user_status)
    SmartTextView chat_user_status;
    @BindView(R.id.chat_messages_pending)
    SmartTextView chat_messages_pending;

    /**
     * Grows with each distinct timestamp and is never cleared. Timestamps that fail to parse are
     * stored too.
     */
    private static final HashMap<String, String> dates = new HashMap<String, String>();

    public RoomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final RoomItem item, int position) {

        // Hidden on every bind, so a recycled row never shows a stale count.
        chat_messages_pending.setVisibility(View.GONE);
        chat_usename.setText(item.getRoom().getProductName());
        chat_user_status.setText(getDate(item.getRoom()));

        // A non-null, non-empty admin id selects the fixed drawable. A null or empty admin id
        // loads the product image through Glide, after UrlFixer adjusts the URL.
        if (item.getRoom().getAdminId() != null) {
            if (item.getRoom().getAdminId().contentEquals("")) {
                Glide.with(chat_userpic.getContext()).load(UrlFixer.fixUrl(item.getRoom().getImagen_producto())).into(chat_userpic);
            } else {
                chat_userpic.setImageResource(R.drawable.zendesk);
            }
        } else {
            Glide.with(chat_userpic.getContext()).load(UrlFixer.fixUrl(item.getRoom().getImagen_producto())).into(chat_userpic);
        }


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                DebugLog.debug("idRomm", item.getIdRoom());

                // Only the admin, buyer, seller and product fields are carried over. The room id
                // is logged but not copied.
                ChatRoom room = new ChatRoom();
                room.setAdminId(item.getRoom().getAdminId());
                room.setBuyerId(item.getRoom().getBuyerId());
                room.setBuyerName(item.getRoom().getBuyerName());
                room.setSellerId(item.getRoom().getSellerId());
                room.setSellerName(item.getRoom().getSellerName());

                room.setProductId(item.getRoom().getProductId());
                room.setProductName(item.getRoom().getProductName());
                room.setImagen_producto(item.getRoom().getImagen_producto());

                Navigator.openChatRoom(chat_usename.getContext(), room, new Bundle());

            }
        });

    }


    /**
     * Parses the raw "dd:MM:yyyy HH:mm:ss" timestamp and renders it again as "h:mma, MMM d yyyy"
     * in the US locale. For example, a time part of 14:07:09 comes out as "2:07PM", followed by
     * the short month name, the day without padding and the year.
     */
    public String getDate(Room room) {
        try {
            String lastMessage = room.getTimestamp();

            if (dates.get(lastMessage) == null) {

                String initD = "dd:MM:yyyy HH:mm:ss";
                String format = "h:mma, MMM d yyyy";

                SimpleDateFormat inputFormat = new SimpleDateFormat(initD, Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat(format, Locale.US);
                Date date = inputFormat.parse(lastMessage);

                dates.put(lastMessage, outputFormat.format(date));
            }

            return dates.get(lastMessage);
        } catch (Exception e) {
            e.printStackTrace();
            dates.put(room.getTimestamp(), room.getTimestamp());
            return dates.get(room.getTimestamp());
        }
    }
}
