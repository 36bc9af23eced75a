/*
 * Dialog that takes a free-text search term and reports it to a FilterCallback as a name filter.
 * If the term is empty, or the user cancels, it tells the callback to reset instead. The companion
 * binding class fills the view fields and routes the submit and cancel clicks to submit and
 * cancelSearch. resetState is what makes the dialog visible.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.callbacks.FilterCallback;
import com.braronex.campusbuyback.utils.services.schemas.search.Filter;

public class SearchOption extends MasterDialog {
    
    /**
     * Gets either a new filter from submit or onReset from cancelSearch, never both for one click.
     */
    private FilterCallback listener;

    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.submit)
    View submit;

    @BindView(R.id.cancel)
    View cancel;

    protected SearchOption(Activity activity, FilterCallback listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public final void resetState() {
        setCancelable(true);

        // The isShowing check lets resetState be called again on an open dialog without a second
        // show.
        if (!this.isShowing()) this.show();
    }

    @OnClick
    void submit() {
        // An empty box is treated as a cancel: cancelSearch clears the text, calls onReset and
        // dismisses the dialog if it is open.
        if (!search.getText().toString().isEmpty())
            listener.onFilterChanged(
                    new Filter("name", "like", search.getText().toString(), null));
        else cancelSearch();

        // Guard needed because the empty-text path may already have dismissed the dialog through
        // cancelSearch.
        if(this.isShowing())
            this.dismiss();
    }

    @OnClick
    public void cancelSearch() {
        search.setText("");

        if (this.isShowing()) {
            listener.onReset();
            this.dismiss();
        }
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_search_opt;
    }
}
