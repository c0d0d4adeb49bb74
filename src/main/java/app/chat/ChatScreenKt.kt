/*
 * Renders a chat conversation in Compose. ChatScreen crossfades between loading, error and content
 * states. The content state shows a reverse-layout message list of own, operator, typing and
 * loading rows above either a text input or a search bar. Index 0 is the newest item at the
 * bottom, so a row's previous item is index + 1, its older neighbour; that neighbour decides
 * avatar grouping and day labels. ContentState keeps the search state, the hit position and a
 * 1-based counter, which searchMatches, searchNext and searchPrevious update through callbacks
 * that also scroll the list. Older messages are requested when the oldest loaded item becomes
 * visible, and a picked date scrolls through findPositionByDate.
 */
package app.chat

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachments2.FileTypeHelper
import app.common.DateLabelFormatter
import app.extensions.SystemUiColors
import app.extensions.clearText
import app.extensions.copyToClipboard
import app.extensions.dpToPx
import app.extensions.isSameDay
import app.extensions.longClickable
import app.extensions.parseHtml
import app.extensions.rippleClickable
import app.extensions.rippleClickableWithColor
import app.list.ChatMessageEntity
import app.list.ListItem
import app.resources.ColorRes
import app.resources.Drawable2
import app.resources.StringIds
import app.span.HighlightSpan
import app.state.ChatViewState
import app.ui.theme.AppTheme
import app.ui.theme.AttachmentBackgroundColor
import app.ui.theme.BackgroundColor
import app.ui.theme.DividerColor
import app.ui.theme.HintTextColor
import app.ui.theme.PrimaryColor
import app.ui.theme.PrimaryTextColor
import app.ui.theme.RippleColor
import app.ui.theme.SecondaryTextColor
import app.ui.theme.SurfaceColor
import app.ui.component.highlightSearchQuery
import coil.request.ImageRequest
import com.skydoves.landscapist.coil.CoilImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.evrania.android.data.model.PickedFile
import org.evrania.android.data.model.chat.ChatDoc
import org.evrania.android.data.model.chat.ChatMessage
import org.evrania.android.data.model.chat.ChatOperator
import org.evrania.android.data.model.chat.UnsentChatMessage
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Offset used when jumping to a message found by date
private val scrollOffset = dpToPx(-300)

/**
 * Top-level chat screen. Everything is wrapped in AppTheme and crossfaded on viewState. Loading
 * and Error render full-screen placeholders, and Content passes every list, input and search
 * parameter unchanged to ContentState. The lambda receives the animating target state, so the old
 * and new branches both compose briefly during a fade. systemBarsPadding and imePadding keep the
 * content clear of the system bars and the soft keyboard.
 */
@Composable
fun ChatScreen(
    viewState: ChatViewState,
    messages: ImmutableList<ListItem>,
    message: String,
    avatar: Any?,
    isSearching: Boolean,
    operator: ChatOperator?,
    attachments: ImmutableList<PickedFile>,
    uploadFileProgress: ImmutableMap<String, Float>,
    authToken: String?,
    selectedDate: Long,
    searchResultsCount: Int,
    searchQuery: String,
    onCalendarClick: () -> Unit,
    onImageCLick: (String, Int, List<String>) -> Unit,
    onFileCLick: (String, String) -> Unit,
    onUnsentMessageClick: (UnsentChatMessage) -> Unit,
    onMessageChange: (String) -> Unit,
    onLoadBefore: () -> Unit,
    onUpdateButtonClick: () -> Unit,
    onSendMessage: () -> Unit,
    onAttachClick: () -> Unit,
    onLoadAllMessagesBefore: () -> Unit,
    onRemoveClick: (PickedFile) -> Unit,
) {
    AppTheme {
        SystemUiColors(PrimaryTextColor, PrimaryTextColor, false, false)
        Crossfade(
            targetState = viewState,
            modifier = Modifier.systemBarsPadding().imePadding(),
            label = ""
        ) { state ->
            when (state) {
                is ChatViewState.Loading -> LoadingState()
                is ChatViewState.Error -> ErrorState(state.error, onUpdateButtonClick)
                is ChatViewState.Content -> ContentState(
                    messages = messages,
                    message = message,
                    avatar = avatar,
                    attachments = attachments,
                    authToken = authToken,
                    operator = operator,
                    isSearching = isSearching,
                    selectedDate = selectedDate,
                    searchQuery = searchQuery,
                    searchResultsCount = searchResultsCount,
                    uploadFileProgress = uploadFileProgress,
                    onMessageChange = onMessageChange,
                    onCalendarClick = onCalendarClick,
                    onImageCLick = onImageCLick,
                    onFileCLick = onFileCLick,
                    onUnsentMessageClick = onUnsentMessageClick,
                    onLoadBefore = onLoadBefore,
                    onLoadAllMessagesBefore = onLoadAllMessagesBefore,
                    onSendMessage = onSendMessage,
                    onAttachClick = onAttachClick,
                    onRemoveClick = onRemoveClick,
                )
            }
        }
    }
}

/**
 * Message list plus bottom bar. It owns three pieces of UI state: whether the scroll-to-newest
 * button shows, the 1-based counter of the current search hit, and the list index of that hit. The
 * search helpers report new values through callbacks that set this state and launch a scroll in
 * the remembered coroutine scope, because the callbacks themselves cannot suspend.
 */
