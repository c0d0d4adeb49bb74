/*
 * Shows a task list in a RecyclerView and serves as the passive TaskView for TaskListPresenter.
 * The presenter is attached in onViewCreated, loads or reloads the list with the current status,
 * and calls back into the view methods, which mostly forward to TaskListAdapter or switch a
 * three-page flipper. currentStatus is written by the presenter through showStatusFilter and
 * passed back into most list calls. The parent fragment must supply the FAB and toolbar, and
 * connectivity changes call presenter.refreshSession. Setup done in onViewCreated is reversed in
 * onDestroyView, and polling started in onResume is paired with stopListSession in onStop.
 */
package tasks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zhuinden.simplestack.navigator.Navigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import createtask.CreateTaskKey
import app.extensions.addSpacing
import app.extensions.hideRefreshIndicator
import app.extensions.setFragmentResultListener
import app.extensions.setupRefresh
import app.filter.FilterDialogFragment
import javax.inject.Inject
import app.main.OnFabVisibilityListener
import app.main.OnToolbarMenuClickListener
import app.network2.NetworkCallback as ConnectivityCallback
import app.network2.NetworkStateHelper
import app.network2.NetworkStateReceiver
import org.evrania.android.EvraNiaApplication
import org.evrania.android.R
import org.evrania.android.data.model.tasksandfiles.Task
import org.evrania.android.data.model.tasksandfiles.TaskMessageWithTaskId
import org.evrania.android.data.model.tasksandfiles.TaskStatus
import org.evrania.android.databinding.FragmentTasksListBinding
import app.taskdetails.TaskDetailsKey

class TasksListFragment : BaseFragment(R.layout.fragment_tasks_list), TaskView {

    private val binding: FragmentTasksListBinding by viewBinding(CreateMethod.BIND)

    /**
     * The first callback refreshes the presenter session and the second does nothing; presenter is
     * only read when the callback fires, after onAttach has injected it.
     */
    private val networkListener: NetworkStateReceiver = NetworkStateReceiver({ presenter.refreshSession() }, {})

    @Inject
    lateinit var networkStateHelper: NetworkStateHelper
    /**
     * Set only on API N and above; it is the handle onDestroyView needs to unregister the
     * callback.
     */
    private var connectivityCallback: ConnectivityCallback? = null

    @Inject
    lateinit var presenter: TaskListPresenter

    @Inject
    lateinit var adapter: TaskListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Starts as ALL and is changed only by showStatusFilter.
     */
    private var currentStatus: TaskStatus = TaskStatus.ALL

    private lateinit var onTasksFabVisibilityListener: OnFabVisibilityListener
    private lateinit var onToolbarMenuClickListener: OnToolbarMenuClickListener

    override fun onAttach(context: Context) {
        // Injection runs first, so presenter, adapter and networkStateHelper exist before any
        // later lifecycle step uses them.
        EvraNiaApplication.get(context).component().inject(this)
        super.onAttach(context)
        try {
            // The cast fails when there is no parent fragment or it lacks the interface; the
            // rethrown exception names the parent so the setup error is visible.
            onTasksFabVisibilityListener = parentFragment as OnFabVisibilityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$parentFragment must implement OnTasksFabVisibilityListener")
        }

        try {
            onToolbarMenuClickListener = parentFragment as OnToolbarMenuClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$parentFragment must implement OnToolbarMenuClickListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // attachView comes before start, so callbacks made during start reach this view;
        // initListeners has already put the adapter on the RecyclerView by then.
        presenter.attachView(this)
        initListeners()
        presenter.start(binding.recyclerViewTasksList, currentStatus)
        // API N and above use a registered callback that returns a handle; older versions fall
        // back to a broadcast receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityCallback =
                networkStateHelper.registerCallback("ConnectivityChange", networkListener)
        } else {
            networkStateHelper.registerReceiver(networkListener)
        }
    }

