package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.javalin.Javalin;
import io.javalin.http.Context;
import io.javalin.http.Handler;
import io.javalin.http.UnauthorizedResponse;
import io.javalin.http.UploadedFile;

import static stubs.backend.Store.map;

/**
 * Stand-in of the app's backend for local runs and tests. One HTTP + WebSocket server, data in
 * memory, serving every base the app calls (OAuth, REST, public API, biz API, both SignalR hubs),
 * plus operator endpoints under /operator/ through which a test or a person plays the
 * accountant's side. Start it with {@code main} (port as the first argument or -Dstub.port,
 * default 8080) or in-process with {@code new Backend().start(0)} and {@link #baseUrl()}.
 */
public final class Backend {
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Instant.class, (JsonSerializer<Instant>) (src, type, context) ->
                    new JsonPrimitive(src.truncatedTo(ChronoUnit.SECONDS).toString()))
            .create();
    private static final String P = "/Outsource/Main/api/public/v1/";
    private static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]");

    private final Store store = new Store();
    private final Hubs hubs = new Hubs(store);
    private final Map<String, Store.User> negotiated = new java.util.HashMap<>();
    private final Map<Long, Store.Blob> chatFiles = new java.util.HashMap<>();
    /** Set by operator/chat/sends?fail=true: the user's chat messages are refused (503), as an outage would. */
    private volatile boolean chatSendsFail;
    /** Set by operator/chat/outage: the chat's message pages then answer 503. */
    private volatile boolean chatDown;
    private int chatPageRequests;
    private Javalin app;

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        Backend backend = new Backend().start(port);
        System.out.println("Stand-in backend at " + backend.baseUrl() + " (login " + Store.SEED_EMAIL + " / " + Store.SEED_PASSWORD + ")");
    }

    /** Starts on port (0 picks a free one). */
    public Backend start(int port) {
        app = Javalin.create(config -> {
            config.showJavalinBanner = false;
            config.startupWatcherEnabled = false;
        });
        routes();
        app.start(port);
        hubs.start();
        return this;
    }

    public void stop() {
        hubs.stop();
        app.stop();
    }

    public int port() {
        return app.port();
    }

    /** The base of every API, ending in a slash, e.g. http://localhost:8080/ */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /** Lifetime of access tokens issued from now on. */
    public void setTokenTtl(long seconds) {
        synchronized (store) {
            store.tokenTtlSeconds = seconds;
        }
    }

    /** Makes every access token issued so far expire now; refresh tokens stay valid. */
    public void expireAccessTokens() {
        synchronized (store) {
            store.accessTokens.values().forEach(token -> token.expires = Instant.now().minusSeconds(1));
        }
    }

    // ---- plumbing

    private void get(String path, Handler handler) {
        app.get(path, locked(handler));
    }

    private void post(String path, Handler handler) {
        app.post(path, locked(handler));
    }

    private Handler locked(Handler handler) {
        return ctx -> {
            synchronized (store) {
                handler.handle(ctx);
            }
        };
    }

    private static void json(Context ctx, int status, Object body) {
        ctx.status(status).contentType("application/json; charset=utf-8").result(GSON.toJson(body));
    }

    private static void data(Context ctx, Object data) {
        json(ctx, 200, map("data", data));
    }

    private static void fieldError(Context ctx, String field, String message) {
        json(ctx, 422, map("errors", map(field, List.of(message))));
    }

    /** The registration call's errors: one message per field, the shape the app reads for that call. */
    private static void registrationError(Context ctx, String field, String message) {
        json(ctx, 422, map("errors", map(field, message)));
    }

    /** Answers 503 when the chat is down (an operator switch); true when it did. */
    private static boolean chatUnavailable(Context ctx, boolean down) {
        if (down) json(ctx, 503, map("error", "Chat unavailable"));
        return down;
    }

    private static void oauthError(Context ctx, String error, String description) {
        json(ctx, 400, map("error", error, "error_description", description));
    }

    private static JsonObject body(Context ctx) {
        try {
            JsonElement element = JsonParser.parseString(ctx.body());
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static int intParam(Context ctx, String name, int fallback) {
        String value = ctx.queryParam(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Accepts +03:00, +0300 and Z (the JVM and Android write the zone differently). */
    static Instant parseDate(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        return OffsetDateTime.from(QUERY_DATE.parse(value.trim().replace(' ', '+'))).toInstant();
    }

    private static String bearer(String header) {
        if (header == null) {
            return null;
        }
        String value = header.trim();
        return value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : value;
    }

    private Store.User user(Context ctx) {
        return ctx.attribute("user");
    }

    private Store.User authorized(String header, String accessTokenQuery) {
        Store.User user = store.userByAccessToken(bearer(header));
        return user != null ? user : store.userByAccessToken(accessTokenQuery);
    }

    private static boolean isPublic(String path) {
        // A chat file's address is enough to read it: the chat loads message images by their URL alone.
        return path.startsWith("/Home/api") || path.startsWith("/operator/") || path.startsWith("/connect/")
                || path.equals("/api/login") || path.equals("/api/password/restore") || path.startsWith("/chatplatform/api/files/");
    }

    private static String base(Context ctx) {
        return ctx.scheme() + "://" + ctx.host() + "/";
    }

    private static byte[] bytes(UploadedFile file) {
        try {
            return file.content().readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void file(Context ctx, String name, String contentType, byte[] bytes) {
        ctx.contentType(contentType == null ? "application/octet-stream" : contentType)
                .header("Content-Disposition", "attachment; filename*=UTF-8''" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"))
                .result(bytes);
    }

    private Store.User operatorTarget(Context ctx) {
        Store.User user = store.findUser(ctx.queryParam("user"));
        return user != null ? user : store.users.get(0);
    }

    // ---- routes

    private void routes() {
        app.exception(java.time.DateTimeException.class, (e, ctx) -> fieldError(ctx, "date", "Unreadable date: " + e.getMessage()));
        app.exception(NumberFormatException.class, (e, ctx) -> json(ctx, 400, map("errors", map("number", List.of(String.valueOf(e.getMessage()))))));
        app.before(ctx -> {
            if (isPublic(ctx.path()) || "websocket".equalsIgnoreCase(ctx.header("Upgrade"))) {
                return;
            }
            synchronized (store) {
                Store.User user = authorized(ctx.header("Authorization"), null);
                if (user == null) {
                    throw new UnauthorizedResponse();
                }
                ctx.attribute("user", user);
            }
        });
        oauth();
        registration();
        companiesAndProfile();
        tasks();
        documents();
        chat();
        hubRoutes();
        operator();
    }

    private void oauth() {
        post("/api/login", ctx -> {
            JsonObject body = body(ctx);
            Store.User user = store.findUser(str(body, "Login"));
            if (user == null || user.password == null || !user.password.equals(str(body, "Password"))) {
                oauthError(ctx, "invalid_grant", "Invalid login or password");
                return;
            }
            json(ctx, 200, map("Code", store.issueCode(user, null)));
        });
        post("/connect/token", ctx -> {
            String grant = ctx.formParam("grant_type");
            if ("authorization_code".equals(grant)) {
                Store.AuthCode code = store.authCodes.remove(String.valueOf(ctx.formParam("code")));
                if (code == null) {
                    oauthError(ctx, "invalid_grant", "Unknown or used authorization code");
                } else if (code.challenge != null && (ctx.formParam("code_verifier") == null
                        || !code.challenge.equals(Store.challengeOf(ctx.formParam("code_verifier"))))) {
                    oauthError(ctx, "invalid_grant", "code_verifier does not match the code challenge");
                } else {
                    json(ctx, 200, store.issueTokens(code.user, null));
                }
            } else if ("refresh_token".equals(grant)) {
                String refresh = String.valueOf(ctx.formParam("refresh_token"));
                Store.User user = store.refreshTokens.get(refresh);
                if (user == null) {
                    oauthError(ctx, "invalid_grant", "Invalid refresh token");
                } else {
                    json(ctx, 200, store.issueTokens(user, refresh));
                }
            } else {
                oauthError(ctx, "unsupported_grant_type", "Unsupported grant_type " + grant);
            }
        });
        post("/connect/revocation", ctx -> {
            String token = String.valueOf(ctx.formParam("token"));
            store.refreshTokens.remove(token);
            store.accessTokens.remove(token);
            ctx.status(200);
        });
        post("/api/password/restore", ctx -> {
            String email = str(body(ctx), "Email");
            Store.User user = store.findUser(email);
            if (user == null || user.email == null || !user.email.equalsIgnoreCase(email)) {
                oauthError(ctx, "invalid_request", "No account with this e-mail");
                return;
            }
            store.mails.add(map("to", user.email, "subject", "Password restore",
                    "text", "Restore code: " + store.randomToken(), "time", Store.now()));
            ctx.status(200);
        });
    }

    private void registration() {
        post("/Home/api/registration/sendSmsCode", ctx -> {
            String phone = str(body(ctx), "Phone");
            if (Store.phoneKey(phone).length() < 11) {
                fieldError(ctx, "Phone", "Invalid phone number");
                return;
            }
            store.smsCode(Store.phoneKey(phone));
            data(ctx, map("Success", true));
        });
        post("/Home/api/registration/checkSmsCode", ctx -> {
            JsonObject body = body(ctx);
            String phone = Store.phoneKey(str(body, "Phone"));
            String expected = store.smsCodes.get(phone);
            String given = str(body, "ConfirmCode");
            if (expected == null || given == null || Integer.parseInt(expected) != (int) Double.parseDouble(given)) {
                fieldError(ctx, "ConfirmCode", "Wrong confirmation code");
                return;
            }
            store.smsCodes.remove(phone);
            store.confirmedPhones.add(phone);
            data(ctx, map("Success", true));
        });
        post("/Home/api/registration/requestCode", ctx -> {
            JsonObject body = body(ctx);
            Store.User user = store.findUser(str(body, "Phone"));
            if (user == null) {
                fieldError(ctx, "Phone", "UserNotFound");
                return;
            }
            String code = store.issueCode(user, str(body, "CodeChallenge"));
            store.sms.add(map("phone", Store.phoneKey(user.phone), "code", code, "time", Store.now()));
            data(ctx, map("Success", true));
        });
        post("/Home/api/registration/register", ctx -> {
            JsonObject body = body(ctx);
            String phone = Store.phoneKey(str(body, "Phone"));
            String email = str(body, "Email");
            String challenge = str(body, "CodeChallenge");
            if (store.findUser(phone) != null || (email != null && store.findUser(email) != null)) {
                registrationError(ctx, store.findUser(phone) != null ? "Phone" : "Email", "UserAlReadyRegistered");
            } else if (!store.confirmedPhones.contains(phone)) {
                registrationError(ctx, "Phone", "PhoneNotConfirmed");
            } else if (challenge == null || challenge.isEmpty()) {
                registrationError(ctx, "CodeChallenge", "Required");
            } else {
                Store.User user = store.addUser(email, str(body, "Password"), "+" + phone, str(body, "Fio"));
                if (!Boolean.TRUE.equals(body.has("IsNoCompany") && body.get("IsNoCompany").getAsBoolean())) {
                    boolean ooo = body.has("IsOoo") && body.get("IsOoo").getAsBoolean();
                    String name = user.fio != null ? user.fio : "Новая компания";
                    store.addCompany(user, name, (ooo ? "ООО " : "ИП ") + name, ooo, str(body, "Inn"));
                }
                data(ctx, map("Code", store.issueCode(user, challenge)));
            }
        });
    }

    private Map<String, Object> tariff(Store.Company company) {
        return map("HasCurrentPayment", company.paid, "CurrentTariffEndDate", company.paid ? company.paidUntil : null,
                "CurrentPriceListName", "Бухгалтерское обслуживание", "CurrentTariffName", "Стандарт");
    }

    private void companiesAndProfile() {
        get("/MainOutSource/companies", ctx -> {
            List<Object> list = new ArrayList<>();
            for (int id : user(ctx).companyIds) {
                Store.Company c = store.companies.get(id);
                list.add(map("Id", c.id, "Name", c.name, "ShortName", c.shortName, "IsLegal", c.legal, "IsOnOutsorce", c.onOutsource));
            }
            data(ctx, list);
        });
        get("/Billing/ShortInfo", ctx -> {
            Store.Company company = store.company(user(ctx), ctx.queryParam("companyId"));
            if (company == null || !String.valueOf(company.id).equals(ctx.queryParam("companyId"))) {
                json(ctx, 404, map("errors", map("companyId", List.of("Unknown company"))));
                return;
            }
            data(ctx, tariff(company));
        });
        get("/api/biz/tariff", ctx -> {
            Store.Company company = store.company(user(ctx), ctx.queryParam("companyId"));
            json(ctx, company == null ? 404 : 200, company == null ? map() : tariff(company));
        });
        get("/MainOutSource/requisites", ctx -> {
            Store.User user = user(ctx);
            Store.Company c = store.company(user, ctx.queryParam("companyId"));
            if (c == null) {
                data(ctx, null);
                return;
            }
            String[] fio = (user.fio == null ? "" : user.fio).split(" ");
            data(ctx, map("Opf", "OOO".equals(c.legalForm) ? 1 : 2, "Name", c.name, "LegalAddress", c.address, "Inn", c.inn,
                    "Ogrn", c.ogrn, "Kpp", c.kpp, "Okpo", "12345678", "Phone", user.phone,
                    "Director", map("Id", user.id, "Surname", fio[0], "Name", fio.length > 1 ? fio[1] : null, "Patronymic", fio.length > 2 ? fio[2] : null)));
        });
        get("/MainOutSource/reports", ctx -> {
            Store.Company c = store.company(user(ctx), ctx.queryParam("companyId"));
            Instant from = parseDate(ctx.queryParam("filter.startDate"));
            Instant to = parseDate(ctx.queryParam("filter.endDate"));
            List<Map<String, Object>> matching = new ArrayList<>();
            for (Map<String, Object> report : c == null ? List.<Map<String, Object>>of() : c.reports) {
                if ((ctx.queryParam("filter.status") == null || ctx.queryParam("filter.status").equals(String.valueOf(report.get("Status"))))
                        && (ctx.queryParam("filter.year") == null || ctx.queryParam("filter.year").equals(String.valueOf(report.get("Year"))))
                        && (from == null || !((Instant) report.get("EndDate")).isBefore(from))
                        && (to == null || !((Instant) report.get("StartDate")).isAfter(to))) {
                    matching.add(report);
                }
            }
            int offset = Math.max(0, Math.min(intParam(ctx, "offset", 0), matching.size()));
            int limit = Math.max(1, intParam(ctx, "limit", 30));
            List<Map<String, Object>> page = matching.subList(offset, Math.min(matching.size(), offset + limit));
            json(ctx, 200, map("data", page, "TotalCount", matching.size(), "Offset", offset + page.size()));
        });
        get("/MainOutSource/setup", ctx -> data(ctx, map("AccessRules", List.of(1913), "Products", List.of(1))));
        post("/MainOutSource/setup/legalForm", ctx -> {
            String form = str(body(ctx), "LegalForm");
            Store.Company c = store.company(user(ctx), ctx.queryParam("companyId"));
            if (!"OOO".equals(form) && !"IP".equals(form)) {
                fieldError(ctx, "LegalForm", "Expected OOO or IP");
            } else if (c != null) {
                c.legalForm = form;
                c.legal = "OOO".equals(form);
                data(ctx, null);
            } else {
                fieldError(ctx, "companyId", "No company");
            }
        });
        get("/MainOutSource/profile", ctx -> {
            Store.User user = user(ctx);
            data(ctx, map("Fio", user.fio, "Phone", user.phone, "Email", user.email));
        });
        post("/MainOutSource/profile/fio", ctx -> {
            JsonObject body = body(ctx);
            String fio = str(body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body, "Fio");
            if (fio == null || fio.isBlank()) {
                fieldError(ctx, "Fio", "Required");
                return;
            }
            user(ctx).fio = fio.trim();
            data(ctx, null);
        });
        get("/CommonApi/avatars", ctx -> {
            List<Object> list = new ArrayList<>();
            for (int id : user(ctx).avatarIds) {
                list.add(map("Id", id, "UserId", user(ctx).id));
            }
            data(ctx, list);
        });
        post("/CommonApi/avatars", ctx -> {
            UploadedFile file = ctx.uploadedFile("file");
            if (file == null) {
                fieldError(ctx, "file", "Required");
                return;
            }
            data(ctx, map("Id", store.addAvatar(user(ctx), file.filename(), file.contentType(), bytes(file))));
        });
        Handler avatar = ctx -> {
            Store.Blob blob;
            try {
                blob = store.avatars.get(Integer.parseInt(ctx.pathParam("id")));
            } catch (NumberFormatException e) {
                blob = null;
            }
            if (blob == null) {
                json(ctx, 404, map("errors", map("id", List.of("Unknown avatar"))));
            } else {
                ctx.contentType(blob.contentType).result(blob.bytes);
            }
        };
        get("/CommonApi/avatars/{id}", avatar);
        get("/MainOutSource/avatars/{id}", avatar);
        post("/MainOutSource/push/token", ctx -> {
            String token = str(body(ctx), "Token");
            if (token == null || token.isEmpty()) {
                fieldError(ctx, "Token", "Required");
                return;
            }
            user(ctx).pushTokens.remove(token);
            user(ctx).pushTokens.add(token);
            data(ctx, null);
        });
        post("/MainOutSource/push/test", ctx -> {
            JsonObject body = body(ctx);
            user(ctx).testPushes.add(map("Type", str(body, "Type"), "Title", str(body, "Title"), "Message", str(body, "Message"),
                    "Id", str(body, "Id"), "Extra", str(body, "Extra"), "time", Store.now()));
            data(ctx, null);
        });
    }

    // ---- tasks

    private static Map<String, Object> taskJson(Store.Task t) {
        return map("Id", t.id, "Number", t.number, "Title", t.title, "Status", t.status, "SpecialistType", t.specialistType,
                "ResponseTime", "24 часа", "LastMessageDateTime", t.lastMessage, "NewMessagesCount", t.newMessages,
                "IsHidden", false, "Description", t.description, "CreateDate", t.created);
    }

    private static List<Object> docRefs(List<Store.Document> documents, boolean numeric) {
        List<Object> list = new ArrayList<>();
        for (Store.Document d : documents) {
            list.add(map("Name", d.fileName, "Id", numeric ? (Object) d.id : String.valueOf(d.id)));
        }
        return list;
    }

    private static Map<String, Object> commentJson(Store.Comment c) {
        return map("Id", String.valueOf(c.id), "AuthorId", c.authorId, "Author", c.author, "Text", c.text,
                "DateTime", c.time, "Documents", docRefs(c.documents, false));
    }

    private void commented(Store.Task task, Store.Comment comment) {
        hubs.push(task.user, Hubs.TASKS, "NewTopicMessage", task.id, map("AuthorId", comment.authorId, "Id", String.valueOf(comment.id),
                "Text", comment.text, "DateTime", comment.time, "Documents", docRefs(comment.documents, false)));
        hubs.push(task.user, Hubs.TASKS, "UpdateTopic", taskJson(task));
    }

    private void tasks() {
        get(P + "author", ctx -> data(ctx, store.authorOf(user(ctx))));
        get(P + "topics", ctx -> {
            Instant since = parseDate(ctx.queryParam("sinceDate"));
            String sinceId = ctx.queryParam("sinceId");
            List<Map<String, Object>> page = new ArrayList<>();
            Store.Task last = null;
            for (Store.Task t : store.tasksOf(user(ctx))) {
                if (page.size() >= Math.max(1, intParam(ctx, "limit", 30))) {
                    break;
                }
                if (since != null && sinceId != null && !(t.sortDate().isBefore(since)
                        || (t.sortDate().equals(since) && Long.parseLong(t.id) < Long.parseLong(sinceId)))) {
                    continue;
                }
                page.add(taskJson(t));
                last = t;
            }
            json(ctx, 200, map("data", page, "nextPageInfo", last == null ? null : map("SinceDate", last.sortDate(), "SinceId", last.id)));
        });
        post(P + "topics", ctx -> {
            JsonObject body = body(ctx);
            String title = str(body, "title");
            if (title == null || title.isBlank()) {
                fieldError(ctx, "title", "Required");
                return;
            }
            Store.Task task = store.addTask(user(ctx), title.trim(), str(body, "description"), str(body, "specialistType"), Store.now());
            hubs.push(task.user, Hubs.TASKS, "UpdateTopic", taskJson(task));
            data(ctx, taskJson(task));
        });
        get(P + "topics/{topicId}", ctx -> {
            Store.Task task = store.task(user(ctx), ctx.pathParam("topicId"));
            json(ctx, task == null ? 404 : 200, task == null ? map("errors", map("topicId", List.of("Unknown task"))) : map("data", taskJson(task)));
        });
        get(P + "topics/{topicId}/messages", ctx -> {
            Store.Task task = store.task(user(ctx), ctx.pathParam("topicId"));
            if (task == null) {
                json(ctx, 404, map("errors", map("topicId", List.of("Unknown task"))));
                return;
            }
            Instant anchorTime = parseDate(ctx.queryParam("fromMessageDate"));
            long anchorId = Long.MAX_VALUE;
            for (Store.Comment c : task.comments) {
                if (String.valueOf(c.id).equals(ctx.queryParam("fromMessageId"))) {
                    anchorTime = c.time;
                    anchorId = c.id;
                }
            }
            List<Object> page = new ArrayList<>();
            for (int i = task.comments.size() - 1; i >= 0 && page.size() < intParam(ctx, "limit", 20); i--) {
                Store.Comment c = task.comments.get(i);
                if (anchorTime == null || c.time.isBefore(anchorTime) || (c.time.equals(anchorTime) && c.id < anchorId)) {
                    page.add(commentJson(c));
                }
            }
            data(ctx, page);
        });
        get(P + "topics/{topicId}/documents", ctx -> {
            Store.Task task = store.task(user(ctx), ctx.pathParam("topicId"));
            // The task's messages that carry documents, each with its Documents (the app flattens them).
            List<Object> withDocuments = new ArrayList<>();
            for (Store.Comment c : task == null ? List.<Store.Comment>of() : task.comments) {
                if (!c.documents.isEmpty()) {
                    withDocuments.add(commentJson(c));
                }
            }
            json(ctx, task == null ? 404 : 200, map("data", withDocuments));
        });
        post(P + "topics/{topicId}/read", ctx -> {
            Store.Task task = store.task(user(ctx), ctx.pathParam("topicId"));
            if (task == null) {
                json(ctx, 404, map("errors", map("topicId", List.of("Unknown task"))));
                return;
            }
            task.newMessages = 0;
            hubs.push(task.user, Hubs.TASKS, "UpdateTopic", taskJson(task));
            data(ctx, null);
        });
        post(P + "topics/{topicId}/messages", ctx -> {
            Store.Task task = store.task(user(ctx), ctx.pathParam("topicId"));
            String text = ctx.formParam("Message");
            List<UploadedFile> files = ctx.uploadedFiles("files");
            if (task == null) {
                json(ctx, 404, map("errors", map("topicId", List.of("Unknown task"))));
                return;
            }
            if ((text == null || text.isBlank()) && files.isEmpty()) {
                fieldError(ctx, "Message", "Empty message");
                return;
            }
            Store.Comment comment = store.addComment(task, store.authorOf(user(ctx)), text == null ? "" : text.trim(), Store.now());
            for (UploadedFile file : files) {
                comment.documents.add(store.addDocument(user(ctx), file.filename(), file.contentType(), bytes(file)));
            }
            commented(task, comment);
            data(ctx, map("MessageId", comment.id, "Documents", docRefs(comment.documents, true)));
        });
    }

    // ---- documents (files tab)

    private static Map<String, Object> documentJson(Store.Document d) {
        return map("Id", String.valueOf(d.id), "FileName", d.fileName, "DocumentName", d.documentName, "Status", d.status, "DateTime", d.time);
    }

    private void documents() {
        get(P + "documents", ctx -> {
            List<Store.Document> mine = new ArrayList<>();
            for (Store.Document d : store.documents.values()) {
                if (d.user == user(ctx)) {
                    mine.add(0, d);
                }
            }
            int offset = Math.max(0, Math.min(intParam(ctx, "offset", 0), mine.size()));
            List<Object> page = new ArrayList<>();
            for (Store.Document d : mine.subList(offset, Math.min(mine.size(), offset + Math.max(1, intParam(ctx, "limit", 30))))) {
                page.add(documentJson(d));
            }
            json(ctx, 200, map("data", page, "TotalCount", mine.size(), "Offset", offset + page.size()));
        });
        post(P + "documents", ctx -> {
            List<UploadedFile> files = ctx.uploadedFiles("files");
            if (files.isEmpty()) {
                fieldError(ctx, "files", "Required");
                return;
            }
            List<Store.Document> added = new ArrayList<>();
            for (UploadedFile file : files) {
                added.add(store.addDocument(user(ctx), file.filename(), file.contentType(), bytes(file)));
            }
            data(ctx, docRefs(added, false));
        });
        post(P + "documents/{documentId}", ctx -> {
            Store.Document d = store.document(user(ctx), ctx.pathParam("documentId"));
            UploadedFile file = ctx.uploadedFile("file");
            if (d == null) {
                json(ctx, 404, map("errors", map("documentId", List.of("Unknown document"))));
            } else if (file == null) {
                fieldError(ctx, "file", "Required");
            } else if (Integer.parseInt(d.status) < 6) {
                fieldError(ctx, "documentId", "Only a damaged document can be uploaded again");
            } else {
                d.fileName = file.filename();
                d.contentType = file.contentType();
                d.bytes = bytes(file);
                d.status = "1";
                d.time = Store.now();
                data(ctx, map("Name", d.fileName, "Id", String.valueOf(d.id)));
            }
        });
        get(P + "documents/{id}/download", ctx -> {
            Store.Document d = store.document(user(ctx), ctx.pathParam("id"));
            if (d == null) {
                json(ctx, 404, map("errors", map("id", List.of("Unknown document"))));
            } else {
                file(ctx, d.fileName, d.contentType, d.bytes);
            }
        });
    }

    // ---- chat

    private Map<String, Object> operatorJson(String base, String id) {
        Map<String, Object> op = store.operators.get(id);
        return op == null ? null : map("name", op.get("name"), "position", op.get("position"), "photoUrl", base + "MainOutSource/avatars/" + op.get("avatarId"));
    }

    private Map<String, Object> chatJson(String base, Store.ChatMessage m) {
        return map("id", String.valueOf(m.id), "sendDate", m.sendDate, "text", m.text, "direction", m.direction,
                "author", m.operatorId == null ? null : operatorJson(base, m.operatorId), "attachments", m.attachments);
    }

    private Map<String, Object> messagesPage(Context ctx, List<Store.ChatMessage> page, int total) {
        List<Object> messages = new ArrayList<>();
        for (Store.ChatMessage m : page) {
            messages.add(chatJson(base(ctx), m));
        }
        return map("data", map("messages", messages), "totalCount", total);
    }

    private void chat() {
        get("/chatplatform/api/messages", ctx -> {
            chatPageRequests++;
            if (chatUnavailable(ctx, chatDown)) return;
            List<Store.ChatMessage> newestFirst = new ArrayList<>(user(ctx).chat);
            newestFirst.sort((a, b) -> Long.compare(b.sendDate, a.sendDate) != 0 ? Long.compare(b.sendDate, a.sendDate) : Long.compare(b.id, a.id));
            String before = ctx.queryParam("beforeDate");
            List<Store.ChatMessage> page = new ArrayList<>();
            if (before != null) {
                long date = Long.parseLong(before);
                for (Store.ChatMessage m : newestFirst) {
                    if (m.sendDate <= date && page.size() < intParam(ctx, "limit", 40)) {
                        page.add(m);
                    }
                }
            } else {
                int offset = Math.max(0, Math.min(intParam(ctx, "offset", 0), newestFirst.size()));
                page = newestFirst.subList(offset, Math.min(newestFirst.size(), offset + Math.max(1, intParam(ctx, "limit", 20))));
            }
            json(ctx, 200, messagesPage(ctx, page, newestFirst.size()));
        });
        post("/chatplatform/api/messages", ctx -> {
            if (chatUnavailable(ctx, chatSendsFail)) return;
            String text = str(body(ctx), "Text");
            if (text == null || text.isBlank()) {
                fieldError(ctx, "Text", "Empty message");
                return;
            }
            Store.ChatMessage m = store.chatMessage(user(ctx), "In", text.trim(), Instant.now());
            hubs.push(user(ctx), Hubs.CHAT, "NewMessageAvailable");
            json(ctx, 200, map("data", chatJson(base(ctx), m)));
        });
        post("/chatplatform/api/messages/files", ctx -> {
            if (chatUnavailable(ctx, chatSendsFail)) return;
            String text = ctx.formParam("Text");
            List<UploadedFile> files = ctx.uploadedFiles("files");
            if (files.isEmpty() && (text == null || text.isBlank())) {
                fieldError(ctx, "files", "Required");
                return;
            }
            Store.ChatMessage m = store.chatMessage(user(ctx), "In", text == null ? "" : text.trim(), Instant.now());
            for (UploadedFile file : files) {
                Store.Blob blob = new Store.Blob();
                blob.name = file.filename();
                blob.contentType = file.contentType();
                blob.bytes = bytes(file);
                long id = store.nextId();
                chatFiles.put(id, blob);
                boolean image = (blob.contentType != null && blob.contentType.startsWith("image/"))
                        || blob.name.toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|heic|bmp)");
                m.attachments.add(map("type", image ? "Image" : "Doc", "name", blob.name, "url", base(ctx) + "chatplatform/api/files/" + id));
            }
            hubs.push(user(ctx), Hubs.CHAT, "NewMessageAvailable");
            json(ctx, 200, map("data", chatJson(base(ctx), m)));
        });
        get("/chatplatform/api/files/{id}", ctx -> {
            Store.Blob blob = chatFiles.get(Long.parseLong(ctx.pathParam("id")));
            if (blob == null) {
                json(ctx, 404, map("errors", map("id", List.of("Unknown file"))));
            } else {
                file(ctx, blob.name, blob.contentType, blob.bytes);
            }
        });
        get("/chatplatform/api/operators/{id}", ctx -> {
            Map<String, Object> op = operatorJson(base(ctx), ctx.pathParam("id"));
            json(ctx, op == null ? 404 : 200, op == null ? map("errors", map("id", List.of("Unknown operator"))) : map("data", op));
        });
        Handler info = ctx -> {
            user(ctx).chat.forEach(m -> m.read = true);
            Store.Company c = store.company(user(ctx), ctx.queryParam("companyId"));
            data(ctx, map("SourceFirmId", c == null ? null : c.id));
        };
        get("/chatplatform/api/info", info);
        post("/chatplatform/api/info", info);
        get("/chatplatform/api/messages/unread", ctx ->
                data(ctx, map("count", user(ctx).chat.stream().filter(m -> !m.read).count())));
    }

    // ---- hubs

    private void hubRoutes() {
        post("/chatplatform/MessageV2Hub/negotiate", ctx -> {
            String id = store.randomToken();
            String token = store.randomToken();
            boolean v1 = intParam(ctx, "negotiateVersion", 0) >= 1;
            negotiated.put(v1 ? token : id, user(ctx));
            // Only WebSockets is offered here. An ASP.NET Core SignalR server, by default, also
            // lists ServerSentEvents and LongPolling.
            Map<String, Object> answer = map("connectionId", id, "negotiateVersion", v1 ? 1 : 0, "availableTransports",
                    List.of(map("transport", "WebSockets", "transferFormats", List.of("Text", "Binary"))));
            if (v1) {
                answer.put("connectionToken", token);
            }
            json(ctx, 200, answer);
        });
        app.wsBeforeUpgrade("/Outsource/Main/chatHub", ctx -> {
            synchronized (store) {
                if (authorized(ctx.header("Authorization"), ctx.queryParam("access_token")) == null) {
                    throw new UnauthorizedResponse();
                }
            }
        });
        app.wsBeforeUpgrade("/chatplatform/MessageV2Hub", ctx -> {
            synchronized (store) {
                if (ctx.queryParam("id") == null || !negotiated.containsKey(ctx.queryParam("id"))) {
                    throw new UnauthorizedResponse();
                }
            }
        });
        hub("/Outsource/Main/chatHub", Hubs.TASKS, ctx -> authorized(ctx.header("Authorization"), ctx.queryParam("access_token")));
        hub("/chatplatform/MessageV2Hub", Hubs.CHAT, ctx -> negotiated.remove(ctx.queryParam("id")));
    }

    /** Clients may send the JSON records in text or in binary frames (the Java client sends binary). */
    private void hub(String path, String name, java.util.function.Function<io.javalin.websocket.WsConnectContext, Store.User> who) {
        app.ws(path, ws -> {
            ws.onConnect(ctx -> {
                synchronized (store) {
                    hubs.opened(ctx, who.apply(ctx), name);
                }
            });
            ws.onMessage(ctx -> {
                synchronized (store) {
                    hubs.received(ctx, ctx.message());
                }
            });
            ws.onBinaryMessage(ctx -> {
                synchronized (store) {
                    hubs.received(ctx, new String(ctx.data(), ctx.offset(), ctx.length(), StandardCharsets.UTF_8));
                }
            });
            ws.onClose(ctx -> {
                synchronized (store) {
                    hubs.closed(ctx);
                }
            });
        });
    }

    // ---- the operator's side, for tests and manual runs (no token needed)

    private void operator() {
        get("/operator/sms", ctx -> {
            String phone = Store.phoneKey(ctx.queryParam("phone"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> sms : store.sms) {
                if (phone.isEmpty() || phone.equals(sms.get("phone"))) {
                    list.add(sms);
                }
            }
            json(ctx, 200, map("last", list.isEmpty() ? null : list.get(list.size() - 1), "all", list));
        });
        get("/operator/mails", ctx -> json(ctx, 200, store.mails));
        get("/operator/push", ctx -> {
            Store.User user = operatorTarget(ctx);
            json(ctx, 200, map("tokens", user.pushTokens, "tests", user.testPushes));
        });
        get("/operator/hubs", ctx -> json(ctx, 200, hubs.describe()));
        post("/operator/hubs/drop", ctx -> {
            hubs.drop(String.valueOf(ctx.queryParam("hub")));
            ctx.status(200);
        });
        post("/operator/companies/{id}/payment", ctx -> {
            Store.Company c = store.companies.get(Integer.parseInt(ctx.pathParam("id")));
            if (c == null) {
                json(ctx, 404, map("error", "Unknown company"));
                return;
            }
            c.paid = !"false".equals(ctx.queryParam("paid"));
            c.paidUntil = c.paid ? Store.now().plus(intParam(ctx, "days", 30), ChronoUnit.DAYS) : null;
            json(ctx, 200, tariff(c));
        });
        post("/operator/tasks/{id}/messages", ctx -> {
            Store.Task task = store.task(null, ctx.pathParam("id"));
            String text = str(body(ctx), "Text");
            if (task == null || text == null) {
                json(ctx, task == null ? 404 : 422, map("error", task == null ? "Unknown task" : "Text required"));
                return;
            }
            Store.Comment comment = store.addComment(task, store.specialists.get("spec-1"), text, Store.now());
            task.newMessages++;
            commented(task, comment);
            json(ctx, 200, commentJson(comment));
        });
        post("/operator/tasks/{id}/status", ctx -> {
            Store.Task task = store.task(null, ctx.pathParam("id"));
            String status = ctx.queryParam("status");
            if (task == null || status == null || !status.matches("[1-4]")) {
                json(ctx, task == null ? 404 : 422, map("error", task == null ? "Unknown task" : "status 1..4 required"));
                return;
            }
            task.status = status;
            hubs.push(task.user, Hubs.TASKS, "UpdateTopic", taskJson(task));
            json(ctx, 200, taskJson(task));
        });
        post("/operator/tasks", ctx -> {
            // A task added elsewhere (another device): stored quietly, no hub event, so only a reload shows it.
            String title = str(body(ctx), "Title");
            if (title == null) {
                json(ctx, 422, map("error", "Title required"));
                return;
            }
            json(ctx, 200, taskJson(store.addTask(operatorTarget(ctx), title, null, null, Store.now())));
        });
        post("/operator/documents/{id}/status", ctx -> {
            Store.Document d = store.document(null, ctx.pathParam("id"));
            String status = ctx.queryParam("status") == null ? "6" : ctx.queryParam("status");
            if (d == null || !status.matches("[1-9]")) {
                json(ctx, d == null ? 404 : 422, map("error", d == null ? "Unknown document" : "status 1..9 required"));
                return;
            }
            d.status = status;
            json(ctx, 200, documentJson(d));
        });
        post("/operator/chat/messages", ctx -> {
            Store.User user = operatorTarget(ctx);
            String text = str(body(ctx), "Text");
            if (text == null) {
                json(ctx, 422, map("error", "Text required"));
                return;
            }
            Store.ChatMessage m = store.chatMessage(user, "Out", text, Instant.now());
            hubs.push(user, Hubs.CHAT, "NewMessageAvailable");
            json(ctx, 200, chatJson(base(ctx), m));
        });
        post("/operator/chat/sends", ctx -> {
            chatSendsFail = "true".equals(ctx.queryParam("fail"));
            json(ctx, 200, map("fail", chatSendsFail));
        });
        post("/operator/chat/outage", ctx -> {
            chatDown = !"false".equals(ctx.queryParam("on"));
            json(ctx, 200, map("down", chatDown));
        });
        get("/operator/chat/requests", ctx -> json(ctx, 200, map("pages", chatPageRequests)));
        post("/operator/chat/typing", ctx -> {
            Store.User user = operatorTarget(ctx);
            String op = ctx.queryParam("operatorId") == null ? user.responsibleOperator : ctx.queryParam("operatorId");
            hubs.push(user, Hubs.CHAT, "OperatorTyping", op);
            json(ctx, 200, map("operatorId", op));
        });
        post("/operator/chat/responsible", ctx -> {
            Store.User user = operatorTarget(ctx);
            String op = ctx.queryParam("operatorId");
            if (op == null || !store.operators.containsKey(op)) {
                json(ctx, 422, map("error", "operatorId must be one of " + store.operators.keySet()));
                return;
            }
            user.responsibleOperator = op;
            hubs.push(user, Hubs.CHAT, "ChangeResponsible", op);
            json(ctx, 200, map("operatorId", op));
        });
        post("/operator/tokens/ttl", ctx -> {
            store.tokenTtlSeconds = intParam(ctx, "seconds", 3600);
            json(ctx, 200, map("expires_in", store.tokenTtlSeconds));
        });
        post("/operator/tokens/expire", ctx -> {
            expireAccessTokens();
            json(ctx, 200, map("expired", store.accessTokens.size()));
        });
        post("/operator/tokens/revoke", ctx -> {
            store.accessTokens.clear();
            store.refreshTokens.clear();
            json(ctx, 200, map());
        });
    }
}
