/*
 * Shows the Compose registration form and wires it to TaxFormRegistrationViewModel. The view model
 * factory is injected in onAttach, before the lazily created view model is first read in
 * onCreateView. onViewCreated then hands the view model the back stack and this fragment's
 * navigation key, and starts relaying the view model's error messages as snackbars. State flows
 * read during composition drive the form and its two dialogs, and each form callback goes straight
 * back to a view model method.
 */
package app.registration.taxforms

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.extensions.collectWithLifecycle
import app.extensions.createComposeView
import app.resources.StringIds
import app.ui.component.DialogKt
import com.google.android.material.snackbar.Snackbar
import com.zhuinden.simplestack.navigator.Navigator
import kotlinx.coroutines.flow.FlowCollector
import navigation.BaseNavigationKey
import org.evrania.android.EvraNiaApplication

/**
 * Hosts the registration form for the phone of its RegistrationKey: each field and action goes to
 * TaxFormRegistrationViewModel; "already registered" asks whether to send a login code, success
 * shows a dialog, errors show as snackbars.
 */
class RegistrationFragment : BaseFragment() {

    /**
     * Must be set before viewModel is first read, because the factory lambda below reads this
     * lateinit field only at that moment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: TaxFormRegistrationViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before anything else here, so viewModelFactory is in place before
        // onCreateView reads viewModel.
        EvraNiaApplication.Companion.from(context).applicationComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()).apply {
            setContent {
                // Reading these states inside setContent makes the form recompose on every
                // emission of the view model's flows.
                val email by viewModel.getAddressState().collectAsState()
                val fio by viewModel.getNameState().collectAsState()
                val inn by viewModel.getInnState().collectAsState()
                val noCompanyYet by viewModel.getIsTaxSelected().collectAsState()
                val agreed by viewModel.getIsAgreed().collectAsState()
                val taxForms by viewModel.getSelectedTaxForms().collectAsState()
                val alreadyRegistered by viewModel.getIsAlreadyRegistered().collectAsState()
                val success by viewModel.getIsSuccess().collectAsState()
                RegistrationScreen(
                    email, fio, inn, noCompanyYet, agreed, taxForms,
                    onInnChange = viewModel::setInnValue,
                    onLegalClick = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) },
                    onNoCompanyYetChange = viewModel::setTaxSelected,
                    onFioChange = viewModel::setName,
                    onEmailChange = viewModel::setAddress,
                    onBackClick = viewModel::openTaxPage,
                    onContinueClick = viewModel::register,
                    onTaxClick = viewModel::selectForm,
                    unselectAllItems = viewModel::clearTaxForms,
                    onLegalConditionsChange = viewModel::setAgreed,
                )
                // The dialog is drawn for as long as this flag stays true, so it is up to the view
                // model to reset it; one callback hides the prompt and the other sends the login
                // code.
                if (alreadyRegistered) {
                    DialogKt.Dialog(
                        0L, null, { viewModel.hideAlreadyRegistered() }, { viewModel.sendCode() }, false, null,
                        getString(StringIds.alreadyRegisteredMessage), getString(StringIds.ok), null, currentComposer, 0, 0
                    )
                }
                // Both callbacks open the summary, so the flow moves on however the success dialog
                // is closed.
                if (success) {
                    DialogKt.Dialog(
                        0L, null, { viewModel.openSummary() }, { viewModel.openSummary() }, false, null,
                        getString(StringIds.registrationCompleteMessage), getString(StringIds.ok), null, currentComposer, 0, 0
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, not once per fragment, so init gets the back stack and
        // key again each time the view is rebuilt.
        viewModel.init(Navigator.getBackstack(requireContext()), getKey() as BaseNavigationKey)
        // Collection follows this fragment's lifecycle, and each error message becomes a long
        // snackbar on the current view.
        collectWithLifecycle(viewModel.getErrorFlow(), collector = FlowCollector { message ->
            Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
        })
    }
}
