/*
 * Binds what every MasterDialog shares: a click on the background_dialog view calls close, and
 * four colors and three strings are read from the view's context resources. Subclass bindings call
 * this constructor first and this unbind last.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class MasterDialog_ViewBinding implements Unbinder {
  private MasterDialog target;

  private View viewBackgroundDialog;

  public MasterDialog_ViewBinding(final MasterDialog target, View source) {
    this.target = target;

    View view;
    // Every dialog layout must contain background_dialog, or findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.background_dialog, "method 'close'");
    viewBackgroundDialog = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color against the context's theme on all API levels.
    target.green_color = android.support.v4.content.ContextCompat.getColor(context, R.color.green);
    target.light_gray_color = android.support.v4.content.ContextCompat.getColor(context, R.color.light_gray);
    target.dark_green = android.support.v4.content.ContextCompat.getColor(context, R.color.dark_green);
    target.red_color = android.support.v4.content.ContextCompat.getColor(context, R.color.redpiechart);
    target.please_wait = res.getString(R.string.please_wait);
    target.try_again = res.getString(R.string.try_again);
    target.complete_fields = res.getString(R.string.complete_fields);
  }

  @Override
  public void unbind() {
    MasterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the listener is detached. The color and string fields keep their values after unbind.
    viewBackgroundDialog.setOnClickListener(null);
    viewBackgroundDialog = null;

  }
}
