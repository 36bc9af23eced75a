/*
 * Prefills the add-product dialog from an existing product (`Datum`) and saves the result as an
 * update to that product. The constructor shows progress, looks up the category from the product's
 * first category entry and requests that category's attribute schema. A non-empty schema is
 * stored, and then `loadPhotoOptions` shows the dialog, starts the image downloads and copies
 * attribute values into the fields. Any other result goes to the error snackbar. On submit,
 * `submitProduct` updates the product by its id, queues the image codes of the photos, and
 * `uploadPhoto` drains that queue one image at a time before calling `submitMinValue`.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity;
import com.braronex.campusbuyback.utils.cache.CategoriesCache;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.UrlFixer;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.add.ProductsAttributes;
import com.braronex.campusbuyback.utils.services.schemas.add.payload.ImagePayload;
import com.braronex.campusbuyback.utils.services.schemas.dispute.Photo;
import com.braronex.campusbuyback.utils.services.schemas.search.Attribute;
import com.braronex.campusbuyback.utils.services.schemas.search.AttributeGroup;
import com.braronex.campusbuyback.utils.services.schemas.search.Datum;

public class AutoFillProductDialog extends AddProduct {

    private static final String TAG = "a";
    /**
     * The source product; its id is the target of the update and the position passed to every
     * image upload.
     */
    Datum datum;

    public AutoFillProductDialog(Activity activity, Datum d) {
        super(activity, null, null);
        this.datum = d;

        showProgress();

        // Only the first category entry is used to find the cached category whose schema is
        // requested.
        DebugLog.log(TAG, "category id " + datum.getCategory().get(0).getId());
        category = CategoriesCache.getCategory(activity, datum.getCategory().get(0).getId());

        try {
            // Exceptions thrown while starting the request, such as from the cached user or
            // category lookups, are caught below and shown as a retry snackbar instead of an error
            // callback.
            RestClient.fetchProductsAttributes(UserDataCache.getUser(activity).getData().getSession(),
                    String.valueOf(category.getCategoryId()),new ApiSubscriber<ProductsAttributes>() {
                        @Override
                        public void onNext(final ProductsAttributes productsAttributes) {
                            super.onNext(productsAttributes);


                            hideProgress();

                            // A missing or empty entries list is routed through `onError`, so the
                            // user sees the same retry snackbar as for a failed request.
                            if(productsAttributes.getEntries() != null && productsAttributes.getEntries().size() > 0){
                               // The schema is stored before `loadPhotoOptions`, which sets up the
                               // fields and fills them.
                               productSchema = productsAttributes;
                               loadPhotoOptions();
                            }else {
                                onError(new Throwable("no attrs"));
                            }
                        }

                        @Override
                        public void onError(final Throwable e) {
                            super.onError(e);

                            hideProgress();

                            // The activity is cast to `MasterBaseActivity` to get the root view
                            // for the snackbar, so this dialog needs to be opened from that type
                            // of activity.
                            AppHelpers.showErrorSnackbar(
                                    e,
                                    ((MasterBaseActivity) activity).getRoot(),
                                    try_again,
                                    red_color,
                                    activity);


                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();


            hideProgress();

            SnackbarHelper.showSnackbar(((MasterBaseActivity)
                        activity).getRoot(), try_again,
                    red_color).show();

        }

    }

    /**
     * Left empty so field setup runs only through `loadPhotoOptions`, which calls the base version
     * after the schema has arrived.
     */
    @Override
    protected void setupFieldVisibility() {

    }

    /**
     * Only makes the dialog cancelable, leaving the prefilled field values in place.
     */
    @Override
    public void resetState() {
        setCancelable(true);
    }

    @Override
    protected boolean hasFrontPhoto() {
        return true;
    }

    /**
     * Takes the head of the `encodedImages` queue and uploads it. Each callback, whether success
     * or error, calls this again with `isChapa` false, so only the first image goes through
     * `uploadFirstImage`. For example, three queued images produce `uploadFirstImage`,
     * `uploadImage`, `uploadImage`, then `submitMinValue`. An empty queue, or a zero-length entry
     * at the head, ends the chain.
     */
    @Override
    protected void uploadPhoto(final int position, final boolean isChapa) {

        // The count shown is taken before the head is removed, so it includes the image about to
        // be sent.
        getProgressDialog().setMessage("Images (" + encodedImages.size() + ")...");
        byte[] encodedImage = null;
        if(encodedImages.size() > 0) {
            encodedImage = encodedImages.get(0);
        }

        // The entry is removed before the request starts, so the recursive call always sees the
        // next image.
        if(encodedImage != null) {
            encodedImages.remove(0);
        }

        DebugLog.log(TAG, "encodedImage " + encodedImage);

        if (encodedImage != null && encodedImage.length > 0) {

            final ImagePayload imagePayload = new ImagePayload(encodedImage);

            // Uploads the remaining images one after another, even if one fails
            ApiSubscriber imageCallback =
                    new ApiSubscriber<Success>() {
                        @Override
                        public void onNext(final Success success) {
                            super.onNext(success);

                            uploadPhoto(position, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();

                        }

                        @Override
                        public void onError(final Throwable e) {
                            super.onError(e);

                            uploadPhoto(position, false);
                        }
                    };

            if (isChapa) {

                RestClient.uploadFirstImage(
                        UserDataCache.getUser(getContext()).getData().getSession(),
                        position,
                        imagePayload,
                        imageCallback
                );
            } else {

                RestClient.uploadImage(
                        UserDataCache.getUser(getContext()).getData().getSession(),
                        position,
                        imagePayload,
                        imageCallback
                );


            }
        }else{
            // Reached once nothing is left to upload, which moves on to the min-value step with
            // the same product position.
            submitMinValue(position);
        }
    }

    /**
     * Called from the schema callback. It shows the dialog, starts the image downloads, then
     * writes the product's attributes and top-level fields into the form.
     */
    public void loadPhotoOptions() {

        try {
            // The dialog is shown only while the activity is still alive. Failures from `show` are
            // printed and ignored, and filling continues.
            if (!isShowing() && activity != null && !activity.isFinishing()) {
                show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        super.setupFieldVisibility();

        Drawable warning = activity.getResources().getDrawable(R.drawable.ic_help);


        if(datum.getImage() != null) {
            // `imageData` is set to an empty array as a marker, so the main image is downloaded
            // only when nothing was there before.
            if(imageData == null) {
                imageData = new byte[0];
                AddProduct.ImageDownloadTask imageDownloadTask = new AddProduct.ImageDownloadTask();
                // The main image is downloaded into slot `"0"`.
                imageDownloadTask.execute(UrlFixer.fixUrl(datum.getImage()), "0");
            }
        }

        for(int i = 0; i < datum.getImages().size(); i++) {

            AddProduct.ImageDownloadTask imageDownloadTask = new AddProduct.ImageDownloadTask();
            // Extra images take slots `"1"` to n, after the main image.
            imageDownloadTask.execute(UrlFixer.fixUrl(datum.getImages().get(i)), String.valueOf(i + 1));

        }


        // One parse failure, such as a non-numeric price or condition, stops the mapping of the
        // remaining attributes and clears `productAttributes`.
        try {
            for(AttributeGroup attributeGroup : datum.getAttributeGroups()) {
                for(Attribute attribute : attributeGroup.getAttribute()) {
                    final String attributeName = attribute.getName();


                    if(attributeName != null){

                        DebugLog.log(TAG, "attrs->" + attributeName.trim().toLowerCase() + " " + attribute.getText());
                        // Names are matched after trimming and lowercasing. Both `"title"` and
                        // `"name"` fill the name field, and names with no case here are ignored.
                        switch (attributeName.trim().toLowerCase()) {
                            case "title":
                            case "name":
                                this.name.setText(attribute.getText());
                                break;
                            case "price":
                                final double price = Double.parseDouble(attribute.getText());
                                setPriceField(price, this.price);
                                break;
                            case "color":
                                this.color.setText(attribute.getText());
                                break;
                            case "brand":
                                this.brand.setText(attribute.getText());
                                break;
                            case "type":
                                this.type.setText(attribute.getText());
                                break;
                            case "model":
                                this.model.setText(attribute.getText());
                                break;
                            case "course":
                                this.course.setText(attribute.getText());
                                break;
                            case "edition":
                                this.edition.setText(attribute.getText());
                                break;
                            case "author":
                                this.author.setText(attribute.getText());
                                break;
                            case "condition":

                                // The condition is 1-based: a value of 2 selects `conditions`
                                // index 1 and deselects every other entry. A value outside the
                                // list deselects all of them.
                                selectedCondition = Integer.parseInt( attribute.getText() );


                                for(int i = 0; i < conditions.size() ; i++)
                                {
                                    if(i == selectedCondition - 1 ) conditions.get(i).setSelected(true);
                                    else conditions.get(i).setSelected(false);

                                }
                                break;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            productAttributes.clear();
        }


        // These top-level values are applied after the attributes, so a non-null model or price
        // here replaces the one set from an attribute.
        if(datum.getModel() != null ) model.setText( datum.getModel() );
        if(datum.getPrice()!= null ) {
            // A non-numeric price string throws here, outside any try block.
            final double price = Double.parseDouble(datum.getPrice());

            setPriceField(price, this.price);
        }
        if(datum.getDescription()!= null ) detail.setText( datum.getDescription() );

        // Carries the product's minimum buy rating into the state used by the later min-value
        // step.
        minValue = datum.getMinbuyRating();


    }

    // Shows the price without the commissions that are added on top of it
    private void setPriceField(final double price, final EditText editText) {

        final double originalPrice = price;
        double stripeCommission2Val = stripeCommission2;
        // Subtracts the fixed fee first, then divides out each percentage. For example, with a
        // price of 115.3, a fee of 0.3, `stripeCommission` 5 and `kbbCommission` 10: (115.3 − 0.3)
        // / 1.05 / 1.1 ≈ 99.567 before `roundPrice`.
        double sellingPrice = (originalPrice - stripeCommission2Val) / ((stripeCommission / 100d) + 1d) / ((kbbCommission/100d) + 1d);
        sellingPrice = roundPrice(sellingPrice);

        editText.setText( String.valueOf(sellingPrice) );

    }

    /**
     * Sends the form as an update to the existing product id, not as a new product.
     */
    @Override
    protected void submitProduct(final com.braronex.campusbuyback.utils.services.schemas.add.payload.ProductsAttributes productsAttributes) {
        RestClient.updateProduct(UserDataCache.getUser(activity).getData().getSession(),
                datum.getId(),
                productsAttributes,
                new ApiSubscriber<Success>() {

                    @Override
                    public void onNext(final Success success) {
                        super.onNext(success);

                        // A response that carries an error, or that is not marked successful, is
                        // treated as a failure.
                        boolean hasError = success.getError() != null;
                        if (hasError || !success.isSuccess()) {

                            onError(new Throwable("no success"));

                        } else {
                            if (success.isSuccess()) {


                                // Only photos with an image code are queued; the others are
                                // skipped.
                                for(Photo photo : photos) {
                                    if(photo.getImageCode() != null) {
                                        encodedImages.add(photo.getImageCode());
                                    }
                                }

                                // The product id is parsed as the upload position, and `true`
                                // makes the first image use `uploadFirstImage`.
                                uploadPhoto(Integer.parseInt(datum.getId()), true);

                            } else {
                                onError(new Throwable("no success"));
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);

                        // A failed update hides the progress indicator and shows a general error
                        // toast. No images are uploaded in that case.
                        hideProgress();
                        AppHelpers.showErrorToast(e, error_general, activity);

                    }
                }
        );
    }
}
