/*
 * A dialog that collects a new product listing, sends it to the backend, and then opens the
 * created product. The constructor hides every optional input field. It then shows only the fields
 * whose names appear in the category's attribute schema, and it reads the commission percentages
 * and the photo-slot list from Firebase Remote Config. Photos come from the camera, the gallery,
 * or an ISBN lookup on Google Books. Each one is re-encoded after a short timer and stored as
 * bytes on its slot. Submitting runs a fixed chain of calls: create the product, upload the photo
 * bytes one at a time (front first), post the minimum value, then fetch the product and open its
 * detail screen.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garrefen.base.core.DebugLog;
import com.garrefen.request.core.ApiClient.LoggingInterceptor;
import com.garrefen.request.core.ServiceUrl;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogDetailActivity;
import com.braronex.campusbuyback.adapters.RecyclerAdapterPhoto;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.BitmapLoader;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.PermissionHelper;
import com.braronex.campusbuyback.utils.helpers.RepeatingTimer;
import com.braronex.campusbuyback.utils.helpers.callbacks.ItemCallback;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.add.AttributeEntry;
import com.braronex.campusbuyback.utils.services.schemas.add.ProductsAttributes;
import com.braronex.campusbuyback.utils.services.schemas.add.payload.ImagePayload;
import com.braronex.campusbuyback.utils.services.schemas.add.payload.ProductAttribute;
import com.braronex.campusbuyback.utils.services.schemas.add.payload.ProductAttributeDescription;
import com.braronex.campusbuyback.utils.services.schemas.add.payload.ProductDescription;
import com.braronex.campusbuyback.utils.services.schemas.add.payload.Success;
import com.braronex.campusbuyback.utils.services.schemas.categories.Datum;
import com.braronex.campusbuyback.utils.services.schemas.dispute.Photo;
import com.braronex.campusbuyback.utils.services.schemas.googlebook.IndustryIdentifier;
import com.braronex.campusbuyback.utils.services.schemas.googlebook.Item;
import com.braronex.campusbuyback.utils.services.schemas.googlebook.Response;
import com.braronex.campusbuyback.utils.services.schemas.googlebook.VolumenInfo;
import com.braronex.campusbuyback.utils.services.schemas.search.SearchSingle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The hosting activity must pass its activity results to handleActivityResult, because the camera,
 * gallery and barcode intents are all started on the activity, not on this dialog.
 */
public class AddProduct extends MasterDialog {
    private static final String TAG = AddProduct.class.getSimpleName();

    @BindView(R.id.author)
    SmartEditText author;

