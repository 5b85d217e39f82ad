/*
 * Turns a Firebase DataSnapshot of one parent's children into a list of ItemModal held in
 * LiveData. setList stores the snapshot and the parent name, then convertList builds one item per
 * child. Each item uses the child key as both its type and its id, the child value's string as its
 * content, and the default background colour.
 */
package com.cybevik.quotesworld.ui.Details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.cybevik.quotesworld.GeneralHelper;
import com.cybevik.quotesworld.Modals.ItemModal;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;

public class DetailsViewModel extends AndroidViewModel {

    private DataSnapshot dataSnapshot;
    MutableLiveData<List<ItemModal>> childList = new MutableLiveData<>();
    List<ItemModal> tempList;
    String parentName = "";
    private String TAG = DetailsViewModel.class.getSimpleName();

    public DetailsViewModel(@NonNull Application application) {
        super(application);
    }

    public void setList(DataSnapshot dataSnapshot, String parentName) {
        this.dataSnapshot = dataSnapshot;
        this.parentName = parentName;
        convertList();
    }

    public void convertList() {
        try {
            tempList = new ArrayList<>();
            // Each conversion creates a new LiveData object, so only callers that fetch getList
            // after this see the new list. An observer attached earlier stays on the old object.
            childList = new MutableLiveData<>();
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                ItemModal itemModal = new ItemModal();
                itemModal.setItemType(snapshot.getKey());
                // A child with a null value throws here. The catch below prints the trace and the
                // new LiveData is left without a value.
                itemModal.setItemContent(snapshot.getValue().toString());
                itemModal.setItemID(snapshot.getKey());
                itemModal.setItemParentName(parentName);
                itemModal.setPrevBackColor(GeneralHelper.getDefualtBackground(getApplication().getApplicationContext()));
                tempList.add(itemModal);
            }
            // setValue must run on the main thread, so setList has to be called from it.
            childList.setValue(tempList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<List<ItemModal>> getList() {
        return childList;
    }
}
