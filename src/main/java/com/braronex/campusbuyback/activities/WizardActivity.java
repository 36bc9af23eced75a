/*
 * Runs a five-step wizard inside content_frame_wizard. Each step fragment gets this activity as
 * callback and reports completion through onValueSet, keyed by its own simple class name.
 * onValueSet then replaces the frame with the next step and passes the map data of the report into
 * steps three to five. The last report shows a toast and closes. This activity extends
 * AppCompatActivity directly, so it inflates and binds its views itself.
 */
package com.braronex.campusbuyback.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.fragments.wizard.Wizard1Fragment;
import com.braronex.campusbuyback.fragments.wizard.Wizard2Fragment;
import com.braronex.campusbuyback.fragments.wizard.Wizard3Fragment;
import com.braronex.campusbuyback.fragments.wizard.Wizard4Fragment;
import com.braronex.campusbuyback.fragments.wizard.Wizard5Fragment;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.callbacks.KeyValueListener;

import java.util.HashMap;

public class WizardActivity extends AppCompatActivity implements KeyValueListener {

    @BindView(R.id.background_dialog)
    RelativeLayout background_dialog;

    @BindView(R.id.content_frame_wizard)
    FrameLayout content_frame_wizard;

    @BindString(R.string.complete)
    String complete;
    @BindString(R.string.goto_cart)
    String goto_cart;

    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);
        // Binding must follow setContentView so the views exist; content_frame_wizard is used on
        // the next line.
        ButterKnife.bind(this);

        // The first step is placed with the animation flag false; later steps pass true.
        Wizard1Fragment fragmentContentPage1 = (Wizard1Fragment) Navigator.replaceFragmentAnimated(this, content_frame_wizard.getId(), false, Wizard1Fragment.newInstance());
        // Without this callback the first step could never advance the wizard.
        fragmentContentPage1.setCallback(this);
        showFragmentWhenReady(fragmentContentPage1);
    }

    /**
     * Polls every 100 ms until the fragment is added, then stops; a null fragment schedules
     * nothing.
     */
    private void showFragmentWhenReady(final Fragment fragment) {
        if (fragment != null)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!fragment.isAdded()) {
                        showFragmentWhenReady(fragment);
                    }
                }
            }, 100);
    }

    /**
     * WizardActivity_ViewBinding wires this method to the R.id.close view. It is also called after
     * the last step, and it finishes with a fade transition.
     */
    @OnClick
    public void close() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public String getDebugTag() {
        return WizardActivity.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the activity is also finished with the same fade as
        // close.
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onValueSet(String key, Object data) {
        // Non-map data is passed on as null
        HashMap<String, Object> map = null;
        // Only a HashMap payload is forwarded. Any other payload, or null, leaves map null, and
        // the next step's newInstance receives null.
        if (data instanceof HashMap) {
            map = (HashMap<String, Object>) data;
        }
        // Keys are matched exactly against step class simple names, so an unknown key does
        // nothing. A report from Wizard2Fragment carrying a HashMap, for example, opens
        // Wizard3Fragment with that map.
        if (key.contentEquals(Wizard1Fragment.class.getSimpleName())) {
            Wizard2Fragment fragmentContentPage2 = (Wizard2Fragment) Navigator.replaceFragmentAnimated(this, content_frame_wizard.getId(), true, Wizard2Fragment.newInstance());
            fragmentContentPage2.setCallback(this);
            showFragmentWhenReady(fragmentContentPage2);
        } else if (key.contentEquals(Wizard2Fragment.class.getSimpleName())) {
            Wizard3Fragment fragmentContentPage3 = (Wizard3Fragment) Navigator.replaceFragmentAnimated(this, content_frame_wizard.getId(), true, Wizard3Fragment.newInstance(map));
            fragmentContentPage3.setCallback(this);
            showFragmentWhenReady(fragmentContentPage3);
        } else if (key.contentEquals(Wizard3Fragment.class.getSimpleName())) {
            Wizard4Fragment fragmentContentPage4 = (Wizard4Fragment) Navigator.replaceFragmentAnimated(this, content_frame_wizard.getId(), true, Wizard4Fragment.newInstance(map));
            fragmentContentPage4.setCallback(this);
            showFragmentWhenReady(fragmentContentPage4);
        } else if (key.contentEquals(Wizard4Fragment.class.getSimpleName())) {
            Wizard5Fragment fragmentContentPage5 = (Wizard5Fragment) Navigator.replaceFragmentAnimated(this, content_frame_wizard.getId(), true, Wizard5Fragment.newInstance(map));
            fragmentContentPage5.setCallback(this);
            showFragmentWhenReady(fragmentContentPage5);
        } else if (key.contentEquals(Wizard5Fragment.class.getSimpleName())) {
            // The fifth step's report shows products_add_cart as a short toast and closes the
            // wizard.
            Toast.makeText(this, R.string.products_add_cart, Toast.LENGTH_SHORT).show();
            close();
        }
    }
}
