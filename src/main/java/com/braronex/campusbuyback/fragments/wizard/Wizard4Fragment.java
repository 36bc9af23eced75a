/*
 * Loads the books for the degree and study year passed in through its arguments, starting once the
 * host activity exists. It then hands the university, the degree and the loaded books to the
 * registered KeyValueListener under its class name. The report is sent when the fetch completes,
 * when it fails, and again whenever the next button is tapped. The books field starts empty, and
 * only a successful response with data replaces it. setCallback must run before the fetch finishes
 * or the button is tapped, because every report dereferences callback.
 */
package com.braronex.campusbuyback.fragments.wizard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.callbacks.KeyValueListener;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.book.Book;
import com.braronex.campusbuyback.utils.services.schemas.book.Status;
import com.braronex.campusbuyback.utils.services.schemas.degree.Degree;
import com.braronex.campusbuyback.utils.services.schemas.university.University;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wizard4Fragment extends Fragment {

    private KeyValueListener callback;
    private Map<String, Object> params;
    private University university;
    private Degree degree;
    private List<Book> books = new ArrayList<>();
    /**
     * Default study year, overwritten in onCreate from the "of_year" argument.
     */
    private int ofYear = 1;

    @BindString(R.string.try_again)
    String try_again;

    public Wizard4Fragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Wizard4Fragment.
     */
    public static Wizard4Fragment newInstance(HashMap<String, Object> params) {
        // The map goes into the arguments Bundle as a Serializable, so the fragment can rebuild
        // its state when the system recreates it.
        Wizard4Fragment fragment = new Wizard4Fragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The map must carry "degree", "university" and "of_year". The first two are cast to
            // their schema types, and the year is unboxed from an Integer.
            this.params = (Map<String, Object>) getArguments().getSerializable("params");
            degree = (Degree) params.get("degree");
            university = (University) params.get("university");
            ofYear  = (int) params.get("of_year");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_wizard4, container, false);
        // Binding also resolves try_again and connects the next button to nextWizard.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fetch starts only after the view is bound, so try_again is already set when onError
        // needs it.
        getBooks();
    }
    private void getBooks(){
        // The session comes from the cached user, and the year is sent as text, so an ofYear of 2
        // becomes "2".
        RestClient.fetchBooks(UserDataCache.getUser(getContext()).getData().getSession(), degree.getIdDegree(), ""+ofYear, new ApiSubscriber() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                HashMap<String, Object> params = new HashMap<>();
                params.put("university", university);
                params.put("degree", degree);
                params.put("books", books);
                // The same three-entry map is reported on completion or on error, once per fetch.
                callback.onValueSet(getDebugTag(), params);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HashMap<String, Object> params = new HashMap<>();
                params.put("university", university);
                params.put("degree", degree);
                params.put("books", books);
                callback.onValueSet(getDebugTag(), params);
                // The listener has already been given the current, possibly empty, book list
                // before the error toast appears.
                AppHelpers.showErrorToast(e, try_again, getActivity());
            }

            @Override
            public void onNext(Object o) {
                // A response that is unsuccessful or has null data leaves books as it was, which
                // is the initial empty list on a first fetch.
                Status status = (Status) o;
                super.onNext(status);
                if (status.isSuccess()) {
                    if (status.getData()!=null) {
                        books = status.getData().getBooks();

                    }
                }
            }
        });
    }

    @OnClick
    public void nextWizard(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("university", university);
        params.put("degree", degree);
        params.put("books", books);
        callback.onValueSet(getDebugTag(), params);
    }

    /**
     * The simple class name, "Wizard4Fragment", acts as the key that tells the listener which step
     * produced the values.
     */
    public String getDebugTag(){
        return Wizard4Fragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    public void setCallback(KeyValueListener callback) {
        this.callback = callback;
    }
}
