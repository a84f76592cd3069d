/*
 * Orders AppInfo objects by label with case ignored, so "camera" and "Camera" compare equal. Any
 * other object type makes compare throw ClassCastException.
 */
package app.update;

import app.model.AppInfo;

import java.util.Comparator;

import view.my.apps.Home;

public class NameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppInfo a1 = (AppInfo) o1;
        AppInfo a2 = (AppInfo) o2;
        return (a1.label.compareToIgnoreCase(a2.label));
    }

    /**
     * The scan task is not kept.
     */
    public NameComparator(Home.ScanTask loader) {}
}
