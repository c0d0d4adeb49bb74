package app.chat

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import app.attachments2.DocumentDownloader
import app.base.BaseFragment
import app.base.hideKeyboard
import app.chat2.UnsentMessageDialog
import app.chat4.ChatMessageView
import app.common.DateLabelFormatter
import app.extensions.createComposeView
import app.extensions.getColor
import app.extensions.hideKeyboard
import app.extensions.visible
import app.filepicker.FilePicker
import app.filesource.FileSourceDialog
import app.main.ToolbarProvider
import com.zhuinden.simplestack.navigator.Navigator
import app.mvp.BackPressHandler
import app.resources.ColorRes
import app.resources.StringIds
import app.resources.ViewIds
import javax.inject.Inject
import org.evrania.android.EvraNiaApplication
import org.evrania.android.data.model.PickedFile
import org.evrania.android.data.model.chat.UnsentChatMessage

/**
 * Chat screen fragment. The view model holds all screen state, and this class draws it with
 * Compose. User actions from the screen, the toolbar search view, the file picker and the
 * unsent-message dialog all go back to the view model or to an injected helper.
 */
class ChatFragment : BaseFragment(0),
    BackPressHandler,
    FilePicker.PickerListener,
    FileSourceDialog.Listener {

    /**
     * Set in onAttach from the parent fragment. Because it is lateinit, reading it before onAttach
     * throws.
     */
    private lateinit var onToolbarMenuClickListener: ToolbarProvider

    @Inject
    lateinit var filePickerDelegate: FilePicker

    @Inject
    lateinit var chatHelper: DateLabelFormatter

    @Inject
    lateinit var fileDownloadDelegate: DocumentDownloader

    @Inject
    lateinit var sendingService: ChatMessageView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily through the injected factory, so injection in onAttach must
     * run before viewModel is first read, including by the search listeners.
     */
    private val viewModel by viewModels<ChatViewModel> { viewModelFactory }

    /**
     * searchField and searchWatcher are kept together so onDetach can remove the watcher from the
     * same EditText it was added to in setupSearchIcon.
     */
    private var searchField: EditText? = null

    private var searchWatcher: TextWatcher? = null

    override fun onAttach(context: Context) {
        // Injection runs first because setupSearchView below installs listeners that reach the
        // view model through viewModelFactory.
        EvraNiaApplication.from(context).applicationComponent.injectChatFragment(this)
        super.onAttach(context)
        // The parent fragment owns the toolbar that carries the search item
        try {
            onToolbarMenuClickListener = parentFragment as ToolbarProvider
        } catch (e: ClassCastException) {
            // A parent of any other type fails attach with a new ClassCastException whose message
            // starts with the parent's toString.
            throw ClassCastException(parentFragment.toString() + " must implement OnToolbarMenuClickListener")
        }

        // The toolbar search is wired at attach time, before any view exists. A null toolbar skips
        // the whole setup, and searchField and searchWatcher then stay null.
        setupSearchView(onToolbarMenuClickListener.getToolbar())
    }

    override fun onDetach() {
        // Removing the watcher and dropping both references stops the toolbar's EditText from
        // keeping this fragment's inner watcher after detach.
        searchWatcher?.let { searchField?.removeTextChangedListener(it) }
        searchWatcher = null
        searchField = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is one ComposeView. Each flow is collected as state, so any emission
        // recomposes ChatScreen with the latest values.
        val composeView = createComposeView(context = requireContext())
        composeView.setContent {
            val uiState by viewModel.stateFlow.collectAsState()
            val chatList by viewModel.getMessagesFlow().collectAsState()
            val message by viewModel.getMessageTextFlow().collectAsState()
            val attachments by viewModel.getAttachmentsFlow().collectAsState()
            val uploadProgress by viewModel.getUploadProgressFlow().collectAsState()
            val chatInputText by viewModel.getInputTextFlow().collectAsState()
            val userAvatar by viewModel.getUserAvatarFlow().collectAsState()
            val progress by viewModel.getProgressFlow().collectAsState()
            val searchQuery by viewModel.getSearchQueryFlow().collectAsState()
            val chatId by viewModel.getChatIdFlow().collectAsState()
            val chatScrollIndex by viewModel.getScrollIndexFlow().collectAsState()
            val selectedOperator by viewModel.getSelectedOperatorFlow().collectAsState()
            // Null values get defaults here: progress becomes false, the chat id becomes 0L and
            // the scroll index becomes 0. The lists and the map are copied into immutable
            // collections on every recomposition.
            ChatScreen(
                viewState = uiState,
                messages = chatList.toImmutableList(),
                message = message,
                avatar = userAvatar,
                isSearching = progress ?: false,
                operator = selectedOperator,
                attachments = attachments.toImmutableList(),
                uploadFileProgress = uploadProgress.toImmutableMap(),
                authToken = chatInputText,
                selectedDate = chatId ?: 0L,
                searchResultsCount = chatScrollIndex ?: 0,
                searchQuery = searchQuery,
                onCalendarClick = {
                    activity?.hideKeyboard()
                    FileSourceDialog().show(childFragmentManager, "")
                },
                onImageCLick = viewModel::openImageViewer,
                onFileCLick = { filename, filepath ->
                    fileDownloadDelegate.downloadFromUrl(filename, filepath)
                },
                onUnsentMessageClick = { unsentMessage ->
                    showUnsentMessageDialog(unsentMessage)
                },
                onMessageChange = viewModel::setMessageText,
                onLoadBefore = viewModel::startChat,
                onUpdateButtonClick = viewModel::start,
                onSendMessage = viewModel::sendMessage,
                onAttachClick = { clearSearch() },
                onLoadAllMessagesBefore = viewModel::submitChatRequest,
                onRemoveClick = viewModel::removeAttachment
            )
        }
        return composeView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init receives the navigator back stack and a ChatKey built with 0. It is called before
        // start on every view creation.
        viewModel.init(Navigator.getBackstack(requireContext()), ChatKey(0))
        viewModel.start()
        // The fragment is both the host and the listener, so picker results arrive in
        // onFilePicked, onFilesPicked and onLoadMore.
        filePickerDelegate.attach(this, view, this)
        fileDownloadDelegate.setFragment(this)
    }

    override fun onDestroyView() {
        // These calls release what onViewCreated attached and cancel any running search, so none
        // of them outlive the view.
        filePickerDelegate.detach()
        fileDownloadDelegate.clearReferences()
        viewModel.cancelSearch()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Messages are marked read on every resume, not only on the first display.
        viewModel.markRead()
    }

    override fun onStart() {
        super.onStart()
        // loadMore runs on every start, including a return from the background.
        viewModel.loadMore()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every activity result is passed to the picker as well as to the base class.
        filePickerDelegate.onActivityResult(resultCode, requestCode, intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Each permission result goes to both delegates before the base class handles it.
        filePickerDelegate.onRequestPermissionsResult(requestCode, grantResults)
        fileDownloadDelegate.onRequestPermissionsResult(requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun handleBackPress(): Boolean {
        val toolbar = onToolbarMenuClickListener.getToolbar()
        // Back is consumed only when the chat search item exists and its action view is expanded.
        // Collapsing it then runs SearchExpandListener's collapse callback. Returning false leaves
        // back handling to the caller.
        if (toolbar?.menu?.findItem(ViewIds.chatMenuItem) != null && toolbar.menu.findItem(
                ViewIds.chatMenuItem
            ).isActionViewExpanded
        ) {
            toolbar.menu.findItem(ViewIds.chatMenuItem).collapseActionView()
            return true
        }
        return false
    }

    override fun onFilePicked(image: PickedFile, requestCode: Int?) {
        // The request code is passed along unchanged, and may be null.
        viewModel.addAttachment(image, requestCode)
    }

    override fun onFilesPicked(files: MutableList<PickedFile>, integer: Int?) {
        viewModel.addAttachments(files, integer)
    }

    override fun onLoadMore(l: Long) {
        // The picker's load-more value is stored as the chat id.
        viewModel.setChatId(l)
    }

    private fun clearSearch() {
        // The keyboard is hidden before the picker opens.
        hideKeyboard()
        filePickerDelegate.showFilePicker(null)
    }

    private fun showUnsentMessageDialog(unsentChatMessage: UnsentChatMessage?) {
        // A null message shows nothing.
        if (unsentChatMessage != null) {
            val dialog = UnsentMessageDialog.COMPANION.newInstance(unsentChatMessage)
            dialog.setListener(object : UnsentMessageDialog.Listener {
                override fun onResend(message: UnsentChatMessage) {
                    // Each choice hands the message to sendingService, then dismisses the dialog.
                    sendingService.resendMessage(message)
                    dialog.dismiss()
                }

                override fun onDelete(message: UnsentChatMessage) {
                    sendingService.deleteMessage(message)
                    dialog.dismiss()
                }

            })
            // If fragmentManager is null, the dialog is built but never shown.
            fragmentManager?.let { dialog.show(it, "unsent_message_dialog_fragment") }
        }
    }

    /**
     * Returning true from both callbacks lets the menu item expand and collapse. Expanding opens
     * search in the view model, and collapsing calls disconnectChat.
     */
    private inner class SearchExpandListener : MenuItem.OnActionExpandListener {

        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            viewModel.openSearch()
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            viewModel.disconnectChat()
            return true
        }
    }

    private inner class SearchTextWatcher(
        private val icon: AppCompatImageView?
    ) : TextWatcher {

        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * Non-empty text makes the close icon visible at the start of a 150 ms animation to full
         * scale and alpha, rotated 90 degrees. Empty text, including a reset by the close button,
         * calls clearChat.
         */
        override fun afterTextChanged(editable: Editable) {
            if (!TextUtils.isEmpty(editable)) {
                icon?.animate()
                    ?.withLayer()
                    ?.withStartAction { animateIconIn(icon) }
                    ?.scaleX(1f)
                    ?.scaleY(1f)
                    ?.alpha(1f)
                    ?.rotation(90f)
                    ?.setDuration(150)
                    ?.start()
            } else {
                viewModel.clearChat()
            }
        }

        private fun animateIconIn(icon: AppCompatImageView?) {
            icon?.visible()
        }
    }

    private fun setupSearchView(toolbar: Toolbar?) {
        if (toolbar != null) {
            val actionMenuItem = toolbar.menu.findItem(ViewIds.chatMenuItem)
            // The SearchView is the action view of the menu's first item, and the cast throws if
            // that view has another type. A maxWidth of Int.MAX_VALUE lets it expand across the
            // toolbar.
            val searchView = toolbar.menu.getItem(0).actionView as SearchView
            searchView.maxWidth = Int.MAX_VALUE
            // These helpers find the SearchView's inner views by their appcompat ids. The optional
            // lookups do nothing when a view is absent.
            setupSearchBackground(searchView)
            setupSearchColors(searchView)
            setupSearchIcon(searchView)
            setupSearchMargins(searchView)

            // This listener must be in place for handleBackPress collapsing to reach the view
            // model.
            actionMenuItem.setOnActionExpandListener(SearchExpandListener())
            searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
                // Submitting only hides the keyboard. Searching itself happens as the text
                // changes.
                override fun onQueryTextSubmit(query: String): Boolean {
                    hideKeyboard()
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Every change of the query text, even a single character, starts a view model
                    // search.
                    viewModel.search(newText)
                    return true
                }

            })
        }
    }

    private fun setupSearchMargins(searchView: SearchView?) {
        val frame = searchView?.findViewById<LinearLayout>(R.id.search_edit_frame)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // setMargins takes raw pixels, so the right gap is 16 px at every screen density. The
        // frame fills its parent in both directions.
        params.setMargins(0, 0, 16, 0)
        frame?.layoutParams = params
    }

    private fun setupSearchBackground(searchView: SearchView?) {
        val plate = searchView?.findViewById<View>(R.id.search_plate)
        // The background color is applied to the plate behind the query text.
        plate?.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.searchBackground))
    }

    private fun setupSearchIcon(searchView: SearchView?) {
        val searchIcon = searchView?.findViewById<AppCompatImageView>(R.id.search_close_btn)
        // The close button is tinted with MULTIPLY only while the fragment has a context.
        context?.also { it ->
            searchIcon?.setColorFilter(
                it.getColor(ColorRes.searchText),
                PorterDuff.Mode.MULTIPLY)
        }

        // Unlike the optional lookups above, this cast throws if the SearchView is null or has no
        // text field.
        val searchEditText = searchView?.findViewById<EditText>(R.id.search_src_text) as EditText
        val watcher = SearchTextWatcher(searchIcon)
        searchEditText.addTextChangedListener(watcher)
        searchField = searchEditText
        searchWatcher = watcher
        // Clearing the query also resets the search filter and the selected chat
        searchIcon?.setOnClickListener {
            // Clearing the text fires SearchTextWatcher with empty input, which calls clearChat.
            // The query is then reset, and the chat id goes back to 0.
            searchEditText.setText("")
            viewModel.setSearchQuery("")
            viewModel.setChatId(0)
        }
    }

    private fun setupSearchColors(searchView: SearchView?) {
        // The hint text and its colors come from app resources. The colors are set only while a
        // context is attached.
        searchView?.queryHint = getString(StringIds.searchQueryHint)
        val searchText = searchView?.findViewById<EditText>(R.id.search_src_text) as EditText
        context?.also {
            searchText.setTextColor(it.getColor(ColorRes.searchText))
            searchText.setHintTextColor(it.getColor(ColorRes.searchHint))
        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments, since the fragment reads all its state from
         * the view model.
         */
        fun newInstance(): Fragment {
            return ChatFragment()
        }
    }
}
