package com.cybevik.quotesworld.ui.favourates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevik.quotesworld.Adapters.AdapterFavourates;
import com.cybevik.quotesworld.DbHelper.DbAccess;
import com.cybevik.quotesworld.Modals.MyFavourate;
import com.cybevik.quotesworld.R;
import com.cybevik.quotesworld.ui.MainViewModel;

import java.util.List;

/**
 * Lists the saved favourites.
 */
public class FavouratesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.details_fragment, container, false);
        RecyclerView recyclerFavourates = view.findViewById(R.id.recycleDetails);
        recyclerFavourates.setLayoutManager(new LinearLayoutManager(getContext()));
        new ViewModelProvider(getActivity()).get(MainViewModel.class).setToolbarTitle("Favourites");

        DbAccess dbAccess = new DbAccess(getContext());
        dbAccess.open();
        List<MyFavourate> favourates = dbAccess.getFavourates();
        dbAccess.close();
        // The adapter's rows open DialogQuoteEdit, which needs the activity as context.
        recyclerFavourates.setAdapter(new AdapterFavourates(getActivity(), favourates));
        return view;
    }
}
