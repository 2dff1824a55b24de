/*
 * Shows a list of apps in a RecyclerView, one inflated item row each. Every row gets the app's
 * icon and its size text. The list is copied once at construction, and rows are bound by position
 * from that copy.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.battery.AppItemModel;

import com.galmeren.turbocleaner.R;

import app.di.ViewIds;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    private List<AppItemModel> apps;

    public AppListAdapter(List<AppItemModel> list) {
        // toMutableList makes a new list, so later changes to the caller's list do not change what
        // the adapter shows.
        this.apps = CollectionsKt.toMutableList(list);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(View view) {
            super(view);
        }

        /**
         * Looks up both views on every bind. The icon comes from getImage() and the text from
         * getSize().
         */
        public final void bind(AppItemModel appItemModel) {
            ((ImageView) this.itemView.findViewById(ViewIds.appIcon)).setImageDrawable(appItemModel.getImage());
            ((TextView) this.itemView.findViewById(ViewIds.appText)).setText(appItemModel.getSize());
        }
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder, int position) {
        appViewHolder.bind(this.apps.get(position));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the row's layout params are honored.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app, viewGroup, false);
        return new AppViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }
}
