/*
 * Attaches a MasterBaseFragment to a view tree and later detaches it. Each menu id is looked up in
 * the source view, and when it exists it gets a debounced click listener that calls the matching
 * fragment method; then colors and strings are read from resources into the fragment's fields.
 * Every lookup tolerates a missing view, so a layout can contain any subset of the menu items.
 * unbind reverses the views and listeners only once, and a second call throws
 * IllegalStateException.
 */
package com.braronex.campusbuyback.master;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class MasterBaseFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; this null is how a repeated unbind is detected.
   */
  private MasterBaseFragment target;

  /**
   * Each stored view is kept only so unbind can remove its listener, and it stays null when the
   * layout lacks that id.
   */
  private View userDataView;

  private View principalConfigurationView;

  private View principalBuyView;

  private View principalHomeView;

  private View exitView;

  private View settingsView;

  private View supportView;

  private View helpView;

  private View principalSellView;

  private View principalBuyerView;

  private View principalCommentsView;

  public MasterBaseFragment_ViewBinding(final MasterBaseFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.user_data);
    // user_data is assigned even when the lookup finds nothing, which leaves the field null; the
    // listener is attached only when the view exists.
    target.user_data = Utils.castView(view, R.id.user_data, "field 'user_data'", LinearLayout.class);
    if (view != null) {
      userDataView = view;
      // DebouncingOnClickListener ignores a click that follows too closely after one still being
      // handled, so a rapid double tap does not start logOut twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.logOut();
        }
      });
    }
    view = source.findViewById(R.id.principal_configuration);
    if (view != null) {
      principalConfigurationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.configuration();
        }
      });
    }
    view = source.findViewById(R.id.principal_buy);
    if (view != null) {
      principalBuyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.buyAction();
        }
      });
    }
    view = source.findViewById(R.id.principal_home);
    if (view != null) {
      principalHomeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.home();
        }
      });
    }
    view = source.findViewById(R.id.exit);
    if (view != null) {
      exitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.exit();
        }
      });
    }
    view = source.findViewById(R.id.settings);
    if (view != null) {
      settingsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.settings();
        }
      });
    }
    view = source.findViewById(R.id.support);
    if (view != null) {
      supportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.support();
        }
      });
    }
    view = source.findViewById(R.id.help);
    if (view != null) {
      helpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.help();
        }
      });
    }
    view = source.findViewById(R.id.principal_sell);
    if (view != null) {
      principalSellView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.sell();
        }
      });
    }
    view = source.findViewById(R.id.principal_buyer);
    if (view != null) {
      principalBuyerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.buy();
        }
      });
    }
    view = source.findViewById(R.id.principal_comments);
    if (view != null) {
      principalCommentsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.openChants();
        }
      });
    }

    // Colors and strings are resolved through the source view's context and are set on every bind,
    // unlike the optional views above.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.green_color = ContextCompat.getColor(context, R.color.green);
    target.light_gray_color = ContextCompat.getColor(context, R.color.light_gray);
    target.dark_green = ContextCompat.getColor(context, R.color.dark_green);
    target.red_color = ContextCompat.getColor(context, R.color.redpiechart);
    target.access_denied = res.getString(R.string.access_denied);
    target.coming_soon = res.getString(R.string.coming_soon);
    target.error = res.getString(R.string.error);
    target.message_info_updated = res.getString(R.string.message_info_updated);
    target.please_wait = res.getString(R.string.please_wait);
  }

  @Override
  public void unbind() {
    MasterBaseFragment target = this.target;
    // Fails at once on a second call instead of clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only user_data is cleared on the fragment; the bound colors and strings keep their values.
    target.user_data = null;

    // Removing each listener drops its reference to the fragment, so a view that outlives the
    // binding can no longer call into it.
    if (userDataView != null) {
      userDataView.setOnClickListener(null);
      userDataView = null;
    }
    if (principalConfigurationView != null) {
      principalConfigurationView.setOnClickListener(null);
      principalConfigurationView = null;
    }
    if (principalBuyView != null) {
      principalBuyView.setOnClickListener(null);
      principalBuyView = null;
    }
    if (principalHomeView != null) {
      principalHomeView.setOnClickListener(null);
      principalHomeView = null;
    }
    if (exitView != null) {
      exitView.setOnClickListener(null);
      exitView = null;
    }
    if (settingsView != null) {
      settingsView.setOnClickListener(null);
      settingsView = null;
    }
    if (supportView != null) {
      supportView.setOnClickListener(null);
      supportView = null;
    }
    if (helpView != null) {
      helpView.setOnClickListener(null);
      helpView = null;
    }
    if (principalSellView != null) {
      principalSellView.setOnClickListener(null);
      principalSellView = null;
    }
    if (principalBuyerView != null) {
      principalBuyerView.setOnClickListener(null);
      principalBuyerView = null;
    }
    if (principalCommentsView != null) {
      principalCommentsView.setOnClickListener(null);
      principalCommentsView = null;
    }
  }
}
