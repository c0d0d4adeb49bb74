/*
 * Serves the chat screen from two sources: the chat platform API through ApiService and the
 * database through DatabaseManager. Both are keyed by the selected company id, which is read from
 * the preferences on each use. Fetched pages are written to the cache as they arrive, and the
 * private helpers rebuild cached rows into ChatMessage objects with their attachments. Messages
 * that fail to send are stored as unsent entities and read back with their paths turned into File
 * objects. Sending with files first runs the images through the compressor, then posts one
 * multipart request.
 */
package app.auth2

import app.attachments2.FileTypeHelper
import app.attachments2.ImageCompressor
import app.auth.ApiService
import app.auth.FileUploader
import app.chat3.ChatConverters
import app.chat3.DatabaseManager
import app.setup.PreferencesHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.MultipartBody
import org.evrania.android.data.local.db.entities.ChatDocEntity
import org.evrania.android.data.local.db.entities.ChatMessageEntity
import org.evrania.android.data.local.db.entities.UnsentChatMessageEntity
import org.evrania.android.data.model.chat.ChatDoc
import org.evrania.android.data.model.chat.ChatMessage
import org.evrania.android.data.model.chat.ChatMessageWithDocsDB
import org.evrania.android.data.model.chat.ChatOperator
import org.evrania.android.data.model.chat.UnsentChatMessage
import org.evrania.android.data.remote.dataresponses.ChatMessagesResponse
import org.evrania.android.data.remote.dataresponses.ChatWebResponse
import org.evrania.android.data.remote.requestparams.SendMessageParams
import java.io.File

/**
 * The operator chat of the selected company: messages from the server, cached in the database,
 * sending text and files, and the messages not sent yet.
 */
