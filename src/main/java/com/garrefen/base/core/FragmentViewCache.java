/*
 * Process-wide cache of fragment root views, keyed by activity class, fragment class and the
 * fragment's identity hash, so that a fragment instance can reuse its view when that view is
 * created again. CoreBaseFragment reads the cache in onCreateView and fills it through bind in
 * onViewCreated, which also returns the ButterKnife binding.
 */
package com.garrefen.base.core;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentViewCache {
    /**
     * Static, so entries outlive the activities and fragments that created them.
     */
    static final Map<String, View> viewCache = new LinkedHashMap();
    private static final String TAG = FragmentViewCache.class.getSimpleName();

    private static String classesKey(Activity activity, Fragment fragment) {
        return activity.getClass() + ":" + fragment.getClass() + ":";
    }

    /**
     * Example key: "class a.MainActivity:class a.HomeFragment:" followed by the hex identity hash,
     * so two instances of the same fragment class get different keys.
     */
    private static String cacheKey(Activity activity, Fragment fragment) {
        return classesKey(activity, fragment) + Integer.toHexString(System.identityHashCode(fragment));
    }

    public static View getCachedView(Activity activity, Fragment fragment){
        return viewCache.get(cacheKey(activity, fragment));
    }

    static Unbinder bind(final Activity activity, final Fragment fragment, final View rootView) {
        String tag = TAG;
        String message = "fkey" + cacheKey(activity, fragment);
        if (tag != null && message != null) {
            Log.d("KR/" + tag, message);
        } else {
            Log.e("E/KR/" + tag, "[0] msg " + message);
        }
        // Only the first view for a key is stored; later views for the same key never replace it.
        // A new fragment instance drops views cached for earlier instances of the same activity and
        // fragment classes.
        if(getCachedView(activity, fragment) == null) {
            String prefix = classesKey(activity, fragment);
            for (Iterator<String> it = viewCache.keySet().iterator(); it.hasNext(); )
                if (it.next().startsWith(prefix)) it.remove();
            viewCache.put(cacheKey(activity, fragment), rootView);
        }
        return ButterKnife.bind(fragment, rootView);
    }

}
