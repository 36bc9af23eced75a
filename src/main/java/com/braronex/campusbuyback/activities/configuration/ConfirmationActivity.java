/*
 * Shows the purchase confirmation. On first creation it also sends a message to each seller. A
 * SimpleConfirm and a product list arrive as JSON extras. Without saved state, each product gets a
 * sale notification for its seller, a saved chat room between the current user and that seller,
 * and a first chat message. Rooms without an admin also get a chat notification. The sale
 * notifications are sent together after the loop. On recreation both objects are read back from
 * the JSON that onSaveInstanceState wrote, so no sends or saves repeat. In both cases the fragment
 * receives only the SimpleConfirm.
 */
package com.braronex.campusbuyback.activities.configuration;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.configuration.ConfirmationFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.services.schemas.cart.Product;
import com.braronex.campusbuyback.utils.services.schemas.chat.ChatRoom;
import com.braronex.campusbuyback.utils.services.schemas.firebase.Message;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.SimpleConfirm;
import com.garrefen.base.core.DebugLog;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ConfirmationActivity extends MasterBaseActivity {

    /**
     * Key for the SimpleConfirm JSON in the intent extras, in saved state, and in the extras
     * passed when Back restarts the main screen.
     */
    public static String bundleSimpleConfirmKey = "BundleSimpleConfirm";
    SimpleConfirm simpleConfirm;

    public static String bundleSimpleProductsKey = "BundleSimpleProducts";
    List<Product> products;
    /**
     * Gson cannot learn a List's element type at runtime. This TypeToken supplies
     * ArrayList<Product>, so the elements are built as Product objects.
     */
    Type productListType = new TypeToken<ArrayList<Product>>(){}.getType();

    @BindView(R.id.clear_content)
    RelativeLayout clear_content;

    private Handler handler = new Handler();

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_clear_content;
    }

    @Override public final void initContent(Bundle savedInstanceState) {
        // Saved state takes priority over the intent. This branch does no chat or notification
        // work, so a recreation sends nothing again.
        if(savedInstanceState != null){
            simpleConfirm = new Gson().fromJson(savedInstanceState.getString(bundleSimpleConfirmKey), SimpleConfirm.class);
            products = new Gson().fromJson(savedInstanceState.getString(bundleSimpleProductsKey), productListType);
        }else {
            simpleConfirm = new Gson().fromJson(getIntent().getStringExtra(bundleSimpleConfirmKey), SimpleConfirm.class);
            products = new Gson().fromJson(getIntent().getStringExtra(bundleSimpleProductsKey), productListType);

            //Set de firebase
            List<Message> firebaseMessages = new ArrayList<>();
            // Runs once per purchased product. The current user is taken as the buyer, and
            // product.getCustomer() as the seller.
            for(Product product:products) {

                HashMap<String, Object> data = new HashMap();
                HashMap<String, Object> dataProducts = new HashMap();
                HashMap<String, Object> dataBuyer = new HashMap();

                // The sale payload nests two maps: product (id, name, thumb) and buyer (the
                // current user's customer id and first name).
                data.put("type_notification", "product_sale");
                data.put("product_id", product.getProductId());

                dataProducts.put("id", product.getProductId());
                dataProducts.put("name", product.getName());
                dataProducts.put("image", product.getThumb());

                dataBuyer.put("id", UserDataCache.getUser(getCurrentActivity()).getData().getCustomerId());
                dataBuyer.put("name", UserDataCache.getUser(getCurrentActivity()).getData().getFirstname());

                data.put("product", dataProducts);
                data.put("buyer", dataBuyer);

                // Addressed to the product's customer id, which is the same value used as
                // seller_id below.
                firebaseMessages.add(new Message(getCurrentActivity().getString(R.string.msg_purchase_product), product.getCustomer(), data));


                String buyer_id = UserDataCache.getUser(getCurrentActivity()).getData().getCustomerId();
                String buyer_name = UserDataCache.getUser(getCurrentActivity()).getData().getFirstname();
                String seller_id = product.getCustomer();
                String seller_name = product.getFirstname();
                String product_id = product.getProductId();
                String product_name = product.getName();
                String product_image = product.getThumb();
                //Construimos la jala
                ChatRoom room = new ChatRoom();
                room.setBuyerId(buyer_id);
                room.setBuyerName(buyer_name);
                room.setSellerName(seller_name);
                room.setSellerId(seller_id);
                room.setProductId(product_id);
                room.setProductName(product_name);
                // The first room timestamp is day:month:year then hours:minutes:seconds, in device
                // time like the update below.
                SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss");
                room.setTimestamp(sdf.format(new Date()));
                room.setImagen_producto(product_image);
                room.setDevice("Android");
                // Logs the MD5 of the buyer, seller and product ids, concatenated in that order,
                // to trace which room was created.
                DebugLog.log(tag,"CREATE ROOM="+AppHelpers.md5(buyer_id + seller_id + product_id));

                // First save of the room under the buyer, seller and product ids, before any
                // message exists.
                AppHelpers.saveChatRoom(getCurrentActivity(), buyer_id, seller_id, product_id, room);

                com.braronex.campusbuyback.utils.services.schemas.chat.Message message =
                        new com.braronex.campusbuyback.utils.services.schemas.chat.Message();

                String user_id = UserDataCache.getUser(getCurrentActivity()).getData().getCustomerId();
                // The first message is attributed to the side of the room whose id equals the
                // current user's id, and to the seller side otherwise.
                if(room.getBuyerId().equals(user_id)){
                    message.setName(room.getBuyerName());
                    message.setUserId(room.getBuyerId());
                }else{
                    message.setName(room.getSellerName());
                    message.setUserId(room.getSellerId());
                }

                message.setText(getString(R.string.start_chat_purchase_template));
                // Locale.US keeps the formatted digits independent of the device locale.
                SimpleDateFormat currentTimeStamp = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss", Locale.US);
                message.setTimestamp(currentTimeStamp.format(new Date()));

                AppHelpers.saveChatMessage(getBaseContext(), room, message);

                //UPDATE ROOM
                room.setTimestamp(currentTimeStamp.format(new Date()));
                // Saved again under the same three ids, with a timestamp taken after the message
                // was stored.
                AppHelpers.saveChatRoom(getCurrentActivity(), room.getBuyerId(), room.getSellerId(), room.getProductId(), room);

                String userTo = "";
                //Cuando un usuario envia un texto, quiere decir que le va a escribir al otro usuario
                if(room.getSellerId().equals(UserDataCache.getUser(getCurrentActivity()).getData().getCustomerId())){
                    // The chat notification goes to the party who is not the current user: the
                    // buyer if the current user is the seller, otherwise the seller.
                    userTo = room.getBuyerId();
                }else{
                    userTo = room.getSellerId();
                }


                String user_from = UserDataCache.getUser(getCurrentActivity()).getData().getFirstname();
                HashMap<String, Object> dataTwo = new HashMap();

                dataTwo.put("type_notification", "chat");
                dataTwo.put("product_id", room.getProductId());

                List<Message> fcm_messages = new ArrayList<>();
                // Text is the current user's first name, a colon and a space, then the template
                // text.
                fcm_messages.add(new Message(user_from + ": " + message.getText(), userTo, dataTwo));

                // Sent only when the room has no admin id, as one call per product that includes
                // the product id.
                if(room.getAdminId() == null){
                    AppHelpers.sendNotifications(getCurrentActivity(),  fcm_messages, room.getProductId());
                }

            }

            // All sale notifications go out in one call with no product id. For an empty product
            // list, the list sent is empty.
            AppHelpers.sendNotifications(getCurrentActivity(),  firebaseMessages, null);
            //Set de firebase
        }
        // The fragment receives only simpleConfirm; products is kept only so it can be saved with
        // the state.
        ensureFragmentAdded(Navigator.replaceFragment(getCurrentActivity(), clear_content.getId(),
                ConfirmationFragment.newInstance(simpleConfirm)));
    }

    /**
     * Both values are written as JSON under the keys initContent reads, which lets a recreated
     * activity take the restore branch.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(bundleSimpleConfirmKey, new Gson().toJson(simpleConfirm));
        outState.putString(bundleSimpleProductsKey, new Gson().toJson(products));
    }

    // Reintenta cada 100 ms hasta que el fragment quede agregado
    private void ensureFragmentAdded(final MasterBaseFragment fragment){
        // No checks are scheduled for a null fragment. Each posted check re-posts itself while the
        // fragment is not added, with no limit.
        if(fragment !=null){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!fragment.isAdded()){
                        ensureFragmentAdded(fragment);
                    }

                }
            }, 100);
        }
    }
    @Override
    public String getDebugTag() {
        return ConfirmationActivity.class.getSimpleName();

    }

    @Override public void onBackPressed() {
        if (isTaskRoot()) {
            // On the task root, the SimpleConfirm JSON is passed to the restarted main screen
            // under the same key.
            final Bundle extras = new Bundle();
            extras.putString(bundleSimpleConfirmKey, new Gson().toJson(simpleConfirm));
            Navigator.restartMainWith(getCurrentActivity(),extras);
        }else{
            super.onBackPressed();
        }
    }
}
