package com.braronex.campusbuyback.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.TextView;

import com.braronex.campusbuyback.AppTestCase;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.configuration.CardActivity;
import com.braronex.campusbuyback.activities.configuration.CheckoutActivity;
import com.braronex.campusbuyback.activities.configuration.ConfirmationActivity;
import com.braronex.campusbuyback.utils.helpers.firebase.SmartFirebaseInstanceIdService;
import com.braronex.campusbuyback.utils.helpers.firebase.SmartFirebaseMessagingService;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Chat between buyer and seller over the Realtime Database stand-in, and the pushes around it. */
public class ChatJobsTest extends AppTestCase {

    /** Runs the app as on another phone: its own Android id and push token. */
    private static void usePhone(String androidId) {
        // Switching ANDROID_ID makes the app keep this phone under its own devices/<id> entry, as
        // firebase("devices/carla-phone") reads it later.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // commit() writes at once rather than in the background as apply() does, so the cleared
        // instance-id state is gone before the next login runs.
        app().getSharedPreferences("com.google.firebase.iid", 0).edit().clear().commit();
        skipStartedScreens(); // screens the earlier session opened
    }

    private Activity logInOn(String androidId, String email, String password) throws Exception {
        usePhone(androidId);
        return logIn(email, password);
    }

    /**
     * Waits until the typed text shows on the room's own screen, so callers look for pushes or the
     * other phone's room only after the message went out.
     */
    private static void send(Activity room, String text) {
        type(room, R.id.messageEditText, text);
        view(room, R.id.sendButton).performClick();
        waitUntil(() -> texts(room).contains(text));
    }

    /** The value at this path of the app's Realtime Database, as maps. */
    private static Map<?, ?> firebase(String path) {
        // Slot 0 holds the map and slot 1 marks that the callback ran; a separate flag is needed
        // because an empty path yields a null map, which could not be told apart from no answer
        // yet.
        Object[] value = {null, null};
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // A path such as "devices/ada-phone" becomes child("devices").child("ada-phone").
        for (String key : path.split("/")) ref = ref.child(key);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(Map.class);
                value[1] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Blocks until the single-value listener has fired, then returns null when nothing is
        // stored at the path.
        waitUntil(() -> value[1] != null);
        return (Map<?, ?>) value[0];
    }

    /** Delivers a push to the service as FCM does (body, string data). */
    private static void receive(ServiceController<?> service, String body, Map<String, String> data) {
        // The body goes in the extra FCM uses for a notification body, and each data pair becomes
        // a plain string extra, as in a delivered push.
        Intent push = new Intent().putExtra("gcm.notification.body", body);
        for (Map.Entry<String, String> pair : data.entrySet()) push.putExtra(pair.getKey(), pair.getValue());
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, handing the intent
        // to the service as one delivery.
        service.withIntent(push).startCommand(0, 1);
    }

    /** Delivers a push and taps the notification it shows. */
    private static void receiveAndTap(ServiceController<?> service, String body, Map<String, String> data) throws Exception {
        receive(service, body, data);
        // Reads the notification posted under id 0 and fires its content intent, as a tap on it
        // would.
        shadowOf(app().getSystemService(NotificationManager.class)).getNotification(0).contentIntent.send();
    }

    private static Map<String, String> data(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Arguments alternate key and value, so data("a", "1", "b", "2") gives {a=1, b=2}; an odd
        // count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps
        // its last value.
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        return data;
    }