    @BindView(R.id.author_container)
    LinearLayout author_container;
    @BindString(R.string.empty_photo)
    String empty_photo;
    @BindString(R.string.error)
    String error_general;
    @BindView(R.id.brand)
    SmartEditText brand;
    @BindView(R.id.brand_container)
    LinearLayout brand_container;
    @BindView(R.id.cancel)
    View cancel;
    @BindView(R.id.color)
    SmartEditText color;
    @BindView(R.id.color_container)
    LinearLayout color_container;
    @BindView(R.id.condition_1)
    SmartImageView condition_1;
    @BindView(R.id.condition_2)
    SmartImageView condition_2;
    @BindView(R.id.condition_3)
    SmartImageView condition_3;
    @BindView(R.id.condition_4)
    SmartImageView condition_4;
    @BindView(R.id.condition_5)
    SmartImageView condition_5;
    @BindViews({R.id.condition_1, R.id.condition_2, R.id.condition_3, R.id.condition_4, R.id.condition_5})
    List<View> conditions;
    @BindView(R.id.course)
    SmartEditText course;
    @BindView(R.id.course_container)
    LinearLayout course_container;
    @BindView(R.id.edition)
    SmartEditText edition;
    @BindView(R.id.isbn)
    SmartEditText isbn;
    @BindView(R.id.isbn_container)
    LinearLayout isbn_container;
    @BindView(R.id.model)
    SmartEditText model;
    @BindView(R.id.model_container)
    LinearLayout model_container;
    @BindView(R.id.name)
    SmartEditText name;
    @BindView(R.id.name_container)
    LinearLayout name_container;
    @BindView(R.id.price)
    SmartEditText price;
    @BindView(R.id.price_container)
    LinearLayout price_container;
    @BindView(R.id.submit)
    View submit;
    @BindView(R.id.type)
    SmartEditText type;
    @BindView(R.id.type_container)
    LinearLayout type_container;
    @BindView(R.id.loading)
    ProgressBar loadingRecyclerV;
    @BindView(R.id.detail)
    EditText detail;
    @BindView(R.id.close_popup)
    AppCompatImageView close_popup;
    @BindView(R.id.doneDesc)
    ImageButton doneDesc;
    @BindView(R.id.lblKBBCommission)
    SmartTextView lblKBBCommission;
    @BindView(R.id.lblStripeCommission)
    SmartTextView lblStripeCommission;
    @BindView(R.id.lblFinalPrice)
    SmartTextView lblFinalPrice;
    @BindView(R.id.list)
    RecyclerView listPhoto;
    @BindView(R.id.camera_front)
    SmartImageView camera_front;
    @BindView(R.id.open_camera_front)
    RelativeLayout open_camera_front;
    @BindView(R.id.camera_more)
    SmartImageView camera_more;
    @BindView(R.id.open_camera_more)
    RelativeLayout open_camera_more;
    @BindView(R.id.camera_back)
    SmartImageView camera_back;
    @BindView(R.id.open_camera_back)
    RelativeLayout open_camera_back;
    @BindDrawable(R.drawable.ic_add_image)
    Drawable ic_add_image;
    /**
     * Request codes for the two photo sources. handleActivityResult compares the returned code
     * against these fields to choose the photo branch. The barcode scan uses the literal code 1
     * instead.
     */
    final int cameraRequestCode = 2001;
    final int pickRequestCode = 2000;
    /**
     * The "options" array read from the photo_item_list config value. It stays null when that
     * value does not parse as a JSON object with an "options" array.
     */
    JSONArray photoOptions;
    /**
     * Queue of photo bytes for the current submit. submitProduct fills it in slot order, and
     * uploadPhoto removes and sends the head until the queue is empty.
     */
    List<byte[]> encodedImages = new ArrayList<>();
    /**
     * Rebuilt from scratch on every submit. If any field fails validation, the whole list is
     * cleared, and that empty list is what blocks the request.
     */
    List<ProductAttribute> productAttributes = new ArrayList<>();
    @BindString(R.string.image_not_available)
    String image_not_available;
    /**
     * Holds the MediaStore entry created by launchCamera until the result arrives. A gallery pick
     * overwrites it with the picked URI. It is reset to null only after a photo is handled without
     * an exception.
     */
    Uri captureUri;
    /**
     * Index into photos that the next captured or picked image is written to. The front photo is
     * 0, and the back and "more" buttons map to 1 and 2.
     */
    int selectedPhoto;
    protected RecyclerAdapterPhoto photoAdapter;
    Datum category;
    ProductsAttributes productSchema;
    /**
     * -1 means no condition has been tapped. condition() sets it to 1 through 5, which is the
     * tapped view's position in conditions plus one.
     */
    int selectedCondition = -1;
    byte[] imageData;
    /**
     * Minimum value chosen in the MinRange dialog. It starts at 0 and is sent by submitMinValue
     * after the images are uploaded.
     */
    float minValue = 0;
    MinRange minRange;
    private AddProductInterface productListener;
    private VolumenInfo volumeInfo;
    /**
     * Stays empty unless a Google Books lookup finds an exact ISBN_13 match. submit sends it as
     * the product's ISBN, so text typed into the isbn field by hand is not sent unless a lookup
     * confirms it.
     */
    private String isbnCode = "";
    private String itemId;
    private LinearLayoutManager photoLayoutManager;
    private String photoListKey = "photo_item_list";
    /**
     * One Photo per remote-config option, in config order. Index 0 is treated as the front photo
     * by hasFrontPhoto, by the camera_front button and by the cover download.
     */
    protected List<Photo> photos = new ArrayList<>();
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Percentages, except stripeCommission2, which updateFinalPrice adds as a flat amount after
     * the percentages are applied.
     */
    protected double kbbCommission, stripeCommission, stripeCommission2;
    protected double basePrice = 0D;
    protected double finalPrice = 0D;
    /**
     * The most recently started encode timer. Each timer is stopped through its own array
     * reference, not through this field.
     */
    RepeatingTimer delayedAction;

    public AddProduct(Activity context, Datum category, ProductsAttributes productsAttributes) {
        super(context);
        this.category = category;
        this.productSchema = productsAttributes;
        // The commissions must be read before setupFieldVisibility, because that method writes
        // them into the labels. Double.parseDouble throws NumberFormatException if a config value
        // is not numeric, and the constructor does not catch it.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        kbbCommission = Double.parseDouble(remoteConfig.getString("kbb_commission", "configns:firebase"));
        stripeCommission = Double.parseDouble(remoteConfig.getString("stripe_commission", "configns:firebase"));
        stripeCommission2 = Double.parseDouble(remoteConfig.getString("stripe_commission_2", "configns:firebase"));
        // Both calls below use the bound views (containers, labels, listPhoto, loadingRecyclerV),
        // so the views must already be bound when super(context) returns.
        setupFieldVisibility();
        loadPhotoOptions();
    }

