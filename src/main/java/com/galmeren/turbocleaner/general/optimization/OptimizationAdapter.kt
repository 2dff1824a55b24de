/*
 * Shows an optimization run's items as rows of name and icon, falling back to an icon picked by
 * the scan category. The adapter keeps its own copy of the list. updateItems replaces that copy
 * after DiffUtil has compared old and new, so it must be given the complete new list.
 */
package com.galmeren.turbocleaner.general.optimization

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.battery.AppModel
import app.battery.ScanCategory
import com.galmeren.turbocleaner.R

/**
 * Rows of the items being optimized: icon and name. An item without an icon shows the mode's icon.
 */
class OptimizationAdapter(
    items: MutableList<AppModel>,
    mode: ScanCategory
) : RecyclerView.Adapter<OptimizationAdapter.ViewHolder>() {

    // A copy, because the view model removes items from the list it passed in before it posts it
    // to updateItems; the rows must keep showing the old items until then.
    private val items = items.toMutableList()

    /**
     * The when has no else branch, so a new ScanCategory value will not compile until it gets an
     * icon here.
     */
    private val modeIcon = when (mode) {
        ScanCategory.RAM -> R.drawable.ic_ram
        ScanCategory.JUNK -> R.drawable.ic_junk
        ScanCategory.CPU -> R.drawable.ic_temperature
        ScanCategory.BATTERY -> R.drawable.ic_battery
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.itemIcon)
        val name: TextView = view.findViewById(R.id.itemName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_optimization, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.appName
        if (item.appIcon != null) holder.icon.setImageDrawable(item.appIcon)
        else holder.icon.setImageResource(modeIcon)
    }

    override fun getItemCount(): Int = items.size

    // Shows the new list, animating the rows that left it.
    fun updateItems(newItems: List<AppModel>) {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size
            override fun getNewListSize(): Int = newItems.size
            // Rows are matched by AppModel equality, and contents always count as equal, so rows
            // are only inserted, removed or moved, never redrawn in place.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                items[oldItemPosition] == newItems[newItemPosition]
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
        })
        // The diff is computed first because its callback reads items as the old list; it is
        // dispatched after the swap, when getItemCount already gives the new size.
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }
}
