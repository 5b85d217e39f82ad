package com.cybevik.quotesworld.ui.home;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cybevik.quotesworld.Modals.ItemModal;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the database's root once. Each child is a category: its key becomes the type and its
 * snapshot, which holds the quotes, the childs.
 */
public class HomeViewModel extends ViewModel {

    MutableLiveData<List<ItemModal>> categoryList = new MutableLiveData<>();

    public HomeViewModel() {
        FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                List<ItemModal> tempList = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    ItemModal itemModal = new ItemModal();
                    itemModal.setItemType(snapshot.getKey());
                    itemModal.setChilds(snapshot);
                    tempList.add(itemModal);
                }
                categoryList.setValue(tempList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("HomeViewModel", databaseError.getMessage());
            }
        });
    }

    public MutableLiveData<List<ItemModal>> getList() {
        return categoryList;
    }
}
