/*
 * Shows saved favourite quotes, each with its category name and its text on the saved background
 * colour, plus share, copy, save, edit and remove buttons. A tap on the text moves to the next
 * colour index and hands the changed favourite back to the database. Edit opens the quote editor
 * on a new ItemModal made from the favourite's text and colour. The like button removes the
 * favourite from both the database and the shown list, then redraws every row. Share and save use
 * the same permission check as the detail list.
 */
package com.cybevik.quotesworld.Adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevik.quotesworld.DbHelper.DbAccess;
import com.cybevik.quotesworld.Dialogs.DialogQuoteEdit;
import com.cybevik.quotesworld.GeneralHelper;
import com.cybevik.quotesworld.Interfaces.FavourateItemClick;
import com.cybevik.quotesworld.Modals.ItemModal;
import com.cybevik.quotesworld.Modals.MyFavourate;
import com.cybevik.quotesworld.R;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.List;

public class AdapterFavourates extends RecyclerView.Adapter<AdapterFavourates.MyViewHolder> {

    Context context;
    List<MyFavourate> myFavourates;
    DbAccess dbAccess;
    /**
     * Holds the last row view inflated; hasrPermissions uses its context as the Activity when
     * asking for permission.
     */
    View view;


    FirebaseStorage storage = FirebaseStorage.getInstance();
    StorageReference storageRef = storage.getReferenceFromUrl("gs://example-bucket.example/images/");


    public AdapterFavourates(Context context, List<MyFavourate> myFavourates) {
        this.context = context;
        this.myFavourates = myFavourates;
        dbAccess = new DbAccess(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_details_favourates, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The favourite is read at the holder's current adapter position, while the like button
        // further down uses the position passed to this bind.
        final MyFavourate myFavourate = myFavourates.get(holder.getAdapterPosition());


        holder.txtCatType.setText(myFavourate.getItemParentName());
        // Builds a file name from the category name by removing spaces and lowering case, e.g.
        // "Daily Life" becomes "dailylife.jpg"; here it is only written to the log.
        String imagePath = myFavourate.getItemParentName().replace(" ", "").trim().toLowerCase() + ".jpg";
        Log.v("myImage", imagePath);

        holder.textView.setText(myFavourate.getItemContent());
        holder.textView.setBackgroundResource(GeneralHelper.getBackGroundColor(myFavourate.getSelectColor()));
        // The callback is replaced on each bind, so a recycled holder always changes the favourite
        // it is bound to now.
        holder.setItemClicked(new FavourateItemClick() {
            @Override
            public void onItemClik(int position) {
                // Example: a saved index of 27 becomes 28, colour 28 is shown, then 0 is stored,
                // so the next tap shows colour 1.
                int[] selectBcolor = {myFavourate.getSelectColor()};
                selectBcolor[0]++;
                holder.textView.setBackgroundResource(GeneralHelper.getBackGroundColor(selectBcolor[0]));
                if (selectBcolor[0] == 28) {
                    selectBcolor[0] = 0;
                }
                myFavourate.setSelectColor(selectBcolor[0]);

                //set back to DB
                dbAccess.open();
                dbAccess.updateFaourates(myFavourate);
            }
        });


        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasrPermissions()) {
                    GeneralHelper.shareImage(context, holder.textView);
                }

            }
        });

        holder.btEditImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The editor gets a new ItemModal carrying only the text and colour, so what it
                // changes lands on that object and not on myFavourate.
                ItemModal item = new ItemModal();
                item.setItemContent(myFavourate.getItemContent());
                item.setPrevBackColor(myFavourate.getSelectColor());

                DialogQuoteEdit dialogQuoteEdit = new DialogQuoteEdit(context,item);
                dialogQuoteEdit.show();
            }
        });

        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralHelper.CopyToClipboard(context, myFavourate.getItemContent());
            }
        });

        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasrPermissions()) {
                    GeneralHelper.saveImage(context, holder.textView);
                }
            }
        });

        holder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the record from the database, drops it from the list at the bound
                // position and redraws every row with notifyDataSetChanged.
                dbAccess.open();

                dbAccess.removeFromFaourates(myFavourate);
                myFavourates.remove(position);
                notifyDataSetChanged();
                dbAccess.close();
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.myFavourates.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id changes whenever an earlier favourite is removed.
        return position;
    }

    /**
     * Looks up the row's views once per holder; a tap on the text passes the current adapter
     * position to the callback set by setItemClicked, which every bind sets before the row is
     * shown.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView, txtCatType;
        LinearLayout btnShare, btnCopy, btnSave, btnLike, btEditImage;
        ImageView imageViewCat;
        FavourateItemClick favourateItemClick;

        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.txtFavouratesRow);
            txtCatType = view.findViewById(R.id.txtTitleFavourates);
            btnShare = view.findViewById(R.id.btnShare);
            btnCopy = view.findViewById(R.id.btnCopy);
            btnSave = view.findViewById(R.id.btnSave);
            btnLike = view.findViewById(R.id.btnLike);
            imageViewCat = view.findViewById(R.id.imageViewCat);
            btEditImage = view.findViewById(R.id.btEditImage);


            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    favourateItemClick.onItemClik(getAdapterPosition());
                }
            });

        }

        void setItemClicked(FavourateItemClick favourateItemClick) {
            this.favourateItemClick = favourateItemClick;
        }
    }

    //if user grant or not the storage permission to save image
    private boolean hasrPermissions() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request code 123 comes back in the activity's permission result; share or save
            // does nothing on this tap.
            ActivityCompat.requestPermissions((Activity) view.getContext(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            return false;
        } else {
            return true;
        }
    }
}
