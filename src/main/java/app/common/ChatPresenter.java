/*
 * Drives a chat screen: it loads history from a remote repository and a local cache, keeps a
 * SignalR hub connection for live events, pages newer and older messages, searches text and
 * attachment names, and reports through ChatListener. attachListener builds the hub and starts the
 * history load, but the hub is started only through reconnect. enableReconnect calls reconnect
 * directly, and network callbacks, an error close and a finished history load call it once
 * connectRequested is set. A successful history load sets active, which gates the public entry
 * points, and seeds the offset counters that later loads share. detach cancels the loads and
 * resets that state.
 */
package app.common;

import kotlin.Unit;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.auth2.AuthProvider;
import app.auth2.ChatRepository;
import app.auth2.EndpointSettings;

import app.network2.NetworkCallback;
import app.network2.NetworkStateHelper;
import app.network2.NetworkStateReceiver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.collections.CollectionsKt;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.evrania.android.data.model.chat.ChatDoc;
import org.evrania.android.data.model.chat.ChatMessage;
import org.evrania.android.data.model.chat.ChatOperator;
import org.evrania.android.data.model.chat.UnsentChatMessage;
import org.evrania.android.data.remote.dataresponses.ChatMessagesResponse;
import org.evrania.android.data.remote.dataresponses.ChatWebResponse;
import org.evrania.android.presentation.utils.RxExtensionsKt;