    @Override
    public void resetState() {
        // Brings the dialog back after it was hidden. It shows only if the dialog is not already
        // showing and the activity is still alive. Any exception from show() is printed and
        // ignored.
        setCancelable(true);
        try {
            if (!isShowing() && activity != null && !activity.isFinishing()) {
                show();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

    }

    public void setAddProductInterface(AddProductInterface productListener) {
        this.productListener = productListener;
    }

    private void loadPhotoOptions() {
        try {
            // A parse failure here is only printed, which leaves photoOptions null. The check
            // below then shows a generic error toast and returns before any photo slot or adapter
            // is created.
            photoOptions = new JSONObject(remoteConfig.getString(photoListKey, "configns:firebase")).getJSONArray("options");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (photoOptions == null) {
                showErrorToast();
                return;
            }
            JSONObject photo;
            photos = new ArrayList<>();
            for (int i = 0; i < photoOptions.length(); i++) {
                photo = photoOptions.getJSONObject(i);
                // Photo ids are 1-based (option i gets id i + 1), while every lookup in this class
                // uses the 0-based list index.
                photos.add(new Photo(i + 1, photo.getString("name")));
            }

            loadingRecyclerV.setVisibility(View.GONE);

            photoLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            // Tapping a slot in the horizontal list selects that slot's list position and opens
            // the camera/gallery chooser. Adapter positions and photos indexes therefore match one
            // to one.
            photoAdapter = new RecyclerAdapterPhoto(activity, photos, R.layout.inc_photo_product_item, new RecyclerAdapterPhoto.wActions() {
                @Override
                public void open(int position) {
                    selectedPhoto = position;
                    getCaptureImage();
                }
            });
            listPhoto.setLayoutManager(photoLayoutManager);
            listPhoto.setItemAnimator(new DefaultItemAnimator());
            listPhoto.setAdapter(photoAdapter);


        } catch (JSONException e) {
            e.printStackTrace();
            showErrorToast();
        }
    }

    private void showErrorToast() {
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
    }

    protected void setupFieldVisibility() {
        // Every optional container starts hidden. Only schema entries reveal them, so a field the
        // schema does not name stays invisible and is skipped by addTextAttribute.
        type_container.setVisibility(View.GONE);
        brand_container.setVisibility(View.GONE);
        color_container.setVisibility(View.GONE);
        model_container.setVisibility(View.GONE);
        course_container.setVisibility(View.GONE);
        author_container.setVisibility(View.GONE);
        price_container.setVisibility(View.GONE);
        name_container.setVisibility(View.GONE);
        isbn_container.setVisibility(View.GONE);

        for (AttributeEntry entry : productSchema.getEntries()) {
            if (entry.getName() != null) {
                // Names are matched after trim and lower-casing, so " Title " and "NAME" both
                // reveal the name field. Entries with a null name or an unlisted name are ignored.
                switch (entry.getName().trim().toLowerCase()) {
                    case "title":
                    case "name":
                        name_container.setVisibility(View.VISIBLE);
                        break;
                    case "type":
                        type_container.setVisibility(View.VISIBLE);
                        break;
                    case "price":
                        price_container.setVisibility(View.VISIBLE);
                        break;
                    case "brand":
                        brand_container.setVisibility(View.VISIBLE);
                        break;
                    case "color":
                        color_container.setVisibility(View.VISIBLE);
                        break;
                    case "edition":
                        // An "edition" entry reveals course_container, the same container as
                        // "course".
                        course_container.setVisibility(View.VISIBLE);
                        break;
                    case "course":
                        course_container.setVisibility(View.VISIBLE);
                        break;
                    case "author":
                        author_container.setVisibility(View.VISIBLE);
                        break;
                    case "model":
                        model_container.setVisibility(View.VISIBLE);
                        break;
                    case "isbn":
                        isbn_container.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }

        // The ISBN field is forced visible for category id "78", whatever the schema contains.
        if (category.getCategoryId().contentEquals("78"))
            isbn_container.setVisibility(View.VISIBLE);

        lblKBBCommission.setText(kbbCommission + "%");
        lblStripeCommission.setText(stripeCommission + "% + " + stripeCommission2);

        // Recalculates the final price whenever the typed base price changes
        rx.Observable priceChanges = rx.Observable.create(new rx.Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                // Each keystroke in price emits the field's full current text. The debounce below
                // passes on only the value that has been stable for 500 ms. For example, typing
                // "1", "12", "120" quickly yields a single "120". observeOn then moves delivery
                // back to the main thread, because updateFinalPrice writes to a TextView.
                final Subscriber subscriber = (Subscriber) o;
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                        subscriber.onNext(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                };
                price.addTextChangedListener(watcher);
            }
        }).debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        priceChanges.subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                String s = (String) o;

                // Empty text and text that does not parse as a double (for example "12.5.1") both
                // reset basePrice to 0. The label then shows the flat fee from stripeCommission2,
                // rounded.
                if (s.contentEquals(""))
                    basePrice = 0;
                else {
                    try {
                        basePrice = Double.parseDouble(s);
                    } catch (NumberFormatException e) {
                        basePrice = 0;
                    }
                }

                updateFinalPrice();
            }
        });

