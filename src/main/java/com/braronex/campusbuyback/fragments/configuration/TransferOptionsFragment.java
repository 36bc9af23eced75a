/*
 * A screen with no arguments or state that only supplies its layout and debug tag to the base
 * fragment. Because loadState does nothing, a fresh start and a restore behave alike.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;

public class TransferOptionsFragment extends MasterBaseFragment {

    public static TransferOptionsFragment newInstance() {
        TransferOptionsFragment fragment = new TransferOptionsFragment();
        // An empty Bundle still gives getArguments() a non-null value.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void loadState(Bundle s) {

    }

    @Override
    public String getDebugTag() {
        return TransferOptionsFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_transferoptions;
    }

}
