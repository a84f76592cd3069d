/*
 * Delete-click handler that starts an intent whose data is a URI made from a scheme and the app's
 * package name. It then saves the list's first visible position and sets the home screen's
 * scanPending flag.
 */
package app.ui.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.AppInfo;
import app.strings.StringDecryptor;
import view.my.apps.Home;

public class UninstallListener implements View.OnClickListener {

    public final AppsAdapter adapter;

    public final AppInfo app;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(StringDecryptor.decrypt(-1048548436494L));
        intent.setData(Uri.fromParts(StringDecryptor.decrypt(-1246116932110L), this.app.packageName, null));
        this.adapter.context.startActivity(intent);
        // This writes to the default SharedPreferences, not Application's prefs file. It requires
        // Home.recyclerView to use a LinearLayoutManager or a subclass.
        PreferenceManager.getDefaultSharedPreferences(this.adapter.context).edit().putInt(StringDecryptor.decrypt(-1280476670478L), ((LinearLayoutManager) Home.recyclerView.getLayoutManager()).findFirstVisibleItemPosition()).apply();
        ((Home.AppsCallback) this.adapter.listener).home.scanPending = true;
    }

    public UninstallListener(AppsAdapter appsAdapter, AppInfo appInfo) {
        this.adapter = appsAdapter;
        this.app = appInfo;
    }
}