        lblFinalPrice.setText(String.valueOf(finalPrice));
    }

    @OnClick
    void condition(View s) {
        // Only the tapped view stays selected, so the five condition views act like radio buttons.
        // Matching is by view id against the bound list's order.
        for (int i = 0; i < conditions.size(); i++) {
            if (conditions.get(i).getId() == s.getId()) {
                selectedCondition = i + 1;
                conditions.get(i).setSelected(true);
            } else {
                conditions.get(i).setSelected(false);
            }
        }

        DebugLog.log(TAG, "new condition_value " + selectedCondition);
    }

    private void addTextAttribute(AttributeEntry entry, final SmartEditText editText) {
        // The check is on the SmartEditText's own visibility, not its container's. A visible but
        // empty field throws, and submit catches that by clearing every collected attribute.
        if (editText.getVisibility() == View.VISIBLE && editText.getText().toString().isEmpty()) {
            throw new RuntimeException("try again");
        } else if (editText.getVisibility() == View.VISIBLE)
            productAttributes.add(new ProductAttribute(entry.getAttributeId(), new ArrayList<ProductAttributeDescription>() {
                {
                    // Each attribute carries one description holding the trimmed text. The check
                    // above uses the untrimmed text, so a field holding only spaces passes and
                    // sends an empty string.
                    add(new ProductAttributeDescription(1, editText.getText().toString().trim()));
                }
            }));
    }

    private void addNumericAttribute(AttributeEntry entry, final int value) {
        // Zero and negative values throw. The price is 0 until a base price is typed, and the
        // condition is -1 until one is tapped, so either case fails submit when its schema entry
        // exists.
        if (value <= 0) {
            throw new RuntimeException("try again");
        }
        productAttributes.add(new ProductAttribute(entry.getAttributeId(), new ArrayList<ProductAttributeDescription>() {
            {
                add(new ProductAttributeDescription(1, String.valueOf(value)));
            }
        }));
    }

    protected final void updateFinalPrice() {
        // The base price gets the KBB percentage added, is scaled by the Stripe percentage, and
        // then gets the flat Stripe amount. For example, with 10, 2.9 and 0.3 and base 100: (100 +
        // 10) × 1.029 = 113.19, plus 0.3 = 113.49, which roundPrice makes 113.0.
        finalPrice = ((basePrice + (kbbCommission / 100 * basePrice)) * ((stripeCommission / 100) + 1)) + stripeCommission2;
        finalPrice = roundPrice(finalPrice);
        lblFinalPrice.setText(String.valueOf(finalPrice));
    }

    @OnClick
    @Optional
    void advanced() {
        // The first tap only constructs MinRange and gives it the current minValue. Later taps
        // reuse the same instance and call show(). The listener stores the chosen value for
        // submitMinValue.
        if (minRange == null)
            minRange = new MinRange(activity, minValue, new MinRange.RatingListener() {
                @Override
                public void onRatingSelected(float selected) {
                    minValue = selected;
                }
            });
        else
            minRange.show();
    }

    @OnClick
    @Optional
    void searchISB() {
        // Empty input shows a prompt instead of querying. Otherwise the raw text is sent as is,
        // and lookupIsbn needs an exact string match against the ISBN_13 identifier.
        if (!TextUtils.isEmpty(isbn.getText()))
            lookupIsbn(isbn.getText().toString());
        else
            Toast.makeText(activity, R.string.enter_isbn, Toast.LENGTH_SHORT).show();
    }

    @OnClick
    @Optional
    void scanISBN() {
        // Scanning runs only on API 23 and above, and only once camera permission is granted.
        // Without permission, the first tap requests it and the user must tap again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                com.google.zxing.integration.android.IntentIntegrator integrator = new com.google.zxing.integration.android.IntentIntegrator(activity);
                // Only one-dimensional barcode formats are accepted, which covers the EAN-13
                // barcodes printed on books. The scan result comes back with request code 1, which
                // handleActivityResult checks together with RESULT_OK.
                integrator.setDesiredBarcodeFormats(com.google.zxing.integration.android.IntentIntegrator.ONE_D_CODE_TYPES);
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setBarcodeImageEnabled(true);
                integrator.setRequestCode(1);
                integrator.initiateScan();
            } else
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);

        }
    }

    @OnClick
    @Optional
    void submit() {
        getProgressDialog().setMessage(please_wait);
        showProgress();

        // Clearing first keeps attributes from an earlier failed or repeated submit out of this
        // request.
        productAttributes.clear();

        try {
            for (AttributeEntry entry : productSchema.getEntries()) {
                if (entry.getName() != null) {
                    switch (entry.getName().trim().toLowerCase()) {
                        case "title":
                        case "name":
                            addTextAttribute(entry, name);
                            break;
                        case "type":
                            addTextAttribute(entry, type);
                            break;
                        case "price":
                            // The price attribute is the final (buyer) price after commissions,
                            // truncated to an int. roundPrice has already made it a whole number,
                            // so the cast drops no fraction unless the value is out of int range.
                            addNumericAttribute(entry, (int) finalPrice);
                            break;
                        case "brand":
                            addTextAttribute(entry, brand);
                            break;
                        case "color":
                            addTextAttribute(entry, color);
                            break;
                        case "edition":
                            addTextAttribute(entry, edition);
                            break;
                        case "course":
                            addTextAttribute(entry, course);
                            break;
                        case "author":
                            addTextAttribute(entry, author);
                            break;
                        case "model":
                            addTextAttribute(entry, model);
                            break;
                        case "condition":
                            addNumericAttribute(entry, selectedCondition);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
            productAttributes.clear();
        }

        // All four conditions must hold: a front photo with bytes, at least one collected
        // attribute, non-empty detail text, and a chosen condition. A schema with no matching
        // entries therefore never submits.
        if (hasFrontPhoto() && !productAttributes.isEmpty() && !detail.getText().toString().isEmpty() && selectedCondition >= 0) {
            getProgressDialog().setMessage("Product...");
            com.braronex.campusbuyback.utils.services.schemas.add.payload.ProductsAttributes productsAttributes =
                    new com.braronex.campusbuyback.utils.services.schemas.add.payload.ProductsAttributes();
            // The name field fills both the model and the description's name and title fields, and
            // detail fills both description text fields. The tax class, sort order, SKU, status
            // and store list are fixed literals.
            productsAttributes.setModel(name.getText().toString());
            productsAttributes.setQuantity("1");
            productsAttributes.setPrice(String.valueOf(finalPrice));
            productsAttributes.setTaxClassId("9");
            productsAttributes.setSortOrder("6");
            // The available date is the current date formatted as MM/dd/yyyy by AppHelpers.
            productsAttributes.setDateAvailable(AppHelpers.formatDate("MM/dd/yyyy"));
            productsAttributes.setProductStore(new ArrayList<String>() {
                {
                    add("0");
                }
            });
            productsAttributes.setProductAttribute(productAttributes);
            productsAttributes.setProductCategory(new ArrayList<String>() {
                {
                    add(category.getCategoryId());
                }
            });
            productsAttributes.setSku("001");
            productsAttributes.setStatus("1");
            productsAttributes.setProductDescription(new ArrayList<ProductDescription>() {
                {
                    add(new ProductDescription("1",
                            name.getText().toString(),
                            name.getText().toString(),
                            detail.getText().toString(),
                            detail.getText().toString()));
                }
            });
            productsAttributes.setIsbn(isbnCode);

            submitProduct(productsAttributes);
        } else {
            hideProgress();
            // On failure the toast tells a missing front photo apart from other missing fields. It
            // repeats the hasFrontPhoto test inline.
            if (photos.get(0).getImageCode() != null && photos.get(0).getImageCode().length > 0)
                Toast.makeText(activity, complete_fields, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(activity, "Please add the front photo!", Toast.LENGTH_LONG).show();
        }
    }

    protected boolean hasFrontPhoto() {
        // A slot counts as filled only after the timer has stored its encoded bytes. A preview
        // bitmap alone does not count, so submitting within 250 ms of taking a photo still reports
        // it missing.
        return photos.get(0).getImageCode() != null && photos.get(0).getImageCode().length > 0;
    }

    protected void submitProduct(com.braronex.campusbuyback.utils.services.schemas.add.payload.ProductsAttributes productsAttributes) {
        RestClient.addProduct(UserDataCache.getUser(activity).getData().getSession(), productsAttributes, new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                Success success = (Success) o;
                super.onNext(success);
                // A product counts as created only if there is no error object, the product id is
                // positive and the success flag is set. Every other response goes to onError,
                // which hides progress and shows the server's message.
                if (success.getError() == null && success.getProductId() > 0) {
                    if (success.isSuccess()) {
                        // Slots without bytes are skipped, so the queue keeps slot order. The
                        // front photo, required by submit, is first and is sent with isFront true
                        // through uploadFirstImage.
                        for (Photo photo : photos) {
                            if (photo.getImageCode() != null)
                                encodedImages.add(photo.getImageCode());
                        }
                        uploadPhoto(success.getProductId(), true);
                    } else
                        onError(new Throwable("no success"));
                } else
                    onError(new Throwable("no success"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgress();
                // getFullBody is called once here, and its result is not used. extractErrorMessage
                // reads the body again through the same interceptor.
                getInterceptor().getFullBody();
                Toast.makeText(activity, extractErrorMessage(try_again, getInterceptor()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static String extractErrorMessage(String errorMessage, LoggingInterceptor interceptor) {
        String result = errorMessage;
        String keyName;
        try {

            // A null or non-JSON body throws, and the catch keeps the fallback message.
            JSONObject jsonObject = new JSONObject(interceptor.getFullBody());

            if (jsonObject.has("error") && jsonObject.get("error") instanceof JSONObject) {

                jsonObject = jsonObject.getJSONObject("error");

                Iterator<String> keys = jsonObject.keys();
                // For an object under "error", each key's string value overwrites result, so the
                // message returned is from the last key in iteration order. For example,
                // {"error":{"email":"taken"}} gives "taken". Values that fail getString are
                // skipped.
                while (keys.hasNext()) {
                    keyName = keys.next();
                    try {
                        result = jsonObject.getString(keyName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else if (jsonObject.has("error") && jsonObject.get("error") instanceof JSONArray) {
                JSONArray jsonArray = jsonObject.getJSONArray("error");

                // For an array under "error", only the first element is used. An empty array keeps
                // the fallback.
                if (jsonArray.length() > 0)
                    result = jsonArray.getString(0);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // An empty string from the server also falls back to the caller's message.
        return result != null && !result.isEmpty() ? result : errorMessage;
    }

    protected void uploadPhoto(final int productId, final boolean isFront) {
        getProgressDialog().setMessage("Images (" + encodedImages.size() + ")...");
        // Removes the head of the queue before sending it. Each later call therefore moves one
        // image further, and an empty queue ends the chain.
        byte[] encodedImage = encodedImages.size() > 0 ? encodedImages.get(0) : null;
        if (encodedImage != null)
            encodedImages.remove(0);
        DebugLog.log(TAG, "encodedImage " + encodedImage);

        if (encodedImage != null && encodedImage.length > 0) {
            final ImagePayload imagePayload = new ImagePayload(encodedImage);
            ApiSubscriber subscriber = new ApiSubscriber() {
                @Override
                public void onNext(Object o) {
                    super.onNext((com.braronex.campusbuyback.utils.services.schemas.Success) o);
                    // Success and failure both move on to the next image with isFront false. One
                    // failed upload does not stop the remaining images or the final steps.
                    uploadPhoto(productId, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    uploadPhoto(productId, false);
                }
            };

            // Only the first call in a chain passes isFront true, so exactly one image goes to the
            // first-image endpoint and the others to the general one.
            if (isFront)
                RestClient.uploadFirstImage(UserDataCache.getUser(getContext()).getData().getSession(),
                        productId, imagePayload, subscriber);
            else
                RestClient.uploadImage(UserDataCache.getUser(getContext()).getData().getSession(), productId,
                        imagePayload, subscriber);
        } else
            submitMinValue(productId);
    }

    protected final void submitMinValue(final int productId) {
        getProgressDialog().setMessage("Other...");
        // Posted only after all images, so the product already has its photos by the time
        // openProduct runs.
        RestClient.rateProduct(UserDataCache.getUser(activity).getData().getSession(), productId, minValue, new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext((com.braronex.campusbuyback.utils.services.schemas.Success) o);
                openProduct();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The product opens even if the minimum value fails to post. The error toast is
                // shown after navigation has started.
                openProduct();
                AppHelpers.showErrorToast(e, error_general, activity);
            }

            private void openProduct() {
                getProgressDialog().setMessage("Open product...");
                // Fetches the new product by id. A successful fetch closes this dialog, notifies
                // the listener, and opens the product's detail screen.
                RestClient.fetchSearchSingle(String.valueOf(productId), new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        SearchSingle searchSingle = (SearchSingle) o;
                        super.onNext(searchSingle);
                        hideProgress();

                        if (isShowing()) dismiss();

                        if (productListener != null)
                            productListener.onProductAdded();

                        if (searchSingle.isSuccess() && searchSingle.getData() != null && searchSingle.getData() != null) {
                            Navigator.openCatalogDetail(activity, null, searchSingle.getData());

                            // When the dialog was opened from a detail screen, that screen is
                            // finished so the new product's detail replaces it rather than
                            // stacking on top.
                            if (activity instanceof CatalogDetailActivity)
                                activity.finish();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

            }
        });
    }

    @Override
    @OnClick
    @Optional
    public void cancel() {
        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick
    @Optional
    public void closePopUp() {
        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick
    void photo(View s) {
        // The image icons and their surrounding layouts map to the same slot. An unrecognized id
        // keeps whatever selectedPhoto already holds.
        int id = s.getId();
        switch (id) {
            case R.id.camera_front:
                selectedPhoto = 0;
                getCaptureImage();
                break;
            case R.id.camera_back:
                selectedPhoto = 1;
                getCaptureImage();
                break;
            case R.id.camera_more:
                selectedPhoto = 2;
                getCaptureImage();
                break;
            case R.id.open_camera_front:
                selectedPhoto = 0;
                getCaptureImage();
                break;
            case R.id.open_camera_back:
                selectedPhoto = 1;
                getCaptureImage();
                break;
            case R.id.open_camera_more:
                selectedPhoto = 2;
                getCaptureImage();
                break;
            default:
                getCaptureImage();
                break;
        }
    }

    public void getCaptureImage() {
        // Item 0 is the camera, and item 1 is a gallery pick with pickRequestCode. The result
        // arrives on the activity and reaches this class through handleActivityResult.
        final CharSequence[] items = {activity.getString(R.string.camera), activity.getString(R.string.gallery)};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    // Devices without a camera feature get a toast, and no intent is started.
                    if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        launchCamera();
                    } else {
                        Toast.makeText(activity, "Camera not supported", Toast.LENGTH_LONG).show();
                    }
                } else if (item == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(intent, pickRequestCode);
                }
            }
        });
        builder.show();
    }


    public final void launchCamera() {
        PermissionHelper permissionHelper = new PermissionHelper(activity);

        // Camera permission is requested before storage permission. Each request returns without
        // launching anything, so the user taps again after granting each one.
        if (!permissionHelper.hasCameraPermission()) {
            // Ask for camera permission
            permissionHelper.requestCameraPermission();
        } else {
            if (!permissionHelper.hasStoragePermission()) {
                // Ask for storage permission
                permissionHelper.requestStoragePermission();
            } else {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "KBB_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
                // A new MediaStore entry is created and passed as EXTRA_OUTPUT, so the camera
                // writes the full-size photo there. handleActivityResult later reads back that
                // entry's file path.
                captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                activity.startActivityForResult(intent, cameraRequestCode);
            }
        }
    }

    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == cameraRequestCode || requestCode == pickRequestCode) {
            try {
                // For a gallery pick, the URI comes from the result intent. For the camera, the
                // URI saved by launchCamera is used. resultCode is not checked on either path, so
                // a cancelled pick or capture ends in the exception handler below.
                if (requestCode == pickRequestCode) {
                    captureUri = data.getData();
                }

                // A preview at most 300x300 is decoded first. A null decode throws "no-photo",
                // which the catch logs, and the slot keeps its previous image and bytes.
                Bitmap bitmap = BitmapLoader.decodeSampledBitmap(getFilePath(captureUri), 300, 300);

                System.gc();

                if (bitmap == null)
                    throw new Exception("no-photo");

                final String imagePath = getFilePath(captureUri);
                DebugLog.log(TAG, "imageurl " + imagePath);
                showProgress();
                // The preview appears in the list at once. The bytes are set only when the timer
                // below fires.
                photos.get(selectedPhoto).setImage(bitmap);
                photoAdapter.notifyDataSetChanged();
                final ItemCallback<byte[]> callback = new ItemCallback<byte[]>() {
                    @Override
                    public void onItemSelected(byte[] item) {
                        photos.get(selectedPhoto).setImageCode(item);
                    }

                    @Override
                    public void onCleared() {
                        Toast.makeText(activity, empty_photo, Toast.LENGTH_SHORT).show();
                    }
                };

                showProgress();

                // The 250 ms timer stops itself on its first tick, so the work below runs once and
                // after this method has returned. It re-decodes the file at up to 700x700 and JPEG
                // quality 70. These bytes are what gets uploaded; the 300x300 bitmap above is only
                // the preview.
                // Each tick stops its own timer, so a second photo taken within 250 ms is encoded too.
                final RepeatingTimer[] ownTimer = new RepeatingTimer[1];
                delayedAction = ownTimer[0] = new RepeatingTimer(new RepeatingTimer.Listener() {
                    @Override
                    public void onTick() {
                        ownTimer[0].stop();

                        System.gc();

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        final Bitmap rotatedBitmap = BitmapLoader.decodeSampledBitmap(imagePath, 700, 700);
                        if (rotatedBitmap == null) {
                            callback.onCleared();
                            return;
                        }
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                        byte[] array = bos.toByteArray();
                        if (array.length > 0)
                            callback.onItemSelected(array);
                        else
                            callback.onCleared();

                        hideProgress();
                    }
                }, 250);
                delayedAction.start();

                hideProgress();
                captureUri = null;
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            // The scanned text goes straight to lookupIsbn. The second extra is read, but its
            // value is not used.
            String result = data.getStringExtra("SCAN_RESULT");
            data.getStringExtra("SCAN_RESULT_FORMAT");

            lookupIsbn(result);

        }
    }

    private String getFilePath(Uri uri) {
        // Resolves a content URI to a file path by querying the DATA column and reading the first
        // row. The cursor is closed in finally even if the column is missing and
        // getColumnIndexOrThrow throws.
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
        try {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(columnIndex);
            return path;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_add_prod_other;
    }

    private void lookupIsbn(final String isbn) {
        try {
            showProgress();
            // The query text is the field "isbn:" then the code. Progress is hidden in both onNext
            // and onError.
            RestClient.fetchGoogleBook("isbn:" + isbn, new ApiSubscriber() {
                @Override
                public void onNext(Object o) {
                    Response response = (Response) o;
                    super.onNext(response);
                    hideProgress();

                    // A match needs an identifier of type ISBN_13 that equals the input string
                    // exactly. A 10-digit or hyphenated input never matches, and then the "no
                    // information" toast is shown.
                    boolean matchFound = false;
                    if (response.getItems() != null) {
                        for (int j = 0; j < response.getItems().size(); j++) {
                            Item item = response.getItems().get(j);
                            VolumenInfo volumeInfo = response.getItems().get(j).getVolumeInfo();
                            if (volumeInfo != null && volumeInfo.getIndustryIdentifiers() != null) {
                                for (int i = 0; i < volumeInfo.getIndustryIdentifiers().size(); i++) {
                                    IndustryIdentifier industryIdentifier = volumeInfo.getIndustryIdentifiers().get(i);

                                    // break leaves only the identifier loop. The outer loop keeps
                                    // checking later items, so when several volumes match, the
                                    // last one fills the fields and starts another cover download.
                                    if (industryIdentifier.getType().contentEquals("ISBN_13") && industryIdentifier.getIdentifier().contentEquals(isbn)) {
                                        isbnCode = industryIdentifier.getIdentifier();
                                        matchFound = true;
                                        itemId = item.getId();
                                        AddProduct.this.volumeInfo = volumeInfo;
                                        AddProduct.this.isbn.setText(isbnCode);
                                        name.setText(AddProduct.this.volumeInfo.getTitle());

                                        // Authors are joined with ", ". An empty first author name
                                        // is replaced by the next author rather than leaving a
                                        // leading comma.
                                        String authors = "";
                                        if (AddProduct.this.volumeInfo.getAuthors() != null) {
                                            List<String> authorsList = AddProduct.this.volumeInfo.getAuthors();
                                            for (int j1 = 0; j1 < authorsList.size(); j1++) {
                                                if (authors.contentEquals("")) {
                                                    authors = authorsList.get(j1);
                                                } else {
                                                    authors += ", " + authorsList.get(j1);
                                                }
                                            }
                                        }
                                        author.setText(authors);
                                        detail.setText(AddProduct.this.volumeInfo.getDescription());

                                        ImageDownloadTask task = new ImageDownloadTask();

                                        // Like every call, the cover host follows the backend.url setting (see ServiceUrl).
                                        String frontUrl = new ServiceUrl(AppHelpers.buildBookCoverUrl(itemId, "frontcover", "4")).getURL();

                                        // The cover is downloaded into slot 0, the front photo,
                                        // and overwrites any photo the user put there. The "0" is
                                        // parsed back into the task's position.
                                        task.execute(frontUrl, "0");

                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (!matchFound) {
                        Toast.makeText(activity, R.string.no_information_found, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideProgress();
                }
            });
        } catch (Exception ignore) {
            hideProgress();
            ignore.printStackTrace();
        }
    }

    /**
     * 10 to the power 0 is 1, so this rounds half up to the nearest whole number. For example,
     * 113.49 becomes 113.0, and 113.5 becomes 114.0.
     */
    public static double roundPrice(double price) {
        double d = (long) Math.pow(10, 0);
        return Math.round(price * d) / d;
    }

    @OnClick
    @Optional
    void doneDesc() {
        // Hides the soft keyboard only when a view has focus, using that view's window token.
        if (getCurrentFocus() != null)
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    public interface AddProductInterface {
        void onProductAdded();
    }

    protected final class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Set in doInBackground from the second execute argument and read in onPostExecute. It
         * selects which photo slot receives the cover.
         */
        int position = 0;

        /**
         * The system calls this to perform work in the UI thread and delivers
         * the result from doInBackground()
         */
        @Override
        protected final void onPostExecute(Bitmap result) {
            // Hides the progress started in onPreExecute. A non-null result shows progress again
            // until the timer finishes encoding.
            hideProgress();
            if (result != null) {
                // The downloaded bitmap is shown as the slot's preview at full size, with no
                // resampling like the camera path uses.
                photos.get(position).setImage(result);
                photoAdapter.notifyDataSetChanged();

                showProgress();
                final Bitmap bitmap = result;
                final ItemCallback<byte[]> callback = new ItemCallback<byte[]>() {
                    @Override
                    public void onItemSelected(byte[] item) {
                        photos.get(position).setImageCode(item);
                    }

                    @Override
                    public void onCleared() {
                        Toast.makeText(activity, image_not_available, Toast.LENGTH_SHORT).show();
                    }
                };
                // Runs once after 250 ms, like the camera path. The PNG quality argument is
                // ignored by Android because PNG is lossless, so these bytes may be much larger
                // than the JPEG ones from the camera path.
                // Each tick stops its own timer, so a second photo taken within 250 ms is encoded too.
                final RepeatingTimer[] ownTimer = new RepeatingTimer[1];
                delayedAction = ownTimer[0] = new RepeatingTimer(new RepeatingTimer.Listener() {
                    @Override
                    public void onTick() {
                        ownTimer[0].stop();

                        System.gc();

                        final Bitmap rotatedBitmap = bitmap;
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        if (rotatedBitmap == null) {
                            callback.onCleared();
                            return;
                        }
                        rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        byte[] array = bos.toByteArray();
                        if (array.length > 0)
                            callback.onItemSelected(array);
                        else
                            callback.onCleared();

                        hideProgress();
                    }
                }, 250);
                delayedAction.start();
            } else
                Toast.makeText(activity, image_not_available, Toast.LENGTH_SHORT).show();
        }

        public ImageDownloadTask() {
        }

        /**
         * The system calls this to perform work in a worker thread and delivers
         * it the parameters given to AsyncTask.execute()
         */
        @Override
        protected final Bitmap doInBackground(String... urls) {
            return downloadBitmap(urls);
        }

        /**
         * The system calls this on the UI thread before doInBackground()
         */
        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        /**
         * urls[0] is the image URL and urls[1] the target slot index. A non-numeric index makes
         * parseInt throw before the try block.
         */
        private Bitmap downloadBitmap(String... urls) {
            String url = urls[0];
            position = Integer.parseInt(urls[1]);
            try {
                // The first request only counts bytes and discards them, to compare the size. The
                // image is then requested a second time for decoding.
                InputStream is = new URL(url).openStream();
                byte[] byteChunk = new byte[1024];
                int n;

                long fileSize = 0;

                try {
                    while ((n = is.read(byteChunk)) != -1) {
                        fileSize += n;
                    }
                } finally {
                    is.close();
                }

                DebugLog.print("BYTES IMAGE", String.valueOf(fileSize));

                // An image of exactly this byte size is treated as not available
                if (Long.compare(fileSize, 49090) == 0)
                    return null;
                else {
                    InputStream imageStream = new URL(url).openStream();
                    try {
                        // decodeStream returns null for data it cannot decode, and onPostExecute
                        // then shows the "image not available" toast.
                        return BitmapFactory.decodeStream(imageStream);
                    } finally {
                        imageStream.close();
                    }
                }
            } catch (Exception ex) {
                // Any network or decode failure returns null, so the slot keeps its earlier
                // content.
                Log.e("Error", ex.getMessage());
                ex.printStackTrace();
                hideProgress();
            }
            return null;
        }
    }
}
