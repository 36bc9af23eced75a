/*
 * Fills one menu row of a recycler list from a Menu item. The icon view gets the item's image
 * resource, the title view gets its name, and a tap on the whole row calls open(position) on the
 * adapter's listener.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.menu.Menu;

public class AppMenuItemHolder extends SmartRecycleHolders<Menu> {

    protected RecyclerAdapterAppMenu.wActions listener;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.title)
    TextView title;

    public AppMenuItemHolder(View itemView, RecyclerAdapterAppMenu.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Menu item, final int position) {
        // Any exception here is printed and swallowed, and the remaining steps are skipped. A
        // failing icon lookup therefore leaves the title and click listener unset for this bind.
        try {

            icon.setImageResource(item.getImageResource());
            title.setText(item.getName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.open(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
