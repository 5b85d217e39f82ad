/*
 * Shows ItemModal entries in a vertical RecyclerView, fed by the LiveData list of a
 * ShowDetailsViewModel scoped to this activity. Each non-empty list the observer receives replaces
 * the adapter with a new AdapterDetailsRecycle.
 */
package com.cybevik.quotesworld.Actvities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevik.quotesworld.Adapters.AdapterDetailsRecycle;
import com.cybevik.quotesworld.Modals.ItemModal;
import com.cybevik.quotesworld.R;

import java.util.List;

public class ShowDetailsActvity extends AppCompatActivity {
    RecyclerView recyclerViewDetails;
    ShowDetailsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_details_actvity);
        recyclerViewDetails = findViewById(R.id.recycleDetails);
        recyclerViewDetails.setLayoutManager(new LinearLayoutManager(this));
        // ViewModelProvider keeps this instance across configuration changes, so a recreated
        // activity re-observes the same list.
        viewModel = new ViewModelProvider(this).get(ShowDetailsViewModel.class);
        viewModel.getList().observe(this, new Observer<List<ItemModal>>() {
            @Override
            public void onChanged(List<ItemModal> itemModals) {
                // A null or empty list leaves the current adapter in place instead of clearing the
                // screen.
                if (itemModals != null) {
                    if (itemModals.size() > 0) {
                        AdapterDetailsRecycle adapterDetailsRecycle = new AdapterDetailsRecycle(ShowDetailsActvity.this, itemModals);
                        recyclerViewDetails.setAdapter(adapterDetailsRecycle);
                    }
                }
            }
        });
    }
}
