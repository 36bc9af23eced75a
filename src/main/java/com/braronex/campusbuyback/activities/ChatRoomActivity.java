/*
 * Shows one buyer–seller chat about a product, rebuilt from a ChatRoom passed as JSON in the
 * intent or restored from saved state. Messages stream from the database through a
 * FirebaseRecyclerAdapter into a bottom-anchored list that follows new messages only while the
 * reader is already at the end. Sending writes the message, stamps and saves the room, and
 * notifies the other party unless the room has an admin id. Tapping the product image fetches the
 * full product and opens its catalog detail. The chatRoom field is shared state that every handler
 * reads, so initialize must run first.
 */
package com.braronex.campusbuyback.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.MessageHolder;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.chat.ChatRoom;
import com.braronex.campusbuyback.utils.services.schemas.chat.Message;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ChatRoomActivity extends MasterBaseActivity {

    @BindString(R.string.try_again)
    String try_again;

    @BindView(R.id.seller)
    SmartTextView seller;
    @BindView(R.id.product) SmartTextView product;
    @BindView(R.id.messageRecyclerView) RecyclerView messageRecyclerView;
    @BindView(R.id.messageEditText) EditText messageEditText;
    @BindView(R.id.sendButton) SmartImageView sendButton;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.imgProduct)
    SmartImageView imgProduct;

    /**
     * Created once in initialize and released in onDestroy, where cleanup detaches it from the
     * database reference it listens to.
     */
    FirebaseRecyclerAdapter messageAdapter;
    ChatRoom chatRoom;
    private LinearLayoutManager layoutManager;
    private String notificationType;

    @Override
    public final void initialize(Bundle savedInstanceState) {

        // The saved state wins over the intent, so a room whose timestamp changed while sending
        // survives rotation in its updated form. Both sources store the room as JSON under the
        // ChatRoom class's simple name.
        if (savedInstanceState != null) {
            chatRoom = new Gson().fromJson(savedInstanceState.getString(ChatRoom.class.getSimpleName()), ChatRoom.class);
        } else {
            chatRoom = new Gson().fromJson(getIntent().getStringExtra(ChatRoom.class.getSimpleName()), ChatRoom.class);
        }
        try {
            if (getIntent().getExtras() != null) {
                notificationType = getIntent().getExtras().getString("type_notification");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The room is rejected only when both ids are missing; if either one is present the screen
        // is built.
        if (chatRoom.getBuyerId() == null && chatRoom.getSellerId() == null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            seller.setText(chatRoom.getProductName());
            // The header shows the other party: a seller opening the room sees the buyer's name,
            // and everyone else sees the seller's name.
            if (UserDataCache.getUser(getCurrentActivity()).getData().getCustomerId().equals(chatRoom.getSellerId())) {
                product.setText("Buyer: " + chatRoom.getBuyerName());
            } else {
                product.setText("Seller: " + chatRoom.getSellerName());
            }

            if (chatRoom.getImagen_producto() != null) {
                // glide image
                com.bumptech.glide.Glide.with(imgProduct.getContext()).load(UrlFixer.fixUrl(chatRoom.getImagen_producto())).into(imgProduct);
            } else{
                imgProduct.setVisibility(View.GONE);
            }

            // The guard keeps a second initialize on the same instance from building another
            // adapter on the same reference.
            if (messageAdapter == null) {
                layoutManager = new LinearLayoutManager(this);
                // Stacking from the end keeps the newest messages at the bottom of the screen, as
                // in a chat.
                layoutManager.setStackFromEnd(true);
                messageAdapter = new FirebaseRecyclerAdapter<Message, MessageHolder>(Message.class, R.layout.inc_message_item, MessageHolder.class, AppHelpers.getChatMessagesReference(getBaseContext(), chatRoom)) {
                    @Override
                    public final void populateViewHolder(MessageHolder holder, Message message, int position) {
                        holder.bind(message, position);
                    }

                };
                // Auto-scroll rule: scroll when nothing is fully visible yet (-1, as on first
                // load), or when the new rows start at or past the last index and the row just
                // before them was fully visible. Example: 10 messages with row 9 visible, one
                // arrives at position 10, count becomes 11; 10 >= 10 and 9 == 10 - 1, so the list
                // scrolls. If the reader had scrolled up to row 5, it stays put.
                messageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public final void onItemRangeInserted(int positionStart, int itemCount) {
                        super.onItemRangeInserted(positionStart, itemCount);
                        int scrollToPosition = messageAdapter.getItemCount();
                        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        if (lastVisiblePosition == -1 || (positionStart >= (scrollToPosition - 1) && lastVisiblePosition == (positionStart - 1))) {
                            messageRecyclerView.scrollToPosition(positionStart);
                        }
                    }
                });
                messageRecyclerView.setLayoutManager(layoutManager);
                messageRecyclerView.setAdapter(messageAdapter);
            }
            progressBar.setVisibility(View.GONE);
            // A "product_sale" notification extra opens a dialog built from the product name and
            // the date formatted as dd/MM/yyyy.
            if (notificationType != null && notificationType.contentEquals("product_sale")) {
                String msg = String.format(getString(R.string.msg_product_sale_chat), chatRoom.getProductName(), AppHelpers.formatDate("dd/MM/yyyy"));
                new com.braronex.campusbuyback.utils.helpers.dialogs.Message(getCurrentActivity(), msg);

            }
        }
    }


    /**
     * Wired to the sendButton view by the view binding; empty input is ignored.
     */
    @OnClick
    void sendButton() {
        if (!messageEditText.getText().toString().isEmpty()) {
            Message message = new Message();
            String userId = UserDataCache.getUser(getCurrentActivity()).getData().getCustomerId();
            // Sender identity comes from the buyer id: a match posts as the buyer, and any other
            // user id posts under the seller's name and id.
            if (userId.equals(chatRoom.getBuyerId())) {
                message.setName(chatRoom.getBuyerName());
                message.setUserId(chatRoom.getBuyerId());
            } else {
                message.setName(chatRoom.getSellerName());
                message.setUserId(chatRoom.getSellerId());
            }
            message.setText(messageEditText.getText().toString());
            // Locale.US keeps the digits and separators of "dd:MM:yyyy HH:mm:ss" the same on every
            // device locale. The message and the room are each stamped with their own new Date().
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss", Locale.US);
            message.setTimestamp(simpleDateFormat.format(new Date()));
            // The message is saved first, then the room's timestamp is refreshed and the room is
            // saved under its buyer, seller and product ids.
            AppHelpers.saveChatMessage(getBaseContext(), chatRoom, message);
            chatRoom.setTimestamp(simpleDateFormat.format(new Date()));
            AppHelpers.saveChatRoom(getCurrentActivity(), chatRoom.getBuyerId(), chatRoom.getSellerId(), chatRoom.getProductId(), chatRoom);
            String target_user_id = "";
            // The recipient is whoever the current user is not: a seller notifies the buyer, and
            // anyone else notifies the seller.
            if(UserDataCache.getUser(getCurrentActivity()).getData().getCustomerId().equals(chatRoom.getSellerId())){
                target_user_id = chatRoom.getBuyerId();
            } else{
                target_user_id = chatRoom.getSellerId();
            }
            String name = UserDataCache.getUser(getCurrentActivity()).getData().getFirstname();
            HashMap<String, String> data = new HashMap<>();
            data.put("type_notification", "chat");
            data.put("product_id", chatRoom.getProductId());
            List<com.braronex.campusbuyback.utils.services.schemas.firebase.Message> messages = new ArrayList<>();
            // The notification text is "<first name>: <message>", and its data marks it as a chat
            // for this product.
            messages.add(new com.braronex.campusbuyback.utils.services.schemas.firebase.Message(name + ": " + message.getText(), target_user_id, data));

            // Notifications go out only for rooms with no admin id.
            if (chatRoom.getAdminId() == null) {
                AppHelpers.sendNotifications(getCurrentActivity(), messages, chatRoom.getProductId());
            }

            // The field is cleared only after the message is queued, so a blank field also means
            // the send went through this path.
            messageEditText.setText("");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key initialize reads back, so the room, including any timestamp
        // set while sending, is restored.
        outState.putString(ChatRoom.class.getSimpleName(), new Gson().toJson(chatRoom));

    }

    @Override
    public void onDestroy() {
        if (messageAdapter != null) {
            messageAdapter.cleanup();
        }
        super.onDestroy();
    }

    @Override
    public String getDebugTag() {
        return ChatRoomActivity.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_chatview;
    }

    /**
     * Wired to the product image by the view binding. It shows progress, loads the product by id,
     * and opens its detail only on a successful response with data; otherwise it shows a short
     * "Error" toast.
     */
    @OnClick
    public void detailProduct(View view) {
        showProgress();
        RestClient.fetchSearchSingle(chatRoom.getProductId(), new ApiSubscriber<SearchSingle>() {
            @Override
            public final void onNext(SearchSingle searchSingle) {
                super.onNext(searchSingle);
                hideProgress();
                if (searchSingle.isSuccess() && searchSingle.getData() != null
                        && searchSingle.getData() != null) {

                    Navigator.openCatalogDetail(ChatRoomActivity.this, null, searchSingle.getData());
                } else {
                    Toast.makeText(ChatRoomActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public final void onCompleted() {
                super.onCompleted();
            }

            // Network failures hide the progress indicator and show an error toast built from the
            // try_again string.
            @Override
            public final void onError(Throwable e) {
                super.onError(e);
                hideProgress();
                AppHelpers.showErrorToast(e, try_again, ChatRoomActivity.this);
            }
        });

    }
}
