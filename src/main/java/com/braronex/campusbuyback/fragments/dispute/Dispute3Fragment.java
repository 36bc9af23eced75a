/*
 * Runs the last step of a dispute. The user writes a comment, the dispute is created on the
 * server, and then each slot holding a Base64 image is uploaded under the returned dispute id.
 * Reason, photos, product_id and order_id come from the arguments map. uploadPhotos works through
 * the photos list from its head, removing each entry once it is uploaded or skipped, and calls the
 * callback with null when the list is empty. Because disputeId is kept after creation, a later tap
 * on next resumes the uploads instead of creating a second dispute.
 */
package com.braronex.campusbuyback.fragments.dispute;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.callbacks.KeyValueCallback;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.dispute.ImagePayload;
import com.braronex.campusbuyback.utils.services.schemas.dispute.Payload;
import com.braronex.campusbuyback.utils.services.schemas.dispute.Photo;
import com.braronex.campusbuyback.utils.services.schemas.dispute.Reason;
import com.braronex.campusbuyback.utils.services.schemas.dispute.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Dispute3Fragment extends Fragment
{
    @BindView(R.id.detail)
    SmartEditText detail;

    @BindView(R.id.next)
    ImageButton next;

    @BindView(R.id.loading)
    ProgressBar loading;

    @BindString(R.string.try_again)
    String try_again;

    private HashMap<String, Object> params;
    private Reason reason;
    /**
     * Emptied from the front by uploadPhotos; whatever is left is what a retry still has to send.
     */
    List<Photo> photos = new ArrayList<>();

    private String productId, orderId;

    /**
     * Null until the server creates the dispute, then set from its result id.
     */
    private String disputeId;

    KeyValueCallback callback;

    public static Dispute3Fragment newInstance(HashMap<String, Object> map) {
        Dispute3Fragment fragment = new Dispute3Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", map);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Dispute3Fragment()
    {

    }

    @Override
    public void onCreate(Bundle saved)
    {
        super.onCreate(saved);

        if (getArguments() != null)
        {
            params = (HashMap<String, Object>) getArguments().getSerializable("params");

            // The keys match those Dispute2Fragment.next puts, plus product_id and order_id.
            reason = (Reason) params.get("reason");
            photos = (List<Photo>) params.get("photos");

            productId = (String) params.get("product_id");
            orderId = (String) params.get("order_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_dispute3, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

    }

    @OnClick(R.id.next)
    public void next()
    {
        // Once the dispute exists, only the remaining photos are retried.
        if(disputeId != null)
        {
            uploadPhotos(disputeId);
            return;
        }

        // TextUtils.isEmpty treats null and zero length as empty, so a comment of only spaces
        // still passes.
        if(TextUtils.isEmpty(detail.getText()))
        {
            Toast.makeText(getActivity(), R.string.add_comment, Toast.LENGTH_SHORT).show();
        }
        else
        {
            final String details = detail.getText().toString();

            showLoading();

            Payload payload = new Payload(reason.getIdReason(), orderId, productId, details);

            // The cached user's session is sent with the request.
            RestClient.setDispute(UserDataCache.getUser(getContext()).getData().getSession(), payload, new ApiSubscriber<Status>()
            {
                @Override
                public void onNext(Status res)
                {
                    super.onNext(res);

                    // The button is shown again even on success, and uploadPhotos then hides it
                    // again through showLoading.
                    next.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);

                    if(res.isSuccess())
                    {
                        final String id = res.getResult_id();
                        // Stored before uploading, so that if an upload fails the next tap skips
                        // creation and resumes with the remaining photos.
                        disputeId = id;

                        uploadPhotos(id);
                    }
                    else
                    {
                        Toast.makeText(getActivity(), R.string.try_again, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e)
                {
                    super.onError(e);

                    next.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);

                    AppHelpers.showErrorToast(e, try_again, getActivity());
                }
            });
        }
    }

    public String getDebugTag()
    {
        return Dispute3Fragment.class.getSimpleName();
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
     * Hides next while a request is in flight so it cannot be tapped again until a response shows
     * it.
     */
    final void showLoading()
    {
        next.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    public void setCallback(KeyValueCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Uploads photos one at a time, recursing from each response: the head entry is sent, removed
     * on success, and the call repeats until the list is empty. For example, with images only in
     * slots 2 and 5: slot 1 is removed, 2 is uploaded, 3 and 4 are removed, 5 is uploaded, 6 is
     * removed, then the callback fires. If slot 5 fails, [5, 6] is kept for the next tap.
     */
    private void uploadPhotos(final String id)
    {
        showLoading();

        if(photos.size() > 0)
        {
            if(photos.get(0).getImageCodeBase64() != null)
            {
                // Each request carries the dispute id and the head photo's Base64 string behind a
                // data-URI prefix.
                RestClient.setDisputeImage(UserDataCache.getUser(getContext()).getData().getSession(), new ImagePayload(id, "data:image/png;base64," + photos.get(0).getImageCodeBase64()), new ApiSubscriber<Success>() {
                    @Override
                    public void onNext(Success res)
                    {
                        super.onNext(res);

                        next.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);

                        if(res.isSuccess())
                        {
                            photos.remove(0);

                            uploadPhotos(id);
                        }
                        else
                        {
                            // A failed upload leaves the photo at the head of the list, so the
                            // next tap retries it first.
                            Toast.makeText(getActivity(), R.string.try_again, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);

                        next.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);

                        AppHelpers.showErrorToast(e, try_again, getActivity());
                    }
                });
            }
            else
            {
                // Slots without an encoded image are dropped without a request.
                photos.remove(0);

                uploadPhotos(id);
            }
        }
        else
        {
            // With nothing left the step finishes; the callback gets this fragment's tag and no
            // values, so setCallback must have been called.
            callback.onValueChanged(getDebugTag(), null);
        }
    }
}
