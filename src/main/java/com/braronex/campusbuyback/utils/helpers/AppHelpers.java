/*
 * Static helpers for an Android client that reads and writes a Firebase Realtime Database, formats
 * dates as HTML, maps product condition attributes to drawables and shows errors to the user. Most
 * database methods first check UserDataCache.getUser(context).isSuccess() and then build paths
 * from the cached user's customer id, so a user must be logged in before metadata or chat data is
 * touched. Chat rooms live under chatRooms/<key>, where the key is the md5 hex of three ids joined
 * in a fixed order; reads and writes for one room must build the key the same way or they reach
 * different nodes. Notifications are sent by reading devices once, matching each stored device
 * user to a message's customer id and posting a payload through RestClient.
 */
package com.braronex.campusbuyback.utils.helpers;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.chat.ChatRoom;
import com.braronex.campusbuyback.utils.services.schemas.chat.Message;
import com.braronex.campusbuyback.utils.services.schemas.firebase.Device;
import com.braronex.campusbuyback.utils.services.schemas.firebase.Notification;
import com.braronex.campusbuyback.utils.services.schemas.firebase.Payload;
import com.braronex.campusbuyback.utils.services.schemas.firebase.Response;
import com.braronex.campusbuyback.utils.services.schemas.metadata.SecurityQna;
import com.braronex.campusbuyback.utils.services.schemas.search.Attribute;
import com.braronex.campusbuyback.utils.services.schemas.search.AttributeGroup;
import com.braronex.campusbuyback.utils.services.schemas.search.Category;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;