    /** The push of this type the app sent through the FCM endpoint to the device with this Android id. */
    private JsonObject push(String type, String androidId) {
        // The token is read once, before polling; messages are matched on their "to" field against
        // it, so a phone that never registered has no token to match.
        Object token = firebase("devices/" + androidId).get("token");
        JsonObject[] found = {null};
        waitUntil(() -> {
            // Every recorded send is checked on each retry, and a later match in the list replaces
            // an earlier one in found[0].
            for (JsonObject sent : backend.fcmMessages()) {
                JsonObject message = sent.getAsJsonObject("message");
                if (message.getAsJsonObject("data").get("type_notification").getAsString().equals(type)
                        && message.get("to").getAsString().equals(token)) {
                    found[0] = message;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void buyerAndSellerExchangeMessagesFromTheListing() throws Exception {
        // Ada logs in on her phone first so devices/ada-phone holds her token before Carla's
        // message is pushed to it.
        logInOn("ada-phone", "ada@example.com", "secret123");
        Activity home = logInOn("carla-phone", "carla@example.com", "letmein22");

        // Carla bought Ada's backpack; from its listing she opens a chat with the seller.
        RecyclerView tracker = view(home, R.id.RecyclerView_tracker);
        // The tracker fills after loading; its first row is the backpack Carla bought.
        waitUntil(() -> tracker.getChildCount() > 0);
        tracker.getChildAt(0).performClick();
        Activity listing = next(CatalogDetailActivity.class);
        // The chat button must exist and be shown before the click, since the listing fills in
        // after it opens.
        waitUntil(() -> listing.findViewById(R.id.btnChat_opt) != null && listing.findViewById(R.id.btnChat_opt).isShown());
        view(listing, R.id.btnChat_opt).performClick();
        Activity carlaRoom = next(ChatRoomActivity.class);
        assertTrue(texts(carlaRoom).contains("Seller: Ada\nBackpack\n"));
        send(carlaRoom, "Is the backpack still available?");

        // The chat push to Ada puts the sender's name before the text and carries the room's
        // product id.
        JsonObject toAda = push("chat", "ada-phone");
        assertEquals("Carla: Is the backpack still available?", toAda.getAsJsonObject("notification").get("body").getAsString());
        assertEquals("49", toAda.getAsJsonObject("data").get("product_id").getAsString());

        // Ada, on her phone, finds the room in her chat list and answers.
        Activity adaHome = logInOn("ada-phone", "ada@example.com", "secret123");
        waitUntil(() -> adaHome.findViewById(R.id.principal_comments) != null);
        view(adaHome, R.id.principal_comments).performClick();
        Activity list = next(ChatListActivity.class);
        RecyclerView rooms = view(list, R.id.messageRecyclerView);
        // Exactly one room is expected, the one Carla's message just created.
        waitUntil(() -> rooms.getChildCount() == 1);
        assertTrue(texts(list).contains("Backpack\n"));
        rooms.getChildAt(0).performClick();
        Activity adaRoom = next(ChatRoomActivity.class);
        waitUntil(() -> texts(adaRoom).contains("Is the backpack still available?"));
        assertTrue(texts(adaRoom).contains("Buyer: Carla\n"));
        // Carla's message sits in the left-hand message view on Ada's screen, the side for the
        // other party.
        assertEquals("Is the backpack still available?", ((TextView) view(adaRoom, R.id.messengerTextView_left)).getText().toString());
        send(adaRoom, "Yes, pick it up tomorrow");

        // The reply must reach carla-phone, the token Carla's login registered.
        JsonObject toCarla = push("chat", "carla-phone");
        assertEquals("Ada: Yes, pick it up tomorrow", toCarla.getAsJsonObject("notification").get("body").getAsString());
        // The answer arrives on the screen Carla still has open.
        waitUntil(() -> texts(carlaRoom).contains("Yes, pick it up tomorrow"));
        // The room's product picture leads back to the listing.
        view(carlaRoom, R.id.imgProduct).performClick();
        Activity again = next(CatalogDetailActivity.class);
        waitUntil(() -> texts(again).contains("Backpack"));
    }

    @Test
    public void orderConfirmationOpensTheChatAndPushesTheSaleToTheSeller() throws Exception {
        // Ada registers first so both the chat push and the sale push below have a token to reach.
        logInOn("ada-phone", "ada@example.com", "secret123");
        Activity home = logInOn("bjorn-phone", "bjorn@example.com", "password1");

        // Bjorn buys Ada's "Introduction to Algorithms" (second recommendation) through cart and checkout.
        RecyclerView recommended = view(home, R.id.RecyclerView_recommend);
        // More than one row is needed because the second recommendation is clicked.
        waitUntil(() -> recommended.getChildCount() > 1);
        recommended.getChildAt(1).performClick();
        Activity listing = next(CatalogDetailActivity.class);
        // Waits until the cart button has a click listener, since performClick on a button without
        // one does nothing.
        waitUntil(() -> listing.findViewById(R.id.btnCard_opt) != null && listing.findViewById(R.id.btnCard_opt).hasOnClickListeners());
        view(listing, R.id.btnCard_opt).performClick();
        waitUntil(() -> listing.findViewById(android.support.design.R.id.snackbar_action) != null);
        // The snackbar shown after adding to the cart has an action that opens the cart.
        listing.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Activity cart = next(CardActivity.class);
        waitUntil(() -> texts(cart).contains("Introduction to Algorithms"));
        view(cart, R.id.checkout).performClick();
        Activity checkout = next(CheckoutActivity.class);
        waitUntil(() -> texts(checkout).contains("Introduction to Algorithms"));
        view(checkout, R.id.submit).performClick();
        Activity confirmation = next(ConfirmationActivity.class);
        waitUntil(() -> confirmation.findViewById(R.id.ok) != null);

        // Confirming the order opens the new room with the buyer's opening message.
        view(confirmation, R.id.ok).performClick();
        next(MainActivity.class);
        // Back on the home screen a dialog is open; its submit button leads to the new chat room.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Activity bjornRoom = next(ChatRoomActivity.class);
        // The opening message is the app's purchase template string, so the check follows whatever
        // that resource holds.
        String opening = app().getString(R.string.start_chat_purchase_template);
        waitUntil(() -> texts(bjornRoom).contains(opening));
        assertTrue(texts(bjornRoom).contains("Seller: Ada\nIntroduction to Algorithms\n"));

        // The seller was pushed the opening message and the sale.
        assertEquals("Bjorn: " + opening, push("chat", "ada-phone").getAsJsonObject("notification").get("body").getAsString());
        JsonObject sale = push("product_sale", "ada-phone");
        assertEquals(app().getString(R.string.msg_purchase_product), sale.getAsJsonObject("notification").get("body").getAsString());
        // The sale push names the buyer by customer id, and Bjorn's is "2".
        assertEquals("2", sale.getAsJsonObject("data").getAsJsonObject("buyer").get("id").getAsString());
    }

    @Test
    public void salePushOpensANewRoomListedFirstAmongMine() throws Exception {
        // Room times are read in the phone's zone, whatever zone it is in.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            // Rooms are seeded with timestamps in this day-first pattern, formatted in the Tokyo
            // zone set above.
            SimpleDateFormat format = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss", Locale.US);
            long hour = 3600 * 1000;
            // Rows are buyerId, sellerId, product name and time: Backpack an hour old,
            // Introduction to Algorithms thirty days old, Wireless mouse made now.
            String[][] seeded = {
                    {"3", "1", "Backpack", format.format(new Date(System.currentTimeMillis() - hour))},
                    {"2", "1", "Introduction to Algorithms", format.format(new Date(System.currentTimeMillis() - 30 * 24 * hour))},
                    {"2", "3", "Wireless mouse", format.format(new Date())},
            };
            for (String[] room : seeded) {
                Map<String, String> value = data("buyerId", room[0], "sellerId", room[1], "productName", room[2], "timestamp", room[3]);
                // Each room is written straight to chatRooms/<product name>/room, without going
                // through the app's screens.
                FirebaseDatabase.getInstance().getReference().child("chatRooms").child(room[2]).child("room").setValue(value);
            }
            logInOn("ada-phone", "ada@example.com", "secret123");

            // A product_sale push whose product and buyer are JSON text, since FCM data values are
            // strings.
            receiveAndTap(Robolectric.buildService(SmartFirebaseMessagingService.class).create(), "I have bought your product",
                    data("type_notification", "product_sale", "product_id", "46", "product", "{\"id\":\"46\",\"name\":\"Desk chair\"}",
                            "buyer", "{\"id\":\"2\",\"name\":\"Bjorn\"}"));
            Activity room = next(ChatRoomActivity.class);
            assertTrue(texts(room).contains("Buyer: Bjorn\nDesk chair\n"));
            // The room opens with a dialog whose text reports the sale and when it happened.
            String sold = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_content)).getText().toString();
            assertTrue(sold, sold.startsWith("Your product Desk chair was sold on "));

            view(room, R.id.principal_comments).performClick();
            Activity list = next(ChatListActivity.class);
            // Ada, seller 1, is in three rooms: Desk chair from the push plus the two seeded with
            // seller 1; Wireless mouse, between buyer 2 and seller 3, is not hers.
            waitUntil(() -> ((RecyclerView) view(list, R.id.messageRecyclerView)).getChildCount() == 3);
            // Each line containing "M, " between two newlines becomes "|", so "Desk chair\n<that
            // line>\nBackpack" turns into "Desk chair|Backpack", leaving only the names in list
            // order.
            String rooms = texts(list).replaceAll("\n[^\n]*M, [^\n]*\n", "|");
            // Newest first: Desk chair just now, Backpack an hour ago, Introduction to Algorithms
            // thirty days ago.
            assertTrue(rooms, rooms.contains("Desk chair|Backpack|Introduction to Algorithms|"));
        } finally {
            // Runs even when an assertion fails, so later tests do not inherit Tokyo as the
            // default zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void pushTapOpensTheScreenItsTypeNames() throws Exception {
        Activity home = logInOn("carla-phone", "carla@example.com", "letmein22");
        // Closing home first means the screens below are opened by the taps alone.
        close(home);
        // One service instance receives every push in this test.
        ServiceController<SmartFirebaseMessagingService> service = Robolectric.buildService(SmartFirebaseMessagingService.class).create();

        // A chat-type push opens the chat list, not a single room.
        receiveAndTap(service, "Ada: Yes", data("type_notification", "chat", "product_id", "49"));
        next(ChatListActivity.class);

        // A later push of another type opens its listing only: the chat type of the first stays behind.
        receiveAndTap(service, "New in Books", data("type_action", "detail_product", "product_id", "41"));
        List<String> passed = new ArrayList<>();
        // passed collects the screens stepped through on the way to the listing, so the check
        // below can see no chat list was opened first.
        Activity listing = next(CatalogDetailActivity.class, passed);
        assertFalse(passed.contains("ChatListActivity"));
        waitUntil(() -> texts(listing).contains("Calculus: Early Transcendentals"));

        // A push that arrives before the one shown is tapped: the tap opens the newer one.
        receive(service, "New in Books", data("type_action", "detail_product", "product_id", "49"));
        waitUntil(() -> true);
        // A screen left for good no longer changes its window on pushes.
        assertEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // The notification under id 0 now belongs to this push for product 41, so the listing
        // shows Calculus rather than product 49.
        receiveAndTap(service, "New in Books", data("type_action", "detail_product", "product_id", "41"));
        Activity newer = next(CatalogDetailActivity.class);
        waitUntil(() -> texts(newer).contains("Calculus: Early Transcendentals"));
    }

    @Test
    public void deviceTokenIsRegisteredUnderDevices() throws Exception {
        usePhone("carla-phone");
        // Running the instance-id service once stores this phone's token under its entry before
        // anyone logs in.
        Robolectric.buildService(SmartFirebaseInstanceIdService.class).create().startCommand(0, 1);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), firebase("devices/carla-phone").get("token"));
        // Until a login the device entry has a token but no user.
        assertNull(firebase("devices/carla-phone").get("user"));

        logIn("carla@example.com", "letmein22");

        // Login adds a user object with Carla's customer id "3" and leaves the token unchanged.
        assertEquals("3", ((Map<?, ?>) firebase("devices/carla-phone").get("user")).get("customer_id"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), firebase("devices/carla-phone").get("token"));
    }
}
