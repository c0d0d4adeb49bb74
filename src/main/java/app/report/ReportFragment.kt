/*
 * Shows a list of reports and acts as the ReportView that ReportPresenter drives: the presenter
 * picks which flipper child is visible, hands items to the adapter and switches the empty-view
 * wording. The presenter is injected in onAttach, attached and asked to refresh in onViewCreated,
 * then detached and its cache cleared in onDestroyView. filterStatus is the shared state: only
 * showFilterStatus changes it, and retry, swipe refresh, the filter dialog and the toolbar item
 * visibility all read it. The toolbar comes from the parent fragment, which must implement
 * OnToolbarMenuClickListener.
 */
package app.report

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.extensions.addSpacing
import app.extensions.hideRefreshIndicator
import app.extensions.setFragmentResultListener
import app.extensions.setupRefresh
import app.main.ToolbarProvider as OnToolbarMenuClickListener
import app.reportfilter.ReportFilterDialog
import app.resources.R
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import org.evrania.android.EvraNiaApplication
import org.evrania.android.data.model.ReportFilterStatus
import org.evrania.android.databinding.FragmentReportBinding

class ReportFragment : BaseFragment(R.layout.fragment_report), ReportView {

    companion object {
        fun newInstance(): Fragment = ReportFragment()
    }


    /**
     * Starts at ALL, so the first refresh in onViewCreated requests every report.
     */
    private var filterStatus: ReportFilterStatus = ReportFilterStatus.ALL

    /**
     * CreateMethod.BIND binds the fragment's existing view instead of inflating a new one.
     */
    private val binding: FragmentReportBinding by viewBinding(FragmentReportBinding::class.java, CreateMethod.BIND)

    @Inject
    lateinit var presenter: ReportPresenter

    private lateinit var adapter: ReportAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var onToolbarMenuClickListener: OnToolbarMenuClickListener

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is set before any later lifecycle
        // step uses it.
        EvraNiaApplication[context].component.inject(this)
        super.onAttach(context)
        try {
            // A parent of the wrong type is rethrown as a ClassCastException that names the
            // parent.
            onToolbarMenuClickListener = this.parentFragment as OnToolbarMenuClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${this.parentFragment} must implement OnToolbarMenuClickListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before the refresh is started, so callbacks from that refresh have
        // a view to reach.
        presenter.attachView(this)
        setupViews()
        presenter.refreshFromNetwork(filterStatus)
    }

    private fun setupViews() {
        setupRecyclerView()
        // Retry from the error view repeats the network filter with whatever filterStatus is
        // current.
        binding.errorView.setRetryClickListener { presenter.filterNetworkReports(filterStatus) }
        binding.swipeRefreshLayoutReports.hideRefreshIndicator()
        binding.swipeRefreshLayoutReports.setupRefresh { presenter.refresh(filterStatus) }
        hideFilterButton()
        // Both filter items go to presenter.retry(). Returning true marks the click as handled,
        // and false leaves other items unhandled.
        onToolbarMenuClickListener.getToolbar()?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_filter,
                R.id.action_filter_active -> {
                    presenter.retry()
                    true
                }
                else -> false
            }
        }
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = ReportAdapter()

        with(binding.recyclerViewReports) {
            // With saving disabled, the RecyclerView does not restore its own state, such as
            // scroll position, when recreated.
            isSaveEnabled = false
            layoutManager = this@ReportFragment.layoutManager
            adapter = this@ReportFragment.adapter
            addSpacing()
        }

        binding.emptyView.apply {
            setEmptyImage(R.drawable.ic_empty_reports)
            setEmptyMessage(R.string.reports_empty)
        }
        binding.recyclerViewReports.setEmptyView(binding.emptyView)
    }

    override fun showFilterStatus(filterStatus: ReportFilterStatus) {
        this.filterStatus = filterStatus
    }

    override fun showRetry() {
        activity?.let {
            // The dialog opens with the current filter. Its result is cast to ReportFilterStatus
            // and passed to applyFilter. If there is no activity, nothing happens.
            val fragment = ReportFilterDialog.FACTORY.create(filterStatus)
            setFragmentResultListener("1", viewLifecycleOwner) { result ->
                presenter.applyFilter(result as ReportFilterStatus)
            }
            fragment.show(it.supportFragmentManager, "ReportFilterDialog")
        }
    }

    override fun showContent() {
        // Flipper children are 0 for content, 1 for loading and 2 for error. The guard skips
        // reassigning a child that is already shown.
        if (binding.flipper.displayedChild != 0) {
            binding.flipper.displayedChild = 0
        }
    }

    override fun showRefreshing() {
        binding.swipeRefreshLayoutReports.isRefreshing = true
    }

    override fun showLoading() {
        // Entering the loading child also clears the swipe indicator.
        binding.swipeRefreshLayoutReports.isRefreshing = false
        if (binding.flipper.displayedChild != 1) {
            binding.flipper.displayedChild = 1
        }
    }

    override fun showError(ex: Throwable) {
        // The message is set only when switching to the error child, so a second error while it is
        // already shown keeps the first message.
        if (binding.flipper.displayedChild != 2) {
            binding.flipper.displayedChild = 2
            binding.errorView.showError(ex)
        }
    }

    override fun showReports(items: List<ReportItem>) {
        adapter.addItems(items)
    }

    override fun showFilteredReports() {
        binding.emptyView.apply {
            setEmptyMessage(R.string.reports_empty_filtered)
            // In the filtered empty state, a show-all button calls presenter.showAll().
            showRetryButton(R.string.show_all) { presenter.showAll() }
        }
    }

    override fun showAllReports() {
        binding.emptyView.apply {
            setEmptyMessage(R.string.reports_empty)
            hideRetryButton()
        }
    }

    override fun hideMessage() {
        adapter.clearMessage()
    }

    override fun hideContent() {
        // Hiding content only scrolls to the first item with zero offset; it shows no other child.
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    override fun onDestroyView() {
        // The view is detached before the cache is cleared, and both happen before super.onDestroyView().
        presenter.detachView()
        presenter.clearCache()
        super.onDestroyView()
    }

    // Shows the filter item while all reports are listed, the show-all item otherwise.
    override fun hideFilterButton() {
        // A null toolbar or menu makes every visibility change below a no-op.
        val toolbar = onToolbarMenuClickListener.getToolbar()
        val menu = toolbar?.menu
        if (filterStatus == ReportFilterStatus.ALL) {
            menu?.findItem(R.id.action_filter)?.isVisible = true
            menu?.findItem(R.id.action_filter_active)?.isVisible = false
        } else {
            menu?.findItem(R.id.action_filter)?.isVisible = false
            menu?.findItem(R.id.action_filter_active)?.isVisible = true
        }
    }
}
