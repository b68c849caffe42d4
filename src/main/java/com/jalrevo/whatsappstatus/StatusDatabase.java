package com.jalrevo.whatsappstatus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The status database, built from the data file in assets: one status a line, its category id,
 * a tab, then its text.
 */
public class StatusDatabase extends SQLiteOpenHelper {
	private static final String DATA_FILE = "statuses.txt";
	/** The build and every read hold this lock, so a read waits for a build under way. */
	private static final Object LOCK = new Object();
	private final Context context;

	public StatusDatabase(Context context) {
		super(context, "statuses.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE statuses (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " category INTEGER NOT NULL, text TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Fills the table from the data file in one transaction. A table that is already filled is
	 * left as it is.
	 */
	public void createDatabase() throws IOException {
		synchronized (LOCK) {
			SQLiteDatabase db = getWritableDatabase();
			if (DatabaseUtils.queryNumEntries(db, "statuses") > 0) {
				return;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8));
			db.beginTransaction();
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					int tab = line.indexOf('\t');
					ContentValues values = new ContentValues();
					values.put("category", Integer.parseInt(line.substring(0, tab)));
					values.put("text", line.substring(tab + 1));
					db.insertOrThrow("statuses", null, values);
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				reader.close();
			}
		}
	}

	/** The category's statuses in the data file's order. */
	public ArrayList<Status> getStatuses(int categoryId) {
		ArrayList<Status> statuses = new ArrayList<>();
		synchronized (LOCK) {
			Cursor cursor = getReadableDatabase().query("statuses", new String[] {"text"},
					"category = ?", new String[] {String.valueOf(categoryId)}, null, null, "_id");
			try {
				while (cursor.moveToNext()) {
					statuses.add(new Status(cursor.getString(0)));
				}
			} finally {
				cursor.close();
			}
		}
		return statuses;
	}
}