@Composable
private fun ContentState(
    messages: ImmutableList<ListItem>,
    message: String,
    avatar: Any?,
    attachments: ImmutableList<PickedFile>,
    authToken: String?,
    operator: ChatOperator?,
    isSearching: Boolean,
    selectedDate: Long,
    searchQuery: String,
    searchResultsCount: Int,
    uploadFileProgress: ImmutableMap<String, Float>,
    onMessageChange: (String) -> Unit,
    onCalendarClick: () -> Unit,
    onImageCLick: (String, Int, List<String>) -> Unit,
    onFileCLick: (String, String) -> Unit,
    onUnsentMessageClick: (UnsentChatMessage) -> Unit,
    onLoadBefore: () -> Unit,
    onLoadAllMessagesBefore: () -> Unit,
    onSendMessage: () -> Unit,
    onAttachClick: () -> Unit,
    onRemoveClick: (PickedFile) -> Unit,
) {
    println(messages.size)

    // Set only by the snapshotFlow collector below. It is true once the newest item is no longer
    // the first visible one.
    var showScrollButton by remember { mutableStateOf(false) }
    // The 1-based number shown in the search counter. It is reset to 1 whenever the query changes,
    // and next and previous lower or raise it by one.
    var currentSearchIndex by remember { mutableStateOf(1) }
    // List index of the current search hit. searchNext and searchPrevious scan outward from this
    // index in opposite directions.
    var searchPosition by remember { mutableStateOf(0) }

    val listState = rememberLazyListState()
    // Scope tied to this composition. Click handlers and search callbacks use it to start scroll
    // animations, because they are not suspending code.
    val scope = rememberCoroutineScope()

    // Restarts only when selectedDate changes. A change made while not searching, or a date of 0,
    // does nothing. isSearching and messages are read as they are when the effect starts.
    LaunchedEffect(selectedDate) {
        if (isSearching) {
            if (selectedDate != 0L) {
                // A result of -1 means no loaded chat message falls on that day or at or after
                // that time.
                val position = findPositionByDate(selectedDate, messages)
                if (position != -1) {
                    // Uses the shared scrollOffset applied to every jump to a found message, so
                    // date jumps and search jumps line up the same way.
                    listState.animateScrollToItem(position, scrollOffset)
                } else {
                    // The date was not found among the loaded items. The list jumps to the oldest
                    // loaded index (coerceAtLeast turns an empty list into index 0) and asks for
                    // all earlier messages.
                    listState.animateScrollToItem((messages.size - 1).coerceAtLeast(0))
                    onLoadAllMessagesBefore()
                }
            }
        }
    }

    // Runs on every query change. The counter and position are reset first, so a cleared or blank
    // query leaves counter 1 and position 0 and causes no scroll.
    LaunchedEffect(searchQuery) {
        currentSearchIndex = 1
        searchPosition = 0
        if (!searchQuery.isBlank()) {
            // searchMatches calls back once for each matching index in ascending order, always
            // with counter value 1. After the loop, searchPosition holds the highest matching
            // index, which is the oldest match. Each call launches its own scroll, and the last
            // one launched targets that oldest match. Example: matches at 2, 5 and 9 leave
            // position 9 and counter 1.
            searchMatches(messages, currentSearchIndex, searchQuery) { index, current ->
                searchPosition = index
                currentSearchIndex = current
                scope.launch { listState.animateScrollToItem(index, scrollOffset) }
            }
        }
    }

    // distinctUntilChanged lets the button state flip only when the list crosses between showing
    // index 0 first and showing anything further up.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex > 0 }
            .distinctUntilChanged()
            .collect { showScrollButton = it }
    }

    // In the reverse layout the last index is the topmost, oldest item, and reaching it asks for
    // older messages. distinctUntilChanged fires this once per arrival at that index rather than
    // on every scroll frame. A null index, meaning nothing is visible, never matches. The list is
    // read as it is now, not as it was when the effect started.
    val currentMessages by rememberUpdatedState(messages)
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .distinctUntilChanged()
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex == currentMessages.size - 1) onLoadBefore()
            }
    }

    // Keeps the view pinned to the newest item. When a new list arrives while the user sits one
    // item above the bottom and is not scrolling, as happens after a message is inserted at index
    // 0, the list animates back to index 0. Any other position is left as it is.
    LaunchedEffect(messages) {
        if (!listState.isScrollInProgress && listState.firstVisibleItemIndex == 1) {
            listState.animateScrollToItem(0)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor)
    ) {
        // weight(1f) gives the list all the height left over after the divider and the bottom bar.
        Box(modifier = Modifier.weight(1f)) {
            // reverseLayout puts index 0 at the bottom, and Arrangement.Bottom keeps a short list
            // stacked against the input bar instead of at the top.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.Bottom,
            ) {
                // Each row compares itself with its older neighbour at index + 1 for grouping and
                // for the day label. The oldest item has no neighbour, so it is always FIRST and
                // always shows a date.
                items(messages.size) { index ->
                    val item = messages[index]
                    val previous = messages.getOrNull(index + 1)
                    val grouping = getMessageGrouping(item, previous)
                    val showDate = shouldShowDate(messages, item, previous, true)
                    // Dispatches on item.status, and statuses not listed render nothing.
                    // OPERATOR_MESSAGE requires the payload to be a ChatMessage; any other payload
                    // throws ClassCastException.
                    when (item.status) {
                        ChatItemType.OWN_MESSAGE -> ItemChatOwnMessage(
                            item = item,
                            grouping = grouping,
                            avatar = avatar,
                            searchQuery = searchQuery,
                            uploadFileProgress = uploadFileProgress,
                            authToken = authToken,
                            showDate = showDate,
                            onImageCLick = onImageCLick,
                            onFileCLick = onFileCLick,
                            onUnsentMessageClick = onUnsentMessageClick,
                        )
                        ChatItemType.OPERATOR_MESSAGE -> ItemChatOperatorMessage(
                            message = item.payload as ChatMessage,
                            grouping = grouping,
                            showDate = showDate,
                            searchQuery = searchQuery,
                            onImageCLick = onImageCLick,
                            onFileCLick = onFileCLick,
                        )
                        ChatItemType.LOADING -> ItemChatLoading()
                        ChatItemType.TYPING -> ItemChatTyping(operator)
                        else -> {}
                    }
                }
            }
            // Shown while showScrollButton is true. Tapping the button animates to index 0, the
            // newest message.
            androidx.compose.animation.AnimatedVisibility(
                visible = showScrollButton,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                FloatingActionButton(
                    onClick = { scope.launch { listState.animateScrollToItem(0) } },
                    modifier = Modifier.padding(16.dp),
                    shape = CircleShape,
                    containerColor = PrimaryTextColor,
                ) {
                    Icon(painterResource(Drawable2.scrollDown), contentDescription = null)
                }
            }
        }
        // A one-dp elevated strip that separates the list from the bottom bar.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(2.dp)
                .height(1.dp)
        )
        // The next and previous callbacks ignore the count passed back as the first argument. They
        // take the new hit position from the second argument and the counter from the third, then
        // scroll to that position.
        BottomSection(
            message = message,
            attachments = attachments,
            isSearching = isSearching,
            searchQuery = searchQuery,
            searchResultsCount = searchResultsCount,
            currentSearchIndex = currentSearchIndex,
            onMessageChange = onMessageChange,
            onSendMessage = onSendMessage,
            onAttachClick = onAttachClick,
            onRemoveClick = onRemoveClick,
            onCalendarClick = onCalendarClick,
            onNextClick = {
                searchNext(messages, searchResultsCount, searchPosition, currentSearchIndex, searchQuery) { _, index, current ->
                    searchPosition = index
                    currentSearchIndex = current
                    scope.launch { listState.animateScrollToItem(index, scrollOffset) }
                }
            },
            onPreviousClick = {
                searchPrevious(messages, searchResultsCount, searchPosition, currentSearchIndex, searchQuery) { _, index, current ->
                    searchPosition = index
                    currentSearchIndex = current
                    scope.launch { listState.animateScrollToItem(index, scrollOffset) }
                }
            },
        )
    }
}

