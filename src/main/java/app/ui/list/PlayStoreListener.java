/*
 * Click handler that opens a link built from the app's packageName. It tries a first intent and
 * falls back to a second action and URI prefix when no activity handles the first.
 */
package app.ui.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.AppInfo;
import app.strings.StringDecryptor;

public class PlayStoreListener implements View.OnClickListener {

    public final AppsAdapter adapter;

    public final AppInfo app;

    @Override
    public void onClick(View view) {
        try {
            this.adapter.context.startActivity(new Intent(StringDecryptor.decrypt(-576416270L), Uri.parse(StringDecryptor.decrypt(-116540533262L) + this.app.packageName)));
        } catch (ActivityNotFoundException unused) {
            // If this fallback also has no handler, its ActivityNotFoundException propagates out
            // of onClick.
            this.adapter.context.startActivity(new Intent(StringDecryptor.decrypt(-206734846478L), Uri.parse(StringDecryptor.decrypt(-322698963470L) + this.app.packageName)));
        }
    }

    public PlayStoreListener(AppsAdapter appsAdapter, AppInfo appInfo) {
        this.adapter = appsAdapter;
        this.app = appInfo;
    }
}
