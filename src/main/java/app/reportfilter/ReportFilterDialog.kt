/*
 * A bottom sheet that lets the user pick one ReportFilterStatus. The starting status arrives in
 * the fragment arguments through Factory. A row tap or the reset button changes the status field
 * and the highlighted row together through choose. Reset takes a round trip: the sheet calls the
 * presenter, which calls back reset on the view. The apply button hands the status to
 * ReportFilterNavigator, which publishes it as a fragment result and dismisses the sheet.
 */
package app.reportfilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.StringIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.evrania.android.EvraNiaApplication
import org.evrania.android.data.model.ReportFilterStatus
import org.evrania.android.databinding.DialogFilterBinding

/**
 * The reports tab's filter sheet: one of the report filters, reset to all, applied as fragment
 * result "1".
 */
class ReportFilterDialog : BottomSheetDialogFragment(), ReportFilterView {

    /**
     * Set in onAttach through the app component; reading it before then throws, as any unset
     * lateinit does.
     */
    lateinit var presenter: ReportFilterPresenter

    lateinit var navigator: ReportFilterNavigator

    private var binding: DialogFilterBinding? = null
    private var status = ReportFilterStatus.ALL
    /**
     * The title lambda reads presenter only when a row asks for its title, so building the adapter
     * at field init does not touch the presenter before injection.
     */
    private val adapter = ReportFilterAdapter { presenter.getFilterTitle(it) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenter and navigator are set before any later
        // lifecycle step uses them.
        EvraNiaApplication.from(context).applicationComponent.injectReportFilterDialog(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments, or a value of another type, fall back to ALL.
        status = arguments?.getSerializable(ARG_STATUS) as? ReportFilterStatus ?: ReportFilterStatus.ALL
        return DialogFilterBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        val binding = binding ?: return
        binding.titleText.setText(StringIds.reportFilterTitle)
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.adapter = adapter
        adapter.selectItem(status)
        adapter.onItemSelected = { choose(it) }
        binding.negativeButton.setText(StringIds.reportFilterReset)
        binding.negativeButton.setOnClickListener { presenter.reset() }
        binding.positiveButton.setText(StringIds.reportFilterApply)
        // Applies whatever status is current, which is not necessarily the one the sheet opened
        // with.
        binding.positiveButton.setOnClickListener { navigator.close(this, status) }
    }

    override fun reset() = choose(ReportFilterStatus.ALL)

    override fun onDestroyView() {
        presenter.detachView()
        binding = null
        super.onDestroyView()
    }

    private fun choose(status: ReportFilterStatus) {
        this.status = status
        adapter.selectItem(status)
    }

    class Factory {
        fun create(status: ReportFilterStatus): DialogFragment = ReportFilterDialog().apply {
            arguments = Bundle().apply { putSerializable(ARG_STATUS, status) }
        }
    }

    companion object {
        private const val ARG_STATUS = "ReportFilterStatus"

        @JvmField
        val FACTORY = Factory()
    }
}
