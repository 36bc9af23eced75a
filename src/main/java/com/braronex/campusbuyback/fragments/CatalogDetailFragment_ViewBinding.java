/*
 * Wires a CatalogDetailFragment to its inflated layout: the constructor lets the base binding run
 * first, then looks up each view by id and stores it in a field of the fragment, then reads
 * fifteen string resources into further fields. unbind reverses the view part, clearing this
 * class's fields before handing on to the base unbind. The binding holds the fragment until
 * unbind, and a second unbind is refused with an exception.
 */
package com.braronex.campusbuyback.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.CirclePageIndicator;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.helpers.views.ViewPagerAspectRatio;
import com.braronex.campusbuyback.utils.helpers.views.ViewPagerNoSwipe;

public class CatalogDetailFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  /**
   * Fragment being bound; set in the constructor and nulled by unbind, so a null here means the
   * bindings were already cleared.
   */
  private CatalogDetailFragment target;

  /**
   * source is the root view to search; each required lookup fails with an exception carrying the
   * given description, such as "field 'price'", when the id is absent or the view is not of the
   * requested class, so the layout must contain all of these ids.
   */
  public CatalogDetailFragment_ViewBinding(CatalogDetailFragment target, View source) {
    // The base class binds its own fields on the same target and source before any field here is
    // set.
    super(target, source);

    this.target = target;

    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", SmartTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.favFlag = Utils.findRequiredViewAsType(source, R.id.favFlag, "field 'favFlag'", SmartImageView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", RelativeLayout.class);
    target.pagerTop = Utils.findRequiredViewAsType(source, R.id.pagerTop, "field 'pagerTop'", ViewPagerAspectRatio.class);
    target.pagerBotton = Utils.findRequiredViewAsType(source, R.id.pagerBotton, "field 'pagerBotton'", ViewPagerNoSwipe.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", SmartImageView.class);
    target.buyer_opt = Utils.findRequiredViewAsType(source, R.id.buyer_opt, "field 'buyer_opt'", FloatingActionsMenu.class);
    target.delete_opt = Utils.findRequiredViewAsType(source, R.id.delete_opt, "field 'delete_opt'", FloatingActionButton.class);
    target.edit_opt = Utils.findRequiredViewAsType(source, R.id.edit_opt, "field 'edit_opt'", FloatingActionButton.class);
    target.watchlist_opt = Utils.findRequiredViewAsType(source, R.id.watchlist_opt, "field 'watchlist_opt'", FloatingActionButton.class);
    target.wishlist_opt = Utils.findRequiredViewAsType(source, R.id.wishlist_opt, "field 'wishlist_opt'", FloatingActionButton.class);
    target.card_opt = Utils.findRequiredViewAsType(source, R.id.card_opt, "field 'card_opt'", FloatingActionButton.class);
    target.chat_opt = Utils.findRequiredViewAsType(source, R.id.chat_opt, "field 'chat_opt'", FloatingActionButton.class);
    target.code_opt = Utils.findRequiredViewAsType(source, R.id.code_opt, "field 'code_opt'", FloatingActionButton.class);
    target.report_opt = Utils.findRequiredViewAsType(source, R.id.report_opt, "field 'report_opt'", FloatingActionButton.class);
    // The only optional lookup: plain findViewById leaves Chats null when the layout has no
    // principal_comments view, instead of failing like the required lookups.
    target.Chats = source.findViewById(R.id.principal_comments);
    // Bound as a plain View with no type check, unlike the ImageButton fields around it.
    target.buyer_btn_opt = Utils.findRequiredView(source, R.id.buyer_btn_opt, "field 'buyer_btn_opt'");
    target.btnCard_opt = Utils.findRequiredViewAsType(source, R.id.btnCard_opt, "field 'btnCard_opt'", ImageButton.class);
    target.btnWishlist_opt = Utils.findRequiredViewAsType(source, R.id.btnWishlist_opt, "field 'btnWishlist_opt'", ImageButton.class);
    target.btnWatchlist_opt = Utils.findRequiredViewAsType(source, R.id.btnWatchlist_opt, "field 'btnWatchlist_opt'", ImageButton.class);
    target.btnCode_opt = Utils.findRequiredViewAsType(source, R.id.btnCode_opt, "field 'btnCode_opt'", ImageButton.class);
    target.btnDelete_opt = Utils.findRequiredViewAsType(source, R.id.btnDelete_opt, "field 'btnDelete_opt'", ImageButton.class);
    target.btnEdit_opt = Utils.findRequiredViewAsType(source, R.id.btnEdit_opt, "field 'btnEdit_opt'", ImageButton.class);
    target.btnChat_opt = Utils.findRequiredViewAsType(source, R.id.btnChat_opt, "field 'btnChat_opt'", ImageButton.class);
    target.btnReport_opt = Utils.findRequiredViewAsType(source, R.id.btnReport_opt, "field 'btnReport_opt'", ImageButton.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.coodinator_layout = Utils.findRequiredViewAsType(source, R.id.coodinator_layout, "field 'coodinator_layout'", CoordinatorLayout.class);
    target.principal_buy = Utils.findRequiredViewAsType(source, R.id.principal_buy, "field 'principal_buy'", AppCompatImageView.class);

    // Strings come from the resources of the view's own context, so they follow that context's
    // locale and configuration at bind time; they are copied once here and not refreshed later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.need_information = res.getString(R.string.need_information);
    target.try_again = res.getString(R.string.try_again);
    target.complete = res.getString(R.string.complete);
    target.goto_watchlist = res.getString(R.string.goto_watchlist);
    target.goto_wishlist = res.getString(R.string.goto_wishlist);
    target.goto_cart = res.getString(R.string.goto_cart);
    target.insert_transaction = res.getString(R.string.insert_transaction);
    target.default_empty = res.getString(R.string.default_empty);
    target.addto_cart = res.getString(R.string.addto_cart);
    target.removeto_cart = res.getString(R.string.removeto_cart);
    target.addto_wishlist = res.getString(R.string.addto_wishlist);
    target.removeto_wishlist = res.getString(R.string.removeto_wishlist);
    target.addto_watchlist = res.getString(R.string.addto_watchlist);
    target.removeto_watchlist = res.getString(R.string.removeto_watchlist);
    // The field name differs from the resource name: error_general receives R.string.error.
    target.error_general = res.getString(R.string.error);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing makes a repeated unbind hit the
    // null check and throw instead of clearing twice.
    CatalogDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the string fields set in the constructor keep their values
    // after unbind.
    target.price = null;
    target.ratingBar = null;
    target.favFlag = null;
    target.master = null;
    target.pagerTop = null;
    target.pagerBotton = null;
    target.tabs = null;
    target.mIndicator = null;
    target.condition = null;
    target.buyer_opt = null;
    target.delete_opt = null;
    target.edit_opt = null;
    target.watchlist_opt = null;
    target.wishlist_opt = null;
    target.card_opt = null;
    target.chat_opt = null;
    target.code_opt = null;
    target.report_opt = null;
    target.Chats = null;
    target.buyer_btn_opt = null;
    target.btnCard_opt = null;
    target.btnWishlist_opt = null;
    target.btnWatchlist_opt = null;
    target.btnCode_opt = null;
    target.btnDelete_opt = null;
    target.btnEdit_opt = null;
    target.btnChat_opt = null;
    target.btnReport_opt = null;
    target.app_bar_layout = null;
    target.coodinator_layout = null;
    target.principal_buy = null;

    // Base fields are released last, after this class's own, mirroring the constructor where the
    // base binds first.
    super.unbind();
  }
}
