/*
 * Runs the photo step of a dispute as a three-column grid of six empty slots, each filled from the
 * camera or the gallery. Tapping a slot stores its position in selectedIndex and opens the source
 * dialog. The image comes back through onActivityResult, which shows a 300×300 preview at once.
 * After a one-shot timer it re-decodes the image at up to 700×700 and stores a JPEG Base64 string
 * on that same slot. The reason arrives in the arguments map, and next hands the reason and the
 * slot list to the callback, so setCallback must be called before next is tapped.
 */
package com.braronex.campusbuyback.fragments.dispute;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.adapters.RecyclerAdapterPhoto;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.BitmapLoader;
import com.braronex.campusbuyback.utils.helpers.PermissionHelper;
import com.braronex.campusbuyback.utils.helpers.RepeatingTimer;
import com.braronex.campusbuyback.utils.helpers.callbacks.ItemCallback;
import com.braronex.campusbuyback.utils.helpers.callbacks.KeyValueCallback;
import com.braronex.campusbuyback.utils.helpers.views.GridSpacingItemDecoration;
import com.braronex.campusbuyback.utils.services.schemas.dispute.Photo;
import com.braronex.campusbuyback.utils.services.schemas.dispute.Reason;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Dispute2Fragment extends Fragment
{
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.loading)
    ProgressBar loading;

    /**
     * Shown in a toast whenever a chosen image cannot be decoded or encoded, and for any exception
     * while a result is handled.
     */
    @BindString(R.string.empty_photo)
    String empty_photo;

    /**
     * Drives the grid from the photos list, and is told to redraw after a slot's preview bitmap
     * changes.
     */
    protected RecyclerAdapterPhoto adapter;
    private LinearLayoutManager linearLayoutManager;
    protected GridLayoutManager gridLayoutManager;

    /**
     * The map given to newInstance; only its reason entry is read here.
     */
    private HashMap<String, Object> params;

    /**
     * The slots shown in the grid and later passed on by next; init replaces this list with six
     * new Photo entries numbered 1 to 6.
     */
    private List<Photo> photos = new ArrayList<>();

    /**
     * Receives the reason and slot list from next; set only through setCallback.
     */
    private KeyValueCallback callback;
    private Reason reason;

    /**
     * Kept in a field because the listener's own tick has to reach the timer in order to stop it.
     */
    RepeatingTimer task;

    /**
     * Stores the map as a serializable argument so it is still there when the fragment is
     * recreated; onCreate reads its reason entry as a Reason.
     */
    public static Dispute2Fragment newInstance(HashMap<String, Object> map) {
        Dispute2Fragment fragment = new Dispute2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", map);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Dispute2Fragment()
    {

    }

    @Override
    public void onCreate(Bundle saved)
    {
        super.onCreate(saved);

        // Restores which slot and which image URI a pending camera or gallery result belongs to,
        // as written by onSaveInstanceState.
        if (saved != null)
        {
            imageUri = saved.getParcelable("imageUri");
            selectedIndex = saved.getInt("selectedIndex");
        }

        if (getArguments() != null)
        {
            params = (HashMap<String, Object>) getArguments().getSerializable("params");

            reason = (Reason) params.get("reason");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Both values are set before another app is launched and are read when its result returns,
        // so they must outlive recreation of this fragment.
        outState.putParcelable("imageUri", imageUri);
        outState.putInt("selectedIndex", selectedIndex);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_dispute2, container, false);
        // Fills list, loading and empty_photo and hooks the next click into this fragment.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // init needs the bound views and the host activity, so it runs here and not in onCreate.
        init();
    }

    private void init()
    {
        loading.setVisibility(View.GONE);

        // A new list of six slots is built on every call, so images chosen earlier are dropped
        // whenever the view is created again.
        photos = new ArrayList<>();

        photos.add(new Photo(1, "", null, "1"));
        photos.add(new Photo(2, "", null, "2"));
        photos.add(new Photo(3, "", null, "3"));
        photos.add(new Photo(4, "", null, "4"));
        photos.add(new Photo(5, "", null, "5"));
        photos.add(new Photo(6, "", null, "6"));

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // With three columns the six slots form two rows: positions 0–2 fill the first row and 3–5
        // the second.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        list.setLayoutManager(gridLayoutManager);

        list.addItemDecoration(new GridSpacingItemDecoration(AppHelpers.dpToPx(getResources())));

        list.setItemAnimator(new DefaultItemAnimator());

        adapter = new RecyclerAdapterPhoto(getActivity(), photos, R.layout.inc_photo_item,
                new RecyclerAdapterPhoto.wActions()
                {
                    @Override
                    public void open(int pos)
                    {
                        // The adapter position is kept so that onActivityResult and the delayed
                        // encoding know which slot to fill; position 4 means photos.get(4), the
                        // slot numbered 5.
                        selectedIndex = pos;

                        getCaptureImage();

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run()
                            {
                            }
                        });
                    }
                });

        list.setAdapter(adapter);
    }

    /**
     * Index into photos that the next image result is written to; it is saved and restored with
     * the instance state.
     */
    int selectedIndex;
    /**
     * MediaStore entry the camera writes to, or the URI returned by the gallery; onActivityResult
     * decodes the image from it.
     */
    Uri imageUri;
    /**
     * These codes let onActivityResult tell a camera result from a gallery result and ignore every
     * other request.
     */
    final int captureRequestCode = 2001;
    final int pickRequestCode = 2000;

    List<byte[]> imageBytes = new ArrayList<>();

    public void getCaptureImage()
    {
        // Item order matters: in onClick below, index 0 is the camera and index 1 the gallery.
        final CharSequence[] items = {
                getActivity().getString(R.string.camera),
                getActivity().getString(R.string.gallery)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0)
                {
                    // Check if this device has a camera
                    PackageManager packageManager = getActivity().getPackageManager();


                    if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA))
                    {
                        Toast.makeText(getActivity(), "Camera not supported", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        PermissionHelper permissionHelper = new PermissionHelper(getActivity());

                        // Only one permission is requested per tap: after camera access is
                        // granted, storage access is asked on the next tap, and the camera opens
                        // only once both are held.
                        if (!permissionHelper.hasCameraPermission())
                        {
                            permissionHelper.requestCameraPermission();
                        }
                        else if (!permissionHelper.hasStoragePermission())
                        {
                            permissionHelper.requestStoragePermission();
                        }
                        else
                        {
                            // Open standard camera

                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // A MediaStore row is inserted first so the camera app writes its
                            // full-size image to that URI rather than returning only a thumbnail.
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.TITLE, "KBB_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
                            imageUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                            // The request is started on the host activity, so its result reaches
                            // onActivityResult here only if that activity passes it on.
                            getActivity().startActivityForResult(cameraIntent, captureRequestCode);
                        }
                    }
                }
                else if (item == 1)
                {
                    // No permission is checked before the gallery picker opens; the picked URI
                    // replaces imageUri when the result arrives.
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    getActivity().startActivityForResult(intent, pickRequestCode);
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code pass through untouched.
        if (requestCode == captureRequestCode || requestCode == pickRequestCode)
        {
            if (resultCode != Activity.RESULT_OK)
            {
                // When a capture is cancelled or fails, the row inserted before launch is deleted
                // so no empty image entry stays in MediaStore.
                if (requestCode == captureRequestCode && imageUri != null)
                {
                    getActivity().getContentResolver().delete(imageUri, null, null);
                }
                return;
            }

            try
            {
                if (requestCode == pickRequestCode)
                {
                    // A gallery pick replaces imageUri with the returned URI; a capture keeps the
                    // URI chosen before launch, since the camera wrote to it.
                    imageUri = data.getData();
                }

                // A small decode is enough for the grid preview; the larger decode for upload
                // waits for the timer.
                Bitmap bitmap = BitmapLoader.decodeSampledBitmap(this.getImagePath(imageUri), 300, 300);

                System.gc();

                // A null bitmap means the file could not be decoded, and the slot is left
                // unchanged.
                if(bitmap == null)
                {
                    Toast.makeText(getActivity(), empty_photo, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The path is read into a local here because the timer callback uses it later.
                String imagePath = getImagePath(imageUri);

                // The preview appears at once; the Base64 string used for upload is stored later
                // by the callback.
                photos.get(selectedIndex).setImage(bitmap);
                adapter.notifyDataSetChanged();

                ItemCallback itemCallback = new ItemCallback()
                {
                    @Override
                    public void onItemSelected(Object string)
                    {
                        // selectedIndex is read when the encoding finishes, so the string goes to
                        // whichever slot is selected at that moment.
                        photos.get(selectedIndex).setImageCodeBase64((String) string);
                    }

                    @Override
                    public void onCleared()
                    {
                        Toast.makeText(getActivity(), empty_photo, Toast.LENGTH_SHORT).show();
                    }
                };

                // The timer is created with 250 and stopped on its first tick, so the encoding
                // below runs only once, after that first interval.
                task = new RepeatingTimer(new RepeatingTimer.Listener() {
                    @Override
                    public void onTick()
                    {
                        task.stop();

                        System.gc();

                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                        // Re-decodes at up to 700×700 for upload, larger than the 300×300 preview.
                        Bitmap image = BitmapLoader.decodeSampledBitmap(imagePath, 700, 700);

                        if(image == null)
                        {
                            itemCallback.onCleared();

                            return;
                        }
                        // JPEG at quality 70 keeps the encoded string much smaller than the raw
                        // bitmap.
                        image.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);

                        byte[] chunks = byteArrayOutputStream.toByteArray();

                        // URL_SAFE writes '-' and '_' in place of '+' and '/', and NO_WRAP keeps
                        // the whole string on one line.
                        String strimg = Base64.encodeToString(chunks, Base64.URL_SAFE | Base64.NO_WRAP);

                        // An empty byte array counts as a failure: the toast is shown and the slot
                        // keeps no Base64 string from this result.
                        if(chunks.length > 0)
                        {
                            itemCallback.onItemSelected(strimg);
                        }
                        else
                        {
                            itemCallback.onCleared();
                        }
                    }
                }, 250);

                task.start();
            }
            catch (Exception e)
            {
                // Any exception, for example from the path lookup, ends in the same empty_photo
                // toast.
                Toast.makeText(getActivity(), empty_photo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Turns a content URI into a file path by reading the MediaStore DATA column of the first row;
     * the finally block closes the cursor even when reading throws.
     */
    private String getImagePath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String imgPath = cursor.getString(column_index);

            return imgPath;
        } finally {
            cursor.close();
        }
    }

    @OnClick(R.id.next)
    public void next()
    {
        // A new map is built on each tap; its reason and photos keys are the ones Dispute3Fragment
        // reads from its arguments.
        HashMap<String, Object> params = new HashMap<>();
        params.put("reason", reason);
        params.put("photos", photos);

        // The tag, the simple class name, tells the receiver which step sent the values.
        callback.onValueChanged(getDebugTag(), params);
    }

    public String getDebugTag()
    {
        return Dispute2Fragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    /**
     * Must be called before the next button is used, because next calls the callback directly.
     */
    public void setCallback(KeyValueCallback callback)
    {
        this.callback = callback;
    }
}
