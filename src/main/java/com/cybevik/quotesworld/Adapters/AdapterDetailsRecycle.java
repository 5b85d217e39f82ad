/*
 * Binds a list of quotes into detail rows, each showing its text on a coloured background with
 * share, copy, save, edit and like buttons. Each bind opens the database just long enough to check
 * whether the quote is already a favourite, and shows a filled or empty heart to match. A tap on
 * the text goes through the view holder's callback, which every bind replaces, and moves the
 * item's background to the next colour index. The like button adds or removes the favourite record
 * and flips the heart. Share and save first check storage write permission and only ask for it
 * when it is missing.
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
import com.cybevik.quotesworld.Interfaces.RecycleItemClik;
import com.cybevik.quotesworld.Modals.ItemModal;
import com.cybevik.quotesworld.Modals.MyFavourate;
import com.cybevik.quotesworld.R;

import java.util.List;

public class AdapterDetailsRecycle extends RecyclerView.Adapter<AdapterDetailsRecycle.MyViewHolder> {

    Context context;
    List<ItemModal> itemModalList;
    /**
     * Holds the last row view inflated; hasrPermissions uses its context as the Activity when
     * asking for permission, so at least one row must exist before share or save can ask.
     */
    View view;
    DbAccess dbAccess;


    public AdapterDetailsRecycle(Context context, List<ItemModal> itemModalList) {
        this.context = context;
        this.itemModalList = itemModalList;
        // One DbAccess serves every row; each use in this adapter opens it before the query and
        // closes it after.
        dbAccess = new DbAccess(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_details, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The item is read at the holder's current adapter position, and both positions are logged
        // so they can be compared.
        final ItemModal itemModal = itemModalList.get(holder.getAdapterPosition());
        Log.d("position Now", String.valueOf(position));
        Log.d("holder position Now", String.valueOf(holder.getAdapterPosition()));

        holder.textView.setText(itemModal.getItemContent());
        //check data is already in the DB or not
        dbAccess.open();
        // A quote counts as a favourite when a record matches its parent name, id and content
        // together, so the same text under another id shows an empty heart.
        if (dbAccess.CheckIsDataAlreadyInDBorNot(itemModal.getItemParentName(), itemModal.getItemID(), itemModal.getItemContent())) {
            holder.imagLike.setImageResource(R.drawable.icon_heart_filled);
        } else
            holder.imagLike.setImageResource(R.drawable.icon_heart);
        dbAccess.close();

        // The stored colour index is restored on every bind, so a recycled row shows the colour
        // picked for its own item and not that of the row it last showed.
        holder.textView.setBackgroundResource(GeneralHelper.getBackGroundColor(itemModal.getPrevBackColor()));
        // The callback is replaced on each bind, so a recycled holder always acts on the item it
        // is bound to now; the position argument is not used.
        holder.setItemCliked(new RecycleItemClik() {
            @Override
            public void onItemCliked(int position) {
                // Example: a stored index of 5 becomes 6, colour 6 is shown and 6 is stored; an
                // index of 27 becomes 28, colour 28 is shown, then 0 is stored, so the next tap
                // shows colour 1.
                int[] selectBcolor = {itemModal.getPrevBackColor()};
                selectBcolor[0]++;
                holder.textView.setBackgroundResource(GeneralHelper.getBackGroundColor(selectBcolor[0]));
                if (selectBcolor[0] == 28)
                    selectBcolor[0] = 0;
                itemModal.setPrevBackColor(selectBcolor[0]);
            }
        });

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, hasrPermissions asks for it and returns false, so
                // nothing is shared on that tap and the user must tap again once it is granted.
                if (hasrPermissions()) {
                    GeneralHelper.shareImage(context, holder.textView);
                }

            }
        });

        holder.btEditImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the bound item itself and not a copy.
                DialogQuoteEdit dialogQuoteEdit = new DialogQuoteEdit(context,itemModal);
                dialogQuoteEdit.show();
            }
        });

        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralHelper.CopyToClipboard(context, itemModal.getItemContent());
            }
        });

        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasrPermissions()) {
                    // Saves the rendered text view, so the image carries the current background
                    // colour.
                    GeneralHelper.saveImage(context, holder.textView);
                }
            }
        });

        holder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbAccess.open();
                // The favourite record copies the item's current colour index, so a liked quote
                // keeps the background chosen before the like.
                MyFavourate myFavourate = new MyFavourate();
                myFavourate.setItemParentName(itemModal.getItemParentName());
                myFavourate.setItemID(itemModal.getItemID());
                myFavourate.setItemContent(itemModal.getItemContent());
                myFavourate.setSelectColor(itemModal.getPrevBackColor());

                // Likes toggle on the same three-field match used when binding: a missing record
                // is saved and the heart filled, an existing one is removed and the heart emptied.
                if (!dbAccess.CheckIsDataAlreadyInDBorNot(myFavourate.getItemParentName(), myFavourate.getItemID(), myFavourate.getItemContent())) {
                    dbAccess.saveFaourates(myFavourate);
                    holder.imagLike.setImageResource(R.drawable.icon_heart_filled);
                } else {
                    dbAccess.removeFromFaourates(myFavourate);
                    holder.imagLike.setImageResource(R.drawable.icon_heart);
                }
                dbAccess.close();
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.itemModalList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever items before it move.
        return position;
    }

    /**
     * Looks up the row's views once per holder; a tap on the text passes the current adapter
     * position to whichever callback setItemCliked set last, which onBindViewHolder always sets
     * before the row is shown.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout btnShare, btnCopy, btnSave, btnLike, btEditImage;
        ImageView imagLike;

        RecycleItemClik recycleItemClik;

        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.txtDetailsRow);
            btnShare = view.findViewById(R.id.btnShare);
            btnCopy = view.findViewById(R.id.btnCopy);
            btnSave = view.findViewById(R.id.btnSave);
            btnLike = view.findViewById(R.id.btnLike);
            imagLike = view.findViewById(R.id.imagLike);
            btEditImage = view.findViewById(R.id.btEditImage);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recycleItemClik.onItemCliked(getAdapterPosition());
                }
            });
        }

        void setItemCliked(RecycleItemClik recycleItemClik) {
            this.recycleItemClik = recycleItemClik;
        }

    }

    //if user grant or not the storage permission to save image
    private boolean hasrPermissions() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request code 123 is what the activity's permission result will carry; the result
            // is not awaited here.
            ActivityCompat.requestPermissions((Activity) view.getContext(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            return false;
        } else {
            return true;
        }
    }
}
