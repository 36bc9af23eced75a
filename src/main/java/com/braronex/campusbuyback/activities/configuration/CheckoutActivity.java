package com.braronex.campusbuyback.activities.configuration;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.configuration.CheckoutFragment;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.services.schemas.cart.Cart;

/**
 *Activitiy se encarga de inicilizar el fragment CheckoutFragment
 */

public class CheckoutActivity extends MasterBaseActivity {


    /**
     * Clave con la que se guarda el cart (en JSON) en el bundle y en el intent.
     */
    public static String bundleCartKey = "BundleCart";

    /**
     * Cart que se envía al fragment
     */
    Cart cart;

    /**
     * Para el layout
     */
    @BindView(R.id.clear_content)
    RelativeLayout clear_content;

    private Handler handler = new Handler();

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_clear_content;
    }

    @Override public final void initContent(Bundle savedInstanceState) {

        /**
         * Se valida que el bundle tenga información para asignar al cart
         */
        if(savedInstanceState != null){
            // On recreation the cart comes from the JSON written by onSaveInstanceState under the
            // same key, not from the intent.
            cart = new Gson().fromJson(savedInstanceState.getString(bundleCartKey), Cart.class);
        }else {
            // On first launch the caller must put the cart as JSON under bundleCartKey. A missing
            // extra gives Gson a null string, and the cart is null.
            cart = new Gson().fromJson(getIntent().getStringExtra(bundleCartKey), Cart.class);
        }

        /**
         *Inicializamos el content del fragment y le enviamos el cart
         */
        ensureFragmentAdded(Navigator.replaceFragment(getCurrentActivity(), clear_content.getId(),
                CheckoutFragment.newInstance(cart)));
    }

    /**
     * Al salvar la instancia convierto el cart en un string
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as JSON under the key initContent reads back on recreation. A null cart is stored
        // as the JSON text null.
        outState.putString(bundleCartKey, new Gson().toJson(cart));
    }

    /**
     * Reintenta cada 100 ms hasta que el fragment quede agregado
     * @param fragment
     */
    private void ensureFragmentAdded(final MasterBaseFragment fragment){
        if(fragment !=null){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A new 100 ms check is queued only while isAdded() is false, so polling stops
                    // once the fragment is added.
                    if(!fragment.isAdded()){
                        ensureFragmentAdded(fragment);
                    }

                }
            }, 100);
        }
    }


    @Override
    public String getDebugTag() {
        return CheckoutActivity.class.getSimpleName();

    }

    @Override public void onBackPressed() {
        // As the only activity in its task, back goes through Navigator.restartMain instead of the
        // default back handling.
        if (isTaskRoot()) {
            Navigator.restartMain(getCurrentActivity());
        }else{
            super.onBackPressed();
        }
    }
}
