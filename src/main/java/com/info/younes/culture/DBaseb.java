/*
 * Keeps one best score per category in records.db, seeded on creation with seven rows holding "0".
 * Callers read a row with getRecord and overwrite it with updateRecord. Scores are stored as text,
 * so any comparison is left to the caller.
 */
package com.info.younes.culture;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The best score of each category, rows 1 to 7 (the category code plus one), column S1 as text.
 */
public class DBaseb extends SQLiteOpenHelper {

    public DBaseb(Context context) {
        super(context, "records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE records (id INTEGER PRIMARY KEY, S1 TEXT)");
        // Ids 1 to 7 match category codes 0 to 6 plus one; FineshTest reads category 3's record
        // from row 4.
        for (int id = 1; id <= 7; id++) {
            db.execSQL("INSERT INTO records (id, S1) VALUES (?, ?)", new Object[]{id, "0"});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns a cursor on the S1 column only; the caller must move it to the first row and close
     * it.
     */
    public Cursor getRecord(int id) {
        return getReadableDatabase().rawQuery("SELECT S1 FROM records WHERE id = ?",
                new String[]{Integer.toString(id)});
    }

    /**
     * An id outside 1 to 7 matches no row, so the update silently changes nothing.
     */
    public void updateRecord(int id, String score) {
        getWritableDatabase().execSQL("UPDATE records SET S1 = ? WHERE id = ?",
                new Object[]{score, id});
    }
}
