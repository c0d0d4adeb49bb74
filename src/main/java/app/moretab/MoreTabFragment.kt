/*
 * Shows the "more" tab: a two-entry menu list, a tariff panel that fades as the app bar collapses,
 * and retry, debug and toolbar add actions, all forwarded to the injected MoreTabPresenter. The
 * presenter calls back through the MoreTabView methods. showLoading and hideLoading toggle a
 * skeleton placeholder, showTariff, showError and showRefresh swap the panel's contents, and the
 * open methods either navigate on the backstack or show dialogs. The presenter is attached in
 * onViewCreated and detached in onDestroyView, bracketing the view's lifetime. The support-mail
 * flow chains two activity results through onActivityResult.
 */
package app.moretab

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.dialog.InfoDialog
import app.extensions.gone
import app.extensions.visible
import logging.Logger
import app.main.MainView as MainScreenFragment
import app.main.ToolbarProvider as OnToolbarMenuClickListener
import com.zhuinden.simplestack.navigator.Navigator
import app.settings.DebugKey
import app.skeleton.Skeleton
import app.skeleton.SkeletonScreen
import app.skeleton.SkeletonStyle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import company.CompanyKey
import javax.inject.Inject
import kotlin.math.abs
import org.evrania.android.EvraNiaApplication
import org.evrania.android.R
import org.evrania.android.data.model.MoreTabItem
import org.evrania.android.data.model.Tariff
import org.evrania.android.databinding.FragmentMoreTabBinding
import profile.ProfileKey

