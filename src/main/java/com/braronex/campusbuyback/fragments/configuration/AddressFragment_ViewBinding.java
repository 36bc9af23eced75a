/*
 * Connects an AddressFragment to its inflated layout. The constructor looks up each bound view by
 * id, casts it to its field type, wires the submit button to AddressFragment.submit, builds the
 * editTexts list and loads the three strings from resources. unbind reverses this by nulling the
 * view fields and detaching the click listener, and may run only once per binding.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SmartMaterialBetterSpinner;

public class AddressFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private AddressFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's submit field has been
   * nulled.
   */
  private View submitView;

  public AddressFragment_ViewBinding(AddressFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the field, if the layout lacks the id or the view is of
    // another type.
    target.address_firstname = Utils.findRequiredViewAsType(source, R.id.address_firstname, "field 'address_firstname'", SmartEditText.class);
    target.address_lastname = Utils.findRequiredViewAsType(source, R.id.address_lastname, "field 'address_lastname'", SmartEditText.class);
    target.address_company = Utils.findRequiredViewAsType(source, R.id.address_company, "field 'address_company'", SmartEditText.class);
    target.address_1 = Utils.findRequiredViewAsType(source, R.id.address_1, "field 'address_1'", SmartEditText.class);
    target.address_2 = Utils.findRequiredViewAsType(source, R.id.address_2, "field 'address_2'", SmartEditText.class);
    target.address_city = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'address_city'", SmartEditText.class);
    target.address_postcode = Utils.findRequiredViewAsType(source, R.id.address_postcode, "field 'address_postcode'", SmartEditText.class);
    target.address_state = Utils.findRequiredViewAsType(source, R.id.address_state, "field 'address_state'", SmartMaterialBetterSpinner.class);
    target.address_region = Utils.findRequiredViewAsType(source, R.id.address_region, "field 'address_region'", SmartMaterialBetterSpinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ImageButton.class);
    submitView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not send the address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    // Looks up the same seven views again in the order of the ids in the list binding, so the list
    // holds the same objects as the single fields.
    target.editTexts = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.address_firstname, "field 'editTexts'", SmartEditText.class), Utils.findRequiredViewAsType(source, R.id.address_lastname, "field 'editTexts'", SmartEditText.class), Utils.findRequiredViewAsType(source, R.id.address_company, "field 'editTexts'", SmartEditText.class), Utils.findRequiredViewAsType(source, R.id.address_1, "field 'editTexts'", SmartEditText.class), Utils.findRequiredViewAsType(source, R.id.address_2, "field 'editTexts'", SmartEditText.class), Utils.findRequiredViewAsType(source, R.id.address_city, "field 'editTexts'", SmartEditText.class), Utils.findRequiredViewAsType(source, R.id.address_postcode, "field 'editTexts'", SmartEditText.class));

    // The strings are read once, from the resources of the layout's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.error = res.getString(R.string.error);
    target.requiredFields = res.getString(R.string.required_fields);
    target.complete = res.getString(R.string.complete);
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_firstname = null;
    target.address_lastname = null;
    target.address_company = null;
    target.address_1 = null;
    target.address_2 = null;
    target.address_city = null;
    target.address_postcode = null;
    target.address_state = null;
    target.address_region = null;
    target.submit = null;
    target.editTexts = null;

    // Removing the listener stops a late click from calling submit on a fragment whose views are
    // already null.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
