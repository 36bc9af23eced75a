/*
 * Binds one Year to a carousel item: its name as the label, a highlight background when the year
 * is selected, and a click handler that reports the bound position to the RecyclerAdapterYears
 * listener.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.services.schemas.wizard.Year;

public class YearsItemHolder extends SmartRecycleHolders<Year> {
    @BindView(R.id.lblYear)
    TextView lblYear;
    @BindView(R.id.containerYear)
    View containerYear;

    protected RecyclerAdapterYears.wActions listener;

    public YearsItemHolder(View itemView, RecyclerAdapterYears.wActions listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final Year item, final int pos) {
        try {
            lblYear.setText(item.getName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.open(pos);
                }
            });
            // Both branches set the background because holders are reused. Resource 0 removes the
            // highlight left over from an earlier selected year.
            if(item.isSelected()){
                containerYear.setBackgroundResource(R.drawable.back_item_carrousel);
            }else{
                containerYear.setBackgroundResource(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
