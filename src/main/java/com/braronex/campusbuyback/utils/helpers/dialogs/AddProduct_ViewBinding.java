/*
 * Connects an AddProduct dialog to its inflated layout and later disconnects it. The constructor
 * looks up each view by id, stores it in the dialog's fields, attaches click listeners that call
 * back into the dialog, and loads one drawable and three strings. Views found with plain
 * findViewById are optional and their fields and listeners may stay null, while every other lookup
 * must succeed or the constructor throws. Six camera views share the photo handler and five
 * condition views share the condition handler, each receiving the clicked view.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

/**
 * Extends the MasterDialog binding, so the base dialog's views are bound first in the constructor
 * and released last in unbind.
 */
public class AddProduct_ViewBinding extends MasterDialog_ViewBinding {
  /**
   * Dialog being bound; unbind sets it to null, and that is how a second unbind call is detected.
   */
  private AddProduct target;

  /**
   * These View fields keep each clicked view so unbind can remove its listener; the optional ones
   * stay null when their id is not in the layout.
   */
  private View submitView;
  private View cancelView;
  private View openCameraFrontView;
  private View openCameraBackView;
  private View openCameraMoreView;
  private View condition1View;
  private View condition2View;
  private View condition3View;
  private View condition4View;
  private View condition5View;
  private View cameraFrontView;
  private View cameraBackView;
  private View cameraMoreView;
  private View doneDescView;
  private View closePopupView;
  private View advancedView;
  private View searchISBNView;
  private View scanISBNView;

