/*
 * Keeps one SQLite database, opened writable when the object is built, and reads per-package data
 * from it. loadApps queries once per app and fills alternatePackage, versionName and status on the
 * AppInfo objects it returns, while removeFile runs SQL statements and then deletes a file.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.List;

import app.model.AppInfo;
import app.strings.StringDecryptor;

public class AppDatabase extends SQLiteOpenHelper {

    static {
        StringDecryptor.decrypt(-3492384827918L);
    }


    public Context context;

    /**
     * This runs after the superclass constructor but before the constructor body, so context is
     * still null while the database opens.
     */
    public SQLiteDatabase database = getWritableDatabase();

    /**
     * Clears result first, so list must be a different list. Several rows for one package add the
     * same AppInfo several times, each copy holding the last row's values.
     */
    public List<AppInfo> loadApps(List<AppInfo> list, List<AppInfo> result) {
        result.clear();
        for (AppInfo appInfo : list) {
            boolean found = true;
            Cursor cursor = this.database.rawQuery(StringDecryptor.decrypt(-3062888098318L) + appInfo.packageName + StringDecryptor.decrypt(-3303406266894L), null);
            if (cursor == null || !cursor.moveToFirst()) {
                found = false;
            } else {
                do {
                    appInfo.alternatePackage = cursor.getString(0);
                    appInfo.versionName = cursor.getString(1);
                    appInfo.status = StringDecryptor.decrypt(-3311996201486L);
                    result.add(appInfo);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            // An app without a row still gets default values, except the one package name compared
            // here, which is left out of result.
            if (!found && !appInfo.packageName.equals(StringDecryptor.decrypt(-3333471037966L))) {
                appInfo.alternatePackage = StringDecryptor.decrypt(-3458025089550L);
                appInfo.versionName = StringDecryptor.decrypt(-3462320056846L);
                appInfo.status = StringDecryptor.decrypt(-3466615024142L);
                result.add(appInfo);
            }
        }
        return result;
    }

    public boolean removeFile(File file, boolean keepRows) {
        try {
            this.database.execSQL(StringDecryptor.decrypt(-2405758102030L), new String[]{file.getAbsolutePath()});
            if (!keepRows) {
                // With keepRows false, every row of this table is deleted, since no where clause
                // is given.
                this.database.delete(StringDecryptor.decrypt(-2560376924686L), null, null);
            }
            this.database.execSQL(StringDecryptor.decrypt(-2581851761166L));
            // The SQL has already run by this point, so a false result here leaves those database
            // changes in place.
            return file.delete();
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringDecryptor.decrypt(-1851707320846L));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.context.getDatabasePath(StringDecryptor.decrypt(-2319858756110L));
    }

    public AppDatabase(Context context) {
        super(context, StringDecryptor.decrypt(-1821642549774L), null, 1);
        this.context = context;
    }
}
