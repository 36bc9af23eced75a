/*
 * Runs a four-step dispute flow inside one frame. Each step fragment reports back through
 * onValueChanged with its own class simple name and a HashMap of answers, and the activity swaps
 * in the next step. Step 2's answers gain the product and order ids from the intent before step 3.
 * Reaching the end, tapping close or pressing back finishes with a fade. currentFragmentName
 * records the last step that reported and decides where activity results go.
 */
package com.braronex.campusbuyback.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.dispute.Dispute1Fragment;
import com.braronex.campusbuyback.fragments.dispute.Dispute2Fragment;
import com.braronex.campusbuyback.fragments.dispute.Dispute3Fragment;
import com.braronex.campusbuyback.fragments.dispute.Dispute4Fragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.callbacks.KeyValueCallback;

import java.util.HashMap;

public class DisputeActivity extends AppCompatActivity implements KeyValueCallback {

    @BindView(R.id.background_dialog) RelativeLayout background_dialog;
    @BindView(R.id.content_frame_dispute) FrameLayout content_frame_dispute;
    private String productId;
    private String orderId;
    private Handler handler = new Handler();

    /**
     * Empty until the first step reports, so early activity results are not forwarded.
     */
    String currentFragmentName = "";
    private boolean isMyProduct = false;
    /**
     * Kept as a field so activity results started from step 2 can be handed to it.
     */
    Dispute2Fragment dispute2Fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute);
        ButterKnife.bind(this);

        // Without extras, productId and orderId stay null and isMyProduct stays false.
        if (getIntent().getExtras() != null) {
            productId = getIntent().getExtras().getString("product_id");
            orderId = getIntent().getExtras().getString("order_id");
            isMyProduct = getIntent().getExtras().getBoolean("is_my_product");
        }

        Dispute1Fragment dispute1Fragment = (Dispute1Fragment) Navigator.replaceFragmentAnimated(this, content_frame_dispute.getId(),
                false, Dispute1Fragment.newInstance(isMyProduct));
        dispute1Fragment.setCallback(this);
        ensureFragmentAdded(dispute1Fragment);
    }


    /**
     * Polls every 100 ms until the fragment reports isAdded(), then stops; a null fragment
     * schedules nothing.
     */
    private void ensureFragmentAdded(final Fragment fragment) {
        if (fragment != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (!fragment.isAdded()) {
                        ensureFragmentAdded(fragment);
                    }
                }
            }, 100);
        }
    }

    @OnClick
    public void close() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    public String getDebugTag() {
        return DisputeActivity.class.getSimpleName();
    }

    /**
     * finish runs after super, so back closes the whole dispute flow with a fade rather than
     * returning to an earlier step.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onValueChanged(String fragmentName, Object data) {
        currentFragmentName = fragmentName;
        HashMap<String, Object> result;
        // Data that is not a HashMap becomes null rather than throwing. The step 2 branch then
        // writes into this map, so it relies on step 2 sending one.
        try {
            result = (HashMap<String, Object>) data;
        } catch (ClassCastException cc) {
            result = null;
        }
        // Routing goes by the reporting step's simple name: 1 → 2 with its answers, 2 → 3 with the
        // answers plus ids, 3 → 4 with no data, and 4 closes. Any other name only updates
        // currentFragmentName.
        if (fragmentName.contentEquals(Dispute1Fragment.class.getSimpleName())) {
            dispute2Fragment = (Dispute2Fragment) Navigator.replaceFragmentAnimated(this, content_frame_dispute.getId(),
                    true, Dispute2Fragment.newInstance(result));
            dispute2Fragment.setCallback(this);
            ensureFragmentAdded(dispute2Fragment);
        }else if (fragmentName.contentEquals(Dispute2Fragment.class.getSimpleName())){
            result.put("product_id", productId);
            result.put("order_id",orderId);
            Dispute3Fragment fragment = (Dispute3Fragment) Navigator.replaceFragmentAnimated(this, content_frame_dispute.getId(),
                    true, Dispute3Fragment.newInstance(result));
            fragment.setCallback(this);
            ensureFragmentAdded(fragment);
        }else if (fragmentName.contentEquals(Dispute3Fragment.class.getSimpleName())) {
            Dispute4Fragment fragment = (Dispute4Fragment) Navigator.replaceFragmentAnimated(this, content_frame_dispute.getId(),
                    true, Dispute4Fragment.newInstance());
            fragment.setCallback(this);
            ensureFragmentAdded(fragment);
        } else if (fragmentName.contentEquals(Dispute4Fragment.class.getSimpleName())) {
            close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The name is still step 1's while step 2 is on screen, because step 2 has not reported
        // yet, so only step 2 receives results.
        if (currentFragmentName.contentEquals(Dispute1Fragment.class.getSimpleName())) {
            if (dispute2Fragment != null) {
                dispute2Fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
