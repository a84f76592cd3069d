/*
 * Binds a list of AppInfo to RecyclerView rows inflated from adapter_item. Each bind shows label,
 * size and icon, and toggles the alternate button and badge by status. It also attaches new click
 * listeners, which read context and listener back from this adapter to open store pages or
 * uninstall.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.AppInfo;
import app.strings.StringDecryptor;
import view.my.apps.R;

public class AppsAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * UninstallListener casts this to Home.AppsCallback, so any other implementation fails on a
     * delete click.
     */
    public final AppClickListener listener;

    /**
     * The constructor replaces this with the caller's list without copying, so later changes to
     * that list show once the adapter is notified.
     */
    public List<AppInfo> apps = new ArrayList<>();

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView appName;

        public TextView badge;

        public ImageView delete;

        public ImageView icon;

        public TextView alternateButton;

        public TextView playStoreButton;

        public TextView size;

        /**
         * Looks up each child view once per row, so binding needs no further findViewById.
         */
        public AppViewHolder(View view) {
            super(view);
            this.appName = view.findViewById(R.id.appsName);
            this.size = view.findViewById(R.id.size);
            this.badge = view.findViewById(R.id.badge);
            this.icon = view.findViewById(R.id.img);
            this.delete = view.findViewById(R.id.delete);
            this.playStoreButton = view.findViewById(R.id.play_store);
            this.alternateButton = view.findViewById(R.id.alernate);
        }
    }

    /**
     * Declares no methods; it only types the callback object held in listener.
     */
    public interface AppClickListener {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        AppInfo appInfo = this.apps.get(position);
        appViewHolder.appName.setText(appInfo.label);
        appViewHolder.size.setText(appInfo.size);
        appViewHolder.icon.setImageDrawable(appInfo.icon);
        // The alternate button and the badge are shown only for the matching status
        int visibility = View.GONE;
        // Calling equals on status throws NullPointerException if status is null.
        if (!appInfo.status.equals(StringDecryptor.decrypt(-1332016278030L))) {
            appViewHolder.alternateButton.setVisibility(View.GONE);
        } else {
            appViewHolder.alternateButton.setVisibility(View.VISIBLE);
            visibility = View.VISIBLE;
        }
        appViewHolder.badge.setVisibility(visibility);
        // Listeners are created on every bind, so a recycled row acts on the AppInfo now at this
        // position and not the one it showed before.
        appViewHolder.playStoreButton.setOnClickListener(new PlayStoreListener(this, appInfo));
        appViewHolder.alternateButton.setOnClickListener(new AlternateStoreListener(this, appInfo));
        appViewHolder.delete.setOnClickListener(new UninstallListener(this, appInfo));
    }

    public AppsAdapter(Context context, List<AppInfo> list, AppClickListener listener) {
        this.context = context;
        this.apps = list;
        this.listener = listener;
    }
}
