/*
 * Lets the user pick a value on a RatingBar that starts at the given value. Clicking submit passes
 * rating.getRating() to the RatingListener, then closes the dialog.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;

public class MinRange extends MasterDialog{

    public interface RatingListener{
        void onRatingSelected(float qty);
    }

    RatingListener listener;

    @BindView(R.id.rating)
    RatingBar rating;

    float initialRating;
    public MinRange(Activity activity, float init, RatingListener listener) {
        super(activity);
        this.listener = listener;
        this.initialRating = init;
        rating.setRating(init);
    }

    @Override
    public void resetState() {
        setCancelable(true);

        if(!isShowing())
            show();
    }

    @OnClick
    void submit(){
        // Reports whatever the bar shows now, for example 3.5 if the user moved it there from the
        // initial value. Closing by the back key or the background reports nothing.
        listener.onRatingSelected(rating.getRating());

        if(isShowing())
            dismiss();
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_min_range;
    }

}