import kotlin.text.StringsKt;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public final class ChatPresenter {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;

    /**
     * Set only by a successful history load and cleared by detach; while false, enableSearch,
     * resetSearch, refresh, searchFrom and search return without doing anything.
     */
    private boolean active;
    /**
     * Set by enableReconnect and cleared nowhere in this class; the network callback, an error
     * close of the hub and the end of a history load all restart the hub only when it is set.
     */
    private boolean connectRequested;
    /**
     * Written by updateConnection, which also runs from the hub's onClosed handler without being
     * posted to the main handler, so the field is volatile.
     */
    private volatile boolean connected;
    private ChatListener listener;
    private HubConnection hubConnection;
    private NetworkCallback networkCallback;

    private final AuthProvider authProvider;
    private final ChatRepository chatProvider;
    private final EndpointSettings endpointProvider;
    private final NetworkStateHelper networkState;
    /**
     * The first callback restores the hub once history is loaded, or retries the history load
     * before that; the second only cancels a hub start in progress.
     */
    private final NetworkStateReceiver connectivityListener = new NetworkStateReceiver(
            (() -> {
                if (active) {
                    if (!connected) {
                        Disposable disposable = this.hubStartDisposable;
                        // No hub start under way (none yet, done or cancelled by the loss): start one.
                        if ((disposable == null || disposable.isDisposed()) && connectRequested) {
                            reconnect();
                        }
                    }
                } else {
                    // The history disposable reports disposed once the earlier load has succeeded,
                    // failed or been cancelled, so a load that is still running is left alone.
                    Disposable disposable = this.historyDisposable;
                    if (disposable.isDisposed()) {
                        loadHistory();
                    }
                }
                return Unit.INSTANCE;
            }),
            (() -> {
                // An established connection is not touched here; its loss reaches the connected
                // flag through the hub's onClosed handler.
                Disposable disposable = this.hubStartDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                return Unit.INSTANCE;
            })
    );

    /**
     * Ids of messages already passed to onMessagesLoaded, so a message fetched again by another
     * path is not shown twice; cleared only by detach. The search set plays the same role for
     * search pages and is also cleared by resetSearch.
     */
    private final HashSet seenMessageIds = new HashSet();
    private final HashSet seenSearchMessageIds = new HashSet();
    private final ArrayList<ChatMessage> queuedMessages = new ArrayList<>();
    /**
     * Gathers the pages of newer messages during loadMessages; its size is the offset of the next
     * fetch, and flushNewMessages empties it once the pages reach the server total.
     */
    private final ArrayList<ChatMessage> loadedMessages = new ArrayList<>();
    /**
     * Bound to the main looper, so hub events, the typing timeout and delayed reconnects all run
     * on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Ends a typing burst two seconds after the last OperatorTyping event and lets the next event
     * announce typing again.
     */
    private final Runnable typingTimeout = () -> {
        if (listener != null) {
            listener.onOperatorStoppedTyping();
        }
        this.typingNotified = false;
    };

    private Disposable reconnectDisposable;
    private Disposable hubStartDisposable;
    private Disposable operatorDisposable;
    private Disposable listDisposable;
    private Disposable olderPageDisposable;
    private Disposable joinGroupDisposable;
    private Disposable searchDisposable;
    private Disposable pendingSubscription;
    private Disposable extraDisposable;
    private Disposable historyDisposable;
    private Disposable initDisposable;

    private boolean searching;
    /**
     * Running count of matching messages across the pages of one search, reset by enableSearch and
     * resetSearch.
     */
    private int searchMatchCount;
    private boolean typingNotified;
    private LinkedList sendQueue = new LinkedList();
    private LinkedList retryQueue = new LinkedList();
    private UnsentChatMessage unsentMessage;
    private UnsentChatMessage unsentMessageRetry;
    /**
     * Wraps loadMessages as a Function0 so the new-message hub event can post it to the handler.
     */
    private Function0 loadMessagesAction = (() -> {
        loadMessages();
        return Unit.INSTANCE;
    });
    /**
     * Total count at which the latest gathering of newer messages started; a gathering is complete
     * once startOffset plus the buffered messages reach totalCount.
     */
    private int startOffset;
    /**
     * During a search, true until the first result page has been counted and delivered whole
     * through onSearchResultsLoaded; after that, pages go through onSearchPageLoaded, filtered by
     * the search seen set.
     */
    private boolean hasMore = true;
    private int totalCount;
    /**
     * Offset of the next older page: it grows by each page's size and, through syncLoadedCount, by
     * messages the server gained in the meantime.
     */
    private int loadedCount;
    /**
     * Server total when the current gathering of newer messages began; a response with another
     * total makes loadMessages start over.
     */
    private int requestTotal;
    /**
     * Server total at the last syncLoadedCount, used to work out how many messages were added
     * since.
     */
    private int previousTotal;
    /**
     * Last message of the most recent remote page; loadOlderMessages uses it as the date anchor
     * when paging by offset returns nothing.
     */
    private ChatMessage lastMessage;
    /**
     * Operator id from the latest typing or responsibility event; the cached operator is cleared
     * whenever the id changes and refilled by loadOperator.
     */
    private String operatorId;
    private ChatOperator operator;
    /**
     * Set true when a remote page comes back empty, in loadHistory or loadOlderMessages, and
     * cleared only by detach; it is passed to every onMessagesLoaded call and makes searchFrom
     * page by date instead of by offset.
     */
    private boolean operatorOnline;
    private int pendingCount;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ChatPresenter(
            ChatRepository chatProvider,
            AuthProvider authProvider,
            EndpointSettings endpointProvider,
            NetworkStateHelper networkStateHelper
    ) {
        this.chatProvider = chatProvider;
        this.authProvider = authProvider;
        this.endpointProvider = endpointProvider;
        this.networkState = networkStateHelper;
    }

    /**
     * The listener is stored before connectHub runs, so a missing token can already be reported
     * through onUnauthorized.
     */
    public void attachListener(ChatListener chatListener) {
        listener = chatListener;
        connectHub();
    }

    /**
     * Tears down what attachListener and later calls set up: afterwards active is false, so the
     * public entry points do nothing until another attachListener reloads history.
     * connectRequested survives, so the hub restarts after that reload without a new
     * enableReconnect.
     */
    public void detach() {
        listener = null;
        active = false;
        connected = false;
        searching = false;

        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
        if (olderPageDisposable != null) {
            olderPageDisposable.dispose();
        }
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (extraDisposable != null) {
            extraDisposable.dispose();
        }
        if (operatorDisposable != null) {
            operatorDisposable.dispose();
        }
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        if (hubStartDisposable != null) {
            hubStartDisposable.dispose();
        }
        if (reconnectDisposable != null) {
            reconnectDisposable.dispose();
        }
        if (pendingSubscription != null) {
            pendingSubscription.dispose();
        }
        disposables.dispose();
        if (joinGroupDisposable != null) {
            joinGroupDisposable.dispose();
        }
        // A pending typing timeout is removed so it cannot fire after teardown.
        mainHandler.removeCallbacks(typingTimeout);
        stopHub();

        loadedMessages.clear();
        seenMessageIds.clear();
        seenSearchMessageIds.clear();
        queuedMessages.clear();
        operator = null;
        operatorId = null;
        // Offsets and totals go back to zero as in a fresh presenter; hasMore and searchMatchCount
        // are left for the next enableSearch.
        totalCount = requestTotal = loadedCount = startOffset = previousTotal = 0;
        lastMessage = null;
        operatorOnline = false;

        // Unregistering follows the same SDK split as registration in connectHub; a failure is
        // only logged, so the remaining fields are still reset.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (networkCallback != null) {
                    networkState.unregisterCallback(networkCallback, connectivityListener);
                }
            } else {
                networkState.unregisterReceiver(connectivityListener);
            }
        } catch (Exception error) {
            timber.log.Timber.e(error);
        }

        sendQueue.clear();
        retryQueue.clear();
        pendingCount = 0;
        unsentMessageRetry = null;
        unsentMessage = null;
    }

    /**
     * Enables automatic restarts and starts the hub at once, or a second later if connectHub has
     * not built it yet.
     */
    public void enableReconnect() {
        connectRequested = true;
        reconnect();
    }

    /**
     * Starts a new search state in which the next result page will be counted and delivered whole.
     * Before history has loaded this is ignored.
     */
    public void enableSearch() {
        if (active) {
            searching = true;
            hasMore = true;
            searchMatchCount = 0;
        }
    }

    /**
     * Leaves search mode and forgets which search results were delivered, so a later search
     * reports them again.
     */
    public void resetSearch() {
        if (active) {
            searching = false;
            hasMore = true;
            searchMatchCount = 0;
            queuedMessages.clear();
            if (listener != null) {
                listener.onSearchClosed();
            }
            seenSearchMessageIds.clear();
        }
    }

    /**
     * Refreshes chat info on the io scheduler and observes on the main thread; success is ignored
     * and errors are only logged.
     */
    public void loadChatInfo() {
        initDisposable = chatProvider.refreshChatInfo()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        ChatPresenter::doNothing,
                        (error) -> LogErrorInitChat.INSTANCE.invoke(error)
                );
    }

    private static void doNothing() {
    }

    /**
     * Cancels any hub start in progress and starts a new one. Without a connection it waits one
     * second, giving connectHub time to build one; startHub does nothing if there is still none by
     * then.
     */
    private void reconnect() {
        if (reconnectDisposable != null) {
            reconnectDisposable.dispose();
        }
        if (hubStartDisposable != null) {
            hubStartDisposable.dispose();
        }
        if (hubConnection == null) {
            mainHandler.postDelayed(() -> startHub(), 1000L);
        } else {
            startHub();
        }
    }

    /**
     * Builds a hub connection for the current token and wires its events, but does not start it;
     * starting happens through reconnect.
     */
    private void connectHub() {
        String token = authProvider.getToken();
        // Without a token nothing is built or registered, and the listener is told the user is
        // unauthorized.
        if (token == null || token.length() == 0) {
            if (listener != null) {
                listener.onUnauthorized();
            }
            return;
        }
        // An earlier connection is stopped, and its pending start cancelled, before the field is
        // replaced.
        stopHub();
        hubConnection = HubConnectionBuilder.create(endpointProvider.getChatHubUrl())
                        .withAccessTokenProvider(Single.just(token))
                        .build();
        // Resets the flag for the new connection; the listener hears of it only if the old one had
        // been connected, and no group join is attempted.
        updateConnection(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = networkState.registerCallback("ConnectivityChangeForChat", connectivityListener);
        } else {
            networkState.registerReceiver(connectivityListener);
        }

        // History loads while the connection is still unstarted; its success path starts the hub
        // when reconnecting is enabled.
        loadHistory();
        if (hubConnection != null) {
            HubConnection conn = hubConnection;
            conn.onClosed((error) -> {
                // Only a connection that had been up and closed with an error is restarted, and
                // only when reconnecting is enabled; a clean close just marks it disconnected.
                if (connected && error != null && connectRequested) {
                    reconnect();
                }
                updateConnection(false);
            });
            // Each new-message event posts loadMessages to run one second later on the main
            // thread, where the newer pages are gathered.
            conn.on("NewMessageAvailable", () -> {
                Function0 pendingAction = loadMessagesAction;
                mainHandler.removeCallbacks(() -> pendingAction.invoke());
                Function0 action = loadMessagesAction;
                mainHandler.postDelayed(
                        () -> action.invoke(),
                        1000L
                );
            });
            // Runs on the main handler; typing is announced once per burst, and a new operator id
            // first clears the cached operator and fetches the new one.
            conn.on("OperatorTyping", ((operatorIdValue) -> mainHandler.post(() -> {
                if (!typingNotified) {
                    if (!Objects.equals(operatorIdValue, operatorId)) {
                        operator = null;
                        operatorId = operatorIdValue;
                        loadOperator(true);
                    }
                    if (listener != null) {
                        listener.onOperatorTyping();
                    }
                    typingNotified = true;
                }
                mainHandler.removeCallbacks(typingTimeout);
                // Each event restarts the two-second timeout: events at 0 s, 1.5 s and 3 s give
                // one onOperatorTyping and one onOperatorStoppedTyping at 5 s.
                mainHandler.postDelayed(typingTimeout, 2000L);
            })), String.class);
            // Fetches the operator even when the id is unchanged, replacing the cached one.
            conn.on("ChangeResponsible", ((operatorIdValue) -> mainHandler.post(() -> {
                operatorId = operatorIdValue;
                operator = null;
                loadOperator(true);
            })), String.class);
        }
    }

    /**
     * Starts the current connection with retries from HubStartErrorMapper and keeps the
     * subscription so that reconnect, stopHub and the network callback can cancel it; with no
     * connection the field becomes null.
     */
    private void startHub() {
        HubConnection connection = hubConnection;
        Completable started;
        Completable retrying;
        Completable composed;
        Disposable disposable;
        if (connection != null
                && (started = connection.start()) != null
                && (retrying = started.retryWhen((errors) -> HubStartErrorMapper.INSTANCE.mapError((Flowable) errors))) != null
                && (composed = retrying.compose(RxExtensionsKt.completableTransformer())) != null) {
            // Success marks the hub connected; if retrying gives up, the error is only logged and
            // connected stays false, so a later network or history event can try again.
            disposable = composed.subscribe(
                    this::onHubStarted,
                    (error) -> LogErrorHubStart.INSTANCE.invoke(error)
            );
        } else {
            disposable = null;
        }
        hubStartDisposable = disposable;
    }

    /**
     * updateConnection joins the group; loadMessages then gathers any newer messages.
     */
    private void onHubStarted() {
        updateConnection(true);
        loadMessages();
    }

    private void stopHub() {
        // The field is cleared before stopping so later hub work sees no connection; stop errors
        // are only logged.
        HubConnection connection = hubConnection;
        hubConnection = null;
        // A start still under way would report onHubStarted for the connection that replaces it.
        if (hubStartDisposable != null) {
            hubStartDisposable.dispose();
        }
        if (connection != null) {
            connection.stop().subscribe(ChatPresenter::doNothing, (error) -> timber.log.Timber.e(error));
        }
    }

    /**
     * Notifies the listener only when the state changes, but joins the group on every call with
     * true.
     */
    private void updateConnection(boolean connectedNow) {
        boolean previous = connected;
        connected = connectedNow;
        if (previous != connected && listener != null) {
            listener.onConnectionChanged(connected);
        }
        if (connectedNow) {
            joinGroup();
        }
    }

    /**
     * Invokes the hub's JoinGroupClient method; the String result is ignored and failures are only
     * logged.
     */
    private void joinGroup() {
        HubConnection connection = hubConnection;
        Single invocation;
        Single composed;
        Disposable disposable;
        if (connection != null
                && (invocation = connection.invoke(String.class, "JoinGroupClient")) != null
                && (composed = invocation.compose(RxExtensionsKt.observableTransformer())) != null) {
            disposable = composed.subscribe(
                    (joined) -> JoinGroupCallback.INSTANCE.invoke(joined),
                    (error) -> LogErrorJoinGroup.INSTANCE.invoke(error)
            );
        } else {
            disposable = null;
        }
        joinGroupDisposable = disposable;
    }

    /**
     * Fetches the first remote page and up to ten cached messages together and, from both results,
     * seeds the counters, sets active and announces readiness. Any earlier history load is
     * cancelled first.
     */
    private void loadHistory() {
        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
        historyDisposable = Single.zip(
                chatProvider.fetchRemoteMessages(0),
                chatProvider.getCachedMessages(10),
                ((t1, t2) -> new ChatInitData((ChatWebResponse) t1, (List) t2))
        )
        .compose(RxExtensionsKt.observableTransformer())
        .subscribe( (result) -> {
            ChatInitData data = (ChatInitData) result;
            int remoteCount;
            ChatMessagesResponse serverData = (ChatMessagesResponse) data.getServerMessages().getData();
            List<ChatMessage> remoteMessages;
            if (serverData != null && (remoteMessages = serverData.getMessages()) != null) {
                remoteCount = remoteMessages.size();
            } else {
                remoteCount = 0;
            }
            // With no remote messages, only the cached ones are shown and the last of them is
            // marked as the chat's last message; a non-empty remote page is not delivered here,
            // and only its last message is kept below.
            if (remoteCount == 0) {
                operatorOnline = true;
                if (!data.getLocalMessages().isEmpty()) {
                    ChatMessage lastLocal = (ChatMessage) CollectionsKt.last(data.getLocalMessages());
                    lastLocal.setLastMessageInChat(true);
                }
                if (listener != null) {
                    ArrayList unseen = new ArrayList();
                    for (Object element : data.getLocalMessages()) {
                        if (addSeenMessage((ChatMessage) element)) {
                            unseen.add(element);
                        }
                    }
                    listener.onMessagesLoaded(unseen, true, operatorOnline);
                }
            }
            // Example: a server total of 57 sets totalCount, previousTotal and startOffset to 57
            // and loadedCount to 0, so the first older page starts at offset 0.
            Integer serverTotal = data.getServerMessages().getTotalCount();
            totalCount = serverTotal != null ? serverTotal : 0;
            previousTotal = totalCount;
            startOffset = totalCount;
            loadedCount = 0;
            ChatMessagesResponse data2 = (ChatMessagesResponse) data.getServerMessages().getData();
            lastMessage = null;
            List<ChatMessage> chatMessages;
            if (data2 != null && (chatMessages = data2.getMessages()) != null) {
                lastMessage = (ChatMessage) CollectionsKt.lastOrNull(chatMessages);
            }
            // From here the public entry points are live; the listener is told the chat is ready
            // and loading has finished.
            active = true;
            if (listener != null) {
                listener.onChatReady();
            }
            if (listener != null) {
                listener.onLoadingFinished();
            }
            // Starts the hub if reconnecting is enabled, the hub is not connected and no start is
            // already in progress.
            if (connectRequested) {
                Disposable disposable;
                disposable = hubStartDisposable;
                if ((disposable == null || disposable.isDisposed()) && !connected) {
                    reconnect();
                }
            }
        },
        (error) -> {
            // On failure active keeps its value, so before a first success the network callback
            // may retry the load.
            timber.log.Timber.e((Throwable) error);
            if (listener != null) {
                listener.onHistoryLoadFailed((Throwable) error);
            }
        }
         );
    }

    /**
     * Gathers newer messages: fetches pages from offset 0 upward, retrying failures through
     * LoadErrorMapper, until startOffset plus the buffered messages reach the server total, then
     * hands them over in flushNewMessages. Errors left after retrying are dropped silently.
     */
    private void loadMessages() {
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        loadedMessages.clear();
        // Single.defer makes each repeat and retry call fetchMessages again, so every fetch reads
        // the current buffer size as its offset.
        listDisposable = Single.defer(this::fetchMessages)
                .retryWhen((errors) -> LoadErrorMapper.INSTANCE.mapError((Flowable) errors))
                .compose(RxExtensionsKt.observableTransformer())
                .repeatUntil(this::checkPageFull)
                .subscribe(
                        (result) -> {
                            ChatWebResponse response = (ChatWebResponse) result;
                            Integer serverTotal = response.getTotalCount();
                            totalCount = serverTotal != null ? serverTotal : 0;
                            // Keeps the older-page offset in step with messages the server gained.
                            syncLoadedCount();
                            // The first page of a gathering fixes the total that the later pages
                            // must match.
                            if (loadedMessages.isEmpty()) {
                                requestTotal = totalCount;
                            }
                            // If the total moved during the gathering, e.g. 53 at the first page
                            // and 54 now, the buffer is dropped and the next repeat starts again
                            // from offset 0 against the new total.
                            if (totalCount != requestTotal) {
                                loadedMessages.clear();
                            } else {
                                ChatMessagesResponse data = (ChatMessagesResponse) response.getData();
                                if (data != null) {
                                    List<ChatMessage> messages;
                                    if ((messages = data.getMessages()) != null) {
                                        loadedMessages.addAll(messages);
                                    }
                                }
                            }
                        },
                        (error) -> IgnoreErrorCallback.INSTANCE.invoke(error)
                );
    }

    /**
     * Example: with startOffset 50 and totalCount 53, a buffer of 3 or more messages completes the
     * gathering and flushes it, while 2 makes the fetch repeat. When the total has not grown, the
     * first fetch already completes it.
     */
    private boolean checkPageFull() {
        boolean isFull = startOffset + loadedMessages.size() >= totalCount;
        if (isFull) {
            flushNewMessages();
        }
        return isFull;
    }

    /**
     * The buffer size is the offset, so each page continues where the buffered ones end.
     */
    private SingleSource fetchMessages() {
        return
                chatProvider.fetchRemoteMessages(loadedMessages.size());
    }

    /**
     * Delivers the gathered messages not seen before, with trackOwn false, and moves startOffset
     * to the total so the next gathering counts only newer arrivals.
     */
    private void flushNewMessages() {
        startOffset = totalCount;
        ChatMessage last;
        if (!loadedMessages.isEmpty()) {
            int total = totalCount;
            // The last message is marked as the chat's last when the total is under ten or older
            // paging has reached the total, e.g. total 7, or total 40 with loadedCount 40.
            if (total < 10 || loadedCount == total) {
                last = (ChatMessage) CollectionsKt.last(loadedMessages);
                last.setLastMessageInChat(true);
            }
            if (listener != null) {
                // Ids are recorded only while a listener is attached, since the filter runs inside
                // this check.
                ArrayList filtered = new ArrayList();
                for (Object element : loadedMessages) {
                    if (addSeenMessage((ChatMessage) element)) {
                        filtered.add(element);
                    }
                }
                listener.onMessagesLoaded(filtered, false, operatorOnline);
            }
            loadedMessages.clear();
        }
    }

    /**
     * Fetches up to 40 messages from the given message's send date. With a search text while
     * searching, it counts matches and delivers only search results not shown before; otherwise
     * the page goes to onMessagesLoaded as fetched, without the seen-id filter.
     */
    private void loadMessagesAround(ChatMessage message, String searchText) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        searchDisposable = Single.defer(() -> fetchMessagesAround(message))
                .compose(RxExtensionsKt.observableTransformer())
                .subscribe(
                        (result) -> {
                            List page = (List) result;
                            if (searching && searchText != null) {
                                int matches = 0;
                                // A message counts once if its text contains the search text or
                                // any non-image attachment name contains it, ignoring case: for
                                // "inv", a message with a file named Invoice.pdf counts once, even
                                // with a second matching file.
                                for (ChatMessage msg : (List<ChatMessage>) page) {
                                    Iterable docs = (Iterable) msg.getAttachments();
                                    Collection matchingDocs = new ArrayList();

                                    for (Object element : docs) {
                                        ChatDoc doc = (ChatDoc) element;
                                        if (
                                                doc.getType() != ChatDoc.DocType.IMAGE &&
                                                        StringsKt.contains(doc.getName(), searchText, true))
                                        {
                                            matchingDocs.add(element);
                                        }
                                    }

                                    if (
                                            !matchingDocs.isEmpty() ||
                                                    msg.textContainsSubstring(searchText)
                                    ) {
                                        matches += 1;
                                    }
                                }

                                searchMatchCount += matches;
                                if (listener != null) {
                                    listener.onSearchMatchCountChanged(searchMatchCount);
                                }
                                if (listener != null) {
                                    ArrayList unseen = new ArrayList();
                                    for (Object element : page) {
                                        if (addSeenSearchMessage((ChatMessage) element)) {
                                            unseen.add(element);
                                        }
                                    }
                                    listener.onSearchPageLoaded(unseen);
                                }
                                return;
                            }
                            // The last message is marked only when older paging has reached the
                            // server total.
                            if (totalCount == loadedCount && !page.isEmpty()) {
                                ((ChatMessage) CollectionsKt.last(page)).setLastMessageInChat(true);
                            }
                            if (listener != null) {
                                listener.onMessagesLoaded(page, true, operatorOnline);
                            }
                        },
                        (error) -> {
                            if (listener != null) {
                                listener.onPageLoadFailed();
                            }
                            timber.log.Timber.e((Throwable) error);
                        }
                );
    }

    private SingleSource fetchMessagesAround(ChatMessage message) {
        return
                chatProvider.fetchMessagesFrom(message.getSendDate(), 40);
    }

    /**
     * Fetches the page at offset loadedCount, retrying through OlderPageErrorMapper. An empty page
     * switches to date-based loading around lastMessage, a page of only known messages triggers
     * the next page, and otherwise the new messages are delivered.
     */
    private void loadOlderMessages() {
        if (olderPageDisposable != null) {
            olderPageDisposable.dispose();
        }
        olderPageDisposable = Single.defer(() ->
                        chatProvider.fetchRemoteMessages(loadedCount)
                )
                .retryWhen((errors) -> OlderPageErrorMapper.INSTANCE.mapError((Flowable) errors))
                .compose(RxExtensionsKt.observableTransformer())
                .subscribe(
                        (result) -> {
                            ChatWebResponse response = (ChatWebResponse) result;
                            Integer serverTotal = response.getTotalCount();
                            totalCount = serverTotal != null ? serverTotal : 0;
                            syncLoadedCount();
                            ChatMessagesResponse data = (ChatMessagesResponse) response.getData();
                            List<ChatMessage> messages;
                            // An empty page sets operatorOnline and loads around the last remote
                            // message; without such an anchor nothing is delivered.
                            if (data != null && (messages = data.getMessages()) != null && messages.isEmpty()) {
                                operatorOnline = true;
                                ChatMessage lastAnchor = lastMessage;
                                if (lastAnchor != null) {
                                    loadMessagesAround(lastAnchor, null);
                                }
                                return;
                            }

                            lastMessage = null;
                            if (data != null) {
                                List<ChatMessage> messages2 = data.getMessages();
                                if (messages2 != null) {
                                    lastMessage = (ChatMessage) CollectionsKt.lastOrNull(messages2);
                                }
                            }
                            int pageSize = 0;
                            if (data != null && data.getMessages() != null) {
                                pageSize = data.getMessages().size();
                            }
                            // Example: loadedCount 20 and a page of 20 give 40, the offset of the
                            // next call.
                            loadedCount = loadedCount + pageSize;

                            if (
                                    data != null
                            ) {
                                List<ChatMessage> recentMessages = data.getMessages();
                                if (recentMessages != null) {
                                    ArrayList unseen = new ArrayList();
                                    for (Object element : recentMessages) {
                                        if (addSeenMessage((ChatMessage) element)) {
                                            unseen.add(element);
                                        }
                                    }
                                    // Every message was already shown, so the next page is fetched
                                    // at once; this repeats until a page brings something new,
                                    // comes back empty or has no message list.
                                    if (unseen.isEmpty()) {
                                        loadOlderMessages();
                                    } else {
                                        if (loadedCount == totalCount && !unseen.isEmpty()) {
                                            ((ChatMessage) CollectionsKt.last(unseen))
                                                    .setLastMessageInChat(true);
                                        }
                                        if (listener != null) {
                                            listener.onMessagesLoaded(unseen, true, operatorOnline);
                                        }
                                    }
                                }
                            }
                        },
                        (error) -> {
                            if (listener != null) {
                                listener.onPageLoadFailed();
                            }
                            timber.log.Timber.e((Throwable) error);
                        }
                );
    }

    // Messages that arrived on the server since the last response shift the paging offset.
    private void syncLoadedCount() {
        // Example: previousTotal 50 and a new total of 53 add 3 to loadedCount and store 53; a
        // smaller total lowers loadedCount.
        int total = totalCount;
        int added = total - previousTotal;
        previousTotal = total;
        loadedCount += added;
    }

    /**
     * Fetches up to 40 messages from anchorDate, retrying through SearchPageErrorMapper;
     * searchText must be non-null because its length is read.
     */
    private void loadSearchPageFrom(long anchorDate, String searchText) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        searchDisposable = Single.defer(() ->
                chatProvider.fetchMessagesFrom(anchorDate, 40)
        )
                .retryWhen((errors) -> SearchPageErrorMapper.INSTANCE.mapError((Flowable) errors))
                .compose(RxExtensionsKt.observableTransformer())
                .subscribe(
                        (result) -> {
                            List page = (List) result;
                            if (searching && searchText.length() > 0) {
                                // The first page after enableSearch or resetSearch is counted and
                                // delivered whole; later pages only add search results not
                                // delivered before, without counting.
                                if (hasMore) {
                                    int matches = 0;
                                    for (ChatMessage msg : (List<ChatMessage>) page) {
                                        Iterable docs = (Iterable) msg.getAttachments();
                                        Collection matchingDocs = new ArrayList();

                                        for (Object element : docs) {
                                            ChatDoc doc = (ChatDoc) element;
                                            if (
                                                    doc.getType() != ChatDoc.DocType.IMAGE &&
                                                            StringsKt.contains(doc.getName(), searchText, true))
                                             {
                                                matchingDocs.add(element);
                                            }
                                        }

                                        if (
                                                !matchingDocs.isEmpty() ||
                                                        msg.textContainsSubstring(searchText)
                                        ) {
                                            matches += 1;
                                        }
                                    }

                                    searchMatchCount += matches;
                                    if (listener != null) {
                                        listener.onSearchMatchCountChanged(searchMatchCount);

                                    }
                                    if (listener != null) {
                                        listener.onSearchResultsLoaded(page);
                                    }
                                    hasMore = false;
                                } else {
                                    if (listener != null) {
                                        ArrayList unseen = new ArrayList();
                                        for (Object element : page) {
                                            if (addSeenSearchMessage((ChatMessage) element)) {
                                                unseen.add(element);
                                            }
                                        }
                                        listener.onSearchPageLoaded(unseen);
                                    }
                                }
                            } else {
                                // Outside a search, the page is handled like an older page: its
                                // last message is marked when paging has reached the total, and it
                                // is filtered by the seen ids.
                                if (totalCount == loadedCount && !page.isEmpty()) {
                                    ((ChatMessage)CollectionsKt.last(page)).setLastMessageInChat(true);
                                }

                                if (listener != null) {
                                    ArrayList unseen = new ArrayList();
                                    for (Object element : page) {
                                        if (addSeenMessage((ChatMessage) element)) {
                                            unseen.add(element);
                                        }
                                    }
                                    listener.onMessagesLoaded(unseen, true, operatorOnline);
                                }
                            }
                        },
                        (error) -> LogErrorSearchPage.INSTANCE.invoke(error)
                );
    }

    /**
     * Returns true only the first time an id is offered and records it either way, e.g. offering
     * id 7 twice gives true, then false.
     */
    private boolean addSeenMessage(ChatMessage m) {
        boolean isNew;
        isNew = !seenMessageIds.contains(m.getId());
        seenMessageIds.add(m.getId());
        return isNew;
    }

    /**
     * Cancels a previous operator fetch, then loads the operator for the current id, if any, into
     * the cache and optionally tells the listener.
     */
    private void loadOperator(boolean notifyListener) {
        if (operatorDisposable != null) {
            operatorDisposable.dispose();
        }
        String currentOperatorId = operatorId;
        if (currentOperatorId != null) {
            operatorDisposable = chatProvider.fetchOperator(currentOperatorId)
                    .compose(RxExtensionsKt.observableTransformer())
                    .subscribe(
                            (result) -> {
                                ChatOperator loadedOperator = (ChatOperator) result;
                                operator = loadedOperator;
                                if (notifyListener && listener != null) {
                                    listener.onOperatorChanged(loadedOperator);
                                }
                            },
                            (error) -> LogErrorOperator.INSTANCE.invoke(error)
                    );
        }
    }

    /**
     * Same check as addSeenMessage, but against the search set that resetSearch clears.
     */
    private boolean addSeenSearchMessage(ChatMessage m) {
        HashSet ids = seenSearchMessageIds;
        boolean isNew = !ids.contains(m.getId());
        ids.add(m.getId());
        return isNew;
    }

    /**
     * Loads the next older page once history is ready.
     */
    public void refresh() {
        if (active) {
            loadOlderMessages();
        }
    }

    /**
     * Once history is ready, pages by date from anchorDate after operatorOnline has been set, and
     * by offset before that.
     */
    public void searchFrom(long anchorDate, String searchText) {
        if (active) {
            if (operatorOnline) {
                loadSearchPageFrom(anchorDate, searchText);
            } else {
                loadOlderMessages();
            }
        }
    }

    /**
     * Turns on search mode and loads the cached messages; call enableSearch first so that hasMore
     * is true and the count starts at zero, otherwise results arrive as filtered pages without a
     * match count.
     */
    public void search(String searchText) {
        if (active) {
            searching = true;
            startSearch(searchText);
        }
    }

    private void startSearch(String searchText) {
        loadSearchResults(searchText);
    }

    /**
     * Searches up to 1000 cached messages, retrying through SearchErrorMapper; searchText must be
     * non-null.
     */
    private void loadSearchResults(String searchText) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        searchDisposable = Single.defer(this::fetchFirstSearchPage)
                .retryWhen((errors) -> SearchErrorMapper.INSTANCE.mapError((Flowable) errors))
                .compose(RxExtensionsKt.observableTransformer())
                .subscribe(
                        (result) -> {
                            List page = (List) result;
                            if (searching && searchText.length() > 0) {
                                // hasMore false means the first page of this search was already
                                // delivered, so only unseen results follow.
                                if (!hasMore || searchText.length() <= 0) {
                                    if (listener != null) {
                                        ArrayList unseen = new ArrayList();
                                        for (Object element : page) {
                                            if (addSeenSearchMessage((ChatMessage) element)) {
                                                unseen.add(element);
                                            }
                                        }
                                        listener.onSearchPageLoaded(unseen);
                                    }
                                } else {
                                    int count = 0;
                                    for (ChatMessage msg : (List<ChatMessage>) page) {
                                        Iterable docs = (Iterable) msg.getAttachments();
                                        Collection matchingDocs = new ArrayList();

                                        for (Object element : docs) {
                                            ChatDoc doc = (ChatDoc) element;
                                            if (
                                                    doc.getType() != ChatDoc.DocType.IMAGE &&
                                                            StringsKt.contains(doc.getName(), searchText, true))
                                            {
                                                matchingDocs.add(element);
                                            }
                                        }

                                        if (
                                                !matchingDocs.isEmpty() ||
                                                        msg.textContainsSubstring(searchText)
                                        ) {
                                            count += 1;
                                        }
                                    }

                                    searchMatchCount += count;
                                    if (listener != null) {
                                        listener.onSearchMatchCountChanged(searchMatchCount);
                                    }
                                    if (listener != null) {
                                        listener.onSearchResultsLoaded(page);
                                    }
                                    hasMore = false;
                                }
                            } else {
                                if (totalCount == loadedCount && !page.isEmpty()) {
                                    ((ChatMessage)CollectionsKt.last(page)).setLastMessageInChat(true);
                                }
                                if (listener != null) {
                                    ArrayList unseen = new ArrayList();
                                    for (Object element : page) {
                                        if (addSeenMessage((ChatMessage) element)) {
                                            unseen.add(element);
                                        }
                                    }
                                    listener.onMessagesLoaded(unseen, true, operatorOnline);
                                }
                            }
                        },
                        (error) -> LogErrorSearch.INSTANCE.invoke(error)
                );
    }

    /**
     * Search pages come from the local cache, not the server, capped at 1000 messages.
     */
    private SingleSource fetchFirstSearchPage() {
        return
                chatProvider.getCachedMessages(1000);
    }

    /**
     * Pairs the remote first page with the cached messages so that loadHistory can handle both in
     * one callback.
     */
    private static final class ChatInitData {
        private final ChatWebResponse serverMessages;
        private final List<ChatMessage> localMessages;

        public ChatInitData(ChatWebResponse serverMessages, List<ChatMessage> localMessages) {
            this.serverMessages = serverMessages;
            this.localMessages = localMessages;
        }

        public final List<ChatMessage> getLocalMessages() {
            return this.localMessages;
        }

        public final ChatWebResponse getServerMessages() {
            return this.serverMessages;
        }

        /**
         * Both fields must be non-null, since equals and hashCode call methods on them.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ChatInitData)) {
                return false;
            } else {
                ChatInitData other = (ChatInitData)o;
                if (!(this.serverMessages).equals(other.serverMessages)) {
                    return false;
                } else if (!(this.localMessages).equals(other.localMessages)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.serverMessages.hashCode() * 31 + this.localMessages.hashCode();
        }

        @Override
        public String toString() {
            return "ChatInitData(serverMessages=" + this.serverMessages + ", localMessages=" + this.localMessages + ")";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Receives results and state changes; the presenter checks for null before each call, so
     * detach can drop the listener at any time.
     */
    public interface ChatListener {
        /**
         * trackOwn is false only for messages gathered by the new-message load and true for
         * history, older and date-based pages; operatorOnline is the presenter's current flag.
         */
        void onMessagesLoaded(List<ChatMessage> messages, boolean trackOwn, boolean operatorOnline);

        void onSearchResultsLoaded(List<ChatMessage> batch);

        void onOperatorTyping();

        void onUnauthorized();

        void onLoadingFinished();

        void onPageLoadFailed();

        void onConnectionChanged(boolean online);

        void onOperatorChanged(ChatOperator info);

        void onHistoryLoadFailed(Throwable error);

        void onChatReady();

        void onSearchPageLoaded(List<ChatMessage> filtered);

        void onOperatorStoppedTyping();

        void onSearchMatchCountChanged(int matchCount);

        void onSearchClosed();
    }

    static {
        $stable = 8;
    }
}