    private fun initListeners() {
        setupRecyclerView()

        binding.errorView.setRetryClickListener {
            presenter.reloadList(binding.recyclerViewTasksList, currentStatus)
        }
        onTasksFabVisibilityListener.fab.setOnClickListener { presenter.showLoadingState() }
        binding.swipeRefreshLayoutTasks.hideRefreshIndicator()
        binding.swipeRefreshLayoutTasks.setupRefresh {
            // Pull-to-refresh hands the list and current status to the presenter's filter reset.
            presenter.onFilterReset(binding.recyclerViewTasksList, currentStatus)
        }
        // Here this only sets which filter menu icon is visible for the current status.
        showRefreshing()

        val toolbar = onToolbarMenuClickListener.toolbar
        // With no toolbar, no menu handling is installed. Both filter items are consumed by
        // returning true, and any other item returns false so it can be handled elsewhere.
        toolbar?.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_filter || item.itemId == R.id.action_filter_active) {
                presenter.showEmptyState()

                true
            } else {
                false
            }
        }
    }

    private fun setupRecyclerView() {
        adapter.setOnTaskClickListener { task -> presenter.openTask(task) }
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        with(binding.recyclerViewTasksList) {
            // Turning saving off stops the RecyclerView from restoring its own state; the list is
            // filled by the presenter each time the view is created.
            setSaveEnabled(false)
            // The qualified this is needed because inside with, layoutManager and adapter would
            // resolve to the RecyclerView's own properties.
            layoutManager = this@TasksListFragment.layoutManager
            adapter = this@TasksListFragment.adapter
            setEmptyView(binding.emptyView)
            addSpacing()
            // The header decoration is added only while the fragment has a context.
            this@TasksListFragment.context?.let {
                addItemDecoration(SectionHeaderDecoration(it))
            }
        }
    }

    override fun showTasksPage(items: MutableList<Task>, newActiveItems: List<Task>) {
        adapter.setItems(items, newActiveItems)
    }

    override fun showTaskName(taskId: String) {
        adapter.markTaskViewed(taskId)
    }

    override fun showTaskDescription(taskId: String) {
        adapter.removeTask(taskId, currentStatus)
    }

    override fun showNewMessage(taskMessageWithTaskId: TaskMessageWithTaskId) {
        adapter.onTaskMessageReceived(taskMessageWithTaskId)
    }

    override fun showContent() {
        // Flipper children: 0 - content, 1 - loading, 2 - error
        if (binding.flipper.displayedChild != 0) {
            binding.flipper.displayedChild =
                0
            onTasksFabVisibilityListener.fab.show()
        }
    }

    override fun showTaskDetails(task: Task) {
        adapter.updateTask(task, currentStatus)
    }

    override fun onStart() {
        super.onStart()
        // Each onStart refreshes with the stored status, including when the screen returns from
        // the background.
        presenter.refreshTasks(binding.recyclerViewTasksList, currentStatus)
    }

    override fun showCount(count: Int) {
        // notifyDataSetChanged rebinds every row so the new highlight value is shown.
        adapter.setHighlightColor(count)
        adapter.notifyDataSetChanged()
    }

    override fun showStatusFilter(status: TaskStatus) {
        // This only stores the status; the toolbar icons change on the next showRefreshing call.
        currentStatus = status
    }

    override fun showTaskCard(task: Task) {
        context?.let {
            Navigator.getBackstack(it).goTo(TaskDetailsKey(task, null))
        }
    }

    override fun showFileDetails(
        path: String,
        suffix: String?,
    ) {
        adapter.setSearchQuery(path)
        adapter.setSearchSuffix(suffix)
        adapter.notifyDataSetChanged()
    }

    override fun setFilterEmptyMessage() {
        binding.emptyView.setEmptyMessage(R.string.tasks_list_filter_empty)
        // The retry button becomes a filter reset that loads all tasks. hideEmptyState restores
        // the default message and removes the button.
        binding.emptyView.showRetryButton(
            R.string.reset_filter
        ) { presenter.loadAllTasks(binding.recyclerViewTasksList) }
    }

    override fun showEmptyState() {
        if (activity != null) {
            // The dialog opens preselected with the current status.
            val dialogFragment: DialogFragment = FilterDialogFragment.Companion(null).newInstance(currentStatus)
            // The filter dialog delivers the selected status under request key "1"
            setFragmentResultListener("1", viewLifecycleOwner) { result ->
                presenter.loadTasksWithFilter(binding.recyclerViewTasksList, result as TaskStatus)
            }
            // The result listener is registered before the dialog is shown and is tied to the view
            // lifecycle, so it is dropped with the view. The activity null check keeps
            // requireActivity from throwing.
            dialogFragment.show(requireActivity().supportFragmentManager, "TaskFilterDialog")
        }
    }

    override fun hideEmptyState() {
        binding.emptyView.setEmptyMessage(R.string.tasks_list_empty)
        binding.emptyView.hideRetryButton()
    }

    override fun showLoading2() {
        // Scrolls to the first item with zero offset.
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    override fun showLoading() {
        // The swipe indicator is stopped before switching to the loading page.
        binding.swipeRefreshLayoutTasks.setRefreshing(false)
        if (binding.flipper.displayedChild != 1) {
            binding.flipper.displayedChild = 1
            onTasksFabVisibilityListener.fab.hide()
        }
    }

    override fun showError(ex: Throwable) {
        if (binding.flipper.displayedChild != 2) {
            binding.flipper.displayedChild =
                2
            // The error is passed to errorView only when switching into the error page, so another
            // error while that page is showing leaves the text unchanged.
            binding.errorView.showError(ex)
            onTasksFabVisibilityListener.fab.hide()
        }
    }

    override fun showNetworkError() {
        if (context != null) {
            val direction = CreateTaskKey(0)
            Navigator.getBackstack(requireContext()).goTo(direction)
        }
    }

    override fun showProgress() {
        // Empties the adapter, then rebinds everything so the empty list is drawn.
        adapter.clear()
        adapter.notifyDataSetChanged()
    }

    override fun hideProgress() {
        binding.swipeRefreshLayoutTasks.setRefreshing(false)
    }

    override fun onResume() {
        super.onResume()

        // Polling starts in onResume, while the list session is stopped in onStop.
        presenter.startPolling()
    }

    override fun onStop() {
        presenter.stopListSession()
        super.onStop()
    }

    // Undoes onViewCreated (the view attached, the connectivity listener registered), so both
    // hold again when the screen comes back from the background.
    override fun onDestroyView() {
        presenter.detachView()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityCallback?.let {
                // Skipped when no callback handle was stored.
                networkStateHelper.unregisterCallback(it, networkListener)
            }
        } else {
            networkStateHelper.unregisterReceiver(networkListener)
        }
        super.onDestroyView()
    }

    override fun showRefreshing() {
        val toolbar = onToolbarMenuClickListener.toolbar
        val menu = toolbar?.menu

        // Identity comparison works here because enum constants are singletons.
        if (currentStatus === TaskStatus.ALL) {
            menu?.findItem(R.id.action_filter)?.setVisible(true)
            menu?.findItem(R.id.action_filter_active)?.setVisible(false)
        } else {
            menu?.findItem(R.id.action_filter)?.setVisible(false)
            menu?.findItem(R.id.action_filter_active)?.setVisible(true)
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment's state comes from the presenter after creation.
         */
        fun newInstance(): Fragment {
            return TasksListFragment()
        }
    }
}
