/*
 * Reads and writes favourites in the favourates table of the asset database as MyFavourate
 * objects, and checks whether a favourite is already stored. A shared instance comes from
 * getInstance. open must run before any query, because every data method uses the sqLiteDatabase
 * field that open sets, and close releases it. Rows are matched on parent name, quote id and
 * content together, and an update changes only the colour.
 */
package com.cybevik.quotesworld.DbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cybevik.quotesworld.Modals.MyFavourate;

import java.util.ArrayList;
import java.util.List;

public class DbAccess   {

    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase sqLiteDatabase;
    private static DbAccess instance;

    public DbAccess(Context context)
    {
        this.openHelper = new DatabaseOpenHelper(context);
    }
    //return instance of this class
    public static DbAccess getInstance(Context context)
    {
        // Only the first caller's context builds the helper; contexts passed on later calls are
        // ignored.
        if (instance==null)
        {
            instance = new DbAccess(context);
        }
        return instance;
    }
    //onopen of database
    public void open()
    {
        sqLiteDatabase =  openHelper.getWritableDatabase();
    }
    //onclose of database
    public void close()
    {
        if (sqLiteDatabase!=null)
        {
            sqLiteDatabase.close();
        }
    }
    //this will get all the values from database
    public List<MyFavourate> getFavourates()
    {
        List<MyFavourate> myFavourates = new ArrayList<>();
        // Columns are read by position, so the table must list parent name, id, content and colour
        // in that order, the same columns saveFaourates writes by name.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM favourates", null);
        // On an empty table the cursor ends up after the last row, so the loop is skipped and an
        // empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            MyFavourate myfav = new MyFavourate();
            myfav.setItemParentName( cursor.getString(0));
            myfav.setItemID( cursor.getString(1));
            myfav.setItemContent( cursor.getString(2));
            myfav.setSelectColor(cursor.getInt(3));
            myFavourates.add(myfav);
            cursor.moveToNext();
        }
        cursor.close();
        return myFavourates;
    }
    public void saveFaourates(MyFavourate myFavourate)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("parent_name", myFavourate.getItemParentName());
        contentValues.put("quot_id", myFavourate.getItemID());
        contentValues.put("quot_content", myFavourate.getItemContent());
        contentValues.put("quot_color", myFavourate.getSelectColor());
        // Nothing here stops duplicates; CheckIsDataAlreadyInDBorNot can test for an existing row
        // before inserting.
        sqLiteDatabase.insert("favourates", null, contentValues);

    }
    public void removeFromFaourates(MyFavourate myFavourate)
    {
        // All rows matching the three fields are deleted together, including any duplicates.
        sqLiteDatabase.delete("favourates", "parent_name=? and quot_id=? and quot_content=?", new String[]{myFavourate.getItemParentName(), myFavourate.getItemID(), myFavourate.getItemContent()});
    }
    public void updateFaourates(MyFavourate myFavourate)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("quot_color", myFavourate.getSelectColor());
        // Only quot_color changes. Every row matching the three key fields gets the new colour,
        // and when no row matches nothing happens.
        sqLiteDatabase.update("favourates",contentValues, "parent_name=? and quot_id=? and quot_content=?", new String[]{myFavourate.getItemParentName(), myFavourate.getItemID(), myFavourate.getItemContent()});
    }

    public boolean CheckIsDataAlreadyInDBorNot(String parentName , String itemID , String itemConten){
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from  favourates where  parent_name  = ? AND quot_id =?  AND quot_content =?", new String[]{parentName , itemID , itemConten});
        // Any matching row counts as present, and the cursor is closed on both branches before
        // returning.
        if(cursor.getCount() > 0){
            cursor.close();
            return true;
        }else {
            cursor.close();
            return  false;

        }
    }
}
