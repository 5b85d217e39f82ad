package com.cybevik.quotesworld.Actvities;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cybevik.quotesworld.Modals.ItemModal;
import com.cybevik.quotesworld.ui.RateUs.RateUsViewModel;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns one DataSnapshot into ItemModal entries. The parent key becomes the type and the parent
 * name, each child key the name and the ID, and the child value the content.
 */
public class ShowDetailsViewModel extends RateUsViewModel {
    Context context;
    public MutableLiveData<List<ItemModal>> childList = new MutableLiveData<>();
    private DataSnapshot dataSnapshot;
    public List<ItemModal> tempList;

    /**
     * Stores the snapshot and rebuilds the list straight away.
     */
    public void setList(DataSnapshot dataSnapshot) {
        this.dataSnapshot = dataSnapshot ;
        convertList();
    }

    public void convertList(){
        try {
            tempList = new ArrayList<>();
            for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                ItemModal itemModal = new ItemModal();
                itemModal.setItemType(dataSnapshot.getKey());
                // A child with a null value throws here. The catch then leaves childList as it was.
                itemModal.setItemContent(childSnapshot.getValue().toString());
                itemModal.setItemName(childSnapshot.getKey());
                itemModal.setItemID(childSnapshot.getKey());
                itemModal.setItemParentName(dataSnapshot.getKey());
                tempList.add(itemModal);
            }
            // setValue has to be called on the main thread.
            childList.setValue(tempList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<List<ItemModal>> getList() {
        return childList;
    }
}
