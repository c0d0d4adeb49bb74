/*
 * Lists every ReportFilterStatus as a chip in declaration order, labels each one with the caller's
 * title function, and reports taps to SelectableAdapter through onItemSelected.
 */
package app.reportfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mvp.SelectableAdapter
import org.evrania.android.data.model.ReportFilterStatus
import org.evrania.android.databinding.ItemFilterStatusBinding

/** One chip a report filter; the chosen one is drawn selected. */
class ReportFilterAdapter(
    private val title: (ReportFilterStatus) -> String
) : SelectableAdapter<ReportFilterStatus>(ReportFilterStatus.ALL) {

    init {
        // The list is filled once at construction, and this class does not change it afterwards.
        items.addAll(ReportFilterStatus.values())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(ItemFilterStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val status = items[position]
        (holder as Holder).binding.statusText.apply {
            text = title(status)
            // The selected look comes from comparing with selectedItem at bind time, so a new
            // selection shows only once the item is bound again.
            isSelected = status == selectedItem
            setOnClickListener { onItemSelected(status) }
        }
    }

    class Holder(val binding: ItemFilterStatusBinding) : RecyclerView.ViewHolder(binding.root)
}
