/*
 * Opens questions.db and fills it from the questions.sql asset only when the database file is
 * first created. The asset's statements run in order, and later opens reuse the stored rows.
 * getQuestion reads one row by id.
 */
package com.info.younes.culture;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The question bank. It is built on first use from assets/questions.sql, whose statements are
 * separated by semicolons.
 */
public class DBase extends SQLiteOpenHelper {
    private final Context context;

    public DBase(Context context) {
        super(context, "questions.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql;
        try (InputStream in = context.getAssets().open("questions.sql")) {
            sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An unreadable asset makes the first open fail with this exception instead of leaving
            // an empty bank.
            throw new IllegalStateException("questions.sql can't be read", e);
        }
        // Whole lines starting with -- are dropped before splitting, so a semicolon in such a line
        // cannot cut a statement, while statements must hold no semicolon inside a literal.
        // Example: "a;\n-- b;\nc;" runs "a" and "\n\nc".
        for (String statement : sql.replaceAll("(?m)^--.*$", "").split(";")) {
            // Skips the blank pieces that whitespace after the last semicolon or between two
            // semicolons would leave.
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    /**
     * With the version fixed at 1 this is not reached, so a changed questions.sql only reaches
     * databases created afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The question with this id: columns id, O2 (question), O3 to O6 (options), O7 (answer). */
    public Cursor getQuestion(int id) {
        // The caller owns and closes the returned cursor, which starts before the first row; an
        // unknown id gives an empty cursor.
        return getReadableDatabase().rawQuery("SELECT * FROM questions WHERE id = ?",
                new String[]{Integer.toString(id)});
    }
}
