/*
 * Stores and reads the app's local SQLite data through DBHelper. It covers master tables for bin,
 * device, export, function and module types, locations and sublocations, then the devanning,
 * export vanning, empty collection and supply scan tables, the user, group, module and TIES data
 * tables, a sync-time table and an error log. Each method opens a database from a helper and runs
 * one query, one insert, a loop of inserts or a delete, and most of them close the database before
 * returning. Readers come in three shapes: a string joining each row's first column, a flat
 * ArrayList<String> of named columns row after row, and a list of POJOs filled field by field.
 */
package com.lanvezo.polygon.APPDATA;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanvezo.polygon.DTO.Demo_Devening;
import com.lanvezo.polygon.Pojo.DEVANNING;
import com.lanvezo.polygon.Pojo.EMPTYCOLLECT;
import com.lanvezo.polygon.Pojo.EXPORTVANNING;
import com.lanvezo.polygon.Pojo.LogMessage;
import com.lanvezo.polygon.Pojo.SUPPLY;
import com.lanvezo.polygon.Pojo.TBMLOCATION;
import com.lanvezo.polygon.Pojo.TBMSUBLOCATION;
import com.lanvezo.polygon.Pojo.TIESDATum;
import com.lanvezo.polygon.Pojo.TIESMUSER;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLAdapter.
 * This class is used for doing all the database related work (CRUD).
 */

public class SQLAdapter {

    /**
     * Shared helper built once in the constructor. The comma-joined readers, the sync-time readers
     * and the delete methods open their database through it, while the insert methods and the list
     * readers build a fresh DBHelper from the context they receive.
     */
    DBHelper dbHelper;

    public SQLAdapter(Context context) {
        // Ties the shared helper to the context given at construction for as long as this adapter
        // lives.
        dbHelper = new DBHelper(context);
    }


