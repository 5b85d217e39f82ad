/*
 * Shows the items of one parent as a vertical list and sets the toolbar title to that parent's
 * name. Both view models come from the activity scope, so the DetailsViewModel list filled by
 * setList is the one observed here, and the title goes to the shared MainViewModel. Each change to
 * the list builds a fresh adapter from it.
 */
package com.cybevik.quotesworld.ui.Details;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevik.quotesworld.Adapters.AdapterDetailsRecycle;
import com.cybevik.quotesworld.MainActivity;
import com.cybevik.quotesworld.Modals.ItemModal;
import com.cybevik.quotesworld.R;
import com.cybevik.quotesworld.ui.MainViewModel;

import java.util.List;

public class DetailsFragment extends Fragment {

    public DetailsViewModel mViewModel;
    View view;
    RecyclerView recyclerViewDetails;
    private Parcelable recyclerViewState;
    MainViewModel mainViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With the activity as scope, the fragment shares this instance with the activity and any
        // other fragment that asks for it.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        view = inflater.inflate(R.layout.details_fragment, container, false);
        recyclerViewDetails = view.findViewById(R.id.recycleDetails);
        recyclerViewDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewState = recyclerViewDetails.getLayoutManager().onSaveInstanceState();
        recyclerViewDetails.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        mViewModel = new ViewModelProvider(getActivity()).get(DetailsViewModel.class);

        // Closes any soft keyboard still open when this view is built.
        hideSoftKeyboard();
        return view;
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With the view as owner, this observer goes when the view is destroyed.
        mViewModel.getList().observe(getViewLifecycleOwner(), new Observer<List<ItemModal>>() {
            @Override
            public void onChanged(List<ItemModal> itemModals) {
                // The first item's parent name stands for the whole list, because convertList
                // gives every item the same parentName.
                ItemModal modal = itemModals.get(0);
                // The title is set in two places: in MainViewModel for its observers, and directly
                // on MainActivity's toolbar below.
                mainViewModel.setToolbarTitle(modal.getItemParentName());
                // A new adapter on each change redraws the whole list, which starts again from the
                // top.
                AdapterDetailsRecycle adapterDetailsRecycle = new AdapterDetailsRecycle(getContext(), itemModals);
                recyclerViewDetails.setAdapter(adapterDetailsRecycle);
                ((MainActivity)getActivity()).setToolbarText(modal.getItemParentName());

            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * The keyboard is hidden using the focused view's window token. If no view has focus, nothing
     * happens.
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // Find the currently focused view, so we can grab the correct window token from it.
        if (getActivity().getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }
}
