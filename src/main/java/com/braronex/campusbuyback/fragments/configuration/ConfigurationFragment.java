/*
 * Hosts the settings screen: three settings pages sit in a pager that cannot be swiped, and
 * selecting a tab moves the pager to that tab's index. The tab adapter and tab listener are built
 * only once per fragment instance, while initialize attaches the adapter to the pager on every
 * call. A call-center icon opens a contact address from the string resources in an external
 * viewer.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.pager.TabFragmentAdapter;
import com.braronex.campusbuyback.utils.helpers.views.ViewPagerNoSwipe;

public class ConfigurationFragment extends MasterBaseFragment {

    /**
     * Creates a new instance with empty arguments
     */
    public static ConfigurationFragment newInstance() {

        ConfigurationFragment fragment = new ConfigurationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getDebugTag() {
        return ConfigurationFragment.class.getSimpleName();
    }

    //Views
    @BindView(R.id.pager)
    ViewPagerNoSwipe pager;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.call_center)
    AppCompatImageView call_center;

    @BindView(R.id.principal_configuration)
    AppCompatImageView principal_configuration;

    private TabFragmentAdapter tabAdapter;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_settings;
    }

    @Override
    public final void initialize(Bundle savedInstanceState) {

        // The adapter survives view recreation in this field, so the pages and the tab listener
        // are added only on the first call; later calls reuse the same three pages.
        if (tabAdapter == null) {
            tabAdapter = new TabFragmentAdapter(getChildFragmentManager(), getActivity());
            // Tab titles are empty, and the order of these calls sets the pager index each tab
            // selects.
            tabAdapter.addFragment(MySettingsFragment.newInstance(), "");
            tabAdapter.addFragment(AccountSettingsFragment.newInstance(), "");

            tabAdapter.addFragment(SellersSettingsFragment.newInstance(), "");

            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    pager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        pager.setAdapter(tabAdapter);
        // An offscreen limit equal to the page count keeps all three pages alive instead of
        // recreating them on tab switches.
        pager.setOffscreenPageLimit(tabAdapter.getCount());

        // Marks the settings button as the active one.
        principal_configuration.setImageResource(R.drawable.ic_settings_btn_active);
    }

    @Optional
    @OnClick(R.id.call_center)
    void call_center() {
        // Opens the contact address through any app that can view it. If starting the activity
        // throws, for example when no app handles the link, the address is only logged and the
        // user sees nothing.
        String url = getActivity().getString(R.string.contact_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        try {
            startActivity(i);
        } catch (Exception e) {
            Log.d("url: ", url);
        }
    }
}
