/*
 * Shows each UninstallAppModel as one row of a caller-chosen layout. onCreateViewHolder inflates
 * that layout and caches its three views. onBindViewHolder fills them from the list entry at the
 * position and routes the row's tap to onClick. The list is held by reference, not copied, so
 * getItemCount and binding always read its current contents.
 */
package adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.uninstall2.UninstallAppModel;

import com.galmeren.turbocleaner.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Installed apps with icon, name and size; tapping a row passes its app to onClick. Java, so the
 * Lombok getters of UninstallAppModel are visible (kotlinc does not run Lombok).
 */
public final class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
  private final List<UninstallAppModel> apps;
  private final Function1<UninstallAppModel, Unit> onClick;
  /**
   * Layout resource used for every row. It must contain views with ids appIcon, appName and
   * appSize; otherwise the holder's fields are null and binding throws.
   */
  private final int row;

  public AppsAdapter(List<UninstallAppModel> apps, Function1<UninstallAppModel, Unit> onClick, @LayoutRes int row) {
    this.apps = apps;
    this.onClick = onClick;
    this.row = row;
  }

  static final class ViewHolder extends RecyclerView.ViewHolder {
    final ImageView icon;
    final TextView name;
    final TextView size;

    ViewHolder(View view) {
      super(view);
      icon = view.findViewById(R.id.appIcon);
      name = view.findViewById(R.id.appName);
      size = view.findViewById(R.id.appSize);
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
    // layout params.
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(row, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    UninstallAppModel app = apps.get(position);
    holder.icon.setImageDrawable(app.getIcon());
    holder.name.setText(app.getTitle());
    holder.size.setText(Formatter.formatShortFileSize(holder.itemView.getContext(), app.getSize()));
    // Each bind sets a new listener that captures this position's app, so a recycled row never
    // reports the app it showed before.
    holder.itemView.setOnClickListener(view -> onClick.invoke(app));
  }

  @Override
  public int getItemCount() {
    return apps.size();
  }
}
