/*
 * Click handler that opens a link to the app's alternatePackage. It starts one intent and, if no
 * activity can handle it, starts a second intent with another action and URI prefix.
 */
package app.ui.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.AppInfo;
import app.strings.StringDecryptor;

public class AlternateStoreListener implements View.OnClickListener {

    public final AppsAdapter adapter;

    public final AppInfo app;

    @Override
    public void onClick(View view) {
        try {
            this.adapter.context.startActivity(new Intent(StringDecryptor.decrypt(-524562426382L), Uri.parse(StringDecryptor.decrypt(-640526543374L) + this.app.alternatePackage)));
        } catch (ActivityNotFoundException unused) {
            // If this fallback also finds no activity, its ActivityNotFoundException is not caught
            // here.
            this.adapter.context.startActivity(new Intent(StringDecryptor.decrypt(-730720856590L), Uri.parse(StringDecryptor.decrypt(-846684973582L) + this.app.alternatePackage)));
        }
    }

    public AlternateStoreListener(AppsAdapter appsAdapter, AppInfo appInfo) {
        this.adapter = appsAdapter;
        this.app = appInfo;
    }
}
