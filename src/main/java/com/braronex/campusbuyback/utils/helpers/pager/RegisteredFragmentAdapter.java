/*
 * Base pager adapter that tracks which fragment is live at each page position. Creating fragments
 * and counting pages are left to subclasses through getItem and getCount.
 */
package com.braronex.campusbuyback.utils.helpers.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.garrefen.base.core.DebugLog;

/**
 * Keeps the fragment recorded for each position in a SparseArray. An entry is added in
 * instantiateItem and removed in destroyItem.
 */
public abstract class RegisteredFragmentAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "b";
    /**
     * Keyed by page position; only pages the pager currently holds have an entry, so a lookup for
     * an off-screen page finds nothing.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public RegisteredFragmentAdapter(FragmentManager fm) {
        super(fm);
        DebugLog.log(TAG, "constructor");
    }

    /**
     * Marked final so a subclass cannot skip the bookkeeping. The fragment recorded is whatever
     * the superclass returns, which may be one it already holds rather than a fresh getItem
     * result.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        DebugLog.log(TAG, "instantiateItem container " + container + " position " + position);
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        DebugLog.log(TAG, "destroyItem container " + container + " position " + position + " object " + object);
        // The entry is removed before the superclass call, so it is gone even if super.destroyItem
        // throws.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

}
