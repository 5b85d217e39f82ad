/*
 * Lists categories for a searchable view and opens a category's quotes when one is tapped. The
 * full list and the list on screen are kept apart: getCount, getItem and getView read
 * filteredList, and CustomFilter always searches the full itemModalList. A search does a
 * case-insensitive substring match on each item's type, and publishResults swaps in the result and
 * redraws. A tap hands the item's DataSnapshot and its key to the shared DetailsViewModel, then
 * asks MainActivity to show a new DetailsFragment, which relies on the context being that
 * activity.
 */
package com.cybevik.quotesworld.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybevik.quotesworld.MainActivity;
import com.cybevik.quotesworld.Modals.ItemModal;
import com.cybevik.quotesworld.R;
import com.cybevik.quotesworld.ui.Details.DetailsFragment;
import com.cybevik.quotesworld.ui.Details.DetailsViewModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

public class AdapterMainCat extends BaseAdapter implements Filterable {
    Context context;

    /**
     * Full category list, never changed by filtering, so clearing the search always brings every
     * item back.
     */
    List<ItemModal> itemModalList;

    List<ItemModal> filteredList;
    CustomFilter customFilter;
    DetailsViewModel detailsViewModel;

    View view;

    FirebaseStorage storage = FirebaseStorage.getInstance();
    StorageReference storageRef = storage.getReferenceFromUrl("gs://example-bucket.example/images/");

    public AdapterMainCat(Context context, List<ItemModal> itemModalList, DetailsViewModel detailsViewModel) {
        this.context = context;
        this.itemModalList = itemModalList;
        // At first both fields point to the same list, so every category shows until a filter
        // runs.
        this.filteredList = itemModalList;
        this.detailsViewModel = detailsViewModel;
    }


    @Override
    public int getCount() {
        return filteredList.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row starts
        // with no listener or text left over from before.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_main, parent, false);
        TextView txtCatName = view.findViewById(R.id.txtCatName);

        ImageView imagViewCat = view.findViewById(R.id.imagViewCat);
        final ItemModal itemModal = this.filteredList.get(position);


        // Category type without spaces in lower case plus ".jpg", e.g. "Best Friends" becomes
        // "bestfriends.jpg"; here it is only logged.
        String imagePath = itemModal.getItemType().replace(" ", "").trim().toLowerCase() + ".jpg";
        Log.v("myImage", imagePath);


        txtCatName.setText(itemModal.getItemType());

        // The snapshot is captured now so the click handler opens this row's data even after the
        // filter changes the list.
        final DataSnapshot dataSnapshot = itemModal.getChilds();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view model is filled before the fragment is switched, so the details screen
                // can read the chosen category's data.
                detailsViewModel.setList(dataSnapshot, dataSnapshot.getKey());
                ((MainActivity) context).changeFragment(new DetailsFragment());

            }
        });

        return view;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused, so every search goes through the same filter.
        if (customFilter == null) {
            customFilter = new CustomFilter();
        }
        return customFilter;
    }

    //Inner class for search logic
    public class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            //if Constraint is not null and has a length;
            if (constraint != null && constraint.toString().length() > 0) {
                //Create a new arraylist that will get the filtered items
                List<ItemModal> filteredItems = new ArrayList<>();
                // Both sides are upper-cased before matching, e.g. the search "lo" becomes "LO"
                // and matches the types "Love" and "Hello".
                constraint = constraint.toString().toUpperCase();

                //Now loop through the current arraylist and get the filtered items
                for (int i = 0; i < itemModalList.size(); i++) {
                    ItemModal itemModal = itemModalList.get(i);
                    if (itemModal.getItemType().toUpperCase().contains(constraint.toString())) {
                        filteredItems.add(itemModal);
                    }
                }
                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                //set the original list;
                results.count = itemModalList.size();
                // A null or empty search returns the full list itself, not a copy.
                results.values = itemModalList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The filter's results replace the shown list, and notifyDataSetChanged makes the view
            // read getCount and getView again.
            filteredList = (List<ItemModal>) results.values;
            notifyDataSetChanged();
        }
    }

}