    /**
     * It is used for inserting values in TB_M_BIN_TYPE.
     *
     * @return true if the row was inserted.
     */
    public boolean Insert_CREATE_TB_M_BIN(Demo_Devening demo_devening, Context context) {
        // A new helper is built from the caller's context for this insert instead of using the
        // shared field.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        // Keys are the column names of TB_M_BIN_TYPE; passing a null value to ContentValues.put
        // stores SQL NULL in that column.
        ContentValues contentValues = new ContentValues();
        contentValues.put("BINTYPEID", demo_devening.getCONT_REN_NO());
        contentValues.put("BINTYPENM", demo_devening.getCONT_REN_NO());
        contentValues.put("BINDESC", demo_devening.getCONT_REN_NO());
        contentValues.put("ACTIVESTS", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEBY", demo_devening.getCONT_REN_NO());
        contentValues.put("UPADATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("UPDATEBY", demo_devening.getCONT_REN_NO());

        // SQLiteDatabase.insert returns the new row's id, or -1 when the insert fails, and the
        // result test below turns that id into a boolean.
        long id = sqLiteDatabase.insert("TB_M_BIN_TYPE", null, contentValues);
        sqLiteDatabase.close();

        // A successful insert gets a positive row id, so it passes this test; the -1 from a failed
        // insert falls through to false.
        if (id > 0) {
            return true;
        }
        return false;

    }

    /**
     * It is used for getting values from TB_M_BIN_TYPE table using query
     *
     * @return The first column of every row, comma separated.
     */
    public String getTbBin(Context context) {
        // Reads through the adapter's shared helper.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from TB_M_BIN_TYPE", null);
        String data = "";
        // On a fresh cursor, moveToNext moves onto the first row, so no row is skipped. On an
        // empty result it returns false at once, so an empty table yields an empty string.
        while (cursor.moveToNext()) {
            // Index 0 is whichever column TB_M_BIN_TYPE defines first. A null value is appended by
            // string concatenation as the text null.
            String des = cursor.getString(0);
            // Every value is followed by a comma and a space, so rows whose first column holds 3
            // and 7 give "3, 7, ", with a trailing separator the caller has to trim if it needs a
            // clean list.
            data = data + des + ", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }

    /**
     * It is used for getting values from TB_M_BIN_TYPE table using query
     *
     * @return The selected column values of every row.
     */
    public ArrayList<String> getModuleTbBin(Context context) {
        // Flat result: all eight columns of row 0, then all eight of row 1, and so on.
        ArrayList<String> data = new ArrayList<>();
        DBHelper db = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        // Columns are fetched by name through getColumnIndex below, so the order of columns in the
        // table does not affect the output order.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_M_BIN_TYPE ", null);
        // On an empty result moveToFirst fails and isAfterLast reports true, so the loop body
        // never runs and an empty list comes back.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Eight values per row in this fixed order put column c of row r at index 8*r + c.
            // With two rows the list holds 16 entries, and the second row's BINDESC sits at 8*1 +
            // 2 = 10.
            data.add(cursor.getString(cursor.getColumnIndex("BINTYPEID")));
            data.add(cursor.getString(cursor.getColumnIndex("BINTYPENM")));
            data.add(cursor.getString(cursor.getColumnIndex("BINDESC")));
            data.add(cursor.getString(cursor.getColumnIndex("ACTIVESTS")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            data.add(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            // Advancing at the end of the body is what lets isAfterLast end the loop after the
            // last row.
            cursor.moveToNext();
        }
        return data;
    }

    /**
     * It is used for inserting values in TB_M_DEVICE.
     *
     * @return true if the row was inserted.
     */
    public boolean Insert_CREATE_TB_M_DEVICE(Demo_Devening demo_devening, Context context) {
        // Builds its own helper from the given context, like the other insert methods.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        // Twelve columns are written, matching the twelve that getTb_M_Device reads back by name.
        contentValues.put("DEVICEID", demo_devening.getCONT_REN_NO());
        contentValues.put("DEVICEMACADDRESS", demo_devening.getCONT_REN_NO());
        contentValues.put("DEVICEIMEINO", demo_devening.getCONT_REN_NO());
        contentValues.put("DEVICENAME", demo_devening.getCONT_REN_NO());
        contentValues.put("DEVICEDESC", demo_devening.getCONT_REN_NO());
        contentValues.put("DEVICEIPADD", demo_devening.getCONT_REN_NO());
        contentValues.put("DEVICETKMASSETID", demo_devening.getCONT_REN_NO());
        contentValues.put("ACTIVESTS", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEBY", demo_devening.getCONT_REN_NO());
        contentValues.put("UPADATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("UPDATEBY", demo_devening.getCONT_REN_NO());

        // insert returns -1 on failure instead of throwing, which keeps this method's contract to
        // a plain boolean.
        long id=sqLiteDatabase.insert("TB_M_DEVICE",null,contentValues);
        sqLiteDatabase.close();

        // Only a positive row id counts as success.
        if(id>0) {
            return true;
        }
        return false;
    }

    /**
     * It is used for getting values from TB_M_DEVICE table using query
     *
     * @return The first column of every row, comma separated.
     */
    public String getDevice(Context context){
        // Uses the shared helper built in the constructor.
        SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from TB_M_DEVICE",null);
        String data="";
        // The first moveToNext lands on row 0, and an empty table leaves data as "".
        while(cursor.moveToNext()){
            String des=cursor.getString(0);
            // Each value is followed by ", ", so two devices whose first column holds 5 and 9 give
            // "5, 9, ".
            data=data+des+", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }

    /**
     * It is used for getting values from TB_M_DEVICE table using query
     *
     * @return The selected column values of every row.
     */
    public ArrayList<String> getTb_M_Device(Context context) {
        // Flat result holding twelve strings per device row.
        ArrayList<String> data = new ArrayList<>();
        DBHelper db = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_M_DEVICE ", null);
        // With no rows, moveToFirst leaves the cursor after the end and the while test fails
        // immediately.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Values are added in this fixed order, so column c of row r is at index 12*r + c.
            // DEVICENAME of the third row, for example, is at 12*2 + 3 = 27.
            data.add(cursor.getString(cursor.getColumnIndex("DEVICEID")));
            data.add(cursor.getString(cursor.getColumnIndex("DEVICEMACADDRESS")));
            data.add(cursor.getString(cursor.getColumnIndex("DEVICEIMEINO")));
            data.add(cursor.getString(cursor.getColumnIndex("DEVICENAME")));
            data.add(cursor.getString(cursor.getColumnIndex("DEVICEDESC")));
            data.add(cursor.getString(cursor.getColumnIndex("DEVICEIPADD")));
            data.add(cursor.getString(cursor.getColumnIndex("DEVICETKMASSETID")));
            data.add(cursor.getString(cursor.getColumnIndex("ACTIVESTS")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            data.add(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            // Moving at the end of each pass is what eventually makes isAfterLast true.
            cursor.moveToNext();
        }
        return data;
    }

    /**
     * It is used for inserting values in TB_M_EXP_TYPE.
     *
     * @return true if the row was inserted.
     */
    public boolean Insert_CREATE_TB_M_EXP_TYPE(Demo_Devening demo_devening, Context context) {
        // Opens a database from a fresh helper built on the context argument.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        // The keys must match the TB_M_EXP_TYPE column names that getTbMExpType looks up.
        contentValues.put("EXPTYPEID", demo_devening.getCONT_REN_NO());
        contentValues.put("EXPTYPENM", demo_devening.getCONT_REN_NO());
        contentValues.put("EXPDESC", demo_devening.getCONT_REN_NO());
        contentValues.put("ACTIVESTS", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEBY", demo_devening.getCONT_REN_NO());
        contentValues.put("UPADATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("UPDATEBY", demo_devening.getCONT_REN_NO());

        // A failed insert returns -1 rather than throwing.
        long id=sqLiteDatabase.insert("TB_M_EXP_TYPE",null,contentValues);
        sqLiteDatabase.close();

        // A positive row id is turned into true; -1 becomes false.
        if(id>0) {
            return true;
        }
        return false;
    }

    /**
     * It is used for getting values from TB_M_EXP_TYPE table using query
     *
     * @return The first column of every row, comma separated.
     */
    public String getTbType(Context context){
        // Reads from the database of the shared helper.
        SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from TB_M_EXP_TYPE",null);
        String data="";
        // Starting with moveToNext visits row 0 first; an empty table returns "".
        while(cursor.moveToNext()){
            String des=cursor.getString(0);
            // Builds "a, b, " style text with a trailing separator; a null first column shows as
            // null.
            data=data+des+", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }

    /**
     * It is used for getting values from TB_M_EXP_TYPE table using query
     *
     * @return The selected column values of every row.
     */
    public ArrayList<String> getTbMExpType(Context context){
        // Flat list holding eight strings per TB_M_EXP_TYPE row.
        ArrayList<String> data=new ArrayList<>();
        DBHelper db=new DBHelper(context);
        SQLiteDatabase sqLiteDatabase=db.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("select * from TB_M_EXP_TYPE ",null);
        // An empty result leaves the cursor after the last row, so the list stays empty.
        cursor.moveToFirst();

        while(!cursor.isAfterLast()){
            // Fixed order of eight puts column c of row r at index 8*r + c, so ACTIVESTS of the
            // first row is at index 3 and of the second row at 11.
            data.add(cursor.getString(cursor.getColumnIndex("EXPTYPEID")));
            data.add(cursor.getString(cursor.getColumnIndex("EXPTYPENM")));
            data.add(cursor.getString(cursor.getColumnIndex("EXPDESC")));
            data.add(cursor.getString(cursor.getColumnIndex("ACTIVESTS")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            data.add(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            // The move at the end of the body drives the isAfterLast exit.
            cursor.moveToNext();
        }
        return data;
    }

    /**
     * It is used for inserting values in TB_M_FUNCTION.
     *
     * @return true if the row was inserted.
     */
    public boolean Insert_CREATE_TB_M_FUNCTION(Demo_Devening demo_devening, Context context) {
        // A new helper from the passed context supplies the database.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        // Column names here must stay in step with those that getTb_M_Funct reads.
        contentValues.put("FUNCTYPEID", demo_devening.getCONT_REN_NO());
        contentValues.put("FUNCTYPENM", demo_devening.getCONT_REN_NO());
        contentValues.put("FUNCDESC", demo_devening.getCONT_REN_NO());
        contentValues.put("ACTIVESTS", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEBY", demo_devening.getCONT_REN_NO());
        contentValues.put("UPADATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("UPDATEBY", demo_devening.getCONT_REN_NO());

        // The row id is -1 when SQLite rejects the row.
        long id=sqLiteDatabase.insert("TB_M_FUNCTION",null,contentValues);
        sqLiteDatabase.close();

        // Success means a positive row id.
        if(id>0) {
            return true;
        }
        return false;
    }

    /**
     * It is used for getting values from TB_M_FUNCTION table using query
     *
     * @return The first column of every row, comma separated.
     */
    public String getTbFunct(Context context) {
        // Goes through the helper field set up in the constructor.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from TB_M_FUNCTION", null);
        String data = "";
        // The loop begins on row 0 and ends when moveToNext returns false; no rows gives "".
        while (cursor.moveToNext()) {
            String des = cursor.getString(0);
            // Appends value plus ", ", so rows with 1, 2, 4 give "1, 2, 4, ".
            data = data + des + ", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }

    /**
     * It is used for getting values from TB_M_FUNCTION table using query
     *
     * @return The selected column values of every row.
     */
    public ArrayList<String> getTb_M_Funct(Context context) {
        // Eight strings per TB_M_FUNCTION row, stored one row after another.
        ArrayList<String> data = new ArrayList<>();
        DBHelper db = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_M_FUNCTION ", null);
        // Empty results skip the loop because isAfterLast is already true.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column c of row r lands at 8*r + c; FUNCDESC of the third row is at 8*2 + 2 = 18.
            data.add(cursor.getString(cursor.getColumnIndex("FUNCTYPEID")));
            data.add(cursor.getString(cursor.getColumnIndex("FUNCTYPENM")));
            data.add(cursor.getString(cursor.getColumnIndex("FUNCDESC")));
            data.add(cursor.getString(cursor.getColumnIndex("ACTIVESTS")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            data.add(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            // The cursor steps forward after each row is copied.
            cursor.moveToNext();
        }
        return data;
    }

    /**
     * It is used for inserting values in TB_M_LOCATION.
     *
     * @return true if the last row was inserted.
     */
    public boolean Insert_CREATE_TB_M_LOCATION(List<TBMLOCATION> list, Context context) {
        // Opens one database for the whole list, so all elements are written through the same
        // connection before it is closed.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        // One ContentValues is reused for every element. Each pass puts the same eight keys again,
        // so nothing from the previous element leaks into the next row.
        ContentValues contentValues = new ContentValues();
        // Starting at 0 means an empty list never enters the loop and the method returns false
        // even though no insert failed.
        long id = 0;
        for (int i = 0; i < list.size(); i++) {

            // A null element in the list throws a NullPointerException here and the method ends
            // without a result.
            contentValues.put("LOCATIONID", list.get(i).getLOCATION_ID());
            contentValues.put("LOCATIONNAME", list.get(i).getLOCATION_NAME());
            contentValues.put("LOCATIONDESC", list.get(i).getLOCATION_DESC());
            contentValues.put("ACTIVESTS", list.get(i).getACTIVE_STS());
            contentValues.put("CREATEDT", list.get(i).getCREATE_DT());
            contentValues.put("CREATEBY", list.get(i).getCREATE_BY());
            contentValues.put("UPADATEDT", list.get(i).getUPADATE_DT());
            contentValues.put("UPDATEBY", list.get(i).getUPDATE_BY());

            // Only the last insert's id is kept. With three elements where the second fails and
            // the third succeeds, the method still returns true.
            id = sqLiteDatabase.insert("TB_M_LOCATION", null, contentValues);
        }
        sqLiteDatabase.close();

        // The result reflects the final element alone, as the javadoc describes, not the batch as
        // a whole.
        if (id > 0) {
            return true;
        }
        return false;
    }

    /**
     * Joins the first column of every TB_M_LOCATION row with ", " through the shared helper; an
     * empty table gives an empty string, and two rows holding 10 and 11 give "10, 11, ".
     */
    public String getTbMLocation(Context context){
        SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from TB_M_LOCATION",null);
        String data="";
        while(cursor.moveToNext()){
            String des=cursor.getString(0);
            data=data+des+", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }


    /**
     * It is used for getting values from TB_M_LOCATION table using query
     *
     * @return All the rows of TB_M_LOCATION.
     */
    public ArrayList<TBMLOCATION> getModule_Tb_MLocation(Context context) {
        // Collects one TBMLOCATION per row.
        ArrayList<TBMLOCATION> tbmlocation = new ArrayList<>();
        // Opens the database from a fresh helper on the given context and closes it after the
        // loop.
        SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_M_LOCATION ", null);
        // An empty table leaves the cursor after the end, so an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // A new DTO for each row. A field whose read fails keeps whatever the TBMLOCATION
            // constructor left in it.
            TBMLOCATION dto = new TBMLOCATION();

            // Each column is read in its own try block, so one bad value does not stop the other
            // fields of the row from being filled.
            try {
                // The value is read as text and parsed. A null or non-numeric LOCATIONID makes
                // parseInt throw NumberFormatException, the catch logs it, and the row is still
                // added without its id.
                dto.setLOCATION_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("LOCATIONID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setLOCATION_NAME(cursor.getString(cursor.getColumnIndex("LOCATIONNAME")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setLOCATION_DESC(cursor.getString(cursor.getColumnIndex("LOCATIONDESC")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // ACTIVESTS is parsed the same way, so "1" becomes 1 while a null leaves the field
                // at its default.
                dto.setACTIVE_STS(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ACTIVESTS"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_DT(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_BY(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPADATE_DT(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPDATE_BY(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Advancing before the add is harmless because the DTO is already filled; only the
            // cursor position changes.
            cursor.moveToNext();
            tbmlocation.add(dto);
        }
        cursor.close();
        sqLiteDatabase.close();

        return tbmlocation;
    }

    /**
     * Passing null as the where clause removes every row of TB_M_LOCATION through the shared
     * helper, so a later location insert starts from an empty table.
     */
    public void Delete_LocationData(Context context) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        sqLiteDatabase.delete("TB_M_LOCATION", null, null);
    }

    /**
     * It is used for inserting values in TB_M_MOD_TYPE.
     *
     * @return true if the row was inserted.
     */
    public boolean Insert_CREATE_TB_M_MOD_TYPE(Demo_Devening demo_devening, Context context) {
        // A fresh helper from the context supplies the database for this insert.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        // Six columns are written, matching the six that getTbModType reads.
        contentValues.put("MODULETYPE", demo_devening.getCONT_REN_NO());
        contentValues.put("MODULEDESC", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEBY", demo_devening.getCONT_REN_NO());
        contentValues.put("UPADATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("UPDATEBY", demo_devening.getCONT_REN_NO());

        // insert returns -1 if the row cannot be stored.
        long id=sqLiteDatabase.insert("TB_M_MOD_TYPE",null,contentValues);
        sqLiteDatabase.close();

        // A positive row id is the only success case.
        if(id>0) {
            return true;
        }
        return false;
    }

    /**
     * It is used for getting values from TB_M_MOD_TYPE table using query
     *
     * @return The first column of every row, comma separated.
     */
    public String getTb_Mod_Type(Context context){
        // Uses the constructor-built helper.
        SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from TB_M_MOD_TYPE",null);
        String data="";
        // Starts on row 0 and stops after the last one; an empty table gives "".
        while(cursor.moveToNext()){
            String des=cursor.getString(0);
            // Appends each first-column value with ", ", leaving a trailing separator.
            data=data+des+", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }
    /**
     * It is used for getting values from TB_M_MOD_TYPE table using query
     *
     * @return The selected column values of every row.
     */
    public ArrayList<String> getTbModType(Context context) {
        // Six strings per TB_M_MOD_TYPE row in one flat list.
        ArrayList<String> data = new ArrayList<>();
        DBHelper db = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_M_MOD_TYPE ", null);
        // With no rows the cursor is already after the end and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column c of row r is at index 6*r + c; MODULEDESC of the second row is at 6*1 + 1 =
            // 7.
            data.add(cursor.getString(cursor.getColumnIndex("MODULETYPE")));
            data.add(cursor.getString(cursor.getColumnIndex("MODULEDESC")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            data.add(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            // Stepping the cursor here ends the loop after the last row.
            cursor.moveToNext();
        }
        return data;
    }


    /**
     * Inserts sublocation data into the sqlite database.
     *
     * @param list,context rows to insert and the context for the DB helper
     * @return true if the last row was inserted.
     */
    public boolean Insert_Create_TB_M_SUB_LOCATION(List<TBMSUBLOCATION> list, Context context) {
        // One database is opened for the whole batch and closed after the loop.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        // The same ContentValues carries every row; all nine keys are overwritten on each pass.
        ContentValues contentValues = new ContentValues();
        // Stays 0 for an empty list, so that case returns false.
        long id = 0;
        for (int i = 0; i < list.size(); i++) {

            // A null element throws a NullPointerException before anything is written for it.
            contentValues.put("SUBLOCATIONID", list.get(i).getSUB_LOCATION_ID());
            contentValues.put("SUBLOCATIONNAME", list.get(i).getSUB_LOCATION_NAME());
            contentValues.put("SUBLOCATIONDESC", list.get(i).getSUB_LOCATION_DESC());
            contentValues.put("LOCATIONID", list.get(i).getLOCATION_ID());
            contentValues.put("ACTIVESTS", list.get(i).getACTIVE_STS());
            contentValues.put("CREATEDT", list.get(i).getCREATE_DT());
            contentValues.put("CREATEBY", list.get(i).getCREATE_BY());
            contentValues.put("UPADATEDT", list.get(i).getUPADATE_DT());
            contentValues.put("UPDATEBY", list.get(i).getUPDATE_BY());

            // Each pass replaces id, so only the final row's outcome reaches the return value.
            id = sqLiteDatabase.insert("TB_M_SUB_LOCATION", null, contentValues);
        }
        sqLiteDatabase.close();

        // With elements A, B, C where only A fails, the result is true, because only C's id is
        // checked.
        if (id > 0) {
            return true;
        }
        return false;
    }

    /**
     * It is used for getting values from TB_M_SUB_LOCATION table using query
     *
     * @return The first column of every row, comma separated.
     */
    public String getTbSubLoc(Context context) {
        // Reads through the helper made in the constructor.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from TB_M_SUB_LOCATION", null);
        String data = "";
        // moveToNext lands on row 0 first; no rows gives "".
        while (cursor.moveToNext()) {
            String des = cursor.getString(0);
            // Produces "x, y, " style text; null values appear as null.
            data = data + des + ", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }


    /**
     * This method is used for deleting all rows of TB_M_SUB_LOCATION.
     *
     * @param context for getting the context of the DB helper class.
     */
    public void Delete_SubLocationData(Context context) {
        // A null where clause deletes all TB_M_SUB_LOCATION rows through the shared helper.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        sqLiteDatabase.delete("TB_M_SUB_LOCATION", null, null);
    }

    /**
     * The method is used for reading all rows of TB_M_SUB_LOCATION into DTOs.
     *
     * @param context for getting the context from DB.
     * @return the list of rows.
     */
    public ArrayList<TBMSUBLOCATION> getSubLocation(Context context) {
        // One TBMSUBLOCATION per row.
        ArrayList<TBMSUBLOCATION> tbmsublocation = new ArrayList<>();
        // A helper built from the context argument provides the database, which is closed at the
        // end.
        SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_M_SUB_LOCATION ", null);
        // An empty table leaves isAfterLast true, so the result is an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Fields that fail to read keep the constructor's defaults.
            TBMSUBLOCATION dto = new TBMSUBLOCATION();

            try {
                // SUBLOCATIONID is stored as text and parsed. A null or non-numeric value throws
                // inside the try, gets logged, and the row continues without that id.
                dto.setSUB_LOCATION_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("SUBLOCATIONID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setSUB_LOCATION_NAME(cursor.getString(cursor.getColumnIndex("SUBLOCATIONNAME")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setSUB_LOCATION_DESC(cursor.getString(cursor.getColumnIndex("SUBLOCATIONDESC")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // LOCATIONID is parsed to an int the same way as the sublocation id.
                dto.setLOCATION_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("LOCATIONID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setACTIVE_STS(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ACTIVESTS"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_DT(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_BY(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPADATE_DT(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPDATE_BY(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The DTO is complete before the cursor moves, so moving first and adding after gives
            // the same result.
            cursor.moveToNext();
            tbmsublocation.add(dto);
        }
        cursor.close();
        sqLiteDatabase.close();

        return tbmsublocation;
    }

    /**
     * It is used for inserting values in TB_R_CONT_MODULE_DET.
     *
     * @return true if the row was inserted.
     */
    public boolean Insert_CREATE_TIES_Module_Details_Table(Demo_Devening demo_devening, Context context) {
        // Uses a fresh helper from the passed context.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        // Seven columns are written, matching those that getTiesDetails reads.
        contentValues.put("ISOCONTNUM", demo_devening.getCONT_REN_NO());
        contentValues.put("CONTRENNO", demo_devening.getCONT_REN_NO());
        contentValues.put("MODULECNT", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEBY", demo_devening.getCONT_REN_NO());
        contentValues.put("UPADATEDT", demo_devening.getCONT_REN_NO());
        contentValues.put("UPDATEBY", demo_devening.getCONT_REN_NO());

        // A rejected row yields -1 from insert.
        long id=sqLiteDatabase.insert("TB_R_CONT_MODULE_DET",null,contentValues);
        sqLiteDatabase.close();

        // Any positive row id counts as success.
        if(id>0) {
            return true;
        }
        return false;
    }

    /**
     * It is used for getting values from TB_R_CONT_MODULE_DET table using query
     *
     * @return The first column of every row, comma separated.
     */
    public String getTiesModuleDetails(Context context){
        // Reads through the shared helper.
        SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from TB_R_CONT_MODULE_DET",null);
        String data="";
        // Row 0 is visited first; an empty table returns "".
        while(cursor.moveToNext()){
            String des=cursor.getString(0);
            // Each value plus ", " is appended, so "A1, A2, " for two rows.
            data=data+des+", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }

    /**
     * It is used for getting values from TB_R_CONT_MODULE_DET table using query
     *
     * @return The selected column values of every row.
     */
    public ArrayList<String> getTiesDetails(Context context) {
        // Seven strings per TB_R_CONT_MODULE_DET row in a flat list.
        ArrayList<String> data = new ArrayList<>();
        DBHelper db = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_R_CONT_MODULE_DET ", null);
        // An empty result skips the loop.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column c of row r is at index 7*r + c; MODULECNT of the second row is at 7*1 + 2 =
            // 9.
            data.add(cursor.getString(cursor.getColumnIndex("ISOCONTNUM")));
            data.add(cursor.getString(cursor.getColumnIndex("CONTRENNO")));
            data.add(cursor.getString(cursor.getColumnIndex("MODULECNT")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            data.add(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            data.add(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            // Advances so that isAfterLast ends the loop.
            cursor.moveToNext();
        }
        return data;
    }

    /**
     * Inserts devanning data into the sqlite database.
     *
     * @param list,context rows to insert and the context for the DB helper
     * @return true if the last row was inserted.
     */
    public boolean Insert_CREATE_Module_De_Vanning(List<DEVANNING> list, Context context) {
        // One database serves the whole list and is closed after the loop.
        DBHelper helper = new DBHelper(context);
        // Opens with getWritableDatabase, which throws if the database cannot be opened for
        // writing, where getReadableDatabase could fall back to read-only.
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        // A single ContentValues is refilled with the same nineteen keys for each element.
        ContentValues contentValues = new ContentValues();
        // Remains 0 for an empty list, which makes the method return false.
        long id = 0;
        for (int i = 0; i < list.size(); i++) {

            contentValues.put("ISOCONTNUM", list.get(i).getISO_CONT_NUM());
            contentValues.put("CONTRENNO", list.get(i).getCONT_REN_NO());
            contentValues.put("MODBARCD", list.get(i).getMOD_BAR_CD());
            contentValues.put("MODULETYPE", list.get(i).getMODULE_TYPE());
            contentValues.put("SCANDT", list.get(i).getSCAN_DT());
            contentValues.put("SCANTM", list.get(i).getSCAN_TM());
            // The DTO's sublocation id is stored under LOCATIONID, and getModule_De_Vanning reads
            // LOCATIONID back into setSUB_LOC_ID, so both methods must change together.
            contentValues.put("LOCATIONID", list.get(i).getSUB_LOC_ID());
            contentValues.put("USERID", list.get(i).getUSER_ID());
            contentValues.put("FUNCTIONID", list.get(i).getFUNCTION_ID());
            contentValues.put("DEVID", list.get(i).getDEV_ID());
            contentValues.put("MODST", list.get(i).getMOD_ST());
            contentValues.put("MODSTREMARK", list.get(i).getMOD_ST_REMARK());
            contentValues.put("MODIMAGEPATH", list.get(i).getMOD_IMAGE_PATH());
            // RECSYNCST is written as given here and parsed back to an int by the reader.
            contentValues.put("RECSYNCST", list.get(i).getREC_SYNC_ST());
            contentValues.put("CREATEDT", list.get(i).getCREATE_DT());
            contentValues.put("CREATEBY", list.get(i).getCREATE_BY());
            contentValues.put("UPADATEDT", list.get(i).getUPADATE_DT());
            contentValues.put("UPDATEBY", list.get(i).getUPDATE_BY());
            contentValues.put("UPLOADEDS", list.get(i).getUPLOADED());


            // id is overwritten on each pass; only the final element's insert decides the result.
            id = sqLiteDatabase.insert("TB_R_DEVANNING", null, contentValues);
        }
        sqLiteDatabase.close();

        // A batch of four where the last insert fails returns false even if the first three were
        // stored.
        if (id > 0) {
            return true;
        }
        return false;
    }

    public void getData(Context context) {
        DBHelper db = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_R_DEVANNING", null);
    }


    /**
     * Reads the devanning table.
     *
     * @return The first column of every row, comma separated.
     */
    public String getDevanning(Context context) {
        SQLAdapter adapter=new SQLAdapter(context);
        // Reads through the helper created in the constructor.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_R_DEVANNING", null);
        String data = "";
        // The first moveToNext moves to row 0, and an empty table returns "".
        while (cursor.moveToNext()) {
            // Index 0 is whichever column TB_R_DEVANNING defines first, whatever the local
            // variable is called.
            String scandt = cursor.getString(0);
            // Gives "v1, v2, " style text with a trailing separator.
            data = data +scandt+ ", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }

    /**
     * The method is used for reading all rows of TB_R_DEVANNING into DTOs.
     *
     * @param context for getting the context from DB.
     * @return the list of rows.
     */
    public ArrayList<DEVANNING> getModule_De_Vanning(Context context) {
        // One DEVANNING DTO per row.
        ArrayList<DEVANNING> devanning = new ArrayList<>();
        // A fresh helper from the context opens the database, which is closed once all rows are
        // read.
        SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_R_DEVANNING", null);
        // On an empty table the cursor is already after the end, and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Every field is set in its own try, so one failing column leaves only that field at
            // its default.
            DEVANNING dto = new DEVANNING();

            try {
                // String columns are copied as they are; getString returns null for a NULL cell,
                // and the setter receives that null.
                dto.setISO_CONT_NUM(cursor.getString(cursor.getColumnIndex("ISOCONTNUM")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCONT_REN_NO(cursor.getString(cursor.getColumnIndex("CONTRENNO")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_BAR_CD(cursor.getString(cursor.getColumnIndex("MODBARCD")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMODULE_TYPE(cursor.getString(cursor.getColumnIndex("MODULETYPE")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setSCAN_DT(cursor.getString(cursor.getColumnIndex("SCANDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setSCAN_TM(cursor.getString(cursor.getColumnIndex("SCANTM")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // LOCATIONID is parsed into the sublocation id, mirroring how
                // Insert_CREATE_Module_De_Vanning writes SUB_LOC_ID into that column; a
                // non-numeric value is logged and skipped.
                dto.setSUB_LOC_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("LOCATIONID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUSER_ID(cursor.getString(cursor.getColumnIndex("USERID")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // FUNCTIONID is parsed from text to int; a null value throws
                // NumberFormatException, which is caught.
                dto.setFUNCTION_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FUNCTIONID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setDEV_ID(cursor.getString(cursor.getColumnIndex("DEVID")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_ST(cursor.getString(cursor.getColumnIndex("MODST")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_ST_REMARK(cursor.getString(cursor.getColumnIndex("MODSTREMARK")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_IMAGE_PATH(cursor.getString(cursor.getColumnIndex("MODIMAGEPATH")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // RECSYNCST is parsed to an int the same way, so "0" becomes 0.
                dto.setREC_SYNC_ST(Integer.parseInt(cursor.getString(cursor.getColumnIndex("RECSYNCST"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_DT(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_BY(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPADATE_DT(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPDATE_BY(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPLOADED(cursor.getString(cursor.getColumnIndex("UPLOADEDS")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The DTO is added before the cursor advances; in the location readers the order is
            // reversed, with the same result.
            devanning.add(dto);
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();

        return devanning;
    }

    /**
     * This method is used for deleting all rows of TB_R_DEVANNING.
     *
     * @param context for getting the context of the DB helper class.
     */
    public void Delete_Devanning(Context context) {
        // Deletes every TB_R_DEVANNING row through the shared helper, because the where clause is
        // null.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        sqLiteDatabase.delete("TB_R_DEVANNING", null, null);
    }

    /**
     * Inserts export vanning data into the sqlite database.
     *
     * @param list,context rows to insert and the context for the DB helper
     * @return true if the last row was inserted.
     */
    public boolean Insert_CREATE_Module_Export(List<EXPORTVANNING> list, Context context) {
        // One database for the whole list, closed after the loop.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        // Reused across rows; each pass overwrites all twenty-two keys.
        ContentValues contentValues = new ContentValues();
        // Stays 0 when the list is empty, so that case reports false.
        long id = 0;
        for (int i = 0; i < list.size(); i++) {

            contentValues.put("ISOCONTNUM", list.get(i).getISO_CONT_NUM());
            contentValues.put("CONTRENNO", list.get(i).getCONT_REN_NO());
            contentValues.put("MODBARCD", list.get(i).getMOD_BAR_CD());
            contentValues.put("MODULETYPE", list.get(i).getMODULE_TYPE());
            contentValues.put("SCANDT", list.get(i).getSCAN_DT());
            contentValues.put("SCANTM", list.get(i).getSCAN_TM());
            // The sublocation id goes into EXPLOCID, and getModule_Module_Export reads EXPLOCID
            // back into setSUB_LOC_ID; the column name and both methods must agree.
            contentValues.put("EXPLOCID", list.get(i).getSUB_LOC_ID());
            contentValues.put("EXPTYPEID", list.get(i).getEXP_TYPE_ID());
            contentValues.put("BINID", list.get(i).getBIN_ID());
            // BINCOUNT is stored from the DTO and parsed back to an int on read.
            contentValues.put("BINCOUNT", list.get(i).getBIN_COUNT());
            contentValues.put("USERID", list.get(i).getUSER_ID());
            contentValues.put("FUNCTIONID", list.get(i).getFUNCTION_ID());
            contentValues.put("DEVID", list.get(i).getDEV_ID());
            contentValues.put("MODST", list.get(i).getMOD_ST());
            contentValues.put("MODSTREMARK", list.get(i).getMOD_ST_REMARK());
            contentValues.put("MODIMAGEPATH", list.get(i).getMOD_IMAGE_PATH());
            contentValues.put("RECSYNCST", list.get(i).getREC_SYNC_ST());
            contentValues.put("CREATEDT", list.get(i).getCREATE_DT());
            contentValues.put("CREATEBY", list.get(i).getCREATE_BY());
            contentValues.put("UPADATEDT", list.get(i).getUPADATE_DT());
            contentValues.put("UPDATEBY", list.get(i).getUPDATE_BY());
            contentValues.put("UPLOADEDS", list.get(i).getUPLOADED());


            // Only the last insert's row id survives the loop.
            id = sqLiteDatabase.insert("TB_R_EXPORT_VANNING", null, contentValues);
        }
        sqLiteDatabase.close();

        // Success of the final element alone decides the result.
        if (id > 0) {
            return true;
        }
        return false;


    }

    /**
     * Reads the export vanning table.
     *
     * @return The first column of every row, comma separated.
     */
    public String getModuleExport(Context context) {
        // Uses the shared helper from the constructor.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from TB_R_EXPORT_VANNING", null);
        String data = "";
        // Visits row 0 first; no rows leaves "".
        while (cursor.moveToNext()) {
            String scandt = cursor.getString(0);
            // Appends value plus ", " for each row, whatever column comes first in the table.
            data = data + scandt + ", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }

    /**
     * The method is used for reading all rows of TB_R_EXPORT_VANNING into DTOs.
     *
     * @param context for getting the context from DB.
     * @return the list of rows.
     */
    public ArrayList<EXPORTVANNING> getModule_Module_Export(Context context) {
        // Builds one EXPORTVANNING per row.
        ArrayList<EXPORTVANNING> exportvanning = new ArrayList<>();
        // Opens from a new helper on the context and closes at the end.
        SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_R_EXPORT_VANNING", null);
        // An empty table gives an empty list, since isAfterLast is already true.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each field is read in its own try, so partial rows are still added.
            EXPORTVANNING dto = new EXPORTVANNING();

            try {
                dto.setISO_CONT_NUM(cursor.getString(cursor.getColumnIndex("ISOCONTNUM")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCONT_REN_NO(cursor.getString(cursor.getColumnIndex("CONTRENNO")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_BAR_CD(cursor.getString(cursor.getColumnIndex("MODBARCD")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMODULE_TYPE(cursor.getString(cursor.getColumnIndex("MODULETYPE")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setSCAN_DT(cursor.getString(cursor.getColumnIndex("SCANDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setSCAN_TM(cursor.getString(cursor.getColumnIndex("SCANTM")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // EXPLOCID is parsed into the sublocation id, matching how the insert wrote
                // SUB_LOC_ID there.
                dto.setSUB_LOC_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("EXPLOCID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // EXPTYPEID, BINID and BINCOUNT are all stored as text-readable values and parsed
                // to int; any null or non-numeric one is logged and left at its default.
                dto.setEXP_TYPE_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("EXPTYPEID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setBIN_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("BINID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setBIN_COUNT(Integer.parseInt(cursor.getString(cursor.getColumnIndex("BINCOUNT"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUSER_ID(cursor.getString(cursor.getColumnIndex("USERID")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setFUNCTION_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FUNCTIONID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setDEV_ID(cursor.getString(cursor.getColumnIndex("DEVID")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_ST(cursor.getString(cursor.getColumnIndex("MODST")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_ST_REMARK(cursor.getString(cursor.getColumnIndex("MODSTREMARK")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_IMAGE_PATH(cursor.getString(cursor.getColumnIndex("MODIMAGEPATH")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setREC_SYNC_ST(Integer.parseInt(cursor.getString(cursor.getColumnIndex("RECSYNCST"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_DT(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_BY(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPADATE_DT(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPDATE_BY(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPLOADED(cursor.getString(cursor.getColumnIndex("UPLOADEDS")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Added before the cursor moves on, so each DTO matches the row it was read from.
            exportvanning.add(dto);
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();

        return exportvanning;
    }

    /**
     * This method is used for deleting all rows of TB_R_EXPORT_VANNING.
     *
     * @param context for getting the context of the DB helper class.
     */
    public void Delete_ModuleExport(Context context) {
        // A null where clause empties TB_R_EXPORT_VANNING through the shared helper.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        sqLiteDatabase.delete("TB_R_EXPORT_VANNING", null, null);
    }

    /**
     * Inserts empty collection data into the sqlite database.
     *
     * @param list,context rows to insert and the context for the DB helper
     * @return true if the last row was inserted.
     */
    public boolean Insert_CREATE_Module_Empty_Collection(List<EMPTYCOLLECT> list, Context context) {
        // One database is used for the whole list and closed after the loop.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        // The same ContentValues is refilled with all seventeen keys for each element.
        ContentValues contentValues = new ContentValues();
        // Left at 0 for an empty list, so the method returns false.
        long id = 0;
        for (int i = 0; i < list.size(); i++) {

            contentValues.put("MODBARCD", list.get(i).getMOD_BAR_CD());
            contentValues.put("MODULETYPE", list.get(i).getMODULE_TYPE());
            contentValues.put("SCANDT", list.get(i).getSCAN_DT());
            contentValues.put("SCANTM", list.get(i).getSCAN_TM());
            // Unlike devanning and export, the sublocation id is stored under SUBLOCID, which
            // getModule_Empty_Collection reads back.
            contentValues.put("SUBLOCID", list.get(i).getSUB_LOC_ID());
            contentValues.put("USERID", list.get(i).getUSER_ID());
            contentValues.put("FUNCTIONID", list.get(i).getFUNCTION_ID());
            contentValues.put("DEVID", list.get(i).getDEV_ID());
            contentValues.put("MODST", list.get(i).getMOD_ST());
            contentValues.put("MODSTREMARK", list.get(i).getMOD_ST_REMARK());
            contentValues.put("MODIMAGEPATH", list.get(i).getMOD_IMAGE_PATH());
            contentValues.put("RECSYNCST", list.get(i).getREC_SYNC_ST());
            contentValues.put("CREATEDT", list.get(i).getCREATE_DT());
            contentValues.put("CREATEBY", list.get(i).getCREATE_BY());
            contentValues.put("UPADATEDT", list.get(i).getUPADATE_DT());
            contentValues.put("UPDATEBY", list.get(i).getUPDATE_BY());
            contentValues.put("UPLOADEDS", list.get(i).getUPLOADED());


            // Each insert replaces id, so only the final row's result counts.
            id = sqLiteDatabase.insert("TB_R_MOD_EMPTY_COLLECT", null, contentValues);
        }
        sqLiteDatabase.close();

        // With two elements where the first fails and the second succeeds, the result is true.
        if (id > 0) {
            return true;
        }
        return false;


    }

    /**
     * Reads the empty collection table.
     *
     * @return The first column of every row, comma separated.
     */
    public String getEmptycollection(Context context) {
        // Reads through the shared helper.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from TB_R_MOD_EMPTY_COLLECT", null);
        String data = "";
        // Starts at row 0; an empty table gives "".
        while (cursor.moveToNext()) {
            String scandt = cursor.getString(0);
            // Values are joined with ", ", leaving a trailing separator.
            data = data + scandt + ", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }

    /**
     * The method is used for reading all rows of TB_R_MOD_EMPTY_COLLECT into DTOs.
     *
     * @param context for getting the context from DB.
     * @return the list of rows.
     */
    public ArrayList<EMPTYCOLLECT> getModule_Empty_Collection(Context context) {
        // One EMPTYCOLLECT per row.
        ArrayList<EMPTYCOLLECT> emptycollect = new ArrayList<>();
        // A new helper from the context opens the database, and it is closed after the loop.
        SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_R_MOD_EMPTY_COLLECT", null);
        // An empty table returns an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Per-field try blocks let a row with one bad column still be added.
            EMPTYCOLLECT dto = new EMPTYCOLLECT();

            try {
                dto.setMOD_BAR_CD(cursor.getString(cursor.getColumnIndex("MODBARCD")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMODULE_TYPE(cursor.getString(cursor.getColumnIndex("MODULETYPE")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setSCAN_DT(cursor.getString(cursor.getColumnIndex("SCANDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setSCAN_TM(cursor.getString(cursor.getColumnIndex("SCANTM")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // SUBLOCID is parsed from text; a null or non-numeric value is logged and the
                // field keeps its default.
                dto.setSUB_LOC_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("SUBLOCID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUSER_ID(cursor.getString(cursor.getColumnIndex("USERID")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setFUNCTION_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FUNCTIONID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setDEV_ID(cursor.getString(cursor.getColumnIndex("DEVID")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_ST(cursor.getString(cursor.getColumnIndex("MODST")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_ST_REMARK(cursor.getString(cursor.getColumnIndex("MODSTREMARK")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_IMAGE_PATH(cursor.getString(cursor.getColumnIndex("MODIMAGEPATH")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // RECSYNCST is parsed to int; "1" gives 1 and a NULL cell is caught and skipped.
                dto.setREC_SYNC_ST(Integer.parseInt(cursor.getString(cursor.getColumnIndex("RECSYNCST"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_DT(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_BY(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPADATE_DT(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPDATE_BY(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPLOADED(cursor.getString(cursor.getColumnIndex("UPLOADEDS")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Added first, then the cursor moves to the next row.
            emptycollect.add(dto);
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();

        return emptycollect;
    }

    /**
     * This method is used for deleting all rows of TB_R_MOD_EMPTY_COLLECT.
     *
     * @param context for getting the context of the DB helper class.
     */
    public void Delete_EmptyCollection(Context context) {
        // Removes all TB_R_MOD_EMPTY_COLLECT rows through the shared helper.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        sqLiteDatabase.delete("TB_R_MOD_EMPTY_COLLECT", null, null);
    }






    /**
     * Inserts supply data into the sqlite database.
     *
     * @param list,context rows to insert and the context for the DB helper
     * @return true if the last row was inserted.
     */


    public boolean Insert_CREATE_Module_Supply(List<SUPPLY> list, Context context) {
        // Uses one database for all elements and closes it after the loop.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        // A single ContentValues is reused, with all seventeen keys overwritten per element.
        ContentValues contentValues = new ContentValues();
        // Remains 0 if the list is empty, which gives false.
        long id = 0;
        for (int i = 0; i < list.size(); i++) {

            contentValues.put("MODBARCD", list.get(i).getMOD_BAR_CD());
            contentValues.put("MODULETYPE", list.get(i).getMODULE_TYPE());
            contentValues.put("SCANDT", list.get(i).getSCAN_DT());
            contentValues.put("SCANTM", list.get(i).getSCAN_TM());
            // The sublocation id goes into SUBLOCID, the same column that getModule_Module_Supply
            // parses back.
            contentValues.put("SUBLOCID", list.get(i).getSUB_LOC_ID());
            contentValues.put("USERID", list.get(i).getUSER_ID());
            contentValues.put("FUNCTIONID", list.get(i).getFUNCTION_ID());
            contentValues.put("DEVID", list.get(i).getDEV_ID());
            contentValues.put("MODST", list.get(i).getMOD_ST());
            contentValues.put("MODSTREMARK", list.get(i).getMOD_ST_REMARK());
            contentValues.put("MODIMAGEPATH", list.get(i).getMOD_IMAGE_PATH());
            contentValues.put("RECSYNCST", list.get(i).getREC_SYNC_ST());
            contentValues.put("CREATEDT", list.get(i).getCREATE_DT());
            contentValues.put("CREATEBY", list.get(i).getCREATE_BY());
            contentValues.put("UPADATEDT", list.get(i).getUPADATE_DT());
            contentValues.put("UPDATEBY", list.get(i).getUPDATE_BY());
            contentValues.put("UPLOADEDS", list.get(i).getUPLOADED());


            // Only the last element's row id is kept.
            id = sqLiteDatabase.insert("TB_R_MOD_SUPPLY", null, contentValues);
        }
        sqLiteDatabase.close();

        // A positive id from the final insert is the only success test.
        if (id > 0) {
            return true;
        }
        return false;

    }


    /**
     * Reads the supply table.
     *
     * @return The first column of every row, comma separated.
     */
    public String getModuleSupply(Context context) {
        // Reads through the helper from the constructor.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from TB_R_MOD_SUPPLY", null);
        String data = "";
        // Row 0 comes first; an empty table returns "".
        while (cursor.moveToNext()) {
            String scandt = cursor.getString(0);
            // Appends each first-column value with ", ".
            data = data + scandt + ", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }


    /**
     * The method is used for reading all rows of TB_R_MOD_SUPPLY into DTOs.
     *
     * @param context for getting the context from DB.
     * @return the list of rows.
     */
    public ArrayList<SUPPLY> getModule_Module_Supply(Context context) {
        // One SUPPLY per row.
        ArrayList<SUPPLY> supply = new ArrayList<>();
        // A fresh helper on the context opens the database, which is closed once reading is done.
        SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_R_MOD_SUPPLY", null);
        // An empty table leaves isAfterLast true, so the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Fields left unset by a failed read keep the SUPPLY constructor's defaults.
            SUPPLY dto = new SUPPLY();
            try {
                dto.setMOD_BAR_CD(cursor.getString(cursor.getColumnIndex("MODBARCD")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMODULE_TYPE(cursor.getString(cursor.getColumnIndex("MODULETYPE")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setSCAN_DT(cursor.getString(cursor.getColumnIndex("SCANDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setSCAN_TM(cursor.getString(cursor.getColumnIndex("SCANTM")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // SUBLOCID is parsed to int; a failure is logged and the row is still added.
                dto.setSUB_LOC_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("SUBLOCID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUSER_ID(cursor.getString(cursor.getColumnIndex("USERID")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // FUNCTIONID is parsed the same way, so "7" becomes 7.
                dto.setFUNCTION_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FUNCTIONID"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setDEV_ID(cursor.getString(cursor.getColumnIndex("DEVID")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_ST(cursor.getString(cursor.getColumnIndex("MODST")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_ST_REMARK(cursor.getString(cursor.getColumnIndex("MODSTREMARK")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMOD_IMAGE_PATH(cursor.getString(cursor.getColumnIndex("MODIMAGEPATH")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setREC_SYNC_ST(Integer.parseInt(cursor.getString(cursor.getColumnIndex("RECSYNCST"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_DT(cursor.getString(cursor.getColumnIndex("CREATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATE_BY(cursor.getString(cursor.getColumnIndex("CREATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPADATE_DT(cursor.getString(cursor.getColumnIndex("UPADATEDT")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPDATE_BY(cursor.getString(cursor.getColumnIndex("UPDATEBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUPLOADED(cursor.getString(cursor.getColumnIndex("UPLOADEDS")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The filled DTO is added before the cursor advances.
            supply.add(dto);
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();

        return supply;
    }


    /**
     * This method is used for deleting all rows of TB_R_MOD_SUPPLY.
     * @param context for getting the context of the DB helper class.
     */
    public void Delete_ModuleSupply(Context context) {
        // Deletes every TB_R_MOD_SUPPLY row through the shared helper.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        sqLiteDatabase.delete("TB_R_MOD_SUPPLY", null, null);
    }

    /**
     * Inserts a group row into TIES_MGROUP.
     *
     * @param context db helper instance are
     * @return true if the row was inserted.
     */
    public boolean Insert_CREATE_TB_M_ROLES(Demo_Devening demo_devening, Context context) {
        // Writes one TIES_MGROUP row using a helper built from the context.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        // Column names follow the TIES_MGROUP layout, which uses CREATEDBY/CREATEDON rather than
        // the CREATEDT/CREATEBY pair of the master tables.
        contentValues.put("USERGROUP", demo_devening.getCONT_REN_NO());
        contentValues.put("GROUPDESC", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEDBY", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEDON", demo_devening.getCONT_REN_NO());
        contentValues.put("MODIFIEDBY", demo_devening.getCONT_REN_NO());
        contentValues.put("MODIFIEDON", demo_devening.getCONT_REN_NO());
        contentValues.put("GROUPTYPE", demo_devening.getCONT_REN_NO());
        contentValues.put("EMAIL", demo_devening.getCONT_REN_NO());

        // A rejected row yields -1.
        long id=sqLiteDatabase.insert("TIES_MGROUP",null,contentValues);
        sqLiteDatabase.close();

        // A positive row id means the group row was stored.
        if(id>0) {
            return true;
        }
        return false;


    }
    /**
     * Inserts a module row into TIES_MMODULE.
     *
     * @param context db helper instance are
     * @return true if the row was inserted.
     */
    public boolean Insert_CREATE_Ties_Module(Demo_Devening demo_devening, Context context) {
        // A fresh helper from the context opens the database for this single insert.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        // Twenty-three TIES_MMODULE columns are filled in one ContentValues.
        contentValues.put("IMPCODE", demo_devening.getCONT_REN_NO());
        contentValues.put("SUPPLIERCODE", demo_devening.getCONT_REN_NO());
        contentValues.put("CFC", demo_devening.getCONT_REN_NO());
        contentValues.put("IMPLINECD", demo_devening.getCONT_REN_NO());
        contentValues.put("MODULETYPE", demo_devening.getCONT_REN_NO());
        contentValues.put("MODULEDESC", demo_devening.getCONT_REN_NO());
        contentValues.put("MODULEVOL", demo_devening.getCONT_REN_NO());
        contentValues.put("MINVOL", demo_devening.getCONT_REN_NO());
        contentValues.put("INNERVOL", demo_devening.getCONT_REN_NO());
        contentValues.put("NETWT", demo_devening.getCONT_REN_NO());
        contentValues.put("GROSSWT", demo_devening.getCONT_REN_NO());
        contentValues.put("LENGTH", demo_devening.getCONT_REN_NO());
        contentValues.put("BREADTH", demo_devening.getCONT_REN_NO());
        contentValues.put("HEIGHT", demo_devening.getCONT_REN_NO());
        contentValues.put("MINWT", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEDON", demo_devening.getCONT_REN_NO());
        contentValues.put("CREATEDBY", demo_devening.getCONT_REN_NO());
        contentValues.put("MODIFIEDON", demo_devening.getCONT_REN_NO());
        contentValues.put("MODIFIEDBY", demo_devening.getCONT_REN_NO());
        contentValues.put("RETMODYN", demo_devening.getCONT_REN_NO());
        contentValues.put("RETMODPRICE", demo_devening.getCONT_REN_NO());
        contentValues.put("DURABLEMOD", demo_devening.getCONT_REN_NO());
        contentValues.put("KITYN", demo_devening.getCONT_REN_NO());

        // insert reports failure as -1 instead of throwing.
        long id=sqLiteDatabase.insert("TIES_MMODULE",null,contentValues);
        sqLiteDatabase.close();

        // Only a positive id returns true.
        if(id>0) {
            return true;
        }
        return false;


    }
    /**
     * Inserts user data into TIES_MUSER.
     *
     * @param list,context rows to insert and the context for the DB helper
     * @return true if the last row was inserted.
     */
    public boolean Insert_CREATE_TB_MMUSER(List<TIESMUSER> list, Context context) {
        // Opens one database for all user rows and closes it after the loop.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        // Reused for every user; all nineteen keys are overwritten on each pass.
        ContentValues contentValues = new ContentValues();
        // An empty list leaves this at 0, so the result is false.
        long id = 0;
        for (int i = 0; i < list.size(); i++) {

            // The keys must match those that getTBMMUSER reads back by name.
            contentValues.put("USERNAME", list.get(i).getUSER_NAME());
            contentValues.put("USERGROUP", list.get(i).getUSER_GROUP());
            contentValues.put("USERDESC", list.get(i).getUSER_DESC());
            contentValues.put("PASSWORD", list.get(i).getPASSWORD());
            contentValues.put("EXPIRYDATE", list.get(i).getEXPIRY_DATE());
            contentValues.put("LASTLOGINDATE", list.get(i).getLAST_LOGIN_DATE());
            contentValues.put("CREATEDBY", list.get(i).getCREATED_BY());
            contentValues.put("CREATEDON", list.get(i).getCREATED_ON());
            contentValues.put("MODIFIEDBY", list.get(i).getMODIFIED_BY());
            contentValues.put("MODIFIEDON", list.get(i).getMODIFIED_ON());
            contentValues.put("USERID", list.get(i).getUSER_ID());
            contentValues.put("EMAILID", list.get(i).getEMAIL_ID());
            contentValues.put("ACTIVEYN", list.get(i).getACTIVE_YN());
            contentValues.put("DEACTIVEDATE", list.get(i).getDEACTIVE_DATE());
            contentValues.put("STATUSRIGHTS", list.get(i).getSTATUS_RIGHTS());
            contentValues.put("REFIDCREATION", list.get(i).getREF_IDCREATION());
            contentValues.put("REFIDDEACTIVATE", list.get(i).getREF_IDDEACTIVATE());
            contentValues.put("CONTRACTORYN", list.get(i).getCONTRACTOR_YN());
            contentValues.put("AUTOPAUSEREMARK", list.get(i).getAUTO_PAUSE_REMARK());

            // Each pass replaces id, so only the last user's insert decides the result.
            id = sqLiteDatabase.insert("TIES_MUSER", null, contentValues);
        }
        sqLiteDatabase.close();

        // Three users where only the last fails gives false, even though two were stored.
        if (id > 0) {
            return true;
        }
        return false;


    }
    /**
     * This method is used for deleting all rows of TIES_MUSER.
     *
     * @param context for getting the context of the DB helper class.
     */
    public void Delete_UserMaster(Context context){
        // A null where clause clears every TIES_MUSER row through the shared helper.
        SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();
        sqLiteDatabase.delete("TIES_MUSER",null,null);
    }

    /**
     * for getting values from TIES_MUSER using query.
     *
     * @return The first column of every row, comma separated.
     */
    public String getUser(Context context){
        // Reads through the shared helper.
        SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from TIES_MUSER",null);
        String data="";
        // Begins at row 0; an empty table gives "".
        while(cursor.moveToNext()){
            String des=cursor.getString(0);
            // Appends value plus ", " for each user row.
            data=data+des+", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }
    /**
     * for getting values from TIES_MUSER table using query
     *
     * @return All the rows of TIES_MUSER.
     */
    public ArrayList<TIESMUSER> getTBMMUSER(Context context) {
        // One TIESMUSER per row.
        ArrayList<TIESMUSER> tiesmuser = new ArrayList<>();
        // A new helper from the context opens the database, which is closed after the loop.
        SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TIES_MUSER ", null);
        // An empty table produces an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each field is read in its own try, so one bad column leaves only that field unset.
            TIESMUSER dto = new TIESMUSER();
            try {
                dto.setUSER_NAME(cursor.getString(cursor.getColumnIndex("USERNAME")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // USERGROUP is parsed from text to int; a null or non-numeric value is logged and
                // the group keeps its default.
                dto.setUSER_GROUP(Integer.parseInt(cursor.getString(cursor.getColumnIndex("USERGROUP"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUSER_DESC(cursor.getString(cursor.getColumnIndex("USERDESC")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setPASSWORD(cursor.getString(cursor.getColumnIndex("PASSWORD")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setEXPIRY_DATE(cursor.getString(cursor.getColumnIndex("EXPIRYDATE")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setLAST_LOGIN_DATE(cursor.getString(cursor.getColumnIndex("LASTLOGINDATE")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATED_BY(cursor.getString(cursor.getColumnIndex("CREATEDBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCREATED_ON(cursor.getString(cursor.getColumnIndex("CREATEDON")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMODIFIED_BY(cursor.getString(cursor.getColumnIndex("MODIFIEDBY")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setMODIFIED_ON(cursor.getString(cursor.getColumnIndex("MODIFIEDON")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setUSER_ID(cursor.getString(cursor.getColumnIndex("USERID")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setEMAIL_ID(cursor.getString(cursor.getColumnIndex("EMAILID")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setACTIVE_YN(cursor.getString(cursor.getColumnIndex("ACTIVEYN")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setDEACTIVE_DATE(cursor.getString(cursor.getColumnIndex("DEACTIVEDATE")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setSTATUS_RIGHTS(cursor.getString(cursor.getColumnIndex("STATUSRIGHTS")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setREF_IDCREATION(cursor.getString(cursor.getColumnIndex("REFIDCREATION")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setREF_IDDEACTIVATE(cursor.getString(cursor.getColumnIndex("REFIDDEACTIVATE")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setCONTRACTOR_YN(cursor.getString(cursor.getColumnIndex("CONTRACTORYN")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setAUTO_PAUSE_REMARK(cursor.getString(cursor.getColumnIndex("AUTOPAUSEREMARK")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The DTO is added before the cursor steps to the next row.
            tiesmuser.add(dto);
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();

        return tiesmuser;
    }
    /**
     * Inserts ties data into the sqlite database.
     *
     * @param list,context rows to insert and the context for the DB helper
     * @return true if the last row was inserted.
     */
    public boolean Insert_CREATE_TIES_DATA(List<TIESDATum> list, Context context) {
        // Opens one database for the whole list and closes it after the loop.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        // The same ContentValues is refilled with all six keys for every element.
        ContentValues contentValues = new ContentValues();
        // Stays 0 for an empty list, which returns false.
        long id = 0;
        for (int i = 0; i < list.size(); i++) {

            contentValues.put("FIRMPACKMONTH", list.get(i).getFIRM_PACK_MONTH());
            contentValues.put("ISOCONTNUM", list.get(i).getISO_CONT_NUM());
            // This table's column is spelled CONTRANNO, and getTIESDATA reads that same spelling,
            // so any rename must touch both methods.
            contentValues.put("CONTRANNO", list.get(i).getCONT_REN_NO());
            contentValues.put("ALOTNO", list.get(i).getALOT_NO());
            contentValues.put("REMAININGCNT", list.get(i).getREMAINING_CNT());
            contentValues.put("TOTALCNT", list.get(i).getTOTAL_CNT());


            // Only the final insert's row id is kept.
            id = sqLiteDatabase.insert("TIES_DATAS", null, contentValues);
        }
        sqLiteDatabase.close();

        // A batch whose last insert succeeds returns true regardless of earlier rows.
        if (id > 0) {
            return true;
        }
        return false;


    }
    /**
     * It is used for getting values from TIES_DATAS table using query
     *
     * @return The first column of every row, comma separated.
     */
    public String getTiesData(Context context){
        // Reads through the shared helper.
        SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from TIES_DATAS",null);
        String data="";
        // Row 0 is visited first; no rows yields "".
        while(cursor.moveToNext()){
            String des=cursor.getString(0);
            // Each value is followed by ", ".
            data=data+des+", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }
    /**
     * for getting values from TIES_DATAS table using query
     *
     * @return All the rows of TIES_DATAS; the lot number is always set to 0.
     */
    public ArrayList<TIESDATum> getTIESDATA(Context context) {
        // One TIESDATum per row.
        ArrayList<TIESDATum> tiesdatum = new ArrayList<>();
        // A fresh helper from the context opens the database, which is closed after the loop.
        SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TIES_DATAS ", null);
        // An empty table leaves the loop unentered.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Fields whose read fails keep the constructor's defaults.
            TIESDATum dto = new TIESDATum();
            try {
                dto.setFIRM_PACK_MONTH(cursor.getString(cursor.getColumnIndex("FIRMPACKMONTH")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setISO_CONT_NUM(cursor.getString(cursor.getColumnIndex("ISOCONTNUM")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Reads the CONTRANNO column written by Insert_CREATE_TIES_DATA into the
                // CONT_REN_NO field.
                dto.setCONT_REN_NO(cursor.getString(cursor.getColumnIndex("CONTRANNO")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setALOT_NO(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // REMAININGCNT and TOTALCNT are parsed to int, so "12" becomes 12; a null cell is
                // caught and logged.
                dto.setREMAINING_CNT(Integer.parseInt(cursor.getString(cursor.getColumnIndex("REMAININGCNT"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dto.setTOTAL_CNT(Integer.parseInt(cursor.getString(cursor.getColumnIndex("TOTALCNT"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The filled DTO is added, then the cursor advances.
            tiesdatum.add(dto);
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();

        return tiesdatum;
    }
    /**
     * This method is used for deleting all rows of TIES_DATAS.
     *
     * @param context for getting the context of the DB helper class.
     */
    public void Delete_TiesData(Context context){
        // Deletes every TIES_DATAS row, since the where clause is null.
        SQLiteDatabase sqLiteDatabase=dbHelper.getReadableDatabase();
        sqLiteDatabase.delete("TIES_DATAS",null,null);
    }
    /**
     * Inserts a sync record into TB_LAST_SYNC.
     *
     * @param context db helper instance are
     * @return true if the row was inserted.
     */
    public boolean Insert_LastSync(Context context,String lastLogin,String lastSync,String firstSync){
        // Builds its own helper from the context for this single insert.
        SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        // Keys, not the order of the puts, decide the columns, so the parameter order (lastLogin,
        // lastSync, firstSync) need not match. Each call adds a new row rather than updating one,
        // so the table grows by one row per call.
        contentValues.put("LASTSYNC", lastSync);
        contentValues.put("LASTLOGIN", lastLogin);
        contentValues.put("FIRSTSYNC", firstSync);
        // -1 is returned when the row cannot be inserted.
        long id = sqLiteDatabase.insert("TB_LAST_SYNC", null, contentValues);
        sqLiteDatabase.close();
        // Same success test as the other inserts, written as a single expression.
        return id > 0;
    }

    /**
     * Reads the first column of the last row of TB_LAST_SYNC.
     *
     * @param context for getting the context from DB.
     * @return value.
     */
    public String getLastSync(Context context) {
        // Reads through the shared helper.
        SQLiteDatabase lastSyncDatabase = dbHelper.getReadableDatabase();
        Cursor lastSyncCursor = lastSyncDatabase.rawQuery("select * from TB_LAST_SYNC ", null);
        // On an empty table this leaves the cursor after the end, the loop is skipped and "" is
        // returned.
        lastSyncCursor.moveToFirst();
        String data = "";
        while (!lastSyncCursor.isAfterLast()) {


            // Overwritten for every row, so after the loop it holds the last row's first column:
            // rows holding t1 then t2 give t2.
            data = lastSyncCursor.getString(0);
            // Moving at the end of each pass lets isAfterLast stop the loop after the last row.
            lastSyncCursor.moveToNext();


        }
        lastSyncCursor.close();
        lastSyncDatabase.close();
        return data;

    }
    /**
     * Reads the second column of every row of TB_LAST_SYNC.
     *
     * @return the values, comma separated.
     */
    public String getLastLogin(Context context) {
        // Uses the shared helper.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from TB_LAST_SYNC", null);
        String data = "";
        // Visits every row, not just the latest; an empty table yields "".
        while (cursor.moveToNext()) {
            // Index 1 is the table's second column. Two rows holding x and y there give "x, y, ",
            // unlike getLastSync, which returns a single value.
            String des = cursor.getString(1);
            data = data + des + ", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;
    }
    /**
     * Reads the third column of every row of TB_LAST_SYNC.
     *
     * @return the values, comma separated.
     */

    public String getfirstLogin(Context context) {
        // Reads through the shared helper.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from TB_LAST_SYNC", null);
        String data = "";
        // Starts at row 0 and runs to the end; no rows gives "".
        while (cursor.moveToNext()) {
            // Index 2 is the table's third column, and every row's value is appended with ", ".
            String des = cursor.getString(2);
            data = data + des + ", ";
        }
        cursor.close();
        sqLiteDatabase.close();
        return data;

    }

    /**
     * It is used for inserting log messages into TB_ERRORLOG.
     *
     * @return true if the last row was inserted.
     */
    public boolean Insert_CREATE_LOGGING_MESSAGE(List<LogMessage> list, Context context) {
        // One database serves the whole list and is closed after the loop.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        // Reused for every message; all eight keys are overwritten per element.
        ContentValues contentValues = new ContentValues();
        // Left at 0 for an empty list, giving false.
        long id = 0;
        for (int i = 0; i < list.size(); i++) {

            // The message's own ID goes into the IDS column, which getLogMessage parses back to
            // int.
            contentValues.put("IDS", list.get(i).getID());
            contentValues.put("DEVICEID", list.get(i).getDEVICE_ID());
            contentValues.put("MODULENAME", list.get(i).getMODULE_NAME());
            contentValues.put("FUNCTIONID", list.get(i).getFUNCTION_ID());
            contentValues.put("USERID", list.get(i).getUSER_ID());
            contentValues.put("APPERRORLOG", list.get(i).getAPP_ERROR_LOG());
            contentValues.put("SYSTEMERRORLOG", list.get(i).getSYSTEM_ERROR_LOG());
            contentValues.put("DATETIME", list.get(i).getDATE_TIME());

            // Only the last insert's id is kept across the loop.
            id = sqLiteDatabase.insert("TB_ERRORLOG", null, contentValues);
        }
        sqLiteDatabase.close();

        // A batch whose final insert succeeds returns true even if an earlier one failed.
        if (id > 0) {
            return true;
        }
        return false;
    }

    /**
     * It is used for inserting a single log message into TB_ERRORLOG.
     *
     * @return true if the row was inserted.
     */
    public boolean Insert_CREATE_LOGGING_MESSAGE(LogMessage logMessage, Context context) {
        // Same column mapping as the list overload, applied to one message through a fresh helper.
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        long id = 0;


        // IDS and the other seven keys must match those that getLogMessage reads by name.
        contentValues.put("IDS", logMessage.getID());
        contentValues.put("DEVICEID", logMessage.getDEVICE_ID());
        contentValues.put("MODULENAME", logMessage.getMODULE_NAME());
        contentValues.put("FUNCTIONID", logMessage.getFUNCTION_ID());
        contentValues.put("USERID", logMessage.getUSER_ID());
        contentValues.put("APPERRORLOG", logMessage.getAPP_ERROR_LOG());
        contentValues.put("SYSTEMERRORLOG", logMessage.getSYSTEM_ERROR_LOG());
        contentValues.put("DATETIME", logMessage.getDATE_TIME());

        // insert gives -1 when the row is rejected.
        id = sqLiteDatabase.insert("TB_ERRORLOG", null, contentValues);

        sqLiteDatabase.close();

        // A positive row id is reported as true.
        if (id > 0) {
            return true;
        }
        return false;
    }

    /**
     * It is used for getting all rows from TB_ERRORLOG table using query
     *
     * @return All the log messages.
     */
    public ArrayList<LogMessage> getLogMessage(Context context, int function) {

        // Collects one LogMessage per row.
        ArrayList<LogMessage> list = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = new DBHelper(context).getReadableDatabase();
        // Selects every row of TB_ERRORLOG.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from TB_ERRORLOG ", null);
        // An empty table leaves the cursor after the end and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LogMessage dto = new LogMessage();
            // No try blocks here, unlike the other DTO readers. A null or non-numeric IDS or
            // FUNCTIONID makes parseInt throw NumberFormatException, and that exception leaves the
            // method for the caller to handle.
            dto.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("IDS"))));
            dto.setDEVICE_ID(cursor.getString(cursor.getColumnIndex("DEVICEID")));
            dto.setMODULE_NAME(cursor.getString(cursor.getColumnIndex("MODULENAME")));
            dto.setFUNCTION_ID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FUNCTIONID"))));
            dto.setUSER_ID(cursor.getString(cursor.getColumnIndex("USERID")));
            dto.setAPP_ERROR_LOG(cursor.getString(cursor.getColumnIndex("APPERRORLOG")));
            dto.setSYSTEM_ERROR_LOG(cursor.getString(cursor.getColumnIndex("SYSTEMERRORLOG")));
            dto.setDATE_TIME(cursor.getString(cursor.getColumnIndex("DATETIME")));
            // The DTO is added before the cursor advances.
            list.add(dto);
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();

        return list;

    }

    /**
     * Deletes the error log rows of the given function.
     *
     * @param context,function db helper instance and function id
     */
    public void Delete_erroelogs(Context context, int function) {
        // Opens the database through the shared helper.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        // The int is appended into the where clause, giving for example "FUNCTIONID= 3", so only
        // rows with that function id are removed. Because the value is an int, it needs no
        // quoting.
        sqLiteDatabase.delete("TB_ERRORLOG", "FUNCTIONID= " + function, null);
    }
}
