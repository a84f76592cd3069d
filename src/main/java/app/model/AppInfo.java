/*
 * Mutable record of one app, shown by AppsAdapter and partly filled by AppDatabase.loadApps.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class AppInfo {

    public String alternatePackage;

    public Drawable icon;

    public String label;

    public String packageName;

    public String size;

    public String status;

    public String versionName;
}