@Composable
fun ErrorState(error: Throwable, onButtonClick: () -> Unit) {
    // UnknownHostException, thrown when a host name cannot be resolved, selects the no-connection
    // picture and the network message. Every other throwable gets the generic picture and text.
    val (image, text) = if (error is UnknownHostException) {
        painterResource(Drawable2.noConnection) to stringResource(StringIds.networkError)
    } else {
        painterResource(Drawable2.error) to stringResource(StringIds.unknownError)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier.padding(top = 16.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 40.dp, top = 32.dp, end = 40.dp),
            color = SecondaryTextColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        // Retry only calls the supplied callback; this composable keeps no state of its own.
        Button(
            onClick = onButtonClick,
            modifier = Modifier.padding(top = 32.dp)
        ) {
            Text(stringResource(StringIds.retry))
        }
    }
}

/**
 * A centered spinner that fills all the space it is given.
 */
@Composable
fun LoadingState() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = PrimaryColor)
    }
}

/**
 * Bottom bar. An optional horizontal strip of picked attachments with a divider comes first, then
 * either the text input or the search controls. animateContentSize animates the height change when
 * the strip appears or disappears, or when the mode switches.
 */
@Composable
private fun BottomSection(
    message: String,
    attachments: ImmutableList<PickedFile>,
    isSearching: Boolean,
    searchQuery: String,
    searchResultsCount: Int,
    currentSearchIndex: Int,
    onMessageChange: (String) -> Unit,
    onSendMessage: () -> Unit,
    onAttachClick: () -> Unit,
    onRemoveClick: (PickedFile) -> Unit,
    onCalendarClick: () -> Unit,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(SurfaceColor)
            .animateContentSize()
            .fillMaxWidth()
    ) {
        if (attachments.isNotEmpty()) {
            // The thumbnails are addressed by position in attachments. The divider below is drawn
            // only together with this strip.
            LazyRow(
                contentPadding = PaddingValues(start = 16.dp, top = 4.dp, bottom = 4.dp)
            ) {
                items(attachments.size) { index ->
                    Attachment(attachments[index], onRemoveClick)
                }
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(1.dp)
                    .background(DividerColor)
            )
        }
        if (!isSearching) {
            // The send button appears when there is non-blank text or at least one attachment, so
            // a message made only of files can be sent.
            InputSection(
                message = message,
                showSendButton = !message.isBlank() || attachments.isNotEmpty(),
                onMessageChange = onMessageChange,
                onSendMessage = onSendMessage,
                onAttachClick = onAttachClick,
            )
        } else {
            // Search mode replaces the input row entirely while isSearching is true.
            SearchSection(
                searchResultsCount = searchResultsCount,
                currentSearchIndex = currentSearchIndex,
                searchQuery = searchQuery,
                onCalendarClick = onCalendarClick,
                onNextClick = onNextClick,
                onPreviousClick = onPreviousClick,
            )
        }
    }
}

