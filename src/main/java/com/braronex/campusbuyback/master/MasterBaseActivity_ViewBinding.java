/*
 * Connects a MasterBaseActivity to a view tree. The constructor looks up each id in source, wires
 * its clicks to the matching handler, and copies colors and strings into the target's fields;
 * unbind detaches what was wired. Every lookup is optional, so a missing id leaves its handler
 * unwired and, for user_data, the field null. unbind works once and throws on any later call.
 */
package com.braronex.campusbuyback.master;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

/**
 * Keeps the target and each view that got a listener, so unbind can clear exactly those views.
 */
public class MasterBaseActivity_ViewBinding implements Unbinder {
  private MasterBaseActivity target;

  /**
   * Each view field is non-null only when its id was found in source; unbind skips the null ones.
   */
  private View userDataView;
  private View configurationView;
  private View buyActionView;
  private View homeView;
  private View exitView;
  private View settingsView;
  private View supportView;
  private View sellView;
  private View buyerView;
  private View commentsView;

  /**
   * Must run on the main thread because it reads and changes views.
   */
  @UiThread
  public MasterBaseActivity_ViewBinding(final MasterBaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.user_data);
    // The description string labels the exception that ButterKnife's castView raises when the
    // found view is not a LinearLayout.
    target.user_data = Utils.castView(view, R.id.user_data, "field 'user_data'", LinearLayout.class);
    if (view != null) {
      userDataView = view;
      // DebouncingOnClickListener shares one enabled flag across all its instances, so a second
      // tap on any bound view before the main thread re-enables the flag is dropped; a double tap
      // therefore navigates only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Only this handler receives the clicked view, matching logOut(View); the other handlers
          // take no arguments.
          target.logOut(v);
        }
      });
    }
    view = source.findViewById(R.id.principal_configuration);
    if (view != null) {
      configurationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.configuration();
        }
      });
    }
    view = source.findViewById(R.id.principal_buy);
    if (view != null) {
      buyActionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.buyAction();
        }
      });
    }
    view = source.findViewById(R.id.principal_home);
    if (view != null) {
      homeView = view;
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
    view = source.findViewById(R.id.principal_sell);
    if (view != null) {
      sellView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.sell();
        }
      });
    }
    view = source.findViewById(R.id.principal_buyer);
    if (view != null) {
      buyerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.buy();
        }
      });
    }
    view = source.findViewById(R.id.principal_comments);
    if (view != null) {
      commentsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.openChants();
        }
      });
    }
    // Colors and strings are resolved once, at bind time, from the context of source.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor is used so the color lookup works on old and new API levels alike.
    target.green_color = ContextCompat.getColor(context, R.color.green);
    target.red_color = ContextCompat.getColor(context, R.color.redpiechart);
    target.access_denied = res.getString(R.string.access_denied);
    target.coming_soon = res.getString(R.string.coming_soon);
    target.error = res.getString(R.string.error);
    target.please_wait = res.getString(R.string.please_wait);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterBaseActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only user_data is reset; the copied strings and colors stay in the target.
    target.user_data = null;

    if (userDataView != null) {
      // Removing the listener drops the view's reference to the anonymous listener and, through
      // it, to the activity.
      userDataView.setOnClickListener(null);
      userDataView = null;
    }
    if (configurationView != null) {
      configurationView.setOnClickListener(null);
      configurationView = null;
    }
    if (buyActionView != null) {
      buyActionView.setOnClickListener(null);
      buyActionView = null;
    }
    if (homeView != null) {
      homeView.setOnClickListener(null);
      homeView = null;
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
    if (sellView != null) {
      sellView.setOnClickListener(null);
      sellView = null;
    }
    if (buyerView != null) {
      buyerView.setOnClickListener(null);
      buyerView = null;
    }
    if (commentsView != null) {
      commentsView.setOnClickListener(null);
      commentsView = null;
    }
  }
}
