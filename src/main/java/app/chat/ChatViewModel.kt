/*
 * Holds the chat screen's state as StateFlows and keeps one ordered list of list items in sync
 * with events from the chat presenter and the sending service. That list holds messages, unsent
 * messages and two placeholder items. start() loads avatars and registers a ChatPresenter
 * listener. The first batch delivered to that listener initializes the sending service and
 * registers this object as its upload listener, so upload callbacks arrive only after that first
 * load. Every list change copies the current list, edits the copy and assigns a new immutable
 * list, so each change emits a fresh value; index 0 holds the newest item.
 */
package app.chat

import android.app.Application
import app.viewer.ImageViewerKey
import app.auth2.AuthErrorResources
import app.auth2.AuthProvider
import app.auth2.EndpointSettings
import app.auth2.ProfileRepository
import app.chat4.ChatMessageView
import app.common.ChatPresenter
import app.intro.DifferentStarKey
import app.list.ChatMessageEntity
import app.list.ListItem
import app.list.LoadingItem
import app.list.TypingItem
import app.list.UnsentMessageEntity
import app.mvp.BaseViewModel
import app.resources.StringIds
import app.state.ChatViewState
import androidx.compose.ui.graphics.toArgb
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.evrania.android.data.model.PickedFile
import org.evrania.android.data.model.User
import org.evrania.android.data.model.chat.ChatMessage
import org.evrania.android.data.model.chat.ChatOperator
import org.evrania.android.data.model.chat.UnsentChatMessage
import app.toast.ChatRequestQueue
import app.ui.theme.ThemeColors
import java.io.File

/**
 * The UploadListener overrides below receive callbacks only after handleMessages has attached this
 * object to sendingService.
 */
