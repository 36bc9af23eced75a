/*
 * Lists the chat rooms of the logged-in user and can open one directly from a notification.
 * setupContent hides the single-chat widgets and reads the product id, notification type and
 * administrator from the intent, and each onResume starts a chat-list fetch. onRoomsLoaded builds
 * the adapter once from a snapshot, keeping and sorting the rooms where the user is buyer or
 * seller, and then openMatchingRoom picks the room the notification names. For product_sale
 * notifications it fills productData and buyer, which ProductSaleRoomListener then reads to open
 * or create the room.
 */
package com.braronex.campusbuyback.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;

import com.google.firebase.database.DataSnapshot;
import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapterRoom;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.schemas.chat.ChatRoom;
import com.braronex.campusbuyback.utils.services.schemas.chat.RoomItem;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ChatListActivity extends MasterBaseActivity {

    @BindString(R.string.chat)
    String chat;

    @BindView(R.id.seller)
    SmartTextView seller;

    @BindView(R.id.product)
    SmartTextView product;

    @BindView(R.id.messageRecyclerView)
    RecyclerView messageRecyclerView;

    @BindView(R.id.messageEditText)
    EditText messageEditText;

    @BindView(R.id.sendButton)
    SmartImageView sendButton;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.chatbox)
    View chatbox;

    @BindView(R.id.fallback)
    SmartTextView fallback;

    @BindView(R.id.imgProduct)
    SmartImageView imgProduct;

    /**
     * Null means the list has not been built yet. ProductSaleRoomListener sets it back to null so
     * that a later snapshot rebuilds the list.
     */
    RecyclerAdapterRoom roomAdapter;

    private LinearLayoutManager layoutManager;


    private String productId;
    private String notificationType;
    private String administrator;

    @Override
    public final void setupContent(Bundle savedInstanceState) {

        // The message box, product line and product image are hidden on this list screen.
        seller.setText(chat);
        product.setVisibility(View.GONE);
        chatbox.setVisibility(View.GONE);
        imgProduct.setVisibility(View.GONE);


        // Without extras, productId and notificationType stay null, and openMatchingRoom then does
        // nothing.
        try {
            if (getIntent().getExtras() != null) {
                productId = getIntent().getExtras().getString("product_id");
                notificationType = getIntent().getExtras().getString("type_notification");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (getIntent().getExtras() != null) {
                administrator = getIntent().getExtras().getString("administrator");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i(tag, "onResume");


        // Runs on every resume, but onRoomsLoaded only rebuilds the list while roomAdapter is
        // null.
        AppHelpers.fetchChatList(new ChatRoomsListener(this));
    }

    private void openRoom(RoomItem item) {
        ChatRoom chatRoom = new ChatRoom();
        chatRoom.setBuyerId(item.getRoom().getBuyerId());
        chatRoom.setBuyerName(item.getRoom().getBuyerName());
        chatRoom.setSellerId(item.getRoom().getSellerId());
        chatRoom.setSellerName(item.getRoom().getSellerName());
        chatRoom.setProductId(item.getRoom().getProductId());
        chatRoom.setProductName(item.getRoom().getProductName());
        chatRoom.setImagen_producto(item.getRoom().getImagen_producto());
        chatRoom.setAdminId(item.getRoom().getAdminId());


        // Passes the current intent extras on together with the copied room fields.
        Navigator.openChatRoom(ChatListActivity.this, chatRoom, getIntent().getExtras());
    }

    /**
     * When the adapter already exists, the snapshot is ignored and only the progress bar is
     * hidden.
     */
    public final void onRoomsLoaded(DataSnapshot dataSnapshot) throws Exception {

        if (roomAdapter == null) {

            List<RoomItem> roomList = new ArrayList<>();

            // Compared below with each room's buyer and seller ids.
            String userId = UserDataCache.getUser(getCurrentActivity()).getData().getCustomerId();

            for (DataSnapshot unitSnapshot : dataSnapshot.getChildren()) {

                RoomItem roomItem = unitSnapshot.getValue(RoomItem.class);

                Log.i(tag, "idRoom=" + unitSnapshot.getKey());

                if (roomItem.getRoom() != null) {
                    try {
                        // Only rooms where the current user is buyer or seller.
                        if (roomItem.getRoom().getBuyerId() != null && roomItem.getRoom().getSellerId() != null && (roomItem.getRoom().getBuyerId().equals(userId) || roomItem.getRoom().getSellerId().equals(userId))) {
                            // Same pattern ProductSaleRoomListener uses when it creates a room.
                            SimpleDateFormat dateFormatNow = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss", Locale.US);
                            // A timestamp that does not match the pattern throws ParseException,
                            // and that room is left out of the list.
                            roomItem.getRoom().setCreationDate(dateFormatNow.parse(roomItem.getRoom().getTimestamp()));
                            roomItem.setIdRoom(unitSnapshot.getKey());
                            roomList.add(roomItem);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }

            layoutManager = new LinearLayoutManager(this);

            // Newest rooms first.
            Collections.sort(roomList, new Comparator<RoomItem>() {
                @Override
                public int compare(final RoomItem object1, final RoomItem object2) {
                    return Long.compare(object2.getRoom().getCreationDate().getTime(), object1.getRoom().getCreationDate().getTime());
                }
            });

            roomAdapter = new RecyclerAdapterRoom(getCurrentActivity(), roomList);

            roomAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    // Scrolls to a new item when nothing is fully visible (-1), or when it was
                    // added at the end while the item just before it was the last fully visible
                    // one. For example, with 6 rooms and an insert at 5, it scrolls only if
                    // position 4 was last fully visible.
                    int roomCount = roomAdapter.getItemCount();
                    int lastVisiblePosition =
                            layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastVisiblePosition == -1 ||
                            (positionStart >= (roomCount - 1) && lastVisiblePosition == (positionStart - 1))) {
                        messageRecyclerView.scrollToPosition(positionStart);
                    }
                }
            });
            messageRecyclerView.setLayoutManager(layoutManager);

            messageRecyclerView.setAdapter(roomAdapter);
            // The fallback text is only shown here, never hidden; ProductSaleRoomListener hides it
            // when it opens a room.
            if (roomList.size() == 0) {
                fallback.setVisibility(View.VISIBLE);
            }

            // Runs only on the first build, after the adapter is set, so a notification opens its
            // room once the list exists.
            openMatchingRoom(roomList);
        }

        progressBar.setVisibility(View.GONE);

    }

    // Opens the room that the notification in the intent refers to.
    private void openMatchingRoom(List<RoomItem> roomList) {
        // Only the types chat, product_sale and the two administrator spellings are handled; any
        // other type opens nothing.
        if (productId != null && notificationType != null) {
            if (notificationType.contentEquals("chat")) {
                for (RoomItem room : roomList) {
                    // The first room with this product id is opened, whatever the user's role in
                    // it.
                    if (room.getRoom().getProductId().contentEquals(productId)) {
                        openRoom(room);
                        return;
                    }

                }
            } else if (notificationType.contentEquals("product_sale")) {
                try {
                    // Both fields must be set before the fetch, because ProductSaleRoomListener
                    // reads them from this activity. A missing or malformed extra throws, the
                    // error is printed, and nothing opens.
                    this.productData = new Gson().fromJson(getIntent().getExtras().getString(productKey), Datum.class);
                    this.buyer = new JSONObject(getIntent().getExtras().getString(buyerKey));
                    showProgress();
                    // Looks up the room keyed by buyer id, the current user as seller, and product
                    // id; ProductSaleRoomListener opens or creates it.
                    AppHelpers.fetchChatRoom(this, buyer.getString("id"), UserDataCache.getUser(this).getData().getCustomerId(), productData.getId(), new ProductSaleRoomListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (notificationType.contentEquals("chat-administrator") || notificationType.contentEquals("chat_administrator")) {
                for (RoomItem room : roomList) {
                    // Rooms without an admin id are skipped; a match needs both the product id and
                    // the administrator from the intent.
                    if (room.getRoom().getAdminId() != null) {
                        if (room.getRoom().getProductId().contentEquals(productId) && room.getRoom().getAdminId().contentEquals(administrator)) {
                            openRoom(room);
                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * Intent extra keys: productKey holds the product as Gson JSON, and buyerKey holds a JSON
     * object with an id and, for room creation, a name.
     */
    public static String productKey = "product";
    public static String buyerKey = "buyer";


    Datum productData;
    JSONObject buyer;


    @Override
    public String getDebugTag() {
        return ChatListActivity.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_chatview;
    }
}
