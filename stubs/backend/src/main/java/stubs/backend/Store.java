/*
 * Holds the backend's data in plain collections and builds new records for it. nextId hands out
 * one rising counter shared by users, companies, tasks, comments, documents, chat messages and
 * avatars, so ids do not repeat across kinds. Tokens and codes are random URL-safe Base64 strings.
 * Access tokens lapse after tokenTtlSeconds, which is the stub.tokenTtl system property or 3600 by
 * default, while refresh tokens are kept with no expiry. When a user is given, company, task and
 * document return no record of another user; a null user in task and document matches any owner.
 * The constructor seeds one account with two companies, 36 quarterly reports on the first one, 34
 * tasks (the last four with two comments and one new message each), two documents and a short
 * chat.
 */
package stubs.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in of the app's backend for local runs and tests: the in-memory data of {@link Backend}
 * (accounts, tokens, companies, reports, tasks, documents, chat) and its seed. Callers hold the
 * store's monitor while they read or change it.
 */
final class Store {
    static final String SEED_EMAIL = "user@example.com";
    static final String SEED_PASSWORD = "secret1";
    static final String SEED_PHONE = "+79990000001";

    private final SecureRandom random = new SecureRandom();
    long tokenTtlSeconds = Long.getLong("stub.tokenTtl", 3600L);
    private long nextId = 1000;

    final List<User> users = new ArrayList<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, User> refreshTokens = new HashMap<>();
    final Map<String, AuthCode> authCodes = new HashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final List<String> confirmedPhones = new ArrayList<>();
    final List<Map<String, Object>> mails = new ArrayList<>();
    final List<Map<String, Object>> sms = new ArrayList<>();
    final Map<Integer, Company> companies = new LinkedHashMap<>();
    final Map<Integer, Blob> avatars = new HashMap<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final Map<Long, Document> documents = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> specialists = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> operators = new LinkedHashMap<>();

    static final class User {
        int id;
        String authorId, email, password, phone, fio;
        final List<Integer> companyIds = new ArrayList<>();
        final List<Integer> avatarIds = new ArrayList<>();
        final List<ChatMessage> chat = new ArrayList<>();
        final List<String> pushTokens = new ArrayList<>();
        final List<Map<String, Object>> testPushes = new ArrayList<>();
        String responsibleOperator = "op-1";
        int taskNumber;
    }

    static final class Token {
        User user;
        Instant expires;
    }

    static final class AuthCode {
        User user;
        String challenge;
    }

    static final class Blob {
        String name, contentType;
        byte[] bytes;
    }

    static final class Company {
        int id;
        String name, shortName, legalForm, inn, ogrn, kpp, address;
        boolean legal, onOutsource, paid;
        Instant paidUntil;
        final List<Map<String, Object>> reports = new ArrayList<>();
    }

    static final class Task {
        String id, title, description, status = "1", specialistType = "1";
        int number, newMessages;
        User user;
        Instant created, lastMessage;
        final List<Comment> comments = new ArrayList<>();

        Instant sortDate() {
            return lastMessage != null ? lastMessage : created;
        }
    }

    static final class Comment {
        long id;
        String authorId, text;
        Map<String, Object> author;
        Instant time;
        final List<Document> documents = new ArrayList<>();
    }

    static final class Document {
        long id;
        User user;
        String fileName, documentName, status = "1", contentType;
        Instant time;
        byte[] bytes;
    }

    static final class ChatMessage {
        long id, sendDate;
        String text, direction, operatorId;
        boolean read;
        final List<Map<String, Object>> attachments = new ArrayList<>();
    }

    Store() {
        seed();
    }

    // ---- ids, tokens, codes

    synchronized long nextId() {
        return ++nextId;
    }