class MoreTabFragment :
    BaseFragment(R.layout.fragment_more_tab), MoreTabView,
    MoreTabViewHolder.OnItemClickListener {

    /**
     * BIND mode binds the layout BaseFragment already inflated from fragment_more_tab instead of
     * inflating a second copy.
     */
    private val binding: FragmentMoreTabBinding by viewBinding(CreateMethod.BIND)

    @Inject
    lateinit var tabPresenter: MoreTabPresenter
    /**
     * Assigned in onAttach from the parent fragment; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onToolbarMenuClickListener: OnToolbarMenuClickListener
    /**
     * Skeleton placeholder over the tariff frame, built on the first showLoading and reused
     * afterwards.
     */
    private var tariffSubscription: SkeletonScreen? = null
    /**
     * Last tariff passed to showTariff; it is null until then, and that null is what a panel click
     * forwards.
     */
    private var tariff: Tariff? = null
    /**
     * True while the skeleton is showing, not once data has arrived: showLoading sets it and
     * hideLoading clears it, so repeated showLoading calls do nothing.
     */
    private var isTariffLoaded = false

    companion object {
        /**
         * Request code for the launched mail app; its return triggers onTariffsClick.
         */
        private const val REQUEST_CODE_COMPONENT_UPDATED = 100
        /**
         * Request code for the app chooser started by openPaymentScreen.
         */
        private const val REQUEST_CODE_UPDATE_COMPONENT = 101

        fun newInstance(): Fragment {
            return MoreTabFragment()
        }
    }

    override fun onItemClick(id: Int) {
        tabPresenter.onTabSelected(id)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so tabPresenter is set before any later callback
        // touches it.
        EvraNiaApplication[context].appComponent.inject(this)
        super.onAttach(context)
        // A parent of the wrong type is rethrown as a ClassCastException naming the required
        // interface.
        onToolbarMenuClickListener = try {
            parentFragment as OnToolbarMenuClickListener
        } catch (ex: ClassCastException) {
            throw ClassCastException(
                "$parentFragment must implement OnToolbarMenuClickListener"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabPresenter.attachView(this)
        // The offset is 0 when expanded and negative while collapsing. Alpha is (1 - |offset /
        // range|)³; for example, half collapsed gives 0.5³ = 0.125, and fully collapsed gives 0,
        // so the panel fades faster than a linear ramp.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, number ->
            val percentage = number.toFloat() / appBar.totalScrollRange
            val factor = abs(percentage)
            val panelsClickId = 1 - factor
            val forecastSectionId = panelsClickId * panelsClickId * panelsClickId
            binding.container.alpha = forecastSectionId
        })

        // Resets the skeleton reference and flag for a recreated view, so the skeleton binds to
        // the new frame instead of the old view's.
        tariffSubscription = null
        isTariffLoaded = false
        setupTabs()
        binding.buttonRetry.setOnClickListener {
            tabPresenter.onRefresh()
        }
        binding.container.setOnClickListener {
            tabPresenter.onTariffSelected(tariff)
        }

        // getToolbar may return null, in which case no menu handler is installed. Returning true
        // consumes action_add, and any other item is left to other handlers.
        with(onToolbarMenuClickListener.getToolbar()) {
            this?.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_add) {
                    tabPresenter.onAddClick()
                    true
                } else {
                    false
                }
            }
        }
        binding.buttonDebug.setOnClickListener {
            // Guards against a click arriving while the fragment is detached, where requireContext
            // would throw.
            if (context != null) {
                Navigator.getBackstack(requireContext()).goTo(DebugKey())
            }
        }
        tabPresenter.onScreenResumed()
    }

    override fun showLoading() {
        if (!isTariffLoaded) {
            binding.textViewTariffTitle.gone()
            binding.textViewTariffInfo.gone()
            binding.textViewTariffEndDate.gone()

            // Only the first call binds skeleton_tariff over the frame; later calls just show the
            // existing placeholder again.
            if (tariffSubscription == null) {
                tariffSubscription = Skeleton.bind(binding.frame)
                    .style(SkeletonStyle.DEFAULT)
                    .load(R.layout.skeleton_tariff)
                    .show()
            } else {
                tariffSubscription?.show()
            }
            isTariffLoaded = true
        }
    }

    override fun showTariff(tariff: Tariff) {
        this.tariff = tariff
        // hasCurrentPayment is nullable, and null is treated as unpaid. In the unpaid branch only
        // the title is rewritten, so the info and end-date views keep earlier text.
        if (tariff.hasCurrentPayment == true) {
            binding.textViewTariffTitle.text = getString(R.string.tariff_title)
            binding.textViewTariffInfo.text = getString(R.string.tariff_info, tariff.tariffName)
            // showTariffDetails reads this text back, so the details dialog repeats whatever date
            // was last written here.
            binding.textViewTariffEndDate.text = getString(R.string.tariff_end_date) + " " + tariff.formattedEndDate
        } else {
            binding.textViewTariffTitle.text = getString(R.string.tariff_not_paid)
        }
    }

    /**
     * Unchecked cast: a parent that is not a MainView throws ClassCastException here.
     */
    override fun setTariffButtonVisible(visible: Boolean) {
        (parentFragment as MainScreenFragment).setFabEnabled(visible)
    }

    override fun showPremiumContent() {
        binding.buttonDebug.gone()
    }

    /**
     * Restores the panel click handler removed by showError; setting a listener also makes the
     * container clickable again.
     */
    override fun showRefresh() {
        binding.container.setOnClickListener {
            tabPresenter.onTariffSelected(tariff)
        }
        binding.textViewTariffTitle.visible()
        binding.textViewTariffInfo.visible()
        binding.textViewTariffEndDate.visible()
        binding.textViewError.gone()
        binding.buttonRetry.gone()
    }

    override fun showError(errorMessage: String?) {
        binding.container.setOnClickListener(null)
        // setOnClickListener(null) leaves the view clickable, so clickability is turned off
        // explicitly.
        binding.container.isClickable = false
        binding.textViewTariffTitle.gone()
        binding.textViewTariffInfo.gone()
        binding.textViewTariffEndDate.gone()
        binding.textViewError.visible()
        binding.textViewError.text = errorMessage
        binding.buttonRetry.visible()
    }

    override fun showTariffDetails(tariff: Tariff) {
        val builder = StringBuilder()
        // The paid branch builds text such as "<paid label>\n<price list>,\n<end label> <date>",
        // with the date copied from the end-date view.
        if (tariff.hasCurrentPayment == true) {
            builder.append(getString(R.string.tariff_details_paid))
            builder.append("\n")
                .append(tariff.priceListName)
                .append(",\n")
                .append(getString(R.string.tariff_details_end_date))
                .append(" ")
                .append(binding.textViewTariffEndDate.text)
        } else {
            builder.append(getString(R.string.tariff_not_paid))
        }
        InfoDialog.Builder(requireContext())
            .setTitle(R.string.tariff_details_title)
            .setMessage(builder.toString())
            .setPositiveButton(R.string.dialog_ok) { }
            .show()
    }

    override fun openTariffScreen() {
        InfoDialog.Builder(requireContext())
            .setIcon(R.drawable.ic_dialog_info)
            .setTitle(R.string.info_dialog_title)
            .setMessageRes(R.string.info_dialog_message)
            .setPositiveButton(R.string.dialog_ok) { }
            .show()
    }

    override fun openSubscription() {
        Navigator.getBackstack(requireContext()).goTo(CompanyKey())
    }

    override fun openPaymentScreen() {
        // ACTION_PICK_ACTIVITY shows a picker over the mailto intent and returns the chosen app's
        // intent instead of launching it. onActivityResult then starts that intent itself.
        val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:" + getString(R.string.support_email))
        }
        val intent = Intent(Intent.ACTION_PICK_ACTIVITY).apply {
            putExtra(Intent.EXTRA_TITLE, resources.getString(R.string.choose_email_app))
            putExtra(Intent.EXTRA_INTENT, sendIntent)
        }
        try {
            startActivityForResult(intent, REQUEST_CODE_UPDATE_COMPONENT)
        } catch (e: ActivityNotFoundException) {
            // With no picker available, the failure is only logged and the user sees nothing.
            Logger.error(e)
        }
    }

    override fun openTariffSelection() {
        Navigator.getBackstack(requireContext()).goTo(ProfileKey())
    }

    override fun showUpgradeDialog() {
        binding.buttonDebug.visible()
    }

    override fun hideLoading() {
        tariffSubscription?.hide()
        binding.textViewTariffTitle.visible()
        binding.textViewTariffInfo.visible()
        binding.textViewTariffEndDate.visible()
        isTariffLoaded = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is never checked; only the request code and the returned intent decide what
        // happens.
        when (requestCode) {
            // An app was picked from the chooser: launch it and report back when it returns
            REQUEST_CODE_UPDATE_COMPONENT -> {
                // A cancelled picker returns no intent or no component, so nothing is launched.
                if ((data?.component?.flattenToShortString()) != null) {
                    startActivityForResult(data, REQUEST_CODE_COMPONENT_UPDATED)
                }
            }
            REQUEST_CODE_COMPONENT_UPDATED -> {
                // Runs whenever the mail app returns, whatever it reported.
                tabPresenter.onTariffsClick()
            }
        }
    }

    override fun onDestroyView() {
        // Detaches before super.onDestroyView, so the presenter drops this view before the
        // fragment's view is torn down.
        tabPresenter.detachView()
        super.onDestroyView()
    }

    private fun setupTabs() {
        // Item ids are fixed literals, 0 and 2, not list positions; onItemClick passes an id
        // unchanged to onTabSelected.
        val items = ArrayList<MoreTabItem>().apply {
            add(
                MoreTabItem(
                    0,
                    getString(R.string.more_tab_notifications),
                    R.drawable.ic_notifications,
                    true
                )
            )
            add(
                MoreTabItem(
                    2,
                    getString(R.string.more_tab_contacts),
                    R.drawable.ic_contacts,
                    true
                )
            )
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The fragment itself is the click listener, so taps reach onItemClick.
        binding.recyclerView.adapter = MoreTabAdapter(items, this)
    }
}
