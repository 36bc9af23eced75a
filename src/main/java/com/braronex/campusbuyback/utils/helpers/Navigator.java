/*
 * Static helpers that move the app between screens. The fragment methods swap a fragment into a
 * container view through one committed transaction. The open methods build an Intent for a target
 * activity, attach a Bundle of extras and start it on top of the caller. The restart methods start
 * their target as the root of a fresh task and then close the caller with no transition. Model
 * objects such as a cart, a chat room or a search item travel as Gson JSON strings under keys the
 * target activities define, so they must be parsed back there.
 */
package com.braronex.campusbuyback.utils.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogActivity;
import com.braronex.campusbuyback.activities.CatalogDetailActivity;
import com.braronex.campusbuyback.activities.ChatListActivity;
import com.braronex.campusbuyback.activities.ChatRoomActivity;
import com.braronex.campusbuyback.activities.DarkMainActivity;
import com.braronex.campusbuyback.activities.DisputeActivity;
import com.braronex.campusbuyback.activities.LoginActivity;
import com.braronex.campusbuyback.activities.MainActivity;
import com.braronex.campusbuyback.activities.SingUpActivity;
import com.braronex.campusbuyback.activities.SplashActivity;
import com.braronex.campusbuyback.activities.TutorialActivity;
import com.braronex.campusbuyback.activities.WizardActivity;
import com.braronex.campusbuyback.activities.configuration.AdressActivity;
import com.braronex.campusbuyback.activities.configuration.BankCardActivity;
import com.braronex.campusbuyback.activities.configuration.BankInfoActivity;
import com.braronex.campusbuyback.activities.configuration.CardActivity;
import com.braronex.campusbuyback.activities.configuration.CheckoutActivity;
import com.braronex.campusbuyback.activities.configuration.ConfigurationActivity;
import com.braronex.campusbuyback.activities.configuration.ConfirmationActivity;
import com.braronex.campusbuyback.activities.configuration.MyProductsActivity;
import com.braronex.campusbuyback.activities.configuration.MySalesActivity;
import com.braronex.campusbuyback.activities.configuration.PaymentHistoryActivity;
import com.braronex.campusbuyback.activities.configuration.ProfileActivity;
import com.braronex.campusbuyback.activities.configuration.PurchasesActivity;
import com.braronex.campusbuyback.activities.configuration.SecurityActivity;
import com.braronex.campusbuyback.activities.configuration.TradeFourActivity;
import com.braronex.campusbuyback.activities.configuration.TradeOneActivity;
import com.braronex.campusbuyback.activities.configuration.TradeThreeActivity;
import com.braronex.campusbuyback.activities.configuration.TradeTwoActivity;
import com.braronex.campusbuyback.activities.configuration.WatchlistActivity;
import com.braronex.campusbuyback.activities.configuration.WishlistActivity;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2.Category2;
import com.braronex.campusbuyback.utils.services.schemas.cart.Cart;
import com.braronex.campusbuyback.utils.services.schemas.cart.Product;
import com.braronex.campusbuyback.utils.services.schemas.chat.ChatRoom;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;
import com.braronex.campusbuyback.utils.services.schemas.simpleconfirm.SimpleConfirm;

import java.util.List;

public class Navigator {

    public static final String TAG = "g";

