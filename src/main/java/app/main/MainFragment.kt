/*
 * Hosts the main screen and lets the presenter drive it through the MainView callbacks, most of
 * which switch which panel of the layout is visible: content, swipe panel, full-screen error,
 * loading spinner or bottom bar. Menu items for the bottom navigation are built from
 * navigationItemsHelper.tabItems, and each selection goes to the presenter, which calls back into
 * selectTab or showCounter to switch the child fragment, toolbar menu and FAB. A company list pops
 * down under the toolbar; showReports fills it, and a tap on an item hands the choice back to the
 * presenter. The tab stack and the selected tab type are saved in the instance state and restored
 * in onViewCreated before the tabs are initialised.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.dialog.InfoDialog
import app.extensions.getDrawable
import app.extensions.gone
import app.extensions.setSystemUiColors
import app.extensions.showSnackbar
import app.extensions.visible
import app.main.DialogListAdapter.ViewHolder.ItemClickListener
import app.main.DialogListAdapter.ViewHolder.ListItem
import com.zhuinden.simplestack.navigator.Navigator
import company.CompanyKey as Component
import com.zhuinden.simplestack.History.of as stackOf
import app.ui.theme.ThemeColors
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import org.evrania.android.EvraNiaApplication
import org.evrania.android.R
import org.evrania.android.data.model.Company
import org.evrania.android.databinding.ActivityMainBinding
import app.mvp.BackPressHandler as SupportsOnBackPressedAction

class MainFragment : BaseFragment(R.layout.activity_main), MainView, OnFabVisibilityListener, OnToolbarMenuClickListener, MainScreenFragment {
    private val binding by viewBinding<ActivityMainBinding>()

    /**
     * Holds the blocking dialog opened by showProgressDialog so that showContent can dismiss it;
     * null until the first such dialog is shown.
     */
    private var progressDialog: InfoDialog? = null

    /**
     * Order of visited tabs, handed to the helper on each selectTab and to the presenter on back
     * press; it is saved as a string list, so every element is cast to String when written out.
     */
    private val tabsStack = TabStack()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Created fresh by each showReports call and cleared once a company is picked, so showTasks
     * only refreshes a list while the popup's adapter is live.
     */
    private var companiesAdapter: DialogListAdapter? = null

    /**
     * Injected in onAttach, before any lifecycle callback can use it.
     */
    @Inject
    lateinit var presenter: MainPresenter

    @Inject
    lateinit var navigationItemsHelper: BottomNavigationTabs

    /**
     * Built once by setupCompaniesPopup from onViewCreated; showReports depends on it being
     * initialised.
     */
    private lateinit var companiesPopup: PopupWindow

    /**
     * Rotates the dropdown arrow to an absolute angle, 180 degrees when the popup opens and 0 when
     * it closes, so repeated calls with the same flag leave the arrow where it is.
     */
    private fun animateDropdownArrow(expanded: Boolean) {
        if (expanded) {
            binding.imageViewDropdown.animate()
                .rotation(180f)
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                }
                .start()
        } else {
            binding.imageViewDropdown.animate()
                .rotation(0f)
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                }
                .start()
        }
    }

    private fun setupCompaniesPopup() {
        // Starts with the arrow hidden and the title row not clickable, until showDialog enables
        // both.
        clearTabs()

        // The popup spans the parent's width, wraps the list's height and is focusable, as the
        // last argument sets.
        companiesPopup = PopupWindow(
            LayoutInflater.from(requireContext()).inflate(R.layout.popup_list, null),
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            contentView.apply {
                // The !! requires popup_list to contain listView; only the layout manager is set
                // here, and the adapter is attached in showReports.
                findViewById<RecyclerView>(R.id.listView)!!.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                }
            }

            setBackgroundDrawable(ColorDrawable(Color.WHITE))

            // Runs on every dismissal, both an item click and a tap outside, so the arrow always
            // turns back.
            setOnDismissListener {
                animateDropdownArrow(false)
            }
        }
    }

    /**
     * onViewCreated reads both keys back, so the key strings written here must match the ones read
     * there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentTabId = binding.bottomNavigationViewMain.selectedItemId
        val currentTab = navigationItemsHelper.findByMenuItemId(currentTabId)

        outState.putSerializable("currentTabType", currentTab.type)
        outState.putStringArrayList("tabsStack", ArrayList(tabsStack.map { it as String }))
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so the presenter and helper exist before any later lifecycle
        // callback.
        EvraNiaApplication[context].applicationComponent.inject(this)
        super.onAttach(context)
    }

    /**
     * Adds a counter view to the chat tab unless chat is the selected tab. The chat item is
     * reached by its index inside the BottomNavigationMenuView, which is the navigation view's
     * first child.
     */
    override fun showBadge(number: Int) {
        val currentTab = navigationItemsHelper.getSelectedTab()
        if (currentTab != MainTab.TAB_CHAT) {
            val chatTabMenuIndex = navigationItemsHelper.indexOfTab(MainTab.TAB_CHAT)
            val bottomNavigationMenuView =
                binding.bottomNavigationViewMain.getChildAt(0) as BottomNavigationMenuView
            val itemView =
                bottomNavigationMenuView.getChildAt(chatTabMenuIndex) as BottomNavigationItemView

            // A new view is inflated on every call, but attachToRoot is false, so nothing is added
            // until the check below.
            val badgeView =
                LayoutInflater.from(requireContext())
                    .inflate(
                        R.layout.left_menu_item_counter,
                        bottomNavigationMenuView,
                        false
                    ) as FrameLayout

            // An item with more than two children already holds the badge at index 2 from an
            // earlier call, so that view is shown again rather than a duplicate being added;
            // refreshTabs hides that same child.
            if (itemView.childCount <= 2) {
                itemView.addView(badgeView)
            } else if (itemView.childCount > 2) {
                itemView.getChildAt(2).visible()
            }
        }
    }

    /**
     * Hides the chat badge added by showBadge; an item with two or fewer children has no badge yet
     * and is left alone.
     */
    override fun refreshTabs() {
        val chatTabMenuIndex = navigationItemsHelper.indexOfTab(MainTab.TAB_CHAT)
        val menuView = binding.bottomNavigationViewMain.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(chatTabMenuIndex) as BottomNavigationItemView

        if (itemView.childCount > 2) {
            itemView.getChildAt(2).gone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSystemUiColors(ThemeColors.systemBarColor(), ThemeColors.systemBarColor(), false, false)
        // Attached before any other setup that could trigger a presenter callback; it is detached
        // in onDestroyView.
        presenter.attachView(this)

        binding.toolbar.inflateMenu(R.menu.main)

        // Restored before the menu is built and initTabs runs, so tab selections made during
        // initialisation work with the saved stack.
        restoreTabsStack(savedInstanceState = savedInstanceState)
        setupBottomNavigation(items = navigationItemsHelper.tabItems)

        binding.firstButton.setOnClickListener {
            presenter.hideProgress()
        }

        // Opens a store listing through ACTION_VIEW; setFabEnabled later replaces this listener.
        binding.secondButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data =
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.accounting")
            }
            startActivity(intent)
        }

        binding.fullscreenErrorView.setRetryClickListener {
            presenter.loadWithProgress()
        }

        // Pull-to-refresh opens the company picker, but it stays disabled until
        // setFabEnabled(false) turns it on.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.openCompanyPicker()
        }
        binding.swipeRefreshLayout.setEnabled(false)

        binding.secondLinearLayout.setOnClickListener {
            presenter.showOtherCompanies()
        }

        setupCompaniesPopup()

        // Passes the start tab from the navigation key, plus the saved tab type, which is null on
        // first launch, so the presenter can choose the tab to show.
        presenter.initTabs(
            (getKey() as MainScreenKey).startTab,
            savedInstanceState?.getSerializable("currentTabType") as MainTab?,
            navigationItemsHelper
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwards results to whatever fragment sits in the activity's flContent container, if
        // there is one.
        requireActivity()
            .supportFragmentManager
            .findFragmentById(R.id.flContent)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun showEmptyState() {
        presenter.showWithInternet()
        binding.swipeRefreshLayout.setRefreshing(false)
    }

    /**
     * Replaces the main content with the swipe panel and fills it with one of two messages. The
     * flag inverts swipe refresh, so pulling works only when enabled is false. With true the
     * action hint is hidden and the button opens the store listing; with false the hint shows and
     * the button opens the marketplace web page.
     */
    override fun setFabEnabled(enabled: Boolean) {
        binding.constraintLayoutMain.gone()
        binding.swipeRefreshLayout.visible()
        binding.swipeRefreshLayout.isEnabled = !enabled

        if (enabled) {
            binding.secondButton.text = getString(R.string.go_to_marketplace)
            binding.textActionForUser.gone()
            binding.secondButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data =
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.accounting")
                }
                startActivity(intent)
            }
            binding.titleTextView.text = getString(R.string.attention)
            binding.thirdTextView.text = getString(R.string.excel_export_unvailable)

        } else {
            binding.textActionForUser.visible()
            binding.secondButton.text = getString(R.string.go_to_install)
            binding.titleTextView.text = getString(R.string.not_avaiable)
            binding.thirdTextView.text = getString(R.string.excel_export_not_supported)
            binding.secondButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://www.company.example/Marketplace")
                }
                startActivity(intent)
            }
        }
    }

    override fun selectTab(navigationItem: BottomNavigationItem) {
        val changed = navigationItemsHelper.selectTab(
            navigationItem,
            childFragmentManager,
            tabsStack,
            binding.toolbar
        )
        // The FAB is updated only when the helper reports that the tab actually changed.
        if (changed) {
            updateFloatingButton(navigationItem)
        }
    }

    override fun showTasks(companies: List<Company>) {
        binding.constraintLayoutMain.visible()
        binding.swipeRefreshLayout.gone()

        // Does nothing when no popup adapter exists, for example after a company has been picked.
        companiesAdapter?.replaceItems(mapCompaniesToItems(companies))
    }

    /**
     * Loading state: hides the content, bottom bar and app bar behind the spinner; navigateBack
     * reverses each of these steps.
     */
    override fun hideFab() {
        binding.progressCompany.visible()
        binding.frameLayoutContainer.gone()
        binding.bottomNavigationViewMain.gone()
        binding.appBarLayoutMain.gone()
        binding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * Builds one ListItem per company in list order, using a string resource as the title when
     * shortName is null.
     */
    private fun mapCompaniesToItems(companies: List<Company>): ArrayList<ListItem> {
        val items = ArrayList<ListItem>()
        companies.map { company ->
            items.add(
                ListItem(
                    company.id,
                    company.shortName ?: getString(R.string.stringLowerN),
                    null,
                    company.isTariffPayment
                )
            )
        }
        return items
    }

    /**
     * Adds the items to one menu group in tabItems order, all with order 0, so their insertion
     * order decides where they sit.
     */
    private fun setupBottomNavigation(items: ArrayList<BottomNavigationItem>) {
        items.forEach {
            binding.bottomNavigationViewMain.menu.add(MENU_GROUP_ID, it.idRes, 0, it.titleRes)
                .setIcon(it.imageRes)
        }
        val menuView = binding.bottomNavigationViewMain.getChildAt(0) as BottomNavigationMenuView

        for (i in 0 until menuView.childCount) {
            val itemView = menuView.getChildAt(i)
            val chatIcon =
                itemView.findViewById<AppCompatTextView>(R.id.largeLabel)

            chatIcon is TextView
        }

        // Every selection is routed through the presenter, which calls back into selectTab;
        // returning true lets the view mark the item as selected.
        binding.bottomNavigationViewMain.setOnNavigationItemSelectedListener {
            presenter.selectBottomNavigationItem(
                navigationItemsHelper.findByMenuItem(it)
            )
            true
        }
    }

    /**
     * A tab whose fabIconRes is null hides the button.
     */
    private fun updateFloatingButton(tabItem: BottomNavigationItem) {
        val iconRes = tabItem.fabIconRes
        if (iconRes != null) {
            // Each tab sets its own icon; show() also brings the button back while it is hiding.
            binding.floatingActionButton
                .setImageDrawable(requireContext().getDrawable(iconRes))
            binding.floatingActionButton.show()
        } else {
            binding.floatingActionButton.hide()
        }
    }

    override fun showMessage(message: String?) {
        requireActivity().showSnackbar(binding.toolbar, message)
    }

    override fun showTitle(title: String?) {
        // Falls back to a string resource when the title is null.
        binding.secondTextView.text = title ?: getString(R.string.stringLowerN)
    }

    /**
     * Offers a sync: the positive button calls presenter.syncData and the negative one just closes
     * the dialog.
     */
    override fun showProgress() {
        InfoDialog.Builder(requireContext())
            .setIconTint(R.color.colorPrimary)
            .setIcon(R.drawable.ic_sync)
            .setTitle(R.string.loadingWaitPlease)
            .setMessage(R.string.budget_from_enforcement_is_not_load)
            .setPositiveButton(R.string.top_up) {
                presenter.syncData()
            }
            .setNegativeButton(R.string.to_close) { }
            .show()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reapplies the same system bar colours as onViewCreated whenever the fragment becomes
        // visible again.
        if (!hidden) {
            setSystemUiColors(ThemeColors.systemBarColor(), ThemeColors.systemBarColor(), false, false)
        }
    }

    /**
     * Selects the menu item by id, then looks up the matching tab for both the toolbar menu and
     * the FAB.
     */
    override fun showCounter(currentMenuItemId: Int) {
        binding.bottomNavigationViewMain.selectedItemId = currentMenuItemId

        val navigationItem = navigationItemsHelper.findByMenuItemId(currentMenuItemId)
        navigationItemsHelper.updateToolbarMenu(navigationItem, binding.toolbar)

        updateFloatingButton(navigationItemsHelper.findByMenuItemId(currentMenuItemId))
    }

    override fun hideContent() {
        // Replaces the whole navigation history with a single Component key.
        Navigator.getBackstack(requireContext()).setHistory(stackOf(Component()), 0)
    }

    override fun navigateBack() {
        binding.progressCompany.gone()
        binding.frameLayoutContainer.visible()
        binding.bottomNavigationViewMain.visible()
        binding.appBarLayoutMain.visible()
    }

    /**
     * Always returns true, so the activity never handles back itself. When the main tab fragment
     * is shown, that fragment gets the first chance, and the top fragment is dismissed only if it
     * declines.
     */
    override fun onBackPressed(): Boolean {
        if (navigationItemsHelper.isMainFragmentShown(childFragmentManager)) {
            val fragment =
                navigationItemsHelper.findTabsFragment(childFragmentManager)
            // sub tabs back press handler
            val fragmentHandled = (fragment as SupportsOnBackPressedAction).handleBackPress()
            if (!fragmentHandled) {
                dismissTopFragment()
            }
        } else {
            dismissTopFragment()
        }
        return true
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Tells the presenter whether the default tab's fragment exists and has not saved its state;
     * the flag is false when the fragment is missing or when its state has already been saved.
     */
    private fun dismissTopFragment() {
        val topFragment = childFragmentManager.findFragmentByTag(DefaultTabs.getDefaultTab().fragmentTag)
        presenter.forveDismissTopFragment(
            topFragment?.isStateSaved == false,
            tabsStack,
            navigationItemsHelper
        )
    }

    private fun restoreTabsStack(savedInstanceState: Bundle?) {
        // A null bundle or a missing key leaves the stack untouched; otherwise the saved list
        // replaces it completely.
        savedInstanceState?.getStringArrayList("tabsStack")?.let {
            this.tabsStack.clear()
            tabsStack.addAll(it)
        }
    }

    /**
     * Hides the content and empty panels and shows the full-screen error, whose retry calls
     * loadWithProgress.
     */
    override fun showError(ex: Throwable) {
        binding.constraintLayoutMain.gone()
        binding.linearLayoutCompaniesEmpty.gone()

        binding.fullscreenErrorView.visible()
        binding.fullscreenErrorView.showError(ex)
    }

    override fun hideProgress() {
        // Opens a non-cancelable progress dialog with the import message; showContent closes it.
        showProgressDialog(R.string.importToServisStart)
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    override fun getFab(): FloatingActionButton {
        return binding.floatingActionButton
    }

    /**
     * Builds a new adapter for every popup opening. A click passes id and title to the presenter,
     * dismisses the popup and drops the adapter.
     */
    override fun showReports(companies: List<Company>) {
        val items =
            mapCompaniesToItems(companies)
        companiesAdapter = DialogListAdapter(
            items,
            object : ItemClickListener {
                override fun onItemClick(listItem: ListItem) {
                    presenter.onCompanySelected(listItem.id, listItem.title)

                    companiesPopup.dismiss()
                    companiesAdapter = null
                }
            })

        companiesPopup.contentView.findViewById<RecyclerView>(R.id.listView)!!
            .adapter = companiesAdapter

        // Anchored under the toolbar, with the arrow rotated to match the open state.
        companiesPopup.showAsDropDown(binding.toolbar)
        animateDropdownArrow(true)
    }

    private fun showProgressDialog(@StringRes titleRes: Int) {
        progressDialog = InfoDialog.Builder(requireContext())
            .setMessage(titleRes)
            .setShowProgress(true)
            .build()

        // Not cancelable, so back cannot close it; only showContent dismisses it.
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    override fun showContent() {
        progressDialog?.dismiss()
    }

    override fun showRetry() {
        // Finishes the host activity.
        requireActivity().finish()
    }

    override fun clearTabs() {
        // Disables the company dropdown; showDialog re-enables it.
        binding.secondLinearLayout.isClickable = false
        binding.imageViewDropdown.gone()
    }

    companion object {
        private const val MENU_GROUP_ID = 0
    }

    override fun hideKeyboard() {
        // Resets the history to a new MainScreenKey that carries the currently selected tab's
        // type.
        Navigator.getBackstack(requireContext()).setHistory(
            stackOf(
                MainScreenKey(
                    navigationItemsHelper.findByMenuItemId(binding.bottomNavigationViewMain.selectedItemId).type
                )
            ), 0
        )
    }

    override fun showDialog() {
        binding.secondLinearLayout.isClickable = true
        binding.imageViewDropdown.visible()
    }

    override fun showSnackbar() {
        // Brings the main content back and hides the full-screen error shown by showError.
        binding.constraintLayoutMain.visible()
        binding.fullscreenErrorView.gone()
    }
}
