/*
 * Lists the books handed over by the previous step, and a tap on a row flips that book's selected
 * flag. On finish, a logged-in user's selected books are sent to the cart one request at a time.
 * Each request starts only after the previous one succeeds, and once the queue is empty the
 * listener receives a null value. A user who is not logged in gets a confirm dialog that can open
 * the login screen. The books list is shared with the adapter, and selectedBooks acts as a queue
 * that is rebuilt on each finish and drained from the front.
 */
package com.braronex.campusbuyback.fragments.wizard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.braronex.campusbuyback.adapters.RecyclerAdapterBook;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.Navigator;
import com.braronex.campusbuyback.utils.helpers.callbacks.KeyValueListener;
import com.braronex.campusbuyback.utils.helpers.dialogs.Confirm;
import com.braronex.campusbuyback.utils.services.retrofit.ApiSubscriber;
import com.braronex.campusbuyback.utils.services.retrofit.RestClient;
import com.braronex.campusbuyback.utils.services.schemas.Success;
import com.braronex.campusbuyback.utils.services.schemas.book.Book;
import com.braronex.campusbuyback.utils.services.schemas.cart.Payload;
import com.braronex.campusbuyback.utils.services.schemas.degree.Degree;
import com.braronex.campusbuyback.utils.services.schemas.university.University;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wizard5Fragment extends Fragment {

    private KeyValueListener callback;
    private Map<String, Object> params;
    @BindView(R.id.containerBooks)
    View containerBooks;
    @BindView(R.id.containerNoData)
    View containerNoData;
    @BindView(R.id.finishWizard)
    ImageButton finishWizard;
    @BindView(R.id.bookList)
    RecyclerView bookList;
    private LinearLayoutManager layoutManager;
    protected RecyclerAdapterBook adapter;
    /**
     * Replaced in onCreate by the list from the arguments. The adapter receives this same list
     * object, so selection flags set here are what it draws.
     */
    List<Book> books = new ArrayList<>();
    /**
     * Queue of books still to be added to the cart; addNextBook consumes it from index 0.
     */
    private List<Book> selectedBooks = new ArrayList<>();
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.loadingAdd)
    ProgressBar loadingAdd;
    private University university;
    private Degree degree;
    @BindString(R.string.try_again)
    String try_again;
    public Wizard5Fragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Wizard5Fragment.
     */
    public static Wizard5Fragment newInstance(HashMap<String, Object> params) {
        Wizard5Fragment wiz = new Wizard5Fragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        wiz.setArguments(args);

        return wiz;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.params = (Map<String, Object>) getArguments().getSerializable("params");
            degree = (Degree) params.get("degree");
            university = (University) params.get("university");
            // The "books" entry must be a List<Book>, such as the map the previous step reports.
            books = (List<Book>) params.get("books");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_wizard5, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The book data arrived with the arguments, so no loading indicator is needed.
        loading.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new RecyclerAdapterBook(getActivity(), books, new RecyclerAdapterBook.wActions() {
            @Override
            public void open(int position) {
                // Only the entry at position is toggled. For example, tapping position 2 of 5
                // flips the flag on index 2 and leaves the others unchanged.
                for (int i = 0; i < books.size(); i++) {
                    if (i==position){
                        if (books.get(i).isSelected()) {
                            books.get(i).setSelected(false);

                        } else {
                            books.get(i).setSelected(true);
                        }
                    }
                }
                // A full refresh redraws every row, including the one whose flag just changed.
                adapter.notifyDataSetChanged();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        bookList.setLayoutManager(layoutManager);
        bookList.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached only when there is at least one book. Otherwise the list
        // container is hidden and the no-data container is shown.
        if (books.size()>0) {
            bookList.setAdapter(adapter);
        }
        else{
            containerBooks.setVisibility(View.GONE);
            containerNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the finish button while requests run, so it cannot start a second chain, and shows the
     * add spinner in its place.
     */
    private void showLoading() {
        finishWizard.setVisibility(View.GONE);
        loadingAdd.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void finishWizard(){
        if (AppHelpers.isUserLoggedIn(getActivity())) {
            // The queue is rebuilt from the current selection flags, so leftovers from an earlier
            // failed run are discarded.
            selectedBooks.clear();
            for (Book book : books) {
                if (book.isSelected()) {
                    selectedBooks.add(book);
                }
            }
            // With no book selected, no request is made and only a toast asks the user to pick
            // one.
            if (selectedBooks.size()>0) {
                addNextBook();
            }
            else{
                Toast.makeText(getActivity(), R.string.select_book, Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // The add_to_cart text is lowercased and inserted into the login prompt message.
            String ret = getString(R.string.add_to_cart);
            new Confirm(getActivity(), String.format(getString(R.string.message_to_login_), ret.toLowerCase()), new Confirm.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (getActivity()!=null){
                        // The login screen receives the current activity's intent extras; nothing
                        // happens if the fragment is already detached.
                        Navigator.openLogin(getActivity(), getActivity().getIntent().getExtras());
                    }
                }
            }).resetState();
        }

    }

    // Adds the selected books to the cart one at a time, then reports completion
    private void addNextBook(){
        showLoading();
        // Each success removes the head and calls this method again. With 3 selected books there
        // are 3 cart requests, and the fourth call reaches the else branch. The spinner stays
        // visible through that final report.
        if (selectedBooks.size()>0)
        RestClient.modifyCart(UserDataCache.getUser(getContext()).getData().getSession(), new Payload(selectedBooks.get(0).getIdBook(), "1"), new ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                Success superSuccess = (Success)o;
                super.onNext(superSuccess);
                // A null context means the fragment has been detached, so the chain stops without
                // touching views.
                if (getContext() == null) {
                    return;
                }
                if (superSuccess.isSuccess()){
                    // The head is removed only after the server confirms success, so a failed book
                    // stays at the front of the queue.
                    selectedBooks.remove(0);
                    addNextBook();
                }
                else{
                    // On failure the finish button comes back, and the books not yet sent remain
                    // unsent until the user taps finish again.
                    finishWizard.setVisibility(View.VISIBLE);
                    loadingAdd.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network or parsing error ends the chain the same way: the button is restored
                // and an error toast is shown.
                finishWizard.setVisibility(View.VISIBLE);
                loadingAdd.setVisibility(View.GONE);
                AppHelpers.showErrorToast(e, try_again, getActivity());
            }
        });
        else{
            // A null value signals to the listener that every selected book was added.
            callback.onValueSet(getDebugTag(), null);
        }
    }
    /**
     * Returns "Wizard5Fragment", the key under which the completion report is sent.
     */
    public String getDebugTag(){
        return Wizard5Fragment.class.getSimpleName();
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
