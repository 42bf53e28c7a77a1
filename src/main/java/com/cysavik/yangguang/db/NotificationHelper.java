package com.cysavik.yangguang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cysavik.yangguang.model.NotificationUIModel;

import java.util.ArrayList;
import java.util.List;

public class NotificationHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "notification.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "notification";

    public NotificationHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "pkg TEXT, title TEXT, text TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void insert(NotificationUIModel model) {
        ContentValues values = new ContentValues();
        values.put("pkg", model.getPkg());
        values.put("title", model.getTitle());
        values.put("text", model.getText());
        values.put("time", model.getTime());
        getWritableDatabase().insert(TABLE, null, values);
    }

    public List<NotificationUIModel> query() {
        List<NotificationUIModel> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"pkg", "title", "text", "time"},
                null, null, null, null, "time DESC")) {
            while (cursor.moveToNext()) {
                list.add(new NotificationUIModel(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getLong(3)));
            }
        }
        return list;
    }

    public void delete(String pkg) {
        getWritableDatabase().delete(TABLE, "pkg = ?", new String[]{pkg});
    }
}
