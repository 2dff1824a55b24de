/*
 * Binds each BatteryItemWrapper to a check box labelled from its item's labelRes, and writes the
 * box's checked state straight back into that wrapper, so selection lives only in the caller's
 * list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.battery.BatteryItemWrapper
import com.galmeren.turbocleaner.R

/**
 * One check box per battery action. Checking a row sets the selected flag of its item, in the
 * list the caller passed in.
 */
class ModeAdapter(private val items: List<BatteryItemWrapper>) :
    RecyclerView.Adapter<ModeAdapter.ViewHolder>() {

    class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_custom_mode, parent, false) as CheckBox
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The listener is cleared first, so setting the recycled box's state does not change the
        // previous item's flag.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.setText(item.item.labelRes)
        /**
         * Restored from the wrapper on every bind, so a row scrolled back into view shows its
         * item's saved state.
         */
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.setOnCheckedChangeListener { _, isChecked -> item.isSelected = isChecked }
    }

    override fun getItemCount(): Int = items.size
}