class ChatViewModel(
    application: Application,
    private val chatSession: ChatPresenter,
    private val userProvider: ProfileRepository,
    private val resourcesProvider: AuthErrorResources,
    private val endpointProvider: EndpointSettings,
    private val authProvider: AuthProvider,
    private val toastDispatcher: ChatRequestQueue,
    private val sendingService: ChatMessageView
) : BaseViewModel(application), ChatMessageView.UploadListener {

    // state
    private val state = MutableStateFlow<ChatViewState>(ChatViewState.Loading)
    /**
     * Starts as Loading, becomes Content whenever a batch of messages arrives, and Error when
     * history loading fails.
     */
    val stateFlow: StateFlow<ChatViewState> = state.asStateFlow()

    /**
     * Set true by openSearch and false by disconnectChat and cancelSearch.
     */
    private val progressVisible = MutableStateFlow(false)

    /**
     * Holds the search match count reported by the presenter, and is reset to 0 when search is
     * cleared.
     */
    private val scrollIndex = MutableStateFlow(0)

    /**
     * Stays null until the cached user loads, then holds either an endpoint avatar URL or one of
     * the default resource URIs.
     */
    private val userAvatar = MutableStateFlow<String?>(null)

    private val selectedOperator = MutableStateFlow<ChatOperator?>(null)

    private val attachedFiles = MutableStateFlow<List<PickedFile>>(emptyList())

    /**
     * Ordered newest first. Duplicate checks use contains and indexOf, so they depend on the
     * equality of the item classes.
     */
    private val messages = MutableStateFlow<List<ListItem>>(emptyList())

    /**
     * Keyed by file path. An entry appears with the first progress callback and is removed once
     * that file is uploaded.
     */
    private val uploadProgress = MutableStateFlow<Map<String, Float>>(emptyMap())

    private val messageText = MutableStateFlow("")

    /**
     * Filled with the access token when the user has a custom avatar, and emitted by
     * getInputTextFlow.
     */
    private val avatarImage = MutableStateFlow("")
    private val searchQuery = MutableStateFlow("")
    /**
     * Stays 0 until setChatId is called, and is sent with the search query by submitChatRequest.
     */
    private val chatId = MutableStateFlow(0L)

    private val defaultAvatars = mutableListOf<String>()

    /**
     * Makes handleMessages initialize the sending service and attach the listener only on the
     * first batch.
     */
    private var firstSubscription = true
    /**
     * Each placeholder is a single reused instance, so the remove calls can find it again by
     * equality.
     */
    private val typingMessage = LoadingItem()
    private val loadingMessage = TypingItem(System.currentTimeMillis())
    private var loadingMore = false
    /**
     * Stays null until the first add or remove, and startChat skips its work only while this is
     * true.
     */
    private var typingIndicatorShown: Boolean? = null
    private val attachmentQueue = mutableListOf<PickedFile>()

    /**
     * loadAvatars sets the Loading state before the listener is attached, so the first batch
     * switches the state to Content.
     */
    fun start() {
        this.loadAvatars()
        subscribeChat()
    }

    /**
     * When loadingMore is set, the first item of a non-empty batch must be a ChatMessageEntity,
     * because it is cast and marked selected. Both branches drop the typing placeholder, and the
     * operator placeholder is removed last.
     */
    private fun handleMessages(result: List<ListItem>, isOlder: Boolean, loadingMore: Boolean) {
        if (loadingMore && (result.isNotEmpty()))
            (result.first() as ChatMessageEntity).isSelected = true

        if (result.isEmpty() or loadingMore)
            removeTypingMessage()

        // A one-item batch goes through addOrUpdateMessage. Any other size, including empty, goes
        // through addMessages.
        if (result.size == 1) {
            println("addMessage")
            removeTypingMessage()
            addOrUpdateMessage(result[0] as ChatMessageEntity)
        } else {
            removeTypingMessage()
            addMessages(result, isOlder, loadingMore)
        }

        if (firstSubscription) {
            sendingService.initialize()
            sendingService.attachUploadListener(this)
            firstSubscription = false
        }

        removeLoadingMessage()
    }

    /**
     * Callers must pass a non-empty list whose first item is a ChatMessageEntity. `and` does not
     * short-circuit, so result[0] is read even when the size is not 1; addMessages checks
     * isNotEmpty first.
     */
    private fun isSingleOutgoing(result: List<ListItem>): Boolean {
        return (result.size == 1) and ((result[0] as ChatMessageEntity).direction == ChatMessage.Direction.OUT)
    }

    private fun updateDefaultAvatars(avatars: List<String>) {
        defaultAvatars.clear()
        defaultAvatars.addAll(avatars)
    }

    private fun setOperator(operator: ChatOperator) {
        selectedOperator.value = operator
    }

    // Replaces the navigation history with the start screen
    private fun showDifferentStarScreen() {
        backstack.setHistory(History.of(DifferentStarKey(0)), StateChange.REPLACE)
    }

    private fun loadAvatars() {
        // Turns each resource id into an android.resource URI under the app's package name, and
        // these URIs are used as default avatars.
        val avatars = resourcesProvider.resourceIds.map { "android.resource://${getApplication<Application>().packageName}/$it" }
        updateDefaultAvatars(avatars)
        setLoadingState()

        // A custom avatar id wins. Otherwise defaultAvatarId is used as an index into the URI
        // list, so a value of 2 picks the third URI, and it must lie within the list.
        subscribeSingleWithState(userProvider.loadCachedUser(),
                { user ->
                    user as User
                    val customAvatarId = user.customAvatarId
                    if (customAvatarId != null) {
                        avatarImage.value = authProvider.getAccessToken()
                        userAvatar.value = endpointProvider.getCommonAvatarUrl(customAvatarId)
                    } else {
                        user.defaultAvatarId?.let { index ->
                            userAvatar.value = avatars[index.toInt()]
                        }
                    }
                },
                { Logger.logError(it as Throwable) }
            )
    }

    private fun setIdleState() {
        state.value = ChatViewState.Content
    }

    /**
     * The stored item is found only when a freshly wrapped entity equals it.
     */
    private fun removeUnsentMessage(es: UnsentMessageEntity) {
        val updatedMessages = messages.value.toMutableList()

        updatedMessages.remove(es)

        messages.value = updatedMessages.toList()
    }

    /**
     * A new unsent message goes to index 0 as the newest item. An equal one already present is
     * replaced at the same position.
     */
    private fun addUnsentMessage(es: UnsentMessageEntity) {
        val updatedMessages = messages.value.toMutableList()

        if (!updatedMessages.contains(es)) {
            println(111111111)
            updatedMessages.add(0, es)
        } else {
            updatedMessages[updatedMessages.indexOf(es)] = es
        }

        messages.value = updatedMessages.toList()
    }

    private fun setErrorState(er: Throwable) {
        state.value = ChatViewState.Error(er)
    }

    fun setSearchQuery(keyword: String) {
        searchQuery.value = keyword
    }

    private fun setLoadingState() {
        state.value = ChatViewState.Loading
    }

    /**
     * Appends at the end of the list, the opposite end from where new messages go.
     */
    private fun addTypingMessage() {
        typingIndicatorShown = true
        val updatedMessages = messages.value.toMutableList()
        updatedMessages.add(typingMessage)
        messages.value = updatedMessages.toList()
    }

    /**
     * Has the same body as clearSearchResults: it clears the local query and resets the scroll
     * index.
     */
    private fun resetSearch() {
        setSearchQuery("")
        scrollIndex.value = 0
    }

    private fun setScrollIndex(index: Int) {
        scrollIndex.value = index
    }

    /**
     * Runs right after sendText, so the input clears without waiting for the upload outcome.
     */
    private fun clearInput() {
        messageText.value = ""
        attachedFiles.value = emptyList()
        attachmentQueue.clear()
    }

    /**
     * Inserts at index 0, the newest end. Each call adds another reference to the same instance.
     */
    private fun addLoadingMessage() {
        val updatedMessages = messages.value.toMutableList()
        updatedMessages.add(0, loadingMessage)
        messages.value = updatedMessages.toList()
    }

    /**
     * An outgoing message not yet listed is inserted at 0, and any listed message is replaced in
     * place. An incoming message goes in only when the list is empty; if it is unlisted and the
     * list already has items, the list is emitted unchanged.
     */
    fun addOrUpdateMessage(message: ChatMessageEntity) {
        val updatedMessages = messages.value.toMutableList()

        if ((message.direction != ChatMessage.Direction.OUT && updatedMessages.size != 0) || (updatedMessages.indexOf(
                message
            ) != -1)
        ) {
            println("get index of message")
            val messageIndex = updatedMessages.indexOf(message)

            if (messageIndex != -1) {
                println("update  message")

                updatedMessages[messageIndex] = message
            }
        } else {
            updatedMessages.add(0, message)
        }

        messages.value = updatedMessages.toList()
    }

    private fun clearSearchResults() {
        setSearchQuery("")
        scrollIndex.value = 0
    }

    private fun removeLoadingMessage() {
        val updatedMessages = messages.value.toMutableList()

        updatedMessages.remove(loadingMessage)

        messages.value = updatedMessages.toList()
    }

    private fun removeTypingMessage() {
        typingIndicatorShown = false

        val updatedMessages = messages.value.toMutableList()
        updatedMessages.remove(typingMessage)
        messages.value = updatedMessages.toList()
    }

    /**
     * Drops items already in the list, but not duplicates within the batch itself. Newer items are
     * prepended and older ones appended. Example: with [C,B] and a newer batch [E,D,C], the result
     * is [E,D,C,B].
     */
    fun addMessages(result: List<ListItem>, isOlder: Boolean, loadingMore: Boolean) {
        val updatedMessages = messages.value.toMutableList()
        val originalMessageCount = updatedMessages.size
        this.loadingMore = loadingMore

        // A one-item batch is added only when it is outgoing, so a single incoming search result
        // is not shown.
        if (result.isNotEmpty() && (isSingleOutgoing(result) or (result.size != 1))) {
            val uniqueMessages = ArrayList<ListItem>()
            result.forEach { message ->
                if (!updatedMessages.contains(message))
                    uniqueMessages.add(message)
            }
            if (!isOlder)
                updatedMessages.addAll(0, uniqueMessages)
            else
                updatedMessages.addAll(uniqueMessages)
        }

        messages.value = updatedMessages.toList()
    }


    /**
     * Receives the connection flag, and a true value makes markRead ask the presenter for chat
     * info.
     */
    private fun handleTypingChanged(typing: Boolean) {
        if (typing)
            markRead()
    }

    private fun subscribeChat() {
        chatSession.attachListener(object : ChatPresenter.ChatListener {
            override fun onMessagesLoaded(
                newMessages: List<ChatMessage>,
                isOlder: Boolean,
                loadingMore: Boolean
            ) {
                // Switches to Content before the list changes, even for an empty batch.
                setIdleState()

                // Newest first, as the list is read (index 0 at the bottom). addAll keeps this
                // relative order when the batch is inserted.
                val messages =
                    newMessages.map { ChatMessageEntity(it) }.sortedByDescending { it.timestamp }

                handleMessages(messages, isOlder, loadingMore)
            }

            override fun onSearchResultsLoaded(searchResult: List<ChatMessage>) {
                // The list is emptied first, so every search result passes the duplicate filter in
                // addMessages.
                messages.value = listOf()

                val result = searchResult.map { ChatMessageEntity(it) }.sortedByDescending { it.timestamp }

                this@ChatViewModel.addMessages(result, false, false)
            }

            override fun onOperatorTyping() {
                // Shows the operator placeholder at the newest end, and it is removed when the
                // operator stops typing or a batch is handled.
                addLoadingMessage()
            }

            override fun onUnauthorized() {
                showDifferentStarScreen()
            }

            override fun onLoadingFinished() {
            }

            override fun onPageLoadFailed() {
                // Clears the typing item and its flag, which lets startChat add the item again.
                hideTypingIndicator()
            }

            override fun onOperatorChanged(operator: ChatOperator) {
                this@ChatViewModel.setOperator(operator)
            }

            override fun onConnectionChanged(connected: Boolean) {
                handleTypingChanged(connected)
            }

            override fun onHistoryLoadFailed(er: Throwable) {
                setErrorState(er)
            }

            override fun onChatReady() {
            }

            override fun onSearchPageLoaded(messages: List<ChatMessage>) {
                val result = messages.map { ChatMessageEntity(it) }.sortedByDescending { it.timestamp }
                // Goes through replaceMessages, which keeps the existing items and only prepends
                // the new unique ones.
                replaceMessages(result)
            }

            override fun onOperatorStoppedTyping() {
                removeLoadingMessage()
            }

            override fun onSearchMatchCountChanged(count: Int) {
                println(count)

                setScrollIndex(count)
            }

            override fun onSearchClosed() {
                clearSearchResults()
            }

        })
    }

    /**
     * Does not clear the current items. It removes the typing placeholder and prepends the unique
     * items of a non-empty result.
     */
    private fun replaceMessages(result: List<ListItem>) {
        removeTypingMessage()
        if (result.isNotEmpty())
            addMessages(result, false, false)
    }

    /**
     * The same file can be added more than once, and the second parameter is not read.
     */
    fun addAttachment(image: PickedFile, x: Int?) {
        val updatedFiles = attachedFiles.value.toMutableList()
        updatedFiles.add(image)
        attachedFiles.value = updatedFiles.toList()
    }

    fun removeAttachment(attachment: PickedFile) {
        val updatedFiles = attachedFiles.value.toMutableList()
        updatedFiles.remove(attachment)

        attachedFiles.value = updatedFiles.toList()
    }

    private fun hideTypingIndicator() {
        removeTypingMessage()
    }

    fun addAttachments(files: List<PickedFile>, x: Int?) {
        val updatedFiles = attachedFiles.value.toMutableList()
        updatedFiles.addAll(files)
        attachedFiles.value = updatedFiles.toList()
    }

    private fun hideProgress() {
        progressVisible.value = false
    }

    /**
     * Also sends an empty search to the presenter through clearSearchQuery.
     */
    private fun showProgress() {
        progressVisible.value = true
        clearSearchQuery()
    }

    fun disconnectChat() {
        chatSession.resetSearch()
        hideProgress()
    }

    fun openSearch() {
        showProgress()
    }

    fun clearChat() {
        chatSession.enableSearch()
        resetSearch()
    }

    /**
     * The guard stops a second typing item while one is shown. The flag is cleared again by
     * removeTypingMessage, which every handled batch calls.
     */
    fun startChat() {
        if (typingIndicatorShown == true) return

        addTypingMessage()

        chatSession.refresh()
    }

    /**
     * Only the local query is trimmed, so for " hi " the state holds "hi" while the presenter gets
     * " hi ".
     */
    fun search(keyword: String) {
        setSearchQuery(keyword.trim())

        chatSession.enableSearch()
        chatSession.search(keyword)

    }

    fun setChatId(chatId: Long) {
        this.chatId.value = chatId
    }

    fun loadMore() {
        chatSession.enableReconnect()
    }

    fun cancelSearch() {
        hideProgress()
        chatSession.detach()
    }

    fun openImageViewer(
        title: String?,
        index: Int,
        allImagesPath: List<String>
    ) {
        // Converts the theme color to an ARGB int for the viewer key, and the title parameter is
        // not used.
        val arrowColor = ThemeColors.arrowColor().toArgb()

        backstack.goTo(
            ImageViewerKey(
                path = allImagesPath,
                startPosition = index,
                arrowColor = arrowColor
            )
        )
    }

    fun markRead() {
        chatSession.loadChatInfo()
    }

    fun setMessageText(value: String) {
        messageText.value = value
    }

    /**
     * Each attachment becomes a File from its filepath. The unsent message reaches the list only
     * through the onSending callback.
     */
    fun sendMessage() {
        val trimmedText = messageText.value.trim()

        val files = attachedFiles.value.map { File(it.filepath) }

        sendingService.sendText(trimmedText, files)

        clearInput()
    }

    override fun onLoadingFinished() {
        toastDispatcher.showToast(StringIds.uploadStartedMessage)
    }

    /**
     * The progress map is copied before each change, so every callback emits a new map.
     */
    override fun onFileProgress(chatMessage: UnsentChatMessage, filePath: String, progress: Float) {
        println("Uploading $progress")

        val progressCopy = uploadProgress.value.toMutableMap()
        progressCopy[filePath] = progress

        uploadProgress.value = progressCopy.toMap()
    }

    /**
     * Does nothing unless an equal entity is listed. When one is, the list is emitted once without
     * it, and again with the marked entity at its old index, for example 3.
     */
    override fun onSendFailed(message: UnsentChatMessage) {
        val messages = messages.value.toMutableList()

        val entity = UnsentMessageEntity(message)

        println(222222222222)

        if (messages.contains(entity)) {
            println(3333333333)

            val index = messages.indexOf(entity)

            messages.remove(entity)

            this.messages.value = messages.toList()

            (entity.payload as UnsentChatMessage).failedToSend = true

            // Put the entity back at its old position so the list emits it as changed
            messages.add(index, entity)

            this.messages.value = messages.toList()
        }
    }

    override fun onMessageRemoved(message: UnsentChatMessage) {
        println("remove unsent")

        removeUnsentMessage(UnsentMessageEntity(message))
    }

    override fun onSending(message: UnsentChatMessage) {
        addUnsentMessage(UnsentMessageEntity(message))
    }

    /**
     * The server reply takes the unsent item's position instead of moving to the top.
     */
    override fun onMessageReplied(message: UnsentChatMessage, payload: ChatMessage) {
        replaceUnsentMessage(UnsentMessageEntity(message), ChatMessageEntity(payload))
    }

    /**
     * If the unsent item is no longer listed, the reply is not added.
     */
    fun replaceUnsentMessage(unsentMessage: UnsentMessageEntity, chatMessage: ChatMessageEntity) {
        println("change unsent")

        val messages = messages.value.toMutableList()

        if (messages.contains(unsentMessage)) {
            println("change unsent2")

            messages[messages.indexOf(unsentMessage)] = chatMessage

            this.messages.value = messages.toList()
        }
    }

    override fun onQueueEmpty() {
        toastDispatcher.showToast(StringIds.uploadFinishedMessage)
    }

    /**
     * Dropping the entry ends progress tracking for that path, and other files keep their values.
     */
    override fun onFileUploaded(chatMessage: UnsentChatMessage, filePath: String) {
        println("Uploading finished")

        val progressCopy = uploadProgress.value.toMutableMap()
        progressCopy.remove(filePath)

        uploadProgress.value = progressCopy.toMap()
    }

    override fun showUnsentMessages(unsentChatMessages: MutableList<UnsentChatMessage>) {
        val entities = unsentChatMessages.map { UnsentMessageEntity(it) }
        addUnsentMessages(entities)
    }

    /**
     * Unlisted items are inserted one by one at index 0, so their order is reversed: [A,B] becomes
     * [B,A,...]. Duplicates within the event are not filtered out.
     */
    fun addUnsentMessages(event: List<ListItem>) {
        val updatedMessages = messages.value.toMutableList()

        val result = mutableListOf<ListItem>()

        event.forEach {
            if (!updatedMessages.contains(it)) {
                result.add(it)
            }
        }

        result.forEach {
            updatedMessages.add(0, it)
        }

        messages.value = updatedMessages.toList()
    }

    fun clearSearchQuery() {
        chatSession.search("")
    }

    /**
     * Uses the stored chat id, which is 0 if setChatId was never called, and the current query.
     */
    fun submitChatRequest() {
        chatSession.searchFrom(chatId.value, searchQuery.value)
    }

    /**
     * Detaches the sending service so that upload callbacks stop reaching this object.
     */
    override fun onCleared() {
        super.onCleared()

        sendingService.detach()
    }

    fun getUserAvatarFlow(): StateFlow<String?> = userAvatar.asStateFlow()

    fun getSelectedOperatorFlow(): StateFlow<ChatOperator?> = selectedOperator.asStateFlow()

    fun getMessageTextFlow(): StateFlow<String> = messageText.asStateFlow()

    fun getAttachmentsFlow(): StateFlow<List<PickedFile>> = attachedFiles.asStateFlow()

    fun getMessagesFlow(): StateFlow<List<ListItem>> = messages.asStateFlow()

    fun getUploadProgressFlow(): StateFlow<Map<String, Float>> = uploadProgress.asStateFlow()

    /**
     * Emits avatarImage, not messageText, and getMessageTextFlow is the one that carries the typed
     * text.
     */
    fun getInputTextFlow(): StateFlow<String> = avatarImage.asStateFlow()

    fun getSearchQueryFlow(): StateFlow<String> = searchQuery.asStateFlow()

    /**
     * The nullable types here only widen the declared type, because these flows never hold null.
     */
    fun getProgressFlow(): StateFlow<Boolean?> = progressVisible.asStateFlow()

    fun getChatIdFlow(): StateFlow<Long?> = chatId.asStateFlow()

    fun getScrollIndexFlow(): StateFlow<Int?> = scrollIndex.asStateFlow()
}
