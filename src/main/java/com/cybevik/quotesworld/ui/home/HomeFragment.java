package com.cybevik.quotesworld.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cybevik.quotesworld.Adapters.AdapterMainCat;
import com.cybevik.quotesworld.Modals.ItemModal;
import com.cybevik.quotesworld.R;
import com.cybevik.quotesworld.ui.Details.DetailsViewModel;
import com.cybevik.quotesworld.ui.MainViewModel;

import java.util.List;

/**
 * The categories in a grid, with a search field that filters them by name.
 */
public class HomeFragment extends Fragment {

    GridView gridCategories;
    EditText editSearch;
    AdapterMainCat adapterMainCat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        gridCategories = view.findViewById(R.id.gridCategories);
        editSearch = view.findViewById(R.id.editSearch);
        new ViewModelProvider(getActivity()).get(MainViewModel.class).setToolbarTitle("Home");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // DetailsFragment reads the same activity-scoped DetailsViewModel that the adapter fills.
        final DetailsViewModel detailsViewModel = new ViewModelProvider(getActivity()).get(DetailsViewModel.class);
        HomeViewModel homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        homeViewModel.getList().observe(getViewLifecycleOwner(), new Observer<List<ItemModal>>() {
            @Override
            public void onChanged(List<ItemModal> itemModals) {
                adapterMainCat = new AdapterMainCat(getActivity(), itemModals, detailsViewModel);
                gridCategories.setAdapter(adapterMainCat);
                adapterMainCat.getFilter().filter(editSearch.getText());
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapterMainCat != null)
                    adapterMainCat.getFilter().filter(s);
            }
        });
    }
}
