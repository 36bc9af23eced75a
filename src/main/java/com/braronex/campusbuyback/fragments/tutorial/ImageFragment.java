/*
 * Shows one tutorial slide. The factory stores a drawable resource id in the arguments, onCreate
 * reads it back, and initViews hands it to Glide to load into the bound ImageView. Load failures
 * are reported to Crashlytics.
 */
package com.braronex.campusbuyback.fragments.tutorial;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.Crashlytics;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.ImageCarouselFragment;
import com.braronex.campusbuyback.master.MasterBaseFragment;

public class ImageFragment extends MasterBaseFragment {

	@BindView(R.id.image)
	ImageView image;
	/**
	 * Argument key shared by newInstance and onCreate; both must use it for the id to arrive.
	 */
	public static String bundleImageKey = "BundleImage";
	/**
	 * Stays 0 when the fragment has no arguments.
	 */
	private int imageId = 0;

	public static ImageFragment newInstance(int imageId) {
		ImageFragment fragment = new ImageFragment();
		Bundle args = new Bundle();
		args.putInt(bundleImageKey, imageId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			imageId = getArguments().getInt(bundleImageKey);
		}
	}

	@Override
	public final void initViews(Bundle savedInstanceState) {
		// Glide treats the int as a resource id and decodes the image at 480 by 854 pixels.
		Glide.with(image.getContext()).load(imageId)
				.override(480, 854).listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
									 boolean isFirstResource) {
						Crashlytics.logException(e);
						// Returning false lets Glide carry on with its own failure handling after
						// the exception is logged.
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
									 DataSource dataSource, boolean isFirstResource) {
						return false;
					}
				}).into(image);
	}

	@Override
	public int getLayoutResourceID() {
		return R.layout.fragment_image;
	}

	@Override
	public String getDebugTag() {
		// Reports the simple name of ImageCarouselFragment, not of this class.
		return ImageCarouselFragment.class.getSimpleName();
	}
}