class ChatRepository(
    private val preferences: PreferencesHelper,
    private val databaseManager: DatabaseManager,
    private val apiService: ApiService,
    private val imageCompressor: ImageCompressor,
    private val fileTypeHelper: FileTypeHelper
) {
    /**
     * Maps message directions and document types to and from the strings stored in the database.
     */
    private val converters = ChatConverters()

    /**
     * The id is read afresh on every access, so a company switch takes effect on the next query or
     * save.
     */
    private val companyId: String
        get() = preferences.getCompanyId().toString()

    /**
     * Only success or failure counts here; the HeadInfo body is discarded.
     */
    fun refreshChatInfo(): Completable = apiService.getChatInfo().ignoreElement()

    /**
     * The data!! check throws inside the Single, so a response without data reaches the subscriber
     * as an error.
     */
    fun fetchOperator(id: String): Single<ChatOperator> = apiService.getOperator(id).map { it.data!! }

    /** How many chat messages the user hasn't read yet. */
    fun getUnreadCount(): Single<Int> = apiService.getUnreadCount().map { it.data?.count ?: 0 }

    /** A page of [PAGE_SIZE] messages, [offset] counted from the newest; the page is cached. */
    fun fetchRemoteMessages(offset: Int): Single<ChatWebResponse<ChatMessagesResponse>> =
        apiService.getChatMessages(offset, PAGE_SIZE)
            .doOnSuccess { response -> response.data?.messages?.forEach(::saveMessage) }

    /** The newest [limit] cached messages of the company, newest first. */
    fun getCachedMessages(limit: Int): Single<List<ChatMessage>> =
        databaseManager.getDatabase().chatMessageDao().getMessages(companyId, limit)
            .map { entities -> entities.map { toChatMessage(withDocs(it)) } }

    /** [count] messages sent before [sendDate] (epoch milliseconds). */
    fun fetchMessagesFrom(sendDate: Long, count: Int): Single<List<ChatMessage>> =
        apiService.getChatMessagesBefore(sendDate, count).map { it.data?.messages.orEmpty() }

    /**
     * As with fetchOperator, a response without data becomes an error of the Single.
     */
    fun sendMessage(text: String): Single<ChatMessage> =
        apiService.sendChatMessage(SendMessageParams(text)).map { it.data!! }

    /** Sends [text] with [files] (images compressed first); [subject] hears each file's progress. */
    fun sendMessageWithFiles(
        text: String,
        files: List<File>,
        subject: PublishSubject<FileUploader.Progress>
    ): Single<ChatMessage> =
        (imageCompressor.compressAsync(files.toMutableList()) as Single<List<File>>)
            .flatMap { compressed ->
                val parts = compressed.map {
                    // Every file becomes a part named files that reports its progress to the same
                    // subject, and a Text part is added last, so two files make three parts.
                    fileTypeHelper.createFormPartWithSubject("files", it, subject)
                } + MultipartBody.Part.createFormData("Text", text)
                // The request is only built after compression has finished, because the parts need
                // the compressed files.
                apiService.sendChatMessageWithFiles(parts)
            }
            .map { it.data!! }

    /** A message that is being (or has been) sent leaves the unsent ones. */
    fun deleteUnsentMessage(message: UnsentChatMessage) =
        databaseManager.getDatabase().unsentChatMessageDao().delete(toEntity(message))

    /** A message that failed to send is kept to be sent again. */
    fun saveUnsentMessage(message: UnsentChatMessage) =
        databaseManager.getDatabase().unsentChatMessageDao().insertAll(toEntity(message))

    /**
     * Stores one message row plus one document row for each attachment. A message without
     * attachments inserts an empty array of documents.
     */
    fun saveMessage(message: ChatMessage) {
        val database = databaseManager.getDatabase()
        // The id is read once, so the message and its documents land under the same company even
        // if the selection changes during the call.
        val companyId = companyId
        database.chatMessageDao().insertAll(
            ChatMessageEntity(
                message.id, message.sendDate, message.text, message.direction?.let(converters::directionToString),
                companyId, message.operator?.name, message.operator?.position, message.operator?.url
            )
        )
        // Each document row points back to its message by message.id and companyId, the same pair
        // that withDocs looks it up by.
        database.chatDocDao().insertAll(*message.attachments.map {
            ChatDocEntity(it.type?.let(converters::docTypeToString), it.name, it.url, message.id, companyId)
        }.toTypedArray())
    }

    /**
     * Only the current company's unsent messages are read.
     */
    fun fetchUnsentMessages(): Single<List<UnsentChatMessage>> =
        (databaseManager.getDatabase().unsentChatMessageDao().getUnsentMessages(companyId) as Single<List<UnsentChatMessageEntity>>)
            .map { entities ->
                entities.map { entity ->
                    UnsentChatMessage(0L, entity.text, entity.isImage, entity.id).apply {
                        // Stored paths become File objects again, and a null path list stays null.
                        files = entity.filesPaths?.map(::File)
                    }
                }
            }

    /**
     * A message without files is stored with an empty path list.
     */
    private fun toEntity(message: UnsentChatMessage) = UnsentChatMessageEntity(
        message.text, message.files?.map { it.path }.orEmpty(), message.isImage, companyId, message.id
    )

    /**
     * Documents are fetched with a separate getDocs call for each message, so a page of n messages
     * costs n extra reads.
     */
    private fun withDocs(entity: ChatMessageEntity) = ChatMessageWithDocsDB(entity).apply {
        docs = databaseManager.getDatabase().chatDocDao().getDocs(entity.id, entity.companyId)
    }

    private fun toChatMessage(stored: ChatMessageWithDocsDB): ChatMessage {
        val message = stored.message
        // An operator is rebuilt only when a name was stored, and a missing position or url
        // becomes an empty string.
        val operator = message.name?.let { ChatOperator(it, message.position.orEmpty(), message.url.orEmpty()) }
        return ChatMessage(
            message.id, message.sendDate, message.text, message.direction?.let(converters::stringToDirection), operator,
            stored.docs.map { ChatDoc(it.type?.let(converters::stringToDocType), it.name, it.url) }
        )
    }

    private companion object {
        /**
         * fetchRemoteMessages sends this as the limit of each page.
         */
        const val PAGE_SIZE = 20
    }
}