    String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    String smsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        sms.add(map("phone", phone, "code", code, "time", now().toString()));
        return code;
    }

    static String phoneKey(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    static String challengeOf(String verifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String issueCode(User user, String challenge) {
        AuthCode code = new AuthCode();
        code.user = user;
        code.challenge = challenge;
        String value = randomToken();
        authCodes.put(value, code);
        return value;
    }

    Map<String, Object> issueTokens(User user, String refresh) {
        Token token = new Token();
        token.user = user;
        token.expires = Instant.now().plusSeconds(tokenTtlSeconds);
        String access = randomToken();
        accessTokens.put(access, token);
        if (refresh == null) {
            refresh = randomToken();
            refreshTokens.put(refresh, user);
        }
        return map("access_token", access, "token_type", "Bearer", "expires_in", tokenTtlSeconds, "refresh_token", refresh);
    }

    User userByAccessToken(String value) {
        Token token = value == null ? null : accessTokens.get(value);
        if (token == null || token.expires.isBefore(Instant.now())) {
            return null;
        }
        return token.user;
    }

    User findUser(String login) {
        if (login == null) {
            return null;
        }
        for (User user : users) {
            if (login.equalsIgnoreCase(user.email) || (!phoneKey(login).isEmpty() && phoneKey(login).equals(phoneKey(user.phone)))) {
                return user;
            }
        }
        return null;
    }

    // ---- lookups that keep each user to their own data

    Company company(User user, String companyId) {
        if (companyId != null) {
            try {
                int id = Integer.parseInt(companyId);
                if (user.companyIds.contains(id)) {
                    return companies.get(id);
                }
            } catch (NumberFormatException ignored) {
                // an unreadable id falls back to the user's first company
            }
        }
        return user.companyIds.isEmpty() ? null : companies.get(user.companyIds.get(0));
    }

    Task task(User user, String id) {
        Task task = tasks.get(id);
        return task != null && (user == null || task.user == user) ? task : null;
    }

    Document document(User user, String id) {
        try {
            Document document = documents.get(Long.parseLong(id));
            return document != null && (user == null || document.user == user) ? document : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    List<Task> tasksOf(User user) {
        List<Task> list = new ArrayList<>();
        for (Task task : tasks.values()) {
            if (task.user == user) {
                list.add(task);
            }
        }
        list.sort(TASK_ORDER);
        return list;
    }

    /** Newest first: by last activity (seconds), then by id. */
    static final Comparator<Task> TASK_ORDER = Comparator.comparing(Task::sortDate).thenComparing(t -> Long.parseLong(t.id)).reversed();

    // ---- building records

    User addUser(String email, String password, String phone, String fio) {
        User user = new User();
        user.id = (int) nextId();
        user.authorId = UUID.randomUUID().toString();
        user.email = email;
        user.password = password;
        user.phone = phone;
        user.fio = fio;
        users.add(user);
        return user;
    }

    Company addCompany(User user, String name, String shortName, boolean legal, String inn) {
        Company company = new Company();
        company.id = (int) nextId();
        company.name = name;
        company.shortName = shortName;
        company.legal = legal;
        company.legalForm = legal ? "OOO" : "IP";
        company.onOutsource = true;
        company.inn = inn;
        company.ogrn = legal ? "1027700000001" : "304770000000001";
        company.kpp = legal ? "770101001" : null;
        company.address = "г. Москва, ул. Примерная, д. 1";
        companies.put(company.id, company);
        user.companyIds.add(company.id);
        return company;
    }

    Task addTask(User user, String title, String description, String specialistType, Instant created) {
        Task task = new Task();
        task.id = String.valueOf(nextId());
        task.user = user;
        task.number = ++user.taskNumber;
        task.title = title;
        task.description = description;
        if (specialistType != null) {
            task.specialistType = specialistType;
        }
        task.created = created;
        tasks.put(task.id, task);
        return task;
    }

    Comment addComment(Task task, Map<String, Object> author, String text, Instant time) {
        Comment comment = new Comment();
        comment.id = nextId();
        comment.author = author;
        comment.authorId = (String) author.get("Id");
        comment.text = text;
        comment.time = time;
        task.comments.add(comment);
        task.lastMessage = time;
        return comment;
    }

    Document addDocument(User user, String fileName, String contentType, byte[] bytes) {
        Document document = new Document();
        document.id = nextId();
        document.user = user;
        document.fileName = fileName;
        document.documentName = fileName;
        document.contentType = contentType;
        document.bytes = bytes;
        document.time = now();
        documents.put(document.id, document);
        return document;
    }

    ChatMessage chatMessage(User user, String direction, String text, Instant time) {
        ChatMessage message = new ChatMessage();
        message.id = nextId();
        message.sendDate = time.toEpochMilli();
        message.text = text;
        message.direction = direction;
        message.operatorId = "Out".equals(direction) ? user.responsibleOperator : null;
        message.read = "In".equals(direction);
        user.chat.add(message);
        return message;
    }

    int addAvatar(User owner, String name, String contentType, byte[] bytes) {
        Blob blob = new Blob();
        blob.name = name;
        blob.contentType = contentType;
        blob.bytes = bytes;
        int id = (int) nextId();
        avatars.put(id, blob);
        if (owner != null) {
            owner.avatarIds.add(0, id);
        }
        return id;
    }

    Map<String, Object> authorOf(User user) {
        return map("Id", user.authorId, "AvatarId", user.avatarIds.isEmpty() ? null : String.valueOf(user.avatarIds.get(0)),
                "Name", user.fio, "Position", "Клиент");
    }

    static Instant now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** A plain solid square, the picture of a seeded avatar. */
    static byte[] squarePng(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- seed: one account, two outsourced companies, reports, tasks, documents, chat

    private void seed() {
        int opAvatar = addAvatar(null, "operator.png", "image/png", squarePng(new Color(0x2E7D32)));
        operators.put("op-1", map("name", "Анна Смирнова", "position", "Бухгалтер", "avatarId", opAvatar));
        operators.put("op-2", map("name", "Олег Петров", "position", "Старший бухгалтер", "avatarId", opAvatar));
        specialists.put("spec-1", map("Id", "spec-1", "AvatarId", String.valueOf(opAvatar), "Name", "Анна Смирнова", "Position", "Бухгалтер"));

        User user = addUser(SEED_EMAIL, SEED_PASSWORD, SEED_PHONE, "Иванов Иван Иванович");
        chatMessage(user, "Out", "Здравствуйте! Я ваш бухгалтер, пишите сюда любые вопросы.", now().minus(2, ChronoUnit.DAYS)).read = true;
        Company ooo = addCompany(user, "Общество с ограниченной ответственностью «Ромашка»", "ООО «Ромашка»", true, "7701000001");
        addCompany(user, "Индивидуальный предприниматель Иванов Иван Иванович", "ИП Иванов И. И.", false, "770100000001");

        for (int i = 0; i < 36; i++) {
            int year = 2018 + i / 4;
            int quarter = i % 4 + 1;
            java.time.LocalDate from = java.time.LocalDate.of(year, quarter * 3 - 2, 1);
            ooo.reports.add(map("Id", 500 + i, "Title", "Декларация по УСН, " + quarter + " квартал " + year,
                    "StartDate", from.atStartOfDay(java.time.ZoneOffset.UTC).toInstant(),
                    "EndDate", from.plusMonths(3).minusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant(), "Status", i < 33 ? 100 : 1,
                    "Year", year, "PeriodNumber", quarter, "PeriodType", "Quarter", "Url", null));
        }

        String[] titles = {"Выставить счёт клиенту", "Сверка с поставщиком", "Начислить зарплату", "Закрывающие документы",
                "Отчёт в ФНС", "Вопрос по налогам"};
        Instant base = now().minus(40, ChronoUnit.DAYS);
        for (int i = 0; i < 34; i++) {
            Task task = addTask(user, titles[i % titles.length] + " №" + (i + 1), "Описание задачи " + (i + 1), String.valueOf(i % 3 + 1),
                    base.plus(i, ChronoUnit.DAYS));
            task.status = String.valueOf(i % 4 + 1);
            if (i >= 30) {
                addComment(task, authorOf(user), "Прошу помочь с задачей", task.created.plus(1, ChronoUnit.HOURS));
                addComment(task, specialists.get("spec-1"), "Принято в работу", task.created.plus(2, ChronoUnit.HOURS));
                task.newMessages = 1;
            }
        }
        Document scan = addDocument(user, "Счёт-фактура.pdf", "application/pdf", "%PDF-1.4 seed".getBytes(StandardCharsets.UTF_8));
        scan.status = "5";
        addDocument(user, "Акт сверки.jpg", "image/jpeg", squarePng(Color.LIGHT_GRAY));
        chatMessage(user, "In", "Добрый день! Когда будет готова отчётность?", now().minus(1, ChronoUnit.DAYS));
        chatMessage(user, "Out", "Отчётность будет готова до конца недели.", now().minus(23, ChronoUnit.HOURS));
    }
}