/**
 * Input row with an attach button, the text field and a send button that fades with
 * showSendButton. The field is controlled: it displays message and reports each edit through
 * onMessageChange, so the caller must feed the new text back or typing has no effect. The
 * keyboard's Send action calls the same onSendMessage as the button. The field grows to at most
 * four lines.
 */
@Composable
private fun InputSection(
    message: String,
    showSendButton: Boolean,
    onMessageChange: (String) -> Unit,
    onSendMessage: () -> Unit,
    onAttachClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .background(SurfaceColor)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onAttachClick) {
            Icon(painterResource(Drawable2.attach), contentDescription = null)
        }
        BasicTextField(
            value = message,
            onValueChange = { onMessageChange(it) },
            modifier = Modifier
                .padding(vertical = 8.dp)
                .weight(1f),
            textStyle = TextStyle(color = PrimaryTextColor, fontSize = 16.sp),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(onSend = { onSendMessage() }),
            maxLines = 4,
            cursorBrush = SolidColor(PrimaryColor),
            decorationBox = { innerTextField ->
                Box {
                    // The hint appears only for a truly empty string; whitespace-only text hides
                    // it. It is drawn before innerTextField in the same Box, so the cursor and
                    // text sit on top of it.
                    if (message.isEmpty()) {
                        Text(
                            text = stringResource(StringIds.messageHint),
                            modifier = Modifier,
                            color = SecondaryTextColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    innerTextField()
                }
            }
        )
        AnimatedVisibility(
            visible = showSendButton,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            IconButton(onClick = onSendMessage) {
                Icon(painterResource(Drawable2.send), contentDescription = null)
            }
        }
    }
}

/**
 * Search controls. The calendar picker sits at the start, the hit counter follows only for a
 * non-blank query, and the up and down arrows call onPreviousClick and onNextClick.
 */
@Composable
private fun SearchSection(
    searchResultsCount: Int,
    currentSearchIndex: Int,
    searchQuery: String,
    onCalendarClick: () -> Unit,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onCalendarClick) {
            Icon(painterResource(Drawable2.calendar), contentDescription = null)
        }
        Spacer(modifier = Modifier.weight(1f))
        if (!searchQuery.isBlank()) {
            Text(
                text = getCurrentNumberOfSearchItem(currentSearchIndex, searchResultsCount),
                modifier = Modifier.padding(end = 24.dp),
                color = SecondaryTextColor
            )
        }
        IconButton(onClick = onPreviousClick) {
            Icon(painterResource(Drawable2.arrowUp), contentDescription = null)
        }
        IconButton(onClick = onNextClick) {
            Icon(painterResource(Drawable2.arrowDown), contentDescription = null)
        }
    }
}

/**
 * Thumbnail for a picked file in the bottom strip. The outer box is 80x58 dp and holds a centered
 * 70x50 dp card, which leaves a margin at the top end for the close icon. Image types show the
 * file itself through CoilImage from its filepath. Other types show an icon chosen from the name,
 * with the name on one ellipsized line. Tapping the close icon passes the file to onRemoveClick.
 */
