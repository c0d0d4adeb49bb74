/*
 * Declares the Retrofit calls of the REST API, grouped by path prefix: companies, billing, profile
 * and setup under MainOutSource and Billing, avatars under CommonApi, tasks and documents under
 * the public v1 Outsource path, push registration, and the operator chat under chatplatform. Most
 * calls return an RxJava Single, Observable or Completable, while setupLegalForm is a suspend
 * function. Responses come wrapped in WebResponse, except the chat operator, unread count and
 * message calls, which use ChatWebResponse. Retrofit generates the implementation, and every
 * relative path resolves against the base URL it was built with.
 */
package app.auth

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import org.evrania.android.data.model.Avatar
import org.evrania.android.data.model.AvatarId
import org.evrania.android.data.model.Company
import org.evrania.android.data.model.CompanyRequisites
import org.evrania.android.data.model.HeadInfo
import org.evrania.android.data.model.Report
import org.evrania.android.data.model.SetupRemote
import org.evrania.android.data.model.Tariff
import org.evrania.android.data.model.User
import org.evrania.android.data.model.chat.ChatMessage
import org.evrania.android.data.model.chat.ChatOperator
import org.evrania.android.data.model.chat.UnreadCount
import org.evrania.android.data.model.tasksandfiles.AttachedDocument
import org.evrania.android.data.model.tasksandfiles.Author
import org.evrania.android.data.model.tasksandfiles.CreateMessageResponse
import org.evrania.android.data.model.tasksandfiles.DocumentClientData
import org.evrania.android.data.model.tasksandfiles.Task
import org.evrania.android.data.model.tasksandfiles.TopicComment
import org.evrania.android.data.remote.dataresponses.ChatMessagesResponse
import org.evrania.android.data.remote.dataresponses.ChatWebResponse
import org.evrania.android.data.remote.dataresponses.WebResponse
import org.evrania.android.data.remote.requestparams.CreateTaskRequestParams
import org.evrania.android.data.remote.requestparams.RegisterPushTokenParams
import org.evrania.android.data.remote.requestparams.RequestDataWrapper
import org.evrania.android.data.remote.requestparams.SendMessageParams
import org.evrania.android.data.remote.requestparams.SetFioRequestParams
import org.evrania.android.data.remote.requestparams.SetupLegalFormParams
import org.evrania.android.data.remote.requestparams.TestPushParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The REST API (base: EndpointSettings.getRestApiEndpoint()).
 */
interface ApiService {

    @GET("MainOutSource/companies")
    fun getCompanies(): Single<WebResponse<List<Company>>>

    /**
     * The id goes out as the companyId query parameter, so getTariff(42) requests
     * Billing/ShortInfo?companyId=42.
     */
    @GET("Billing/ShortInfo")
    fun getTariff(@Query("companyId") id: Int): Single<WebResponse<Tariff>>

    @GET("MainOutSource/requisites")
    fun getRequisites(): Single<WebResponse<CompanyRequisites>>

    /**
     * Each map entry becomes its own query parameter. Unlike the other list calls here, this one
     * returns an Observable rather than a Single.
     */
    @GET("MainOutSource/reports")
    fun getReports(@QueryMap query: Map<String, String>): Observable<WebResponse<List<Report>>>

    @GET("MainOutSource/setup")
    fun getSetup(): Single<WebResponse<SetupRemote>>

    /**
     * Called from a coroutine, it returns the decoded body directly and throws on an HTTP error
     * instead of emitting it.
     */
    @POST("MainOutSource/setup/legalForm")
    suspend fun setupLegalForm(@Body params: SetupLegalFormParams): WebResponse<Any?>

    @GET("MainOutSource/profile")
    fun getProfile(): Single<WebResponse<User>>

    /**
     * The fields travel wrapped in RequestDataWrapper. As a Completable, only success or failure
     * reaches the caller and no body is read.
     */
    @POST("MainOutSource/profile/fio")
    fun setFio(@Body params: RequestDataWrapper<SetFioRequestParams>): Completable

    @GET("CommonApi/avatars")
    fun getAvatars(): Single<WebResponse<List<Avatar>>>

    /**
     * The caller builds the whole part, including its form name and body, and it is sent as a
     * single-part multipart request.
     */
    @Multipart
    @POST("CommonApi/avatars")
    fun uploadAvatar(@Part part: MultipartBody.Part): Single<WebResponse<AvatarId>>

    @GET("Outsource/Main/api/public/v1/author")
    fun getAuthor(): Single<WebResponse<Author>>

    @GET("Outsource/Main/api/public/v1/topics")
    fun getTasks(@QueryMap query: Map<String, String>): Single<WebResponse<List<Task>>>

