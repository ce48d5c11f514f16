/*
 * Stores heading and description pairs in a single two-column SQLite table and reads them back as
 * ListItem lists. Callers construct MyDb, call open() to create the DbHelper and a writable
 * database, then insert, query or count rows, and finally call close(); every data method relies
 * on the fields open() sets. DbHelper creates the table on first use and rebuilds it empty
 * whenever DATABASE_VERSION rises.
 */
package com.zenrorix.DatabaseDir;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrorix.SecondPage.ListItem;

import java.util.ArrayList;
import java.util.List;

public class MyDb {

    public static final String KEY_HEADING = "heading";
    public static final String KEY_DESC = "desc";
    public static final String DATABASE_NAME = "BeautyTipsDB";
    public static final String DATABASE_TABLE = "BeautyTipsTable";

    /**
     * Raising this value makes DbHelper.onUpgrade run on the next open, which drops the table
     * along with every saved row.
     */
    private static final int DATABASE_VERSION = 1;
    public  DbHelper ourHelper;
    private final Context ourContext;
    private SQLiteDatabase ourDatabase;

    public MyDb(Context c) {
        ourContext = c;
    }

    /**
     * Must run before any other data method, since ourDatabase and ourHelper stay null until here.
     */
    public MyDb open() throws SQLException {
        ourHelper = new DbHelper(ourContext);
        ourDatabase = ourHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        ourHelper.close();
    }


    public long addDataInDb(String heading, String desc) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_HEADING,heading);
        cv.put(KEY_DESC, desc);
        // Both columns are NOT NULL, so a null heading or desc makes insert fail and return -1
        // instead of a row id.
        return ourDatabase.insert(DATABASE_TABLE,null,cv);
    }

    public List<ListItem> getHeading()
    {
        String[] columns = new String[]{KEY_HEADING,KEY_DESC};
        Cursor c = ourDatabase.query(DATABASE_TABLE,columns,null,null,null,null,null);
        List<ListItem> headingList=new ArrayList<>();
        int iHeading = c.getColumnIndex(KEY_HEADING);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop runs
        // zero times and an empty list is returned.
        for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
            String result_heading = c.getString(iHeading);
            ListItem item=new ListItem();
            // Only the head is set here; descriptions come from getDesc and are paired with these
            // items by index.
            item.setHead(result_heading);
            headingList.add(item);
        }
        c.close();
        return headingList;
    }


    public List<ListItem> getDesc()
    {
        String[] columns = new String[]{KEY_HEADING,KEY_DESC};
        Cursor c = ourDatabase.query(DATABASE_TABLE,columns,null,null,null,null,null);
        List<ListItem> descList=new ArrayList<>();
        int iDesc = c.getColumnIndex(KEY_DESC);
        for (c.moveToFirst(); !(c.isAfterLast()); c.moveToNext()) {
            String result_desc = c.getString(iDesc);
            ListItem item=new ListItem();
            item.setDesc(result_desc);
            descList.add(item);
        }
        c.close();
        return descList;
    }

    public long getTableRowCount() {
        SQLiteDatabase db = ourHelper.getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db,DATABASE_TABLE);
    }

    public static class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + DATABASE_TABLE + " ("
                    + KEY_HEADING + " VARCHAR NOT NULL, "
                    + KEY_DESC + " VARCHAR NOT NULL);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS "+ DATABASE_TABLE);
            onCreate(db);
        }
    }



}
