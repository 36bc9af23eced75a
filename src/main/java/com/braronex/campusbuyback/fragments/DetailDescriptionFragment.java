/*
 * Lists an item's attributes as bold label-and-value lines. initData restores the item from JSON,
 * sets the title and adds one inflated text view per attribute not named Title, Condition, Price
 * or Name, then always appends a Description line. onSaveInstanceState writes the item back under
 * the same key so a recreated fragment rebuilds the same list.
 */
package com.braronex.campusbuyback.fragments;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.schemas.search.Attribute;
import com.braronex.campusbuyback.utils.services.schemas.search.AttributeGroup;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;

public class DetailDescriptionFragment extends MasterBaseFragment {
    private Datum item;
    public static String bundleItemKey = "BundleItem";
    @BindView(R.id.title)
    SmartTextView title;
    @BindView(R.id.content)
    LinearLayout content;

    public static DetailDescriptionFragment newInstance(Datum item) {
        DetailDescriptionFragment fragment = new DetailDescriptionFragment();
        Bundle args = new Bundle();
        args.putSerializable(DetailDescriptionFragment.bundleItemKey, new Gson().toJson(item));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initData(Bundle b) {
        // Saved state wins over arguments; one of them must carry the item, because item is used
        // unchecked right after.
        if (b != null)
            item = new Gson().fromJson(b.getString(DetailDescriptionFragment.bundleItemKey), Datum.class);
        else if (getArguments() != null)
            item = new Gson().fromJson(getArguments().getString(DetailDescriptionFragment.bundleItemKey), Datum.class);

        title.setText(item.getName());
        // Attribute groups are optional; with none, only the Description line is added.
        if (item.getAttributeGroups() != null && item.getAttributeGroups().size() > 0) {
            for (AttributeGroup group : item.getAttributeGroups())
                for (Attribute attribute : group.getAttribute()) {
                    // Both sides are lowercased, so "PRICE" or "price" is skipped just like
                    // "Price"; each remaining attribute becomes one line, in group order.
                    if (!attribute.getName().toLowerCase().contentEquals("Title".toLowerCase()) && !attribute.getName().toLowerCase().contentEquals("Condition".toLowerCase()) && !attribute.getName().toLowerCase().contentEquals("Price".toLowerCase()) && !attribute.getName().toLowerCase().contentEquals("Name".toLowerCase())) {
                        Log.d("attr", attribute.getName());
                        content.addView(createDescriptionView(attribute.getName(), attribute.getText()));
                    }
                }
        }
        // This line is added even when the description is null, and then it shows only a bold
        // green "Description" label.
        content.addView(createDescriptionView("Description", item.getDescription()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(bundleItemKey, new Gson().toJson(item));
    }

    @Override
    public String getDebugTag() {
        return DetailDescriptionFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_detaill_description;
    }

    private SmartTextView createDescriptionView(String label, String text) {
        // The view is inflated without a parent, so its layout params apply only when
        // content.addView attaches it.
        SmartTextView tv = (SmartTextView) LayoutInflater.from(getContext()).inflate(R.layout.inc_detail_description_text, null, false);
        setFieldText(tv, label, text);
        return tv;
    }

    private void setFieldText(SmartTextView text, String title, String value) {
        // A null value shows only the bold label in the base class's green_color. Otherwise label
        // and value are joined as HTML, so "Color" and "Red" give <b>Color</b>: Red, rendered as a
        // bold "Color" followed by ": Red"; any markup in the value is rendered as well.
        if (value == null) {
            text.setText(Html.fromHtml("<b>" + title + "</b>"));
            text.setTextColor(green_color);
        } else {
            value = "<b>" + title + "</b>: " + value;
            text.setText(Html.fromHtml(value));
        }
    }
}
