/*
 * Resolves the base holder's four colour fields from resources for a given context. Subclass
 * bindings call the Context constructor first and then add their own views.
 */
package com.braronex.campusbuyback.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.braronex.campusbuyback.R;

public class SmartRecycleHolders_ViewBinding implements Unbinder {
  @Deprecated
  public SmartRecycleHolders_ViewBinding(SmartRecycleHolders holder, View source) {
    // Uses the view's own context, so it gives the same colours as the Context form.
    this(holder, source.getContext());
  }

  public SmartRecycleHolders_ViewBinding(SmartRecycleHolders holder, Context context) {
    holder.green_color = ContextCompat.getColor(context, R.color.green);
    holder.light_gray_color = ContextCompat.getColor(context, R.color.light_gray);
    holder.dark_green = ContextCompat.getColor(context, R.color.dark_green);
    holder.red_color = ContextCompat.getColor(context, R.color.redpiechart);
  }

  @Override
  public void unbind() {
  }
}
