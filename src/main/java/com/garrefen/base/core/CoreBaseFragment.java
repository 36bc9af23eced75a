/*
 * Base for the app's fragments. onAttach stores the host context and activity. onCreateView reuses
 * a view that FragmentViewCache holds for this exact fragment instance, or else inflates the
 * subclass's layout. onViewCreated registers that view in the cache, binds it and calls initViews,
 * and onDestroyView releases the binding again, while the paused flag tracks resume state.
 */
package com.garrefen.base.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

public abstract class CoreBaseFragment extends Fragment {
    /**
     * Assigned during construction through the abstract getDebugTag, before subclass fields exist;
     * tag holds the same value.
     */
    public final String debugTag = getDebugTag();
    public abstract String getDebugTag();
    public abstract int getLayoutResourceID();
    public abstract void initViews(Bundle savedInstanceState);

    public CoreBaseActivity activity;
    public Context context;
    public final String tag = debugTag;
    protected boolean paused = false;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DebugLog.debug(debugTag, "onAttach has been called. " + context);
        this.context = context;
        if(context instanceof Activity){
            // The cast requires the host activity to extend CoreBaseActivity; any other Activity
            // throws ClassCastException.
            this.activity = (CoreBaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.debug(debugTag, "onCreate has been called.");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.debug(debugTag, "onCreateView has been called.");

        // A layout ID of zero or less fails at once with a RuntimeException.
        if(getLayoutResourceID() <= 0){
            throw new RuntimeException( debugTag + " Please change view resource referense");
        }

        // A cached view exists only when this same instance has already built its view once, for
        // example when it returns from the back stack; that view is then reused instead of
        // inflated again.
        return FragmentViewCache.getCachedView(getActivity(), this) != null ? FragmentViewCache.getCachedView(getActivity(), this) : inflater.inflate(getLayoutResourceID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = FragmentViewCache.bind(getActivity(), this, view);
        DebugLog.debug(debugTag, "onViewCreated has been called. savedInstanceState " + savedInstanceState);

        this.initViews(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugLog.debug(debugTag, "onActivityCreated has been called.");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DebugLog.debug(debugTag, "onSaveInstanceState has been called.");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the binding made in onViewCreated; the cached view itself stays in
        // FragmentViewCache.
        this.unbinder.unbind();
        DebugLog.debug(debugTag, "onDestroyView has been called.");
    }


    @Override
    public void onPause() {
        super.onPause();
        DebugLog.debug(debugTag, "onPause");
        this.paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.debug(debugTag, "onStop");
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.debug(debugTag, "onResume");
        this.paused = false;
    }

}