    /**
     * Replaces whatever fragment sits in the container view with the given one and returns it,
     * typed as the caller's own fragment class so no cast is needed. If building or committing the
     * transaction throws, the stack trace is printed and null is returned, so callers must be
     * ready for null. The commit is scheduled rather than run at once, so the fragment is not yet
     * attached when this returns.
     */
    public static <F extends Fragment> F replaceFragment(AppCompatActivity activity, int container, F fragment) {
        DebugLog.log(TAG,"initFragment " + fragment);
        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(container, fragment);
            transaction.commit();
            return fragment;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as replaceFragment but typed as plain Fragment, with an optional slide in which the new
     * fragment enters from the right and the old one leaves to the left; with animate false it
     * behaves exactly like replaceFragment.
     */
    public static Fragment replaceFragmentAnimated(AppCompatActivity activity, int container, boolean animate, Fragment fragment) {
        DebugLog.log(TAG,"initFragment " + fragment);
        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // setCustomAnimations applies only to operations added after it, so it has to stay
            // ahead of the replace call.
            if (animate)
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
            transaction.replace(container, fragment);
            transaction.commit();
            return fragment;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shared by the open methods: it logs the target and starts it from the given context with the
     * bundle's entries copied into the Intent extras. openMain, openLogin, openProfile and
     * openChatList replace a null bundle with an empty one first, while openDispute, openTutorial
     * and the trade methods pass the caller's bundle on as given.
     */
    private static void startActivity(Context context, Class clazz, Bundle bundle) {
        DebugLog.log(TAG,"startActivity " + clazz);
        context.startActivity(new Intent(context, clazz).putExtras(bundle));
    }

    /**
     * Opens MainActivity on top of the current back stack, unlike restartMain, which clears the
     * task first.
     */
    public static void openMain(Context context,  Bundle bundle) {
        if (bundle == null)
            bundle = new Bundle();
        startActivity(context, MainActivity.class, bundle);
    }

    public static void openLogin(Context context, Bundle bundle) {
        if (bundle == null)
            bundle = new Bundle();
        startActivity(context, LoginActivity.class, bundle);
    }

    public static void openSignUp(Context context) {
        startActivity(context, SingUpActivity.class, new Bundle());
    }

    /**
     * The category goes in whole as a Serializable object under the key CatalogActivity reads.
     */
    public static void openCatalog(Context context, Category2 category2) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CatalogActivity.bundleCategoryKey, category2);
        startActivity(context, CatalogActivity.class, bundle);
    }