    @POST("Outsource/Main/api/public/v1/topics")
    fun createTask(@Body params: CreateTaskRequestParams): Single<WebResponse<Task>>

    /**
     * topicId is put into the path and URL-encoded by Retrofit.
     */
    @GET("Outsource/Main/api/public/v1/topics/{topicId}")
    fun getTask(@Path("topicId") topicId: String): Single<WebResponse<Task>>

    /**
     * Retrofit leaves out a null query value, so with both set to null the request carries no
     * starting message or date.
     */
    @GET("Outsource/Main/api/public/v1/topics/{topicId}/messages")
    fun getComments(
        @Path("topicId") topicId: String,
        @Query("fromMessageId") fromMessageId: String?,
        @Query("fromMessageDate") fromMessageDate: String?
    ): Single<WebResponse<List<TopicComment>>>

    /**
     * Reads the topic's documents path but decodes each item as a TopicComment.
     */
    @GET("Outsource/Main/api/public/v1/topics/{topicId}/documents")
    fun getMessages(@Path("topicId") topicId: String): Single<WebResponse<List<TopicComment>>>

    /**
     * A POST to the topic's read path with no body; the Completable carries only success or
     * failure.
     */
    @POST("Outsource/Main/api/public/v1/topics/{topicId}/read")
    fun getTopicInfo(@Path("topicId") topicId: String): Completable

    /**
     * All parts in the list go out as one multipart request to the topic's messages path.
     */
    @Multipart
    @POST("Outsource/Main/api/public/v1/topics/{topicId}/messages")
    fun sendMessage(
        @Path("topicId") topicId: String,
        @Part parts: List<MultipartBody.Part>
    ): Single<WebResponse<CreateMessageResponse>>

    /**
     * A single uploaded part can come back as a list of AttachedDocument.
     */
    @Multipart
    @POST("Outsource/Main/api/public/v1/documents")
    fun uploadFiles(@Part part: MultipartBody.Part): Single<WebResponse<List<AttachedDocument>>>

    /**
     * Posts into the document addressed by documentId and decodes one AttachedDocument, not a
     * list.
     */
    @Multipart
    @POST("Outsource/Main/api/public/v1/documents/{documentId}")
    fun uploadDocumentFile(
        @Path("documentId") documentId: String,
        @Part part: MultipartBody.Part
    ): Single<WebResponse<AttachedDocument>>

    /**
     * Paging keys travel in the map; FilesRepository fills offset and limit.
     */
    @GET("Outsource/Main/api/public/v1/documents")
    fun getDocuments(@QueryMap query: Map<String, String>): Single<WebResponse<List<DocumentClientData>>>

    /**
     * Completable: the caller learns only whether the POST succeeded.
     */
    @POST("MainOutSource/push/token")
    fun registerPushToken(@Body params: RegisterPushTokenParams): Completable

    @POST("MainOutSource/push/test")
    fun sendTestPush(@Body params: TestPushParams): Completable

    /**
     * The operator is addressed by id in the path, and the response comes in the chat platform's
     * ChatWebResponse wrapper.
     */
    @GET("chatplatform/api/operators/{id}")
    fun getOperator(@Path("id") id: String): Single<ChatWebResponse<ChatOperator>>

    @GET("chatplatform/api/info")
    fun getChatInfo(): Single<WebResponse<HeadInfo>>

    @GET("chatplatform/api/messages/unread")
    fun getUnreadCount(): Single<ChatWebResponse<UnreadCount>>

    /** A page of the chat, newest first, [offset] messages from the newest. */
    @GET("chatplatform/api/messages")
    fun getChatMessages(@Query("offset") offset: Int, @Query("limit") limit: Int = 20): Single<ChatWebResponse<ChatMessagesResponse>>

    /** The [limit] messages sent at or before [beforeDate] (epoch ms). */
    @GET("chatplatform/api/messages")
    fun getChatMessagesBefore(@Query("beforeDate") beforeDate: Long, @Query("limit") limit: Int): Single<ChatWebResponse<ChatMessagesResponse>>

    /**
     * The text goes as a JSON body, and the message the server created comes back.
     */
    @POST("chatplatform/api/messages")
    fun sendChatMessage(@Body params: SendMessageParams): Single<ChatWebResponse<ChatMessage>>

    /** Parts: `Text` and `files`. */
    @Multipart
    @POST("chatplatform/api/messages/files")
    fun sendChatMessageWithFiles(@Part parts: List<MultipartBody.Part>): Single<ChatWebResponse<ChatMessage>>
}
