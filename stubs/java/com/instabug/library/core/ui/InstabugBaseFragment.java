// Stands in for the survey SDK's InstabugBaseFragment: inflates getLayout() and hands the views to initViews.
package com.instabug.library.core.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InstabugBaseFragment<P extends BaseContract.Presenter> extends Fragment {

    protected P presenter;
    protected View rootView;

    protected abstract int getLayout();

    protected abstract void initViews(View rootView, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        initViews(rootView, savedInstanceState);
        return rootView;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public Fragment getViewContext() {
        return this;
    }
}
