/*
 * Lets the signed-in user view and save an address: on setup it loads the country list, then the
 * user's saved addresses, and fills the form from one of them. Countries feed the address_state
 * dropdown, and choosing a country, by hand or from the saved address, leads to loadZones, which
 * fills address_region and preselects the saved zone when there is one. The callbacks share state
 * through the countries, zones, selectedCountry, selectedZone and savedAddress fields. getAddress
 * searches countries, so its first call is made only from the country callback. Submitting checks
 * every field, edits savedAddress when one was loaded or adds a new address otherwise, and reloads
 * the addresses after success.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SmartMaterialBetterSpinner;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.address.Payload;
import com.braronex.campusbuyback.utils.services.schemas.countries.Countries;
import com.braronex.campusbuyback.utils.services.schemas.countries.Datum;
import com.braronex.campusbuyback.utils.services.schemas.countries.Zone;
import com.braronex.campusbuyback.utils.services.schemas.countries.Zones;
import com.braronex.campusbuyback.utils.services.schemas.paymentaddress.Address;
import com.braronex.campusbuyback.utils.services.schemas.paymentaddress.Addresses;

import java.util.ArrayList;
import java.util.List;

public class AddressFragment extends MasterBaseFragment {

    @BindView(R.id.address_firstname) SmartEditText address_firstname;
    @BindView(R.id.address_lastname) SmartEditText address_lastname;
    @BindView(R.id.address_company) SmartEditText address_company;
    @BindView(R.id.address_1) SmartEditText address_1;
    @BindView(R.id.address_2) SmartEditText address_2;
    @BindView(R.id.address_city) SmartEditText address_city;
    @BindView(R.id.address_postcode) SmartEditText address_postcode;

    @BindView(R.id.address_state) SmartMaterialBetterSpinner address_state;
    @BindView(R.id.address_region) SmartMaterialBetterSpinner address_region;

    @BindView(R.id.submit) ImageButton submit;

    /**
     * Holds the same seven text views bound singly above, so submit treats the company and second
     * address line as required too.
     */
    @BindViews({R.id.address_firstname, R.id.address_lastname, R.id.address_company, R.id.address_1,
            R.id.address_2, R.id.address_city, R.id.address_postcode}) List<SmartEditText> editTexts;

    @BindString(R.string.error) String error;
    @BindString(R.string.required_fields) String requiredFields;
    @BindString(R.string.complete) String complete;

    /**
     * Last country response; a position in the address_state list maps to its data at index
     * position - 1.
     */
    Countries countries;
    /**
     * Zones of the selected country; loadZones resets it to null before each fetch, and getAddress
     * uses null to decide whether zones still have to be fetched.
     */
    Zones zones;
    /**
     * Null means nothing chosen, which submit treats as a missing required field.
     */
    Datum selectedCountry;
    Zone selectedZone;

    /**
     * Address chosen by getAddress; when set, submit edits it by its id instead of adding one, and
     * loadZones uses its zone id to preselect a region.
     */
    Address savedAddress;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static AddressFragment newInstance() {
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments( new Bundle() );
        return fragment;
    }

    /**
     * The progress shown here stays up through the country request and is hidden at the end of
     * getAddress, or by an error callback.
     */
    @Override public final void setUp(Bundle savedInstanceState) {
        showProgress();
        getCountries();
    }

    /**
     * Fetches countries with the cached user's session, binds their names to address_state, then
     * chains to getAddress so the saved address can be matched against them.
     */
    private void getCountries() {
        RestClient.fetchCountries( UserDataCache.getUser( getBaseActivity() ).getData().getSession(),
                new ApiSubscriber() {
                    @Override public void onNext(Object obj) {

                        super.onNext( obj );

                        countries = (Countries)obj;

                        List<String> list = new ArrayList<>();

                        // Empty first entry stands for "nothing selected", so list positions are shifted by one
                        list.add("");

                        for (Datum data : countries.getData()) {
                            list.add( data.getName() );
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<>( getBaseActivity(
                        ), android.R.layout.simple_spinner_dropdown_item, list );

                        address_state.setAdapter( adapter );

                        address_state.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                            @Override public final void onItemClick(AdapterView<?> parent, View view
                                    , int position, long id) {
                                // Position 0 is the blank entry; tapping position 3, for example,
                                // selects countries.getData().get(2).
                                if ( !list.get( position ).isEmpty() ) {

                                    selectedCountry = countries.getData().get( position - 1 );
                                    // Picking a country reloads its zones, which also clears any
                                    // region chosen before.
                                    loadZones();

                                } else {
                                    // Zones and selectedZone are left as they were, but submit
                                    // still rejects the form because selectedCountry is null.
                                    selectedCountry = null;
                                }
                            }
                        } );

                        // Runs only after countries is assigned above, because getAddress looks up
                        // the saved country id in it.
                        getAddress();
                    }

                    @Override public final void onCompleted() {super.onCompleted();}

                    // On failure getAddress is never reached, so the form stays empty and no
                    // address is loaded.
                    @Override public final void onError(Throwable e) {

                        super.onError( e );

                        hideProgress();

                        AppHelpers.showErrorSnackbar( e,  getBaseActivity().getRoot(), error
                                , red_color, getActivity() );
                    }
                } );
    }

    /**
     * Refreshes address_region for selectedCountry; with no country it only disables the dropdown.
     * The dropdown is re-enabled only in onNext, so a failed request leaves it disabled.
     */
    final void loadZones() {

        if (selectedCountry == null) {
            address_region.setEnabled( false );
            return;
        }

        showProgress();

        // The old region is wiped before the request so a zone of the previous country cannot be
        // submitted with the new one.
        address_region.setEnabled( false );
        address_region.setListSelection( 0 );
        address_region.setText( "" );

        zones = null;
        selectedZone = null;

        RestClient.fetchCountryZones( selectedCountry.getCountryId(), new ApiSubscriber() {
            @Override public void onNext(Object obj) {

                Zones zones = (Zones)obj;

                super.onNext( zones );

                // Assigns the field rather than the local of the same name, so getAddress and the
                // listener see the new zones.
                AddressFragment.this.zones = zones;

                List<String> list = new ArrayList<>();

                // Empty first entry stands for "nothing selected", so list positions are shifted by one
                list.add("");

                for (Zone zone : zones.getZone()) {
                    list.add( zone.getName() );
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>( getBaseActivity(
                ), android.R.layout.simple_spinner_dropdown_item, list );

                address_region.setAdapter( adapter );

                address_region.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                    @Override public final void onItemClick(AdapterView<?> parent, View view, int
                            position, long id) {
                        if ( !list.get( position ).isEmpty() ) {

                            // Same offset as the country list: position 1 is zone index 0.
                            selectedZone = zones.getZone().get( position - 1 );

                        } else {
                            selectedZone = null;
                        }
                    }
                } );

                // When zones arrive after getAddress has run, the usual order on first load, the
                // saved zone is selected here; a match at index 4, for example, selects list
                // position 5. The loop does not break, so if several zones share the id the last
                // one wins.
                if (savedAddress != null) {

                    // An empty saved zone id skips matching and leaves the region unselected.
                    if ( !savedAddress.getZoneId().isEmpty() ) {

                        for (int c = 0; c < AddressFragment.this.zones.getZone().size(); c++) {

                            Zone zone = AddressFragment.this.zones.getZone().get( c );

                            if (zone.getZoneId().equals( savedAddress.getZoneId() )) {
                                address_region.setListSelection( c + 1 );
                                address_region.setText( zone.getName() );
                                selectedZone = zone;
                            }
                        }

                    }
                }

                address_region.setEnabled( true );
                hideProgress();
            }

            @Override public final void onCompleted() {super.onCompleted();}

            @Override public final void onError(Throwable e) {

                super.onError( e );

                hideProgress();

                AppHelpers.showErrorSnackbar( e,  getBaseActivity().getRoot(), error
                        , red_color, getActivity() );
            }
        } );
    }

    @Override public int getLayoutResourceID() {
        return R.layout.fragment_billing_address;
    }

    @Override public String getDebugTag() {
        return AddressFragment.class.getSimpleName();
    }

    /**
     * Fetches the user's addresses and fills the form from one of them. With a non-success
     * response or no addresses the form and savedAddress are left as they were, so a first submit
     * adds a new address.
     */
    final void getAddress() {

        RestClient.fetchAddresses( UserDataCache.getUser( getBaseActivity() ).getData().getSession
                (), new ApiSubscriber() {
            @Override public void onNext(Object obj) {

                super.onNext( obj );

                Addresses addresses = (Addresses)obj;

                if (addresses.isSuccess() && addresses.getData().getAddresses().size() > 0) {

                    // Fall back to the last address unless the default one is found
                    savedAddress = addresses.getData().getAddresses().get( addresses.getData()
                            .getAddresses().size() - 1 );

                    // The response's top-level address id marks the default address. With ids 7, 9
                    // and 12 and a default of 9, address 9 is used; with a default of 5, the
                    // fallback 12 stays.
                    for (Address address : addresses.getData().getAddresses()) {
                        if (address.getAddressId().equals( addresses.getData().getAddressId() )) {
                            savedAddress = address;
                            break;
                        }
                    }

                    if (savedAddress != null) {

                        address_firstname.setText( savedAddress.getFirstname() );
                        address_lastname.setText( savedAddress.getLastname() );
                        address_company.setText( savedAddress.getCompany() );
                        address_1.setText( savedAddress.getAddress1() );
                        address_2.setText( savedAddress.getAddress2() );
                        address_city.setText( savedAddress.getCity() );
                        address_postcode.setText( savedAddress.getPostcode() );

                        // Selects the country by id at position c + 1 to skip the blank entry.
                        // selectedCountry is set directly, without the click listener, so zones
                        // are not fetched here.
                        for (int c = 0; c < countries.getData().size(); c++) {
                            Datum country = countries.getData().get( c );
                            if (country.getCountryId().equals( savedAddress.getCountryId() )) {
                                address_state.setListSelection( c + 1 );
                                address_state.setText( country.getName() );
                                selectedCountry = country;
                            }
                        }

                        // Zones are already present only if loadZones finished earlier, as when
                        // reloading after a save; then the saved zone is selected without a new
                        // request.
                        if (zones != null) {

                            for (int c = 0; c < zones.getZone().size(); c++) {
                                Zone zone = zones.getZone().get( c );
                                if (zone.getZoneId().equals( savedAddress.getZoneId() )) {
                                    address_region.setListSelection( c + 1 );
                                    address_region.setText( zone.getName() );
                                    selectedZone = zone;
                                }
                            }

                        } else {
                            // If selectedCountry is null, loadZones only disables the region and
                            // this name stays visible; otherwise loadZones clears it and restores
                            // the zone once the zones arrive.
                            address_region.setText( savedAddress.getZone() );
                            loadZones();
                        }

                    }
                }

                // Ends the progress begun in setUp or in the snackbar callback, also when no
                // address was found.
                hideProgress();
            }

            @Override public final void onCompleted() {super.onCompleted();}

            @Override public final void onError(Throwable e) {

                super.onError( e );

                hideProgress();

                AppHelpers.showErrorSnackbar( e,  getBaseActivity().getRoot(), error
                        , red_color, getActivity() );

            }
        } );
    }

    /**
     * Validates the form, then saves it through editAddress when an address was loaded, or
     * addAddress otherwise.
     */
    @OnClick void submit(View view) {

        boolean hasAnyEmpty = false;

        // One blank field is enough, so the loop stops at the first.
        for (SmartEditText editText : editTexts) {
            if (editText.getText().toString().isEmpty()) {
                hasAnyEmpty = true;
                break;
            }
        }
        // The dropdown texts are not checked; only the objects chosen from the lists count.
        if (selectedCountry == null)
            hasAnyEmpty = true;
        if (selectedZone == null)
            hasAnyEmpty = true;

        if (hasAnyEmpty) {
            SnackbarHelper.showSnackbar( getBaseActivity().getRoot(), requiredFields, red_color
            ).show();
            return;
        }

        if (savedAddress != null) {

            showProgress();

            // Postcode is passed before city, and the zone and country details come from the
            // selected objects, not from the dropdown text.
            Payload payload = new Payload( address_firstname.getText().toString(),
                    address_lastname.getText().toString(), address_company.getText().toString(),
                    address_1.getText().toString(), address_2.getText().toString(),
                    address_postcode.getText().toString(), address_city.getText().toString(),
                    selectedZone.getZoneId(), selectedZone.getName(), selectedZone.getCode(),
                    selectedCountry.getCountryId(), selectedCountry.getName(),
                    selectedCountry.getIsoCode2(), selectedCountry.getIsoCode3(), "1" );

            RestClient.editAddress( UserDataCache.getUser( getBaseActivity() ).getData()
                            .getSession(), payload, savedAddress.getAddressId(),
                    new ApiSubscriber() {
                        @Override public void onNext(Object obj) {

                            super.onNext( obj );

                            Success success = (Success)obj;

                            if (success.isSuccess()) {

                                hideProgress();

                                // Reloading only once the green snackbar is dismissed refreshes
                                // savedAddress from the server, so once an address exists later
                                // submits go through editAddress.
                                SnackbarHelper.showSnackbar( getBaseActivity().getRoot(), complete
                                        , green_color, new Snackbar.Callback() {
                                            @Override public final void onDismissed(Snackbar
                                                                                            snackbar, int event) {
                                                showProgress();
                                                getAddress();
                                            }
                                        } ).show();

                            } else {
                                // A rejected edit takes the same path as a failed request:
                                // progress hidden and the error snackbar shown.
                                onError( new Throwable( success.getError().toString() ) );
                            }

                        }

                        @Override public final void onCompleted() {super.onCompleted();}

                        @Override public final void onError(Throwable e) {

                            super.onError( e );

                            hideProgress();

                            AppHelpers.showErrorSnackbar( e,  getBaseActivity().getRoot(), error
                                    , red_color, getActivity() );
                        }
                    } );

        } else {
            showProgress();

            Payload payload = new Payload( address_firstname.getText().toString(),
                    address_lastname.getText().toString(), address_company.getText().toString(),
                    address_1.getText().toString(), address_2.getText().toString(),
                    address_postcode.getText().toString(), address_city.getText().toString(),
                    selectedZone.getZoneId(), selectedZone.getName(), selectedZone.getCode(),
                    selectedCountry.getCountryId(), selectedCountry.getName(),
                    selectedCountry.getIsoCode2(), selectedCountry.getIsoCode3(), "1" );

            RestClient.addAddress( UserDataCache.getUser( getBaseActivity() ).getData().getSession
                            (), payload,
                    new ApiSubscriber() {
                        @Override public void onNext(Object obj) {

                            super.onNext( obj );

                            Success success = (Success)obj;

                            if (success.isSuccess()) {

                                hideProgress();

                                SnackbarHelper.showSnackbar( getBaseActivity().getRoot(), complete
                                        , green_color, new Snackbar.Callback() {
                                            @Override public final void onDismissed(Snackbar
                                                                                            snackbar, int event) {
                                                showProgress();
                                                getAddress();
                                            }
                                        } ).show();

                            } else {
                                hideProgress();
                                // A rejected add only hides progress and shows the server error as
                                // a short toast, unlike the edit path.
                                Toast.makeText( context, success.getError(), Toast.LENGTH_SHORT ).show();
                            }

                        }

                        @Override public final void onCompleted() {super.onCompleted();}

                        @Override public final void onError(Throwable e) {

                            super.onError( e );

                            hideProgress();

                            AppHelpers.showErrorSnackbar( e,  getBaseActivity().getRoot(), error
                                    , red_color, getActivity() );
                        }
                    } );
        }

    }

}
