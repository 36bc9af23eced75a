// Stand-in for com.stfalcon.frescoimageviewer.ImageViewer (stfalcon FrescoImageViewer, not served by
// any registry): a full-screen dialog with a ViewPager of Fresco SimpleDraweeViews, one page per
// image (its toString() is the image URI), opened at the start position.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Shows the builder's images in a full-screen Dialog whose ViewPager creates one SimpleDraweeView
 * per page and removes it when paged away; in this stub the pages have no pinch zoom or
 * swipe-to-dismiss, unlike the library, which offers both.
 */
public class ImageViewer {
    private static final String TAG = ImageViewer.class.getSimpleName();

    private final Builder<?> builder;

    private ImageViewer(Builder<?> builder) {
        this.builder = builder;
    }

    public void show() {
        if (builder.images.isEmpty()) {
            Log.w(TAG, "Images list cannot be empty! Viewer ignored.");
            return;
        }
        final Context context = builder.context;
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView page = builder.hierarchyBuilder == null ? new SimpleDraweeView(context)
                        : new SimpleDraweeView(context, builder.hierarchyBuilder.build());
                page.setImageURI(String.valueOf(builder.images.get(position)));
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(builder.startPosition);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.show();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private int startPosition;
        private GenericDraweeHierarchyBuilder hierarchyBuilder;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        public Builder<T> setCustomDraweeHierarchyBuilder(GenericDraweeHierarchyBuilder hierarchyBuilder) {
            this.hierarchyBuilder = hierarchyBuilder;
            return this;
        }

        public ImageViewer build() {
            return new ImageViewer(this);
        }
    }
}
