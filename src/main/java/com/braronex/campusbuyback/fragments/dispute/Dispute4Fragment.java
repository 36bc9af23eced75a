/*
 * Shows a done page and reports its single button click to the host through a KeyValueCallback.
 * setCallback must run before the button can be pressed, because next() calls the callback with no
 * null check. The host receives only a key and a null value, so it can tell this page apart by the
 * key alone.
 */
package com.braronex.campusbuyback.fragments.dispute;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.callbacks.KeyValueCallback;

/**
 * Done page, shown once Dispute3 has sent the claim and its photos. next() closes the flow.
 */
public class Dispute4Fragment extends Fragment
{
    KeyValueCallback callback;

    public static Dispute4Fragment newInstance()
    {
        Dispute4Fragment fragment = new Dispute4Fragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_dispute4, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @OnClick(R.id.next)
    public void next()
    {
        // The key comes from getDebugTag, which is the class's simple name, so renaming this class
        // changes the key the host receives.
        callback.onValueChanged(getDebugTag(), null);
    }

    public String getDebugTag()
    {
        return Dispute4Fragment.class.getSimpleName();
    }

    public void setCallback(KeyValueCallback callback)
    {
        this.callback = callback;
    }
}
