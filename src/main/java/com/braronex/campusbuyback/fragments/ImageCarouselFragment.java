/*
 * Shows one image of an item as a carousel page and opens a full-screen gallery of the item's
 * original images when tapped. newInstance stores the url, scale type and item in the arguments;
 * initData restores them from saved state or arguments, loads the url with Glide and applies the
 * scale type. getImage runs on a click on the image, builds the gallery list from the item and
 * shows it in a Fresco-based ImageViewer. onLowMemory clears Fresco's in-memory caches.
 */
package com.braronex.campusbuyback.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

public class ImageCarouselFragment extends MasterBaseFragment {
  public static String bundleUrlKey = "BundleUrl";
  public static String bundleCropKey = "BundleCrop";
  public static String bundleItemKey = "BundleItem";

  @BindView(R.id.image)
  ImageView image;

  private String url;
  private ImageView.ScaleType scaleType;
  private Datum item;

  /**
   * Unlike the other detail fragments, the item is stored as a Serializable Datum rather than a
   * JSON string, and it is read back with getSerializable.
   */
  public static ImageCarouselFragment newInstance(String url, ImageView.ScaleType scaleType, Datum item) {

    ImageCarouselFragment fragment = new ImageCarouselFragment();

    Bundle args = new Bundle();
    args.putString(bundleUrlKey, url);
    args.putSerializable(bundleCropKey, scaleType);
    args.putSerializable(bundleItemKey, item);

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void initData(Bundle b) {

    // Saved state from onSaveInstanceState wins over the arguments; both use the same keys.
    if (b != null) {
      this.url = b.getString(bundleUrlKey);
      this.scaleType = (ImageView.ScaleType) b.getSerializable(bundleCropKey);
      this.item = (Datum) b.getSerializable(bundleItemKey);
    }else {
      this.url = getArguments().getString(bundleUrlKey);
      this.scaleType = (ImageView.ScaleType) getArguments().getSerializable(bundleCropKey);
      this.item = (Datum) getArguments().getSerializable(bundleItemKey);
    }


    Log.i(tag, "url-SAM"+url);
    try {

      // The same drawable serves as the placeholder while loading and as the error image, so a
      // failed load looks the same as one still in progress.
      Drawable errorDrawable = image.getContext().getResources().getDrawable(R.drawable.ic_help);

      // The url goes through UrlFixer.fixUrl before loading, and the surrounding try catches only
      // failures raised while the load is being set up.
      Glide.with(image.getContext()).load(UrlFixer.fixUrl(url)).placeholder(errorDrawable).error(errorDrawable).into(image);

      // A null scale type falls back to CENTER_CROP.
      if (scaleType != null)
        this.image.setScaleType(scaleType);
      else
        this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick
  public void getImage() {

    // The main original image goes first, then each entry of getOriginalImages in order, so the
    // viewer opening at position 0 starts on the main image; getOriginalImages must not be null or
    // the loop throws.
    List<String> images = new ArrayList<>();
    images.add(item.getOriginalImage());
    for(String image : item.getOriginalImages()) {
      try{
        images.add(image);
      }catch (Exception e) {
        e.printStackTrace();
      }
    }

    // The camera drawable is shown until each image arrives, and the progress animation drawable
    // serves as the progress indicator.
    GenericDraweeHierarchyBuilder hierarchyBuilder = GenericDraweeHierarchyBuilder.newInstance(getResources());
    hierarchyBuilder.setPlaceholderImage(hierarchyBuilder.getResources().getDrawable(R.drawable.camera));
    hierarchyBuilder.setProgressBarImage(hierarchyBuilder.getResources().getDrawable(R.drawable.progress_animation));

    // context comes from the base class.
    ImageViewer.Builder<String> viewerBuilder = new ImageViewer.Builder<>(context, images);
    viewerBuilder.setStartPosition(0);
    viewerBuilder.setCustomDraweeHierarchyBuilder(hierarchyBuilder);
    ImageViewer viewer = viewerBuilder.build();
    viewer.show();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    // Only Fresco's memory caches, which the full-screen viewer fills, are cleared here; Glide's
    // cache for the page image is left as it is.
    Fresco.getImagePipeline().clearMemoryCaches();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(bundleUrlKey, url);
    outState.putSerializable(bundleCropKey, scaleType);
    // The item is saved as a Serializable object, matching how initData reads it.
    outState.putSerializable(bundleItemKey, item);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public String getDebugTag() {
    return ImageCarouselFragment.class.getSimpleName();
  }

  @Override
  public int getLayoutResourceID() {
    return R.layout.fragment_image_carousel;
  }
}