import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppHelpers {

  /**
   * Action for ButterKnife.apply that disables every view in a list; the index argument is
   * ignored.
   */
  public static final ButterKnife.Action<View> disableAction = new ButterKnife.Action<View>() {
    @Override public void apply(View view, int index) {
      view.setEnabled(false);
    }
  };
  /**
   * Setter for ButterKnife.apply that enables or disables each view with one shared Boolean value.
   */
  public static final ButterKnife.Setter<View, Boolean> enabledSetter = new ButterKnife.Setter<View, Boolean>() {
    @Override public void set(View view, Boolean value, int index) {
      view.setEnabled(value);
    }
  };
  /**
   * Setter that gives each view the same visibility constant, such as View.GONE.
   */
  public static final ButterKnife.Setter<View, Integer> visibilitySetter = new ButterKnife.Setter<View, Integer>() {
    @Override public void set(View view, Integer value, int index) {
      view.setVisibility(value);
    }
  };
  private static final String TAG = "f";

  /**
   * validate email
   *
   * @param target text to validate
   * @return true if is valid
   */
  public static final boolean isValidEmail(CharSequence target) {
    DebugLog.debug(TAG, "isValidEmail " + target);
    // Null and empty input return false before the pattern is used, so the matcher never sees a
    // null.
    if (TextUtils.isEmpty(target)) {
      return false;
    } else {
      return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
  }

  public static boolean isUserLoggedIn(Context context) {
    return UserDataCache.getUser(context).isSuccess();
  }

  public static void clearSession(Context context) {
    UserDataCache.clearUser(context);
  }

  /**
   * The dialog is not cancelable, so the caller must dismiss it itself; its window is sized to
   * wrap its content.
   */
  public static ProgressDialog createProgressDialog(Context context, String message) {
    ProgressDialog progress = new ProgressDialog(context);
    progress.setMessage(message);
    progress.setCancelable(false);
    Window window = progress.getWindow();
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    return progress;
  }

  public static void showUserName(ViewGroup fragment) {
    // A null container does nothing; a logged-in user's first name goes into R.id.user_name,
    // otherwise the signup string is shown there, and in both cases only if that view exists.
    if (fragment != null && UserDataCache.getUser(fragment.getContext()).isSuccess()) {
      if (ButterKnife.findById(fragment, R.id.user_name) != null) {
        ((TextView) ButterKnife.findById(fragment, R.id.user_name)).setText(
            UserDataCache.getUser(fragment.getContext()).getData().getFirstname());
      }
    } else if (fragment != null && ButterKnife.findById(fragment, R.id.user_name) != null) {
      ((TextView) ButterKnife.findById(fragment, R.id.user_name)).setText(R.string.signup);
    }
  }

  private static void setHtmlText(TextView tamplate, String text) {
    tamplate.setText(Html.fromHtml(text));
  }

  /**
   * Changes the JVM default locale, which formatDate reads on each call, so month names and AM/PM
   * markers come out in English afterwards.
   */
  public static void useEnglishLocale() {
    Locale locale = Locale.ENGLISH;
    Locale.setDefault(locale);
  }

  /**
   * Display formated calendar day date in textview
   */
  public static void showDateAndTime(TextView dayTimeTemplate, TextView dayDayTemplate) {
    // Text in single quotes is literal to SimpleDateFormat, so the HTML tags pass through and only
    // h:mm and a are replaced; the AM/PM part is lowercased, giving e.g.
    // <big>9:05</big><small>pm</small>.
    String toDisplay =
        formatDate("'<big>'h:mm'</big>'") + formatDate("'<small>'a'</small>'").toLowerCase();
    // The bare day number is formatted on its own so the ordinal suffix can be worked out and
    // spliced into the quoted literal of the next pattern.
    String dateFormat = formatDate("d");
    String dateToDisplay = formatDate("'<big>'MMM d'</big><sup><small>" +
        getDayOfMonthSuffix(dateFormat)
        + "</small></sup><sub><small><small><small><strong>'yyyy'</strong></small></small></small></sub>'");
    setHtmlText(dayDayTemplate, dateToDisplay);
    setHtmlText(dayTimeTemplate, toDisplay);
  }

  /**
   * Four-digit year, two-digit month and two-digit day with no separators, from the current
   * default-locale clock.
   */
  public static String getScheduleToday() {
    return formatDate("yyyyMMdd");
  }

  /**
   * A new formatter and the current time are created on every call, using whatever default locale
   * is set at that moment.
   */
  public static String formatDate(String format) {
    @SuppressLint("SimpleDateFormat") SimpleDateFormat mdyFormat =
        new SimpleDateFormat(format, Locale.getDefault());
    Date date = new Date();
    return mdyFormat.format(date);
  }

  /**
   * Returns the English ordinal suffix for a day-of-month string; text that does not parse, or a
   * day outside 1 to 31, yields an empty string.
   */
  private static String getDayOfMonthSuffix(final String n) {
    try {
      int number = Integer.parseInt(n);

      if (number <= 0 || number > 31) {
        DebugLog.error(TAG, "illegal day of month: " + number);
        return "";
      }

      // The teens are checked before the last digit, so 11, 12 and 13 get th and not st, nd, rd.
      if (number >= 11 && number <= 13) {
        return "th";
      }
      // Otherwise the last digit decides: 21 gives st, 22 nd, 23 rd, and 30 or 24 give th.
      switch (number % 10) {
        case 1:
          return "st";
        case 2:
          return "nd";
        case 3:
          return "rd";
        default:
          return "th";
      }
    } catch (Exception ex) {
      DebugLog.error(TAG, ex.getMessage());
      return "";
    }
  }

  /**
   * Converts one dp with the display metrics, so the result is pixels per dp rounded; on a density
   * of 2.0 it returns 2.
   */
  public static int dpToPx(Resources resource) {
    return Math.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resource.getDisplayMetrics()));
  }

  public static int getConditionIcon(Datum product) {
    // A null or empty attribute group list falls back to the generic condition drawable.
    if (product.getAttributeGroups() == null || product.getAttributeGroups().size() <= 0) {
      return R.drawable.condition;
    }
    // Scans groups in order and stops at the first attribute named condition in any letter case;
    // the inner break leaves the group loop only, so the outer check breaks the rest.
    String condition = null;
    for (AttributeGroup attributeGroup : product.getAttributeGroups()) {
      for (Attribute attribute : attributeGroup.getAttribute()) {
        if (attribute.getName().equalsIgnoreCase("condition")) {
          condition = attribute.getText();
          break;
        }
      }
      if (condition != null) {
        break;
      }
    }
    if (condition == null) {
      return R.drawable.condition;
    }
    // Condition text is matched as the strings 1 to 5; any other value, including whitespace or a
    // number like 5.0, gives the generic drawable.
    switch (condition) {
      case "1":
        return R.drawable.ic_bad_condition;
      case "2":
        return R.drawable.ic_regular_condition;
      case "3":
        return R.drawable.ic_normal_condition;
      case "4":
        return R.drawable.ic_good_condition;
      case "5":
        return R.drawable.ic_excellent_condition;
      default:
        return R.drawable.condition;
    }
  }

  /**
   * Same lookup as getConditionIcon, but the drawable numbering runs the opposite way: condition 1
   * maps to condition_5 and condition 5 to condition_1.
   */
  public static int getConditionImage(Datum product) {
    if (product.getAttributeGroups() == null || product.getAttributeGroups().size() <= 0) {
      return R.drawable.condition;
    }
    String condition = null;
    for (AttributeGroup attributeGroup : product.getAttributeGroups()) {
      for (Attribute attribute : attributeGroup.getAttribute()) {
        if (attribute.getName().equalsIgnoreCase("condition")) {
          condition = attribute.getText();
          break;
        }
      }
      if (condition != null) {
        break;
      }
    }
    if (condition == null) {
      return R.drawable.condition;
    }
    switch (condition) {
      case "1":
        return R.drawable.condition_5;
      case "2":
        return R.drawable.condition_4;
      case "3":
        return R.drawable.condition_3;
      case "4":
        return R.drawable.condition_2;
      case "5":
        return R.drawable.condition_1;
      default:
        return R.drawable.condition;
    }
  }

  /**
   * Each category name is used directly as the messaging topic name; unsubscribeFromTopics must
   * receive the same names to undo it.
   */
  public static void subscribeToTopics(List<Category> categories) {
    for (Category category : categories) {
      FirebaseMessaging.getInstance().subscribeToTopic(category.getName());
      DebugLog.debug(TAG, "subscribeToTopic " + category.getName());
    }
  }

  public static void unsubscribeFromTopics(List<Category> categories) {
    for (Category category : categories) {
      FirebaseMessaging.getInstance().unsubscribeFromTopic(category.getName());
      DebugLog.debug(TAG, "unsubscribeFromTopic " + category.getName());
    }
  }

  @SuppressLint("HardwareIds")
  public static String getAndroidId(Context context) {
    // A null context returns an empty string, which registerDevice then uses as the node name.
    if (context != null) {
      return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    return "";
  }

  /**
   * Stores the current user and messaging token under devices/<Android id>, one node per device,
   * which sendNotifications later scans.
   */
  public static void registerDevice(Context context) {
    String deviceId = getAndroidId(context);
    String token = FirebaseInstanceId.getInstance().getToken();
    DatabaseReference root =
        FirebaseDatabase.getInstance().getReference();
    if (UserDataCache.getUser(context).isSuccess()) {
      root.child("devices").child(deviceId).child("user").setValue(UserDataCache.getUser(context).getData());
      // Only the token write reports success or failure; the user write above has no listeners.
      root.child("devices").child(deviceId).child("token").setValue(token).addOnSuccessListener(new OnSuccessListener<Void>() {
        @Override public void onSuccess(Void aVoid) {
          DebugLog.debug(TAG, "saved");
        }
      }).addOnFailureListener(new OnFailureListener() {
        @Override public void onFailure(Exception e) {
          e.printStackTrace();
          DebugLog.debug(TAG, "error=" + e.getMessage());
        }
      });
    } else {
      // On logout only the user child is removed; the token stays, and sendNotifications skips
      // devices without a user.
      root.child("devices").child(deviceId).child("user").removeValue();
    }
  }

  /**
   * Precondition: a logged-in user, since getData() supplies the customer id; callers check
   * isSuccess() first.
   */
  private static DatabaseReference getUserMetadataReference(Context context) {
    return FirebaseDatabase.getInstance().getReference()
        .child("metadata")
        .child(UserDataCache.getUser(context).getData().getCustomerId());
  }

  private static DatabaseReference getChatPath() {
    return FirebaseDatabase.getInstance().getReference()
        .child("chatRooms");
  }

  private static DatabaseReference getBankAddressPath() {
    return FirebaseDatabase.getInstance().getReference()
        .child("bankAddress")
        .child("NO");
  }

  public static void fetchSecurityQna(Context context, ValueEventListener listener) {
    DebugLog.debug(TAG, "getSecurityQnaFirebase");
    if (UserDataCache.getUser(context).isSuccess()) {
      try {
        // Reads metadata/<customerId>/securityQna once; the listener gets the snapshot, and an
        // exception while attaching it is only printed.
        getUserMetadataReference(context).child("securityQna").addListenerForSingleValueEvent(listener);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  public static void saveSecurityQna(Context context, SecurityQna securityQna) {
    DebugLog.debug(TAG, "setSecurityQnaFirebase " + securityQna);
    if (UserDataCache.getUser(context).isSuccess()) {
      getUserMetadataReference(context).child("securityQna").setValue(securityQna);
    }
  }

  /**
   * Digests the platform default encoding of the text and prints each byte as two lowercase hex
   * digits.
   */
  public static final String md5(final String txt) {
    try {
      MessageDigest digest = java.security.MessageDigest
          .getInstance("MD5");
      digest.update(txt.getBytes());
      byte messageDigest[] = digest.digest();
      StringBuilder hexString = new StringBuilder();
      for (byte aMessageDigest : messageDigest) {
        // Masking with 0xFF turns a negative byte such as -1 into 255, giving ff instead of a
        // sign-extended value.
        String h = Integer.toHexString(0xFF & aMessageDigest);
        // Pads single-digit hex, so byte 10 becomes 0a and every byte takes two characters.
        while (h.length() < 2) {
          h = "0" + h;
        }
        hexString.append(h);
      }
      return hexString.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * The room key is md5 of buyerId + sellerId + productId in that order; swapping buyer and seller
   * gives a different room.
   */
  public static void fetchChatRoom(Context context, String buyerId,
                                   String sellerId, String productId,
                                   ValueEventListener listener) {
    DebugLog.debug(TAG, "getChatRoomFirebase");
    if (UserDataCache.getUser(context).isSuccess()) {
      try {
        getChatPath().child(md5(buyerId + sellerId + productId)).child("room").addListenerForSingleValueEvent(listener);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  public static void saveChatRoom(Context context, String buyerId,
                                  String sellerId, String productId,
                                  ChatRoom room) {
    DebugLog.debug(TAG, "setChatRoomFirebase " + room);
    if (UserDataCache.getUser(context).isSuccess()) {
      String currentUserId = UserDataCache.getUser(context).getData().getCustomerId();
      // When the room has an admin id, the key uses the admin id and the current user's id in
      // place of buyer and seller, matching getChatMessagesReference and saveChatMessage.
      if (room.getAdminId() != null) {
        getChatPath().child(md5(room.getAdminId() + currentUserId + productId)).child("room").setValue(room);
      } else {
        getChatPath().child(md5(buyerId + sellerId + productId)).child("room").setValue(room);
      }
    }
  }

  /**
   * Writes one string field inside room, always keyed by buyer, seller and product, never by the
   * admin form.
   */
  public static void saveChatRoomField(Context context,
                                       String buyerId, String sellerId, String productId,
                                       String field, String text) {
    DebugLog.debug(TAG, "setChatRoomFirebase " + text);
    if (UserDataCache.getUser(context).isSuccess()) {
      getChatPath().child(md5(buyerId + sellerId + productId))
          .child("room")
          .child(field)
          .setValue(text);
    }
  }

  /**
   * Precondition: a logged-in user, since the customer id is read without an isSuccess() check;
   * the returned reference points at the room's messages list.
   */
  public static DatabaseReference getChatMessagesReference(Context context, ChatRoom room) {
    DebugLog.debug(TAG, "getChatRoomMessagesFirebaseReference");
    String currentUserId = UserDataCache.getUser(context).getData().getCustomerId();
    if (room.getAdminId() != null) {
      Log.i(TAG, "idRoom=" + room.getAdminId() + currentUserId + room.getProductId());
      Log.i(TAG, "idRoom=" + md5(room.getAdminId() + currentUserId + room.getProductId()));
      return getChatPath().child(md5(room.getAdminId() + currentUserId + room.getProductId())).child("messages");
    } else {
      Log.i(TAG, "idRoom=" + md5(room.getBuyerId() + room.getSellerId() + room.getProductId()));
      return getChatPath().child(md5(room.getBuyerId() + room.getSellerId() + room.getProductId())).child("messages");
    }
  }

  /**
   * Reads every room under chatRooms once, ordered by each room's room/timestamp child; no
   * filtering by user happens here.
   */
  public static void fetchChatList(ValueEventListener listener) {
    DebugLog.debug(TAG, "getChatListFirebaseReference");
    getChatPath().orderByChild("room/timestamp").addListenerForSingleValueEvent(listener);
  }

  public static void fetchBankAddressList(ValueEventListener listener) {
    DebugLog.debug(TAG, "getBankAddressListFirebaseReference");
    // Same node as getBankAddressPath, read once and handed to the listener.
    FirebaseDatabase.getInstance().getReference()
        .child("bankAddress")
        .child("NO")
        .addListenerForSingleValueEvent(listener);
  }

  /**
   * push() adds the message under a new generated child key, so earlier messages are kept and
   * order follows push order.
   */
  public static void saveChatMessage(Context context, ChatRoom room, Message message) {
    DebugLog.debug(TAG, "setChatRoomMessagesFirebase " + room);
    if (UserDataCache.getUser(context).isSuccess()) {
      String currentUserId = UserDataCache.getUser(context).getData().getCustomerId();
      if (room.getAdminId() != null) {
        Log.i(TAG, "idRoom=" + room.getAdminId() + currentUserId + room.getProductId());
        Log.i(TAG, "idRoom=" + md5(room.getAdminId() + currentUserId + room.getProductId()));
        getChatPath().child(md5(room.getAdminId() + currentUserId + room.getProductId()))
            .child("messages")
            .push()
            .setValue(message);
      } else {
        getChatPath().child(md5(room.getBuyerId() + room.getSellerId() + room.getProductId()))
            .child("messages")
            .push()
            .setValue(message);
      }
    }
  }

  /**
   * Sends one push notification per stored device whose user matches a message's customer id, so a
   * user with two registered devices gets two.
   */
  public static void sendNotifications(final Context context,
                                       final List<com.braronex.campusbuyback.utils.services.schemas.firebase.Message> messages,
                                       final String clickAction) {
    DebugLog.debug(TAG, "sentNotifications " + messages);
    if (UserDataCache.getUser(context).isSuccess()) {
      try {
        // The try covers only attaching the listener; exceptions thrown inside onDataChange are
        // not caught here.
        FirebaseDatabase.getInstance().getReference().child("devices").addListenerForSingleValueEvent(new ValueEventListener() {
              @Override public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null) {
                  for (com.braronex.campusbuyback.utils.services.schemas.firebase.Message msg : messages) {
                    // Every device is scanned for each message, so the work grows with messages
                    // times devices.
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                      Device device = postSnapshot.getValue(Device.class);
                      String userInDevice = null;
                      if (device.getUser() != null) {
                        userInDevice = device.getUser().getCustomerId();
                      }
                      DebugLog.debug(TAG, "userInDevice " + userInDevice);
                      DebugLog.debug(TAG, "usertoken " + device.getToken());
                      // Devices with no stored user have a null id and are skipped.
                      if (userInDevice != null && userInDevice.equals(msg.getCustomerId())) {
                        DebugLog.debug(TAG, "sent notification " + device.getToken());
                        Notification noti;
                        // A null clickAction uses the three-argument Notification; otherwise the
                        // action is passed as a fourth argument.
                        if (clickAction == null) {
                          noti = new Notification("", msg.getMessage(), "default");
                        } else {
                          noti = new Notification("", msg.getMessage(), "default", clickAction);
                        }
                        // Additional properties, when present, are attached to the payload as
                        // extra data.
                        if (msg.getAdditionalProperties() == null) {
                          RestClient.sendFirebase(new Payload(noti, device.getToken()),
                              new ApiSubscriber<Response>());
                        } else {
                          RestClient.sendFirebase(new Payload(noti, device.getToken(), msg.getAdditionalProperties()),
                              new ApiSubscriber<Response>());
                        }
                      }
                    }
                  }
                }
              }

              // Read cancellation is ignored, so no notifications are sent and no error is
              // reported.
              @Override public void onCancelled(DatabaseError databaseError) {
              }
            }
        );
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Parameters are joined into the query string as given, without URL encoding.
   */
  public static String buildBookCoverUrl(String id, String printsec, String zoom) {
    return "http://books.google.com/books/content?id=" + id
        + "&printsec=" + printsec + "&img=1&zoom=" + zoom + "&edge=curl&source=gbs_api";
  }

  /**
   * An UnknownHostException shows the connection error string in place of the caller's message.
   */
  public static void showErrorSnackbar(Throwable throwable, View root, String message,
                                       int duration, Context context) {
    if (throwable instanceof UnknownHostException) {
      SnackbarHelper.showSnackbar(root, context.getString(R.string.error_connection), duration)
          .show();
    } else {
      SnackbarHelper.showSnackbar(root, message, duration).show();
    }
  }

  /**
   * A null context shows nothing; the toast length is always short.
   */
  public static void showErrorToast(Throwable throwable, String message, Context context) {
    if (context != null) {
      if (throwable instanceof UnknownHostException) {
        Toast.makeText(context, R.string.error_connection, Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Unlike md5, the input is encoded as UTF-8, and any failure is rethrown unchecked instead of
   * returning an empty string.
   */
  public static String sha256(String base) {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      byte[] hash = digest.digest(base.getBytes("UTF-8"));
      StringBuffer hexString = new StringBuffer();

      for (int i = 0; i < hash.length; i++) {
        String hex = Integer.toHexString(0xff & hash[i]);
        // Pads single-digit hex with a leading zero so each byte gives two characters.
        if(hex.length() == 1) hexString.append('0');
        hexString.append(hex);
      }

      return hexString.toString();
    } catch(Exception ex){
      throw new RuntimeException(ex);
    }
  }

  /**
   * Scale is 100, so 3.14159 becomes round(314.159) = 314 and then 3.14.
   */
  public static double roundTwoDecimals(double d) {
    double scale = (long) Math.pow(10.0, 2.0);
    return Math.round(d * scale) / scale;
  }

}
