/*
 * Shows a dialog with one menu row per Category2 value, in enum order, and reports the tapped
 * row's id to a MenuListener supplied by the caller. The header shows the cached user's first name
 * when someone is logged in, and otherwise a sign-in label with zero totals; getSummary later
 * fills in the cart totals from a server call. The cart and profile areas route either to the
 * listener or to the login or profile screens, depending on login state. View fields must already
 * be bound when the superclass constructor returns, because the constructor uses them straight
 * away.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapterAppMenu;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.catalog.Categories2;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.cart.summary.Summary;
import com.braronex.campusbuyback.utils.services.schemas.menu.Menu;

import java.util.ArrayList;

public class AppMenu extends MasterDialog {

    private static String TAG = "AppMenu";

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindString(R.string.error)
    String error_general;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.total_items)
    TextView total_items;
    @BindView(R.id.total)
    TextView total;

    private MenuListener listener;

    private ArrayList<Menu> menuItems;
    private RecyclerAdapterAppMenu adapter;
    private LinearLayoutManager layoutManager;

    public AppMenu(Activity activity, MenuListener listener) {
        super(activity);

        this.listener = listener;

        // The spinner starts hidden, and nothing in this class shows it again.
        loading.setVisibility(View.GONE);

        menuItems = new ArrayList<>();
        // Each Menu gets the category's remote-config key as its first argument and the name
        // string resolved from its resource id.
        for (Categories2.Category2 cat : Categories2.Category2.values()) {
            menuItems.add(new Menu(cat.getRemoteConfigKey(), this.activity.getString(cat.getName()), cat.getIconWhite(), cat.getIconWhite(), false));
        }

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        adapter = new RecyclerAdapterAppMenu(activity, menuItems, new RecyclerAdapterAppMenu.wActions() {
            @Override
            public void open(int position) {
                // Looks up the row by adapter position and forwards its id; the adapter field is
                // assigned before any tap can reach this code.
                listener.onItemSelected(adapter.getItem(position).getId());
            }
        });

        list.setLayoutManager(layoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(adapter);

        if (AppHelpers.isUserLoggedIn(activity)) {
            userName.setText(UserDataCache.getUser(activity).getData().getFirstname());
        } else {
            userName.setText(R.string.signin);
            total_items.setText("0");
            total.setText("0 NOK");
        }

    }

    /**
     * Reads the session from the cached user, so call it only when a user is logged in. Only a
     * successful summary updates the totals, written as amount and currency joined by a space, so
     * 150 and NOK give "150 NOK". A failed summary or an error leaves the previous text.
     */
    public void getSummary() {

        RestClient.fetchCartSummary(UserDataCache.getUser(activity).getData().getSession(), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                // The cast assumes the client delivers a Summary; any other type throws
                // ClassCastException here.
                Summary summary = (Summary) o;
                super.onNext(summary);
                if (summary.isSuccess()) {
                    total.setText(String.format("%s %s", summary.getData().getAmountTotal(), summary.getData().getCurrency()));
                    total_items.setText(summary.getData().getQuantityTotal());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        });

    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_menu_app;
    }

    @Override
    public void resetState() {
        // Calls show only when the dialog is hidden, so resetting a visible menu does not show it
        // a second time.
        setCancelable(true);
        if (!isShowing())
            show();
    }

    @OnClick
    void getCart(View view) {

        if (AppHelpers.isUserLoggedIn(activity)) {
            listener.onLoginRequired();
        } else {
            Navigator.openLogin((Context) activity, activity.getIntent().getExtras());
        }

    }

    @OnClick
    void getProfile(View view) {
        // The menu is dismissed in both branches before navigation starts.
        dismiss();
        if (AppHelpers.isUserLoggedIn(activity)) {
            Navigator.openProfile(activity, activity.getIntent().getExtras());
        } else {
            Navigator.openLogin((Context) activity, activity.getIntent().getExtras());
        }

    }

    /**
     * Implemented by the host to receive a category id or a sign-in request.
     */
    public interface MenuListener {

        void onItemSelected(String id);


        void onLoginRequired();

    }

}