    /**
     * The category is stored as a Serializable object, while the item is first turned into a JSON
     * string by Gson. That string is what lands under bundleItemKey, so the detail screen must
     * parse it back into a Datum rather than cast it.
     */
    public static void openCatalogDetail(Context context, Category2 category2, Datum item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CatalogDetailActivity.bundleCategoryKey, category2);
        Gson gson = new Gson();
        bundle.putSerializable(CatalogDetailActivity.bundleItemKey, gson.toJson(item));
        startActivity(context, CatalogDetailActivity.class, bundle);
    }

    public static void openWizard(Context context) {
        startActivity(context, WizardActivity.class, new Bundle());
    }

    public static void openDispute(Context context, Bundle bundle) {
        startActivity(context, DisputeActivity.class, bundle);
    }

    public static void openProfile(Context context, Bundle bundle) {
        if (bundle == null)
            bundle = new Bundle();
        startActivity(context, ProfileActivity.class, bundle);
    }

    public static void openSecurity(Context context) {
        startActivity(context, SecurityActivity.class, new Bundle());
    }

    public static void openAddress(Context context) {
        startActivity(context, AdressActivity.class, new Bundle());
    }

    public static void openBankCard(Context context) {
        startActivity(context, BankCardActivity.class, new Bundle());
    }

    public static void openBankInfo(Context context) {
        startActivity(context, BankInfoActivity.class, new Bundle());
    }

    public static void openWishlist(Context context) {
        startActivity(context, WishlistActivity.class, new Bundle());
    }

    public static void openCard(Context context) {
        startActivity(context, CardActivity.class, new Bundle());
    }

    public static void openWatchlist(Context context) {
        startActivity(context, WatchlistActivity.class, new Bundle());
    }

    public static void openPurchases(Context context) {
        startActivity(context, PurchasesActivity.class, new Bundle());
    }

    /**
     * The cart is stored as a JSON string, not as an object, under the key CheckoutActivity reads.
     */
    public static void openCheckout(Context context, Cart cart) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString(CheckoutActivity.bundleCartKey, gson.toJson(cart));
        startActivity(context, CheckoutActivity.class, bundle);
    }

    public static void openChatList(Context context, Bundle bundle) {
        if (bundle == null)
            bundle = new Bundle();
        startActivity(context, ChatListActivity.class, bundle);
    }

    public static void openTutorial(Context context, Bundle bundle) {
        startActivity(context, TutorialActivity.class, bundle);
    }

    /**
     * The room is written as JSON under the key "ChatRoom", the class's simple name, and then
     * every entry of the caller's bundle is copied in. Because putAll runs second, a caller entry
     * with that same key would replace the room.
     */
    public static void openChatRoom(Context context, ChatRoom room, Bundle bundle) {
        Bundle b = new Bundle();
        Gson gson = new Gson();
        b.putString(ChatRoom.class.getSimpleName(), gson.toJson(room));
        b.putAll(bundle);
        startActivity(context, ChatRoomActivity.class, b);
    }

    /**
     * Trade steps two to four open on top of the current screen and carry the caller's bundle
     * unchanged, so any data one step needs from the previous one must travel in that bundle.
     */
    public static void openTradeTwo(Context context, Bundle bundle) {
        startActivity(context, TradeTwoActivity.class, bundle);
    }

    public static void openTradeThree(Context context, Bundle bundle) {
        startActivity(context, TradeThreeActivity.class, bundle);
    }

    public static void openTradeFour(Context context, Bundle bundle) {
        startActivity(context, TradeFourActivity.class, bundle);
    }

    public static void openMyProducts(Context context) {
        startActivity(context, MyProductsActivity.class, new Bundle());
    }
    public static void openMySales(Context context) {
        startActivity(context, MySalesActivity.class, new Bundle());
    }
    public static void openPaymentHistory(Context context) {
        startActivity(context, PaymentHistoryActivity.class, new Bundle());
    }

    /**
     * Shows the confirmation as the only screen left. The confirmation and the product list go in
     * as JSON strings, and NEW_TASK with CLEAR_TASK removes every activity of the current task, so
     * Back does not lead to the screens before it. The caller is finished, and
     * overridePendingTransition(0, 0) suppresses the exit animation to match NO_ANIMATION on the
     * launch.
     */
    public static void openConfirmation(Activity activity, SimpleConfirm simpleConfirm, List<Product> products) {
        Bundle bundle = new Bundle();
        bundle.putString(ConfirmationActivity.bundleSimpleConfirmKey, new Gson().toJson(simpleConfirm));
        bundle.putString(ConfirmationActivity.bundleSimpleProductsKey, new Gson().toJson(products));
        Intent intent = new Intent(activity, ConfirmationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // The transition override only affects this switch when it is called right after
        // startActivity and finish, so it must stay last.
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Restarts MainActivity with no extras, because restartMainWith skips putExtras when the
     * bundle is null.
     */
    public static void restartMain(Activity activity) {
        restartMainWith(activity, null);
    }

    /**
     * Same task-clearing launch as openConfirmation, targeting MainActivity; extras are added only
     * when a bundle is given.
     */
    public static void restartMainWith(Activity activity,  Bundle bundle) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle!=null)
            intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Same task-clearing restart for DarkMainActivity, with no extras.
     */
    public static void restartDarkMain(Activity activity) {
        Intent intent = new Intent(activity, DarkMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Like restartDarkMain, but the bundle's entries are put into the extras before the flags are
     * set; the order does not matter, since both steps only change the Intent.
     */
    public static void restartDarkMainWith(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, DarkMainActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Sends the app back to SplashActivity as the root of a new task, closing the caller and every
     * other activity in that task.
     */
    public static void restartSplash(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Same restart pattern for ConfigurationActivity.
     */
    public static void restartConfiguration(Activity activity) {
        Intent intent = new Intent(activity, ConfigurationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Starts TradeOneActivity as the new task root with the caller's bundle as extras. The later
     * steps use openTradeTwo, openTradeThree and openTradeFour, which stack on top without
     * clearing.
     */
    public static void restartTradeOne(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, TradeOneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