  /**
   * source must be the dialog's inflated root; a missing required id or a view of the wrong class
   * makes the Utils lookup throw, with the quoted field description in its message.
   */
  public AddProduct_ViewBinding(final AddProduct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional: findViewById returns null when the layout has no submit view, and then the field
    // is set to null and no listener is attached.
    view = source.findViewById(R.id.submit);
    target.submit = view;
    if (view != null) {
      submitView = view;
      // The debouncing listener ignores further clicks until the re-enable step posted by the
      // first click has run, so a quick double tap triggers submit once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submit();
        }
      });
    }
    view = source.findViewById(R.id.cancel);
    target.cancel = view;
    if (view != null) {
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancel();
        }
      });
    }
    // Required: findRequiredView throws if the id is missing, and castView then checks that the
    // view is a RelativeLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.open_camera_front, "field 'open_camera_front' and method 'photo'");
    target.open_camera_front = Utils.castView(view, R.id.open_camera_front, "field 'open_camera_front'", RelativeLayout.class);
    openCameraFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so photo can tell which of the six camera views was
        // tapped.
        target.photo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_camera_back, "field 'open_camera_back' and method 'photo'");
    target.open_camera_back = Utils.castView(view, R.id.open_camera_back, "field 'open_camera_back'", RelativeLayout.class);
    openCameraBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_camera_more, "field 'open_camera_more' and method 'photo'");
    target.open_camera_more = Utils.castView(view, R.id.open_camera_more, "field 'open_camera_more'", RelativeLayout.class);
    openCameraMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo(p0);
      }
    });
    // These views get no listener, so they are stored on the dialog but not kept in this binding
    // for unbind.
    target.type_container = Utils.findRequiredViewAsType(source, R.id.type_container, "field 'type_container'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", SmartEditText.class);
    target.brand_container = Utils.findRequiredViewAsType(source, R.id.brand_container, "field 'brand_container'", LinearLayout.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", SmartEditText.class);
    target.color_container = Utils.findRequiredViewAsType(source, R.id.color_container, "field 'color_container'", LinearLayout.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", SmartEditText.class);
    target.model_container = Utils.findRequiredViewAsType(source, R.id.model_container, "field 'model_container'", LinearLayout.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", SmartEditText.class);
    target.course_container = Utils.findRequiredViewAsType(source, R.id.course_container, "field 'course_container'", LinearLayout.class);
    target.course = Utils.findRequiredViewAsType(source, R.id.course, "field 'course'", SmartEditText.class);
    // edition is the only text field here bound without a matching container layout.
    target.edition = Utils.findRequiredViewAsType(source, R.id.edition, "field 'edition'", SmartEditText.class);
    target.author_container = Utils.findRequiredViewAsType(source, R.id.author_container, "field 'author_container'", LinearLayout.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", SmartEditText.class);
    target.price_container = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'price_container'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", SmartEditText.class);
    target.name_container = Utils.findRequiredViewAsType(source, R.id.name_container, "field 'name_container'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", SmartEditText.class);
    target.isbn_container = Utils.findRequiredViewAsType(source, R.id.isbn_container, "field 'isbn_container'", LinearLayout.class);
    target.isbn = Utils.findRequiredViewAsType(source, R.id.isbn, "field 'isbn'", SmartEditText.class);
    // Three labels bound as SmartTextView, with no click handling.
    target.lblKBBCommission = Utils.findRequiredViewAsType(source, R.id.lblKBBCommission, "field 'lblKBBCommission'", SmartTextView.class);
    target.lblStripeCommission = Utils.findRequiredViewAsType(source, R.id.lblStripeCommission, "field 'lblStripeCommission'", SmartTextView.class);
    target.lblFinalPrice = Utils.findRequiredViewAsType(source, R.id.lblFinalPrice, "field 'lblFinalPrice'", SmartTextView.class);
    // Each of the five condition images calls condition with itself, so the shared handler can
    // tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.condition_1, "field 'condition_1' and method 'condition'");
    target.condition_1 = Utils.castView(view, R.id.condition_1, "field 'condition_1'", SmartImageView.class);
    condition1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.condition(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_2, "field 'condition_2' and method 'condition'");
    target.condition_2 = Utils.castView(view, R.id.condition_2, "field 'condition_2'", SmartImageView.class);
    condition2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.condition(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_3, "field 'condition_3' and method 'condition'");
    target.condition_3 = Utils.castView(view, R.id.condition_3, "field 'condition_3'", SmartImageView.class);
    condition3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.condition(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_4, "field 'condition_4' and method 'condition'");
    target.condition_4 = Utils.castView(view, R.id.condition_4, "field 'condition_4'", SmartImageView.class);
    condition4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.condition(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_5, "field 'condition_5' and method 'condition'");
    target.condition_5 = Utils.castView(view, R.id.condition_5, "field 'condition_5'", SmartImageView.class);
    condition5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.condition(p0);
      }
    });
    // These camera images share the photo handler with the three open_camera containers above.
    view = Utils.findRequiredView(source, R.id.camera_front, "field 'camera_front' and method 'photo'");
    target.camera_front = Utils.castView(view, R.id.camera_front, "field 'camera_front'", SmartImageView.class);
    cameraFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_back, "field 'camera_back' and method 'photo'");
    target.camera_back = Utils.castView(view, R.id.camera_back, "field 'camera_back'", SmartImageView.class);
    cameraBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_more, "field 'camera_more' and method 'photo'");
    target.camera_more = Utils.castView(view, R.id.camera_more, "field 'camera_more'", SmartImageView.class);
    cameraMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo(p0);
      }
    });
    // detail is bound as a plain EditText, unlike the SmartEditText fields above.
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doneDesc, "field 'doneDesc'");
    target.doneDesc = Utils.castView(view, R.id.doneDesc, "field 'doneDesc'", ImageButton.class);
    doneDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_popup, "field 'close_popup'");
    target.close_popup = Utils.castView(view, R.id.close_popup, "field 'close_popup'", AppCompatImageView.class);
    closePopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePopUp();
      }
    });
    // The layout ids list and loading are bound to fields named listPhoto and loadingRecyclerV.
    // Renaming a layout id must be matched here by id, not by field name.
    target.listPhoto = Utils.findRequiredViewAsType(source, R.id.list, "field 'listPhoto'", RecyclerView.class);
    target.loadingRecyclerV = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingRecyclerV'", ProgressBar.class);
    // advanced, searchISBN and scanISBN are optional like submit and cancel; when one is absent,
    // its handler is never attached.
    view = source.findViewById(R.id.advanced);
    if (view != null) {
      advancedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.advanced();
        }
      });
    }
    view = source.findViewById(R.id.searchISBN);
    if (view != null) {
      searchISBNView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.searchISB();
        }
      });
    }
    view = source.findViewById(R.id.scanISBN);
    if (view != null) {
      scanISBNView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.scanISBN();
        }
      });
    }
    // The same five condition views are looked up again and gathered, in order 1 to 5, into the
    // conditions list so they can be handled as a group.
    target.conditions = Utils.listOf(Utils.findRequiredView(source, R.id.condition_1, "field 'conditions'"), Utils.findRequiredView(source, R.id.condition_2, "field 'conditions'"), Utils.findRequiredView(source, R.id.condition_3, "field 'conditions'"), Utils.findRequiredView(source, R.id.condition_4, "field 'conditions'"), Utils.findRequiredView(source, R.id.condition_5, "field 'conditions'"));

    // Resources come from the root view's context; ContextCompat is used so the drawable loads the
    // same way across API levels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.ic_add_image = ContextCompat.getDrawable(context, R.drawable.ic_add_image);
    target.empty_photo = res.getString(R.string.empty_photo);
    target.image_not_available = res.getString(R.string.image_not_available);
    target.error_general = res.getString(R.string.error);
  }

  /**
   * Releases everything the constructor set up; it may be called at most once per binding.
   */
  @Override
  public void unbind() {
    AddProduct target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the dialog even if a later step
    // throws.
    this.target = null;

    // Nulling the fields drops the dialog's references to the views; the drawable and strings
    // loaded at bind time are left in place.
    target.submit = null;
    target.cancel = null;
    target.open_camera_front = null;
    target.open_camera_back = null;
    target.open_camera_more = null;
    target.type_container = null;
    target.type = null;
    target.brand_container = null;
    target.brand = null;
    target.color_container = null;
    target.color = null;
    target.model_container = null;
    target.model = null;
    target.course_container = null;
    target.course = null;
    target.edition = null;
    target.author_container = null;
    target.author = null;
    target.price_container = null;
    target.price = null;
    target.name_container = null;
    target.name = null;
    target.isbn_container = null;
    target.isbn = null;
    target.lblKBBCommission = null;
    target.lblStripeCommission = null;
    target.lblFinalPrice = null;
    target.condition_1 = null;
    target.condition_2 = null;
    target.condition_3 = null;
    target.condition_4 = null;
    target.condition_5 = null;
    target.camera_front = null;
    target.camera_back = null;
    target.camera_more = null;
    target.detail = null;
    target.doneDesc = null;
    target.close_popup = null;
    target.listPhoto = null;
    target.loadingRecyclerV = null;
    target.conditions = null;

    // Optional views need a null check because their id may have been absent at bind time.
    if (submitView != null) {
      submitView.setOnClickListener(null);
      submitView = null;
    }
    if (cancelView != null) {
      cancelView.setOnClickListener(null);
      cancelView = null;
    }
    // Required views were always found in the constructor, so their listeners are removed without
    // checks; this stops the views holding listeners that reference the dialog.
    openCameraFrontView.setOnClickListener(null);
    openCameraFrontView = null;
    openCameraBackView.setOnClickListener(null);
    openCameraBackView = null;
    openCameraMoreView.setOnClickListener(null);
    openCameraMoreView = null;
    condition1View.setOnClickListener(null);
    condition1View = null;
    condition2View.setOnClickListener(null);
    condition2View = null;
    condition3View.setOnClickListener(null);
    condition3View = null;
    condition4View.setOnClickListener(null);
    condition4View = null;
    condition5View.setOnClickListener(null);
    condition5View = null;
    cameraFrontView.setOnClickListener(null);
    cameraFrontView = null;
    cameraBackView.setOnClickListener(null);
    cameraBackView = null;
    cameraMoreView.setOnClickListener(null);
    cameraMoreView = null;
    doneDescView.setOnClickListener(null);
    doneDescView = null;
    closePopupView.setOnClickListener(null);
    closePopupView = null;
    if (advancedView != null) {
      advancedView.setOnClickListener(null);
      advancedView = null;
    }
    if (searchISBNView != null) {
      searchISBNView.setOnClickListener(null);
      searchISBNView = null;
    }
    if (scanISBNView != null) {
      scanISBNView.setOnClickListener(null);
      scanISBNView = null;
    }

    // Base bindings are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
