/*
 * Shows a dialog where a quote's text can be edited over a background image, then saved or shared
 * as an image of the editedLayout frame. The background starts from the item's earlier colour. The
 * pick button can replace it: it starts ImagePicker on the host activity, and the callback
 * registered with MainActivity in onCreate sets any Uri it is given on the image view. Save and
 * share first check the write-storage permission. If it is missing they only request it, so the
 * user must tap again after granting.
 */
package com.cybevik.quotesworld.Dialogs;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cybevik.quotesworld.GeneralHelper;
import com.cybevik.quotesworld.Interfaces.ImageUriSender;
import com.cybevik.quotesworld.MainActivity;
import com.cybevik.quotesworld.Modals.ItemModal;
import com.cybevik.quotesworld.R;
import com.github.dhaval2404.imagepicker.ImagePicker;

public class DialogQuoteEdit extends Dialog {
    LinearLayout btnShare, btnSave, btnPickImage;
    ImageView imagPickImage, btnClsDlg, imageViewEdit;
    Context context;
    EditText textView;
    ItemModal itemModal;
    FrameLayout editedLayout;

    /**
     * The context must be MainActivity, because onCreate casts it, and it also serves as the
     * Activity for the permission requests and the picker.
     */
    public DialogQuoteEdit(Context context, ItemModal itemModal) {
        super(context);
        this.context = context;
        this.itemModal = itemModal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_quote);
        ((MainActivity)context).passVal(new ImageUriSender() {
            @Override
            public void onSetImageUri(Uri imageUri) {
               // This can run only after onCreate has finished, so imageViewEdit, which is
               // assigned below, is set by then.
               imageViewEdit.setImageURI(imageUri);
            }
        });
        textView = findViewById(R.id.txtDetailsRow);
        btnShare = findViewById(R.id.btnShare);
        btnSave = findViewById(R.id.btnSave);
        // The layout's like button and its icon serve here as the image-pick control.
        btnPickImage = findViewById(R.id.btnLike);
        imagPickImage = findViewById(R.id.imagLike);
        btnClsDlg = findViewById(R.id.btnCloseDlg);
        imageViewEdit = findViewById(R.id.imageVEdit);
        editedLayout = findViewById(R.id.editedLayout);

        textView.setText(itemModal.getItemContent());
        // GeneralHelper.getBackGroundColor turns the stored colour value into a drawable resource
        // id, which is what setImageResource needs.
        imageViewEdit.setImageResource(GeneralHelper.getBackGroundColor(itemModal.getPrevBackColor()));
        btnClsDlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasrPermissions())
                    GeneralHelper.shareImage(context,editedLayout);

            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save happens only when permission is already granted; the first tap without
                // it only asks for permission.
                if (hasrPermissions())
                    GeneralHelper.saveImage(context,editedLayout);
            }
        });
        btnPickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 imagePickerHelbHelper();

            }
        });

    }
    private boolean hasrPermissions() {
        if (ContextCompat.checkSelfPermission(context, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 123 is the request code. The result goes to the host activity, not to this dialog.
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission.WRITE_EXTERNAL_STORAGE}, 123);
            return false;
        } else {
            return true;
        }
    }

    private  void imagePickerHelbHelper(){
        // The picked image is returned to the activity rather than to this dialog.
        ImagePicker.Companion.with(((Activity)context))
                .crop()//Crop image
                .compress(1024)			//Final image size will be less than 1 MB
                .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080
                .start();
    }

}