@Composable
private fun Attachment(file: PickedFile, onRemoveClick: (PickedFile) -> Unit) {
    val context = LocalContext.current
    // remember without keys builds the helper once for this slot and reuses it across
    // recompositions.
    val fileTypeHelper = remember { FileTypeHelper(context) }
    // Image detection uses file.type, while the icon further down is chosen from file.name.
    val isImage = fileTypeHelper.isImageType(file.type)

    Box(
        modifier = Modifier
            .width(80.dp)
            .height(58.dp)
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(70.dp)
                .height(50.dp)
                .background(AttachmentBackgroundColor, RoundedCornerShape(4.dp))
        ) {
            if (isImage) {
                CoilImage(
                    imageModel = { file.filepath },
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .fillMaxSize()
                )
            } else {
                val iconRes = fileTypeHelper.getFileIconRes(file.name)
                Column(modifier = Modifier.align(Alignment.Center)) {
                    // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        tint = Color.Unspecified
                    )
                    Text(
                        text = file.name,
                        modifier = Modifier.padding(start = 4.dp, end = 4.dp, bottom = 4.dp),
                        color = PrimaryColor,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        Icon(
            painter = painterResource(Drawable2.close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clip(CircleShape)
                .rippleClickable { onRemoveClick(file) },
            tint = Color.Unspecified
        )
    }
}

/**
 * Chip for a non-image attachment. With progress null it shows a file icon and the name,
 * ellipsized at 264 dp. With a progress value it shows a small bar and an uploading label instead.
 * A click reports name and path in both modes. The outer padding comes before clip, ripple and
 * background, so those cover only the inner card.
 */
@Composable
private fun AttachmentFile(
    name: String,
    path: String,
    progress: Float? = null,
    onFileCLick: (String, String) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .rippleClickableWithColor(color = RippleColor) { onFileCLick(name, path) }
            .background(AttachmentBackgroundColor)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (progress == null) {
            Icon(
                painter = painterResource(Drawable2.file),
                contentDescription = null,
                tint = PrimaryColor
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = name,
                modifier = Modifier.widthIn(max = 264.dp),
                color = PrimaryColor,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        } else {
            // progress is a percentage: 45f becomes 0.45 for the indicator, which expects a value
            // from 0 to 1.
            LinearProgressIndicator(
                progress = { progress / 100 },
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .width(18.dp),
                color = PrimaryColor
            )
            Text(
                text = stringResource(StringIds.uploading),
                modifier = Modifier.heightIn(max = 264.dp),
                color = PrimaryColor,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Image attachment box of 160x264 dp. When pathOrUrl is given it wins over url, both for loading
 * and for the value passed on click; unsent bubbles pass each file's absolute path here. A
 * non-null progress percentage overlays a determinate spinner, so 80f is drawn as 0.8.
 */
@Composable
private fun AttachmentImage(
    url: String,
    pathOrUrl: String? = null,
    progress: Float? = null,
    onAttachmentImageClick: (String) -> Unit,
) {
    Box(
        modifier = Modifier
            .height(160.dp)
            .width(264.dp)
    ) {
        CoilImage(
            imageModel = { pathOrUrl ?: url },
            modifier = Modifier
                .padding(vertical = 16.dp)
                .rippleClickable { onAttachmentImageClick(pathOrUrl ?: url) }
                .height(160.dp)
                .width(264.dp),
            loading = { CircularProgressIndicator(color = PrimaryColor) }
        )
        if (progress != null) {
            println(progress)
            CircularProgressIndicator(
                progress = { progress / 100 },
                modifier = Modifier.align(Alignment.Center),
                color = PrimaryColor
            )
        }
    }
}

/**
 * Operator header: a round 40 dp image loaded from url, a 16 dp gap, then the subtitle in hint
 * colour.
 */
@Composable
private fun ChatOperatorAvatar(url: String, subtitle: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        CoilImage(
            imageModel = { url },
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = subtitle,
            color = HintTextColor,
            fontSize = 12.sp
        )
    }
}

/**
 * Own header, aligned to the end: the name, then a round 40 dp avatar. avatar is handed to Coil as
 * request data, and the request carries authToken in an Authorization header.
 */
@Composable
private fun ChatOwnAvatar(avatar: Any?, name: String, authToken: String?) {
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = name,
            color = HintTextColor,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.width(16.dp))
        println("Load avatar $avatar")
        CoilImage(
            imageRequest = {
                ImageRequest.Builder(context)
                    .addHeader("Authorization", authToken ?: "")
                    .data(avatar)
                    .build()
            },
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp)
        )
    }
}

@Composable
private fun ItemChatLoading() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        CircularProgressIndicator(color = PrimaryColor)
    }
}

/**
 * Typing indicator. It shows the operator header, then three 6 dp dots indented 40 dp to line up
 * with message bubbles. The subtitle joins the operator's name and position exactly as given.
 */
@Composable
private fun ItemChatTyping(operator: ChatOperator?) {
    Column {
        val subtitle = "${operator?.name} ${operator?.position}"
        ChatOperatorAvatar(operator?.url ?: "", subtitle)
        Row(
            modifier = Modifier
                .heightIn(min = 70.dp)
                .widthIn(min = 38.dp)
                .padding(start = 40.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            repeat(3) {
                Spacer(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(HintTextColor)
                )
            }
        }
    }
}

/**
 * Operator message row. It shows an optional centered day label, the header with avatar only for
 * the FIRST message of a run, then the bubble indented 40 dp from the start. Times use HH:mm in
 * the device locale. The formatters are remembered, so they are not rebuilt on every
 * recomposition.
 */
@Composable
private fun ItemChatOperatorMessage(
    message: ChatMessage,
    grouping: MessageGrouping,
    showDate: Boolean = false,
    searchQuery: String,
    onImageCLick: (String, Int, List<String>) -> Unit,
    onFileCLick: (String, String) -> Unit,
) {
    val operator = message.operator
    val format = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val dateFormatter = remember { DateLabelFormatter() }
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        if (showDate) {
            Text(
                text = dateFormatter.formatRelative(context, message.sendDate),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                textAlign = TextAlign.Center
            )
        }
        if (grouping == MessageGrouping.FIRST) {
            val subtitle = "${message.operator?.name} ${message.operator?.position}"
            ChatOperatorAvatar(operator?.url ?: "", subtitle)
        }
        Message(
            modifier = Modifier.padding(start = 40.dp),
            message = message,
            sendTime = format.format(message.sendDate),
            searchQuery = searchQuery,
            onImageCLick = onImageCLick,
            onFileCLick = onFileCLick,
        )
    }
}

/**
 * Own message row, aligned to the end. isInteractive decides the payload type. True means a
 * delivered ChatMessage drawn by Message. False means an UnsentChatMessage drawn by UnsentMessage,
 * with upload progress and a click that reports it to onUnsentMessageClick. A payload that does
 * not match throws ClassCastException. The day label reads sendDate or localSendDate to match.
 */
@Composable
private fun ItemChatOwnMessage(
    item: ListItem,
    grouping: MessageGrouping,
    avatar: Any?,
    searchQuery: String,
    uploadFileProgress: ImmutableMap<String, Float>,
    authToken: String?,
    showDate: Boolean = false,
    onImageCLick: (String, Int, List<String>) -> Unit,
    onFileCLick: (String, String) -> Unit,
    onUnsentMessageClick: (UnsentChatMessage) -> Unit,
) {
    val format = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val dateFormatter = remember { DateLabelFormatter() }
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.End,
    ) {
        if (showDate) {
            if (item.isInteractive) {
                val message = item.payload as ChatMessage
                Text(
                    text = dateFormatter.formatRelative(context, message.sendDate),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    textAlign = TextAlign.Center
                )
            } else {
                val message = item.payload as UnsentChatMessage
                Text(
                    text = dateFormatter.formatRelative(context, message.localSendDate),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
        if (grouping == MessageGrouping.FIRST) {
            // The ownName string labels the header; avatar and authToken pass straight through to
            // the image request.
            ChatOwnAvatar(avatar, stringResource(StringIds.ownName), authToken)
        }
        if (item.isInteractive) {
            val message = item.payload as ChatMessage
            Message(
                modifier = Modifier.padding(end = 40.dp),
                message = message,
                sendTime = format.format(message.sendDate),
                searchQuery = searchQuery,
                onImageCLick = onImageCLick,
                onFileCLick = onFileCLick,
            )
        } else {
            val message = item.payload as UnsentChatMessage
            UnsentMessage(
                modifier = Modifier
                    .padding(end = 40.dp)
                    .rippleClickable { onUnsentMessageClick(message) },
                message = message,
                sendTime = format.format(message.localSendDate),
                searchQuery = searchQuery,
                onImageCLick = onImageCLick,
                onFileCLick = onFileCLick,
                uploadFileProgress = uploadFileProgress,
            )
        }
    }
}

/**
 * Delivered message bubble, at most 240 dp wide; a long press copies its text. The text goes
 * through prepareMessageText and then highlightSearchQuery. When that returns null, the raw text
 * is shown with a fixed 12 dp bottom padding. Image attachments come first in their order, then
 * document chips, then the send time. In the highlighted branch the text's bottom padding drops to
 * 0 when attachments follow.
 */
@Composable
private fun Message(
    modifier: Modifier,
    message: ChatMessage,
    sendTime: String,
    searchQuery: String,
    onImageCLick: (String, Int, List<String>) -> Unit,
    onFileCLick: (String, String) -> Unit,
) {
    val context = LocalContext.current

    Column(
        modifier = modifier
            .widthIn(max = 240.dp)
            .longClickable { copyText(context, message.text) }
            .background(SurfaceColor, RoundedCornerShape(8.dp))
    ) {
        if (message.text.isNotEmpty()) {
            val annotatedText = highlightSearchQuery(prepareMessageText(message.text), searchQuery)
            if (annotatedText != null) {
                Text(
                    text = annotatedText,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = if (message.attachments.isNotEmpty()) 0.dp else 12.dp
                    ),
                    color = PrimaryTextColor,
                    fontSize = 16.sp
                )
            } else {
                Text(
                    text = message.text,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                    color = PrimaryTextColor,
                    fontSize = 16.sp
                )
            }
        }
        // Tapping an image passes the image's position among images only, plus the URLs of all
        // images. Example: attachments DOC, IMAGE, DOC, IMAGE; tapping index 3 sends position 1,
        // because one image comes before it, and a list of two URLs.
        message.attachments.forEachIndexed { index, doc ->
            if (doc.type == ChatDoc.DocType.IMAGE) {
                AttachmentImage(
                    url = doc.url,
                    onAttachmentImageClick = { pathOrUrl ->
                        onImageCLick(
                            pathOrUrl,
                            message.attachments.take(index).count { it.type == ChatDoc.DocType.IMAGE },
                            message.attachments
                                .filter { it.type == ChatDoc.DocType.IMAGE }
                                .map { it.url }
                        )
                    }
                )
            }
        }
        // Second pass over the same list, so document chips always come after every image,
        // whatever the original order.
        message.attachments.forEach { doc ->
            if (doc.type == ChatDoc.DocType.DOC) {
                AttachmentFile(name = doc.name, path = doc.url, onFileCLick = onFileCLick)
            }
        }
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = sendTime,
                color = HintTextColor,
                fontSize = 12.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Bubble for a message not yet delivered. files and isImage are parallel lists: isImage[i] says
 * whether files[i] is an image, so isImage needs an entry for every file index. A null isImage
 * makes every file a document. Upload progress for each file is looked up by its absolute path.
 * The footer adds an icon that shows failed or sending, based on failedToSend.
 */
@Composable
private fun UnsentMessage(
    modifier: Modifier,
    message: UnsentChatMessage,
    sendTime: String,
    searchQuery: String,
    onImageCLick: (String, Int, List<String>) -> Unit,
    onFileCLick: (String, String) -> Unit,
    uploadFileProgress: ImmutableMap<String, Float>,
) {
    val context = LocalContext.current

    Column(
        modifier = modifier
            .widthIn(max = 240.dp)
            .longClickable { copyText(context, message.text) }
            .background(SurfaceColor, RoundedCornerShape(8.dp))
    ) {
        val text = message.text
        // Null and empty text both skip the text block. getTextMessage returns the padded, cleaned
        // text when the query matches, and the raw text otherwise.
        if (text != null && text.isNotEmpty()) {
            Text(
                text = getTextMessage(text, searchQuery),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                color = PrimaryTextColor,
                fontSize = 16.sp
            )
        }
        message.files?.forEachIndexed { index, file ->
            val image = message.isImage
            if (image != null && image[index]) {
                // The position sent on click counts the image flags before this index, and the
                // image list is built from absolute paths in the same way. Example: flags false,
                // true, true and a tap on index 2 give position 1.
                AttachmentImage(
                    url = file.name,
                    pathOrUrl = file.absolutePath,
                    progress = uploadFileProgress[file.absolutePath],
                    onAttachmentImageClick = { pathOrUrl ->
                        val images = message.files
                            ?.filterIndexed { fileIndex, _ -> message.isImage?.get(fileIndex) == true }
                            ?.map { it.absolutePath }
                            ?: emptyList()
                        onImageCLick(pathOrUrl, (0 until index).count { message.isImage?.get(it) == true }, images)
                    }
                )
            }
        }
        message.files?.forEachIndexed { index, file ->
            val image = message.isImage
            // This is the exact negation of the image test above, so every file is drawn once,
            // either as an image or as a chip.
            if (!(image != null && image[index])) {
                AttachmentFile(
                    name = file.name,
                    path = file.absolutePath,
                    progress = uploadFileProgress[file.absolutePath],
                    onFileCLick = onFileCLick
                )
            }
        }
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = sendTime,
                color = HintTextColor,
                fontSize = 12.sp,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = if (message.failedToSend) {
                    painterResource(Drawable2.sendFailed)
                } else {
                    painterResource(Drawable2.sending)
                },
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Counter text. Zero hits give the nothing-found string. Otherwise the text is the current number,
 * the searchOf string and the total, such as 3 and 7 for the third of seven hits.
 */
@Composable
private fun getCurrentNumberOfSearchItem(currentIndexOfItem: Int, numberOfSearchResult: Int): String =
    if (numberOfSearchResult == 0) {
        stringResource(StringIds.nothingFound)
    } else {
        "$currentIndexOfItem ${stringResource(StringIds.searchOf)} $numberOfSearchResult"
    }

/**
 * Plain text for an unsent bubble. When the query is non-empty and found in the cleaned text, the
 * result is highlightSubstring's output: the cleaned text with a space added on each side.
 * Otherwise the original message is returned unchanged.
 */
@Composable
private fun getTextMessage(message: String, searchQuery: String): String {
    val context = LocalContext.current
    var text = message
    if (searchQuery.isNotEmpty() && containsSearchQuery(message, searchQuery)) {
        text = highlightSubstring(prepareMessageText(message), searchQuery, context)
    }
    return text
}

// Copies the text to the clipboard and shows a confirmation toast
private fun copyText(context: Context, text: String?) {
    // The toast is built before the null check and handed to copyToClipboard. With null text
    // nothing is copied.
    val toast = Toast.makeText(context, StringIds.messageCopied, Toast.LENGTH_SHORT)
    if (text != null) {
        context.copyToClipboard(text, null, toast)
    }
}

/**
 * FIRST starts a run and gets the avatar header. An item is NOT_FIRST only when its older
 * neighbour exists and has the same status; the timestamp clause compares against Long.MAX_VALUE,
 * which every Long difference satisfies. Example: three own messages in a row make the oldest
 * FIRST and the two newer ones NOT_FIRST.
 */
private fun getMessageGrouping(item: ListItem, previous: ListItem?): MessageGrouping =
    if (previous != null && item.status == previous.status && item.timestamp - previous.timestamp <= Long.MAX_VALUE) {
        MessageGrouping.NOT_FIRST
    } else {
        MessageGrouping.FIRST
    }

// Position of the last message sent on the given day, or of the last message sent after the given time
fun findPositionByDate(date: Long, messages: ImmutableList<ListItem>): Int {
    // First pass: the item at the highest index that is a chat message from the same calendar day.
    // When index 0 is the newest, that is the oldest such message.
    val target = Date(date)
    val found = messages.lastOrNull { isChatMessage(it) && isSameDay(Date(it.timestamp), target) }
    // indexOf returns -1 when found is null, which sends a missed day to the second pass. When
    // items are equal, it returns the first equal index.
    var position = messages.indexOf(found)
    if (position == -1) {
        // The second pass keeps overwriting position, so it ends at the highest index whose
        // timestamp is at or after date. Example: if only indices 0, 1 and 2 are at or after it,
        // the result is 2. If nothing qualifies, it stays -1.
        messages.forEachIndexed { _, item ->
            if (isChatMessage(item) && item.timestamp >= date) {
                position = messages.indexOf(item)
            }
        }
    }
    return position
}

/**
 * Converts HTML markup to plain text with parseHtml and then runs it through clearText.
 * containsSearchQuery cleans text the same way, so matching and display work on identical strings.
 */
fun prepareMessageText(message: String): String =
    clearText(parseHtml(message).toString())

/**
 * Matching ignores case. Example: for text "Hello world" and substring "WORLD", start is 6, and
 * the span covers 7 until 12 in the padded " Hello world ", which is the word after the leading
 * space. The value returned is the padded string as a String. No match returns an empty string.
 */
fun highlightSubstring(text: String, substring: String, context: Context): String =
    if (text.contains(substring, ignoreCase = true)) {
        val string = SpannableString(" $text ")
        // The index is taken in the unpadded text; the +1 offsets below shift it into the padded
        // string.
        val start = text.indexOf(substring, 0, ignoreCase = true)
        string.setSpan(
            HighlightSpan(context, ColorRes.highlightBackground, ColorRes.highlightText),
            start + 1,
            start + substring.length + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        string.toString()
    } else {
        ""
    }

/**
 * Only delivered items (isInteractive) with the own or operator status count for search and date
 * lookup. Unsent, typing and loading rows never match.
 */
private fun isChatMessage(item: ListItem): Boolean =
    item.isInteractive && (item.status == ChatItemType.OWN_MESSAGE || item.status == ChatItemType.OPERATOR_MESSAGE)

// True when a non-image attachment name contains the query
private fun attachmentsContain(item: ListItem, query: String?): Boolean {
    // A null query matches nothing. Every caller checks isChatMessage first. An item that is not a
    // ChatMessageEntity holding a ChatMessage would make the casts throw.
    if (query == null) return false
    val message = (item as ChatMessageEntity).payload as ChatMessage
    val attachments = message.attachments.map { it.name to it.type }
    return attachments.any { (name, type) ->
        name.contains(query, ignoreCase = true) && type != ChatDoc.DocType.IMAGE
    }
}

/**
 * Has the same cast requirement as attachmentsContain; the matching itself is done by
 * ChatMessage.textContainsSubstring.
 */
private fun textContains(item: ListItem, query: String): Boolean {
    val message = (item as ChatMessageEntity).payload as ChatMessage
    return message.textContainsSubstring(query)
}

/**
 * Scans the whole list from index 0, the newest, to the oldest. It reports each index whose text
 * or non-image attachment name contains the query, always with the unchanged currentIndex. It does
 * not count the matches; searchResultsCount comes from the caller.
 */
private fun searchMatches(
    messages: ImmutableList<ListItem>,
    currentIndex: Int,
    query: String,
    callback: (Int, Int) -> Unit,
) {
    messages.forEachIndexed { index, item ->
        if (isChatMessage(item) && (textContains(item, query) || attachmentsContain(item, query))) {
            callback(index, currentIndex)
        }
    }
}

// Moves to the next match towards older messages
fun searchNext(
    messages: ImmutableList<ListItem>,
    searchResultsCount: Int,
    position: Int,
    currentIndex: Int,
    searchQuery: String,
    callback: (Int, Int, Int) -> Unit,
) {
    // With one hit there is nowhere to move, so the current position and counter are passed back
    // and the caller scrolls to the same item again. Zero hits do nothing.
    if (searchResultsCount == 1) {
        callback(searchResultsCount, position, currentIndex)
    } else if (searchResultsCount != 0) {
        // Linear scan starting just past the current position; the first match wins and the
        // counter drops by one. Example: position 5 with counter 2 and matches at 2, 5 and 9 moves
        // to 9 with counter 1. If there is no older match, nothing is reported.
        for (index in position + 1 until messages.size) {
            if (isChatMessage(messages[index]) &&
                (textContains(messages[index], searchQuery) || attachmentsContain(messages[index], searchQuery))
            ) {
                // The first argument is the count, unchanged; the new position and counter follow
                // it.
                callback(searchResultsCount, index, currentIndex - 1)
                return
            }
        }
    }
}

// Moves to the previous match towards newer messages
fun searchPrevious(
    messages: ImmutableList<ListItem>,
    searchResultsCount: Int,
    position: Int,
    currentIndex: Int,
    searchQuery: String,
    callback: (Int, Int, Int) -> Unit,
) {
    // Mirror of searchNext toward index 0. A single hit passes the state back unchanged, and zero
    // hits do nothing.
    if (searchResultsCount == 1) {
        callback(searchResultsCount, position, currentIndex)
    } else if (searchResultsCount != 0) {
        // Scans down from position - 1, and a position of 0 gives an empty range. Example:
        // position 9 with counter 1 and matches at 2, 5 and 9 moves to 5 with counter 2.
        for (index in position - 1 downTo 0) {
            if (isChatMessage(messages[index]) &&
                (textContains(messages[index], searchQuery) || attachmentsContain(messages[index], searchQuery))
            ) {
                callback(searchResultsCount, index, currentIndex + 1)
                return
            }
        }
    }
}

/**
 * Decides whether a day label sits above the item. It is true when the item is selected, when
 * canShowFirstDate is set and the item is the oldest (last index, or no neighbour), or when the
 * older neighbour falls on a different calendar day. indexOf scans the list, so each row pays a
 * linear lookup.
 */
private fun shouldShowDate(
    messages: ImmutableList<ListItem>,
    item: ListItem,
    previous: ListItem?,
    canShowFirstDate: Boolean,
): Boolean {
    // These Date objects exist only to be passed to isSameDay.
    val date = Date()
    date.time = item.timestamp
    val previousDate = if (previous == null) {
        null
    } else {
        Date().also { it.time = previous.timestamp }
    }
    return item.isSelected ||
        canShowFirstDate && ((messages.indexOf(item) == messages.size - 1) or (previous == null)) ||
        previousDate != null && !isSameDay(date, previousDate)
}

/**
 * A null query never matches. The message is cleaned the same way as in prepareMessageText before
 * a case-insensitive contains, so markup in the stored text does not hide a match.
 */
fun containsSearchQuery(message: String, searchQuery: String?): Boolean {
    if (searchQuery == null) {
        return false
    }
    return clearText(parseHtml(message).toString()).contains(searchQuery, ignoreCase = true)
}
