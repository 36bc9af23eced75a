/*
 * Binds ImageCarouselFragment's image field by id and routes clicks on that view to getImage. It
 * keeps the view so unbind can remove the listener and null the field.
 */
package com.braronex.campusbuyback.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;

public class ImageCarouselFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private ImageCarouselFragment target;

  private View imageView;

  public ImageCarouselFragment_ViewBinding(final ImageCarouselFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, and the message names both uses
    // so a missing view reports each one.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'getImage'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a double tap
    // opens the viewer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.getImage();
      }
    });
  }

  @Override
  public void unbind() {
    ImageCarouselFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    // Removing the listener drops the view's reference to the fragment through the click handler.
    imageView.setOnClickListener(null);
    imageView = null;

    super.unbind();
  }
}
