/*
 * Tab pager adapter built from fragment and title pairs added in order, where each tab's position
 * is its insertion index.
 */
package com.braronex.campusbuyback.utils.helpers.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class TabFragmentAdapter extends RegisteredFragmentAdapter {

    /**
     * fragments2 and titles are parallel lists: index i in both describes the same tab.
     */
    private final List<Fragment> fragments2 = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private Context context;

    public TabFragmentAdapter(FragmentManager fm, Context pag_context) {
        super(fm);
        context = pag_context;
    }

    @Override
    public final Fragment getItem(int pos) {
        // Throws IndexOutOfBoundsException for any position not below getCount.
        return fragments2.get(pos);
    }

    @Override
    public final int getCount() {
        return fragments2.size();
    }

    /**
     * A null fragment is ignored along with its title, which keeps both lists the same length; a
     * null title is still accepted.
     */
    public final void addFragment(Fragment frag, String title) {
        if (frag != null) {
            fragments2.add(frag);
            titles.add(title);
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
