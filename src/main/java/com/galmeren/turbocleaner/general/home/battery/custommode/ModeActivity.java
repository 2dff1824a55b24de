/*
 * Screen that lists every battery mode item in a RecyclerView and, on leaving, saves the ids of
 * the selected items to PowerModeStore. The adapter gets the same list that the save step filters,
 * so the selection state those items carry is what gets stored. The on-screen back button and the
 * system back key both go through saveSelectedModes, which also closes the screen.
 */
package com.galmeren.turbocleaner.general.home.battery.custommode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BaseActivity;
import adapter.ModeAdapter;
import app.battery.BatteryItemWrapper;
import app.di.ViewIds;
import app.power.PowerModeStore;

import com.galmeren.turbocleaner.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class ModeActivity extends BaseActivity
{
  public Map<Integer, View> viewCache = new LinkedHashMap<>();
  private ModeAdapter modeAdapter;
  private final List<BatteryItemWrapper> modes = BatteryItemWrapper.Companion.getAllItems();

  public ModeActivity()
  {
    super(R.layout.activity_custom_mode);
  }

  // Stores the ids of the selected modes and closes the screen.
  private void saveSelectedModes()
  {
    // List order is kept: with ids 1, 2 and 3 where only 1 and 3 are selected, [1, 3] is stored,
    // and with nothing selected an empty list is stored.
    List<BatteryItemWrapper> customModes = modes.stream()
        .filter(BatteryItemWrapper::isSelected)
        .collect(Collectors.toList());
    List<Integer> ids = customModes.stream()
        .map(item -> item.getItem().getId())
        .collect(Collectors.toList());
    PowerModeStore.INSTANCE.setCustomModeItems(ids);
    finish();
  }

  private void setupRecyclerView()
  {
    this.modeAdapter = new ModeAdapter(modes);
    ((RecyclerView) findCachedViewById(ViewIds.recyclerView)).setAdapter(modeAdapter);
    ((RecyclerView) findCachedViewById(ViewIds.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
  }

  private static final void onBackClick(ModeActivity activity, View view)
  {
    activity.saveSelectedModes();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    ((ImageView) this.findCachedViewById(ViewIds.backButton)).setOnClickListener((view) -> onBackClick(this, view));
    setupRecyclerView();
  }

  public View findCachedViewById(int viewId)
  {
    View view;
    // Only non-null lookups are cached, so an id missing from the layout is searched again on
    // every call and returns null.
    if ((view = viewCache.get(viewId)) == null)
    {
      View found = this.findViewById(viewId);
      if (found != null)
      {
        viewCache.put(viewId, found);
        return found;
      }
    }
    return view;
  }

  @Override
  public void onBackPressed()
  {
    // super is not called; the finish inside saveSelectedModes closes the screen after saving.
    saveSelectedModes();
  }
}
