/*
 * ViewPager page-change listener type that adds no members of its own.
 */
package com.braronex.campusbuyback.utils.helpers.callbacks;

import android.support.v4.view.ViewPager;

public interface PageChangeCallback extends ViewPager.OnPageChangeListener {

}
