package stubserver;

import static stubserver.Json.obj;
import static stubserver.StubServer.INVALID_INPUT;
import static stubserver.StubServer.LOGIN_BLOCKED;
import static stubserver.StubServer.NOT_FOUND;
import static stubserver.StubServer.NOT_LOGGED_IN;
import static stubserver.StubServer.SENDER_PATIENT;
import static stubserver.StubServer.UNKNOWN_USER;
import static stubserver.StubServer.WRONG_CODE;
import static stubserver.StubServer.WRONG_PIN;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;
import stubserver.Model.Attachment;
import stubserver.Model.Conversation;
import stubserver.Model.Hospital;
import stubserver.Model.Message;
import stubserver.Model.Practitioner;
import stubserver.Model.User;
import stubserver.Model.VideoCall;

/** The backend's state and every endpoint but activation; callers hold the lock (synchronized). */
final class Backend {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("d-M-uuuu").withResolverStyle(ResolverStyle.STRICT);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int TERMS_ID = 3;
    static final String TERMS_TEXT = "<h1>Gebruiksvoorwaarden</h1><p>Berichten in deze app zijn bedoeld voor niet-spoedeisende"
            + " vragen aan uw zorgverlener. Bij spoed belt u 112.</p><p>Uw gegevens worden alleen gebruikt voor uw zorg.</p>";

    final Settings settings;
    final String baseUrl;
    final SecureRandom random = new SecureRandom();
    final Map<Integer, Hospital> hospitals = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Model.Device> devices = new HashMap<>();
    final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    final List<Object> alerts = new ArrayList<>();
    final Map<String, VideoCall> calls = new LinkedHashMap<>();
    final Map<String, List<Object>> strayCallLogs = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /** updatePhoneNumber: Identifier → {userId, phone, code, at}. */
    final Map<String, Object[]> phoneChanges = new HashMap<>();
    final List<Map<String, Object>> problems = new ArrayList<>();
    final List<Map<String, Object>> thuisarts = new ArrayList<>();
    /** getMedicineInfo: lower-case name → the reply. */
    final Map<String, Map<String, Object>> medicines = new HashMap<>();
    final Activation activation = new Activation(this);
    private int nextUserId = 1001;
    private long nextId = 1;

    Backend(Settings settings, String baseUrl) {
        this.settings = settings;
        this.baseUrl = baseUrl;
        hospital(1, 101, "Ziekenhuis Amstelland", "Laan van de Helende Meesters 1", "1186 AM", "Amstelveen", 4.86, 52.30, "Dr. A. de Vries");
        hospital(2, 102, "Maasziekenhuis", "Dr. Kopstraat 1", "5835 DV", "Beugen", 5.93, 51.67, "Dr. M. Jansen");
        hospital(3, 0, "Huisartsenpraktijk De Linde", "Lindelaan 12", "3521 AB", "Utrecht", 5.10, 52.08, "Dr. S. Bakker");
        subject(1, "hoofdpijn", "Hoofdpijn", "Hoofdpijn gaat meestal vanzelf over.", List.of(2L), "Ik heb hoofdpijn");
        subject(2, "migraine", "Migraine", "Bij migraine heeft u aanvallen van hoofdpijn.", List.of(1L), "Ik heb migraine");
        subject(3, "griep", "Griep", "Griep is een infectie met het griepvirus.", List.of(), "Ik heb griep");
        medicines.put("paracetamol", obj("identifier", 1, "name", "PARACETAMOL 500MG", "description",
                "<p>Paracetamol helpt tegen pijn en koorts. Meer op <a href=\"https://www.apotheek.nl/paracetamol\">apotheek.nl</a>.</p>",
                "link", "https://www.apotheek.nl/paracetamol", "lastUpdated", "2024-03-01T00:00:00"));
    }

    private void hospital(int id, int instance, String name, String address, String zip, String city,
                          double lon, double lat, String doctor) {
        Hospital h = new Hospital();
        h.id = id;
        h.instanceId = instance;
        h.name = name;
        h.address = address;
        h.zipcode = zip;
        h.city = city;
        h.longitude = lon;
        h.latitude = lat;
        h.host = "zorg" + id + ".example.nl";
        h.phone = "088-00000" + id + "0";
        h.code = "H" + id;
        h.freeText = "Bereikbaar op werkdagen van 8.00 tot 17.00 uur.";
        h.imageName = "logo" + id;
        Practitioner p = new Practitioner();
        p.id = 500 + id;
        p.name = doctor;
        h.practitioner = p;
        hospitals.put(id, h);
    }

    private void subject(long id, String slug, String title, String summary, List<Long> related, String situation) {
        String link = "https://www.thuisarts.nl/" + slug;
        thuisarts.add(obj("id", id, "image", baseUrl + "FE/assets/images/thuisarts/" + slug + ".png", "link", link,
                "title", title, "summary", summary, "related1", related, "related2", List.of(),
                "situations", List.of(obj("id", id * 10, "link", link + "/situatie", "title", situation)),
                "links", List.of(obj("id", id * 10 + 1, "link", link, "title", title)),
                "synonyms", List.of(slug)));
    }

    // ---- dispatch ----

    /** Runs one endpoint; returns the reply body (without IsSuccess) or throws Fail; null = no such method. */
    Map<String, Object> call(String method, Map<String, Object> q, StubServer.Session s) {
        Map<String, Object> r = activation.call(method, q);
        if (r != null) return r;
        switch (method) {
            case "getAppInfo": case "getAppInfoSecure": return appInfo(q);
            case "getAllHealthCares": return allHealthCares();
            case "getHealthCareInfo": return healthCareInfo(q);
            case "getThuisartsSubjects": return obj("Rows", thuisarts);
            case "getMedicineInfo": return medicine(req(q, "search"));
            case "getLatestTerms": return obj("Term", obj("Id", TERMS_ID, "Text", TERMS_TEXT, "ActiveFrom", "2024-01-01T00:00:00"));
            case "loginById": return login(s, userById((int) num(q, "userId")), pin(q));
            case "login": return login(s, userByMail(map(q, "user")), pin(q));
            default: break;
        }
        if (!isUserMethod(method)) return null;
        User u = s.userId == null ? null : users.get(s.userId);
        if (u == null) throw new Fail(NOT_LOGGED_IN, "not logged in");
        switch (method) {
            case "updatePinCode": return updatePin(u, q);
            case "updateEmail": u.email = email(req(q, "newEmail")); mail(u.email, "uw e-mailadres is gewijzigd"); return obj();
            case "updatePhoneNumber": return updatePhone(u, q);
            case "confirmPhoneNumber": return confirmPhone(u, q);
            case "updateName": return updateName(u, q);
            case "updateBirthDate": u.birthDate = birthDate(req(q, "newBirthDate")); return obj();
            case "updateEmailNotifications": u.emailNotifications = bool(q, "Enabled"); return obj();
            case "updateHealthCare": u.hospitalId = hospital((int) num(q, "id")).id; return obj();
            case "uploadProfilePicture": return uploadPicture(u, q);
            case "getProfilePicture": return obj("Base64EncodedImage", u.picture, "MimeType", u.pictureMime);
            case "getConversations": return conversations(u, bool(q, "includeArchivedConversations"));
            case "startNewConversation": return startConversation(u, req(q, "vraag"));
            case "getConversationDetails": return details(conversation(u, num(q, "id")));
            case "replyToConversation": return reply(u, q);
            case "uploadAttachment": return uploadAttachment(u, q);
            case "getAttachment": return obj("Attachment", obj("Data", attachment(u, num(q, "id")).data));
            case "getProfileImage": return profileImage(num(q, "id"));
            case "archiveConversation": case "archiveConversationQuietly": return archive(u, q, method);
            case "unarchiveConversation": return unarchive(conversation(u, num(q, "id")));
            case "startVideoCall": return videoJson(newCall(conversation(u, num(q, "clientGesprekId"))));
            case "getVideoCallInfo": return videoJson(call(u, req(q, "videoCallId")));
            case "updateVideoCallStatus": call(u, req(q, "videoCallId")).statuses.add((int) num(q, "status")); return obj();
            case "uploadVideoCallLogs": return uploadCallLogs(u, q);
            default: return null;
        }
    }

    private static boolean isUserMethod(String m) {
        return List.of("updatePinCode", "updateEmail", "updatePhoneNumber", "confirmPhoneNumber", "updateName",
                "updateBirthDate", "updateEmailNotifications", "updateHealthCare", "uploadProfilePicture",
                "getProfilePicture", "getConversations", "startNewConversation", "getConversationDetails",
                "replyToConversation", "uploadAttachment", "getAttachment", "getProfileImage", "archiveConversation",
                "archiveConversationQuietly", "unarchiveConversation", "startVideoCall", "getVideoCallInfo", "updateVideoCallStatus",
                "uploadVideoCallLogs").contains(m);
    }

    // ---- app info, hospitals ----

    private Map<String, Object> appInfo(Map<String, Object> q) {
        boolean old = q.get("version") instanceof Number && ((Number) q.get("version")).intValue() < settings.minVersion;
        return obj("canLogin", settings.canLogin && !old, "showUpgradeLink", settings.showUpgradeLink || old,
                "messages", new ArrayList<>(settings.messages()));
    }

    private Map<String, Object> allHealthCares() {
        List<Object> list = new ArrayList<>();
        hospitals.values().stream().sorted(Comparator.comparing(h -> h.name)).forEach(h -> list.add(hospitalJson(h)));
        return obj("Zorginstellingen", list);
    }

    private Map<String, Object> healthCareInfo(Map<String, Object> q) {
        Map<String, Object> h = hospitalJson(hospital((int) num(q, "id")));
        return obj("Zorginstellingen", List.of(h), "Ziekenhuis", h);
    }

    private Map<String, Object> medicine(String search) {
        Map<String, Object> m = medicines.get(search.trim().toLowerCase());
        if (m == null) throw new Fail(NOT_FOUND, "Onbekend geneesmiddel " + search);
        return m;
    }

    Hospital hospital(int id) {
        Hospital h = hospitals.get(id);
        if (h == null) throw new Fail(NOT_FOUND, "Onbekende zorginstelling " + id);
        return h;
    }

    private Map<String, Object> hospitalJson(Hospital h) {
        String logo = baseUrl + "FE/assets/images/organizations/logos/" + h.imageName + ".png";
        return obj("Id", h.id, "InstanceID", h.instanceId, "Name", h.name, "Host", h.host, "Zipcode", h.zipcode,
                "Address", h.address, "City", h.city, "PhoneNumber", h.phone, "Longitude", h.longitude,
                "Latitude", h.latitude, "Code", h.code, "FreeText", h.freeText, "ImageName", h.imageName,
                "OriginalS3Image", logo, "AndroidS3Image", logo);
    }

    // ---- users, PIN ----

    User newUser() {
        User u = new User();
        u.id = nextUserId++;
        users.put(u.id, u);
        return u;
    }

    private User userById(int id) {
        User u = users.get(id);
        if (u == null) throw new Fail(UNKNOWN_USER, "Onbekende gebruiker");
        return u;
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private User userByMail(Map<String, Object> who) {
        if (who.get("id") instanceof Number) return userById(((Number) who.get("id")).intValue());
        User u = userByEmail(req(who, "email"));
        if (u == null) throw new Fail(UNKNOWN_USER, "Onbekende gebruiker");
        return u;
    }

    private static String pin(Map<String, Object> q) {
        return req(map(q, "code"), "pincode");
    }

    /** Checks a PIN; 5 wrong in a row block the user for settings.blockMillis. */
    void checkPin(User u, String pin) {
        long now = System.currentTimeMillis();
        if (u.blockedUntil > now) throw new Fail(LOGIN_BLOCKED, "Te vaak een onjuiste pincode; probeer het later opnieuw");
        if (u.pin != null && u.pin.equals(pin)) {
            u.wrongPins = 0;
            return;
        }
        if (++u.wrongPins >= 5) {
            u.wrongPins = 0;
            u.blockedUntil = now + settings.blockMillis;
            throw new Fail(LOGIN_BLOCKED, "Te vaak een onjuiste pincode; probeer het later opnieuw");
        }
        throw new Fail(WRONG_PIN, "Onjuiste pincode, nog " + (5 - u.wrongPins) + " pogingen");
    }

    private Map<String, Object> login(StubServer.Session s, User u, String pin) {
        checkPin(u, pin);
        s.userId = u.id;
        List<Object> groups = new ArrayList<>();
        Hospital h = hospitals.get(u.hospitalId);
        if (h != null && h.instanceId > 0) groups.add(obj("id", h.instanceId));
        return obj("user", userJson(u), "careGroupList", groups, "hospital", h == null ? null : obj("id", h.id));
    }

    static String fullName(User u) {
        return (u.firstName + " " + (u.prefix == null || u.prefix.isEmpty() ? "" : u.prefix + " ") + u.lastName).trim();
    }

    private Map<String, Object> userJson(User u) {
        return obj("isActive", true, "name", fullName(u), "firstName", u.firstName, "email", u.email,
                "birthDate", u.birthDate == null ? null : u.birthDate.toString(), "zipcode", null,
                "lastName", u.lastName, "mobileNumber", u.phone, "hospitalID", u.hospitalId, "clientID", u.id,
                "AllowReceivingEmailNotifications", u.emailNotifications);
    }

    static void validPin(String pin) {
        if (!pin.matches("\\d{5}") || pin.chars().distinct().count() == 1) {
            throw new Fail(INVALID_INPUT, "Een pincode heeft 5 cijfers, niet allemaal gelijk");
        }
    }

    private Map<String, Object> updatePin(User u, Map<String, Object> q) {
        checkPin(u, req(q, "currentPincode"));
        String pin = req(q, "newPincode");
        validPin(pin);
        u.pin = pin;
        return obj();
    }

    private Map<String, Object> updatePhone(User u, Map<String, Object> q) {
        String phone = phone(req(q, "NewPhoneNumber"));
        String id = UUID.randomUUID().toString();
        phoneChanges.put(id, new Object[] {u.id, phone, sms(phone), System.currentTimeMillis()});
        return obj("Identifier", id);
    }

    private Map<String, Object> confirmPhone(User u, Map<String, Object> q) {
        Object[] c = phoneChanges.get(req(q, "Identifier"));
        if (c == null || !c[0].equals(u.id)) throw new Fail(NOT_FOUND, "Onbekende wijziging");
        if (System.currentTimeMillis() - (Long) c[3] > settings.codeTtlMillis) {
            phoneChanges.remove(req(q, "Identifier"));
            throw new Fail(WRONG_CODE, "De code is verlopen");
        }
        if (!c[2].equals(req(q, "SmsToken"))) throw new Fail(WRONG_CODE, "Onjuiste code");
        phoneChanges.remove(req(q, "Identifier"));
        u.phone = (String) c[1];
        return obj();
    }

    private Map<String, Object> updateName(User u, Map<String, Object> q) {
        u.firstName = name(req(q, "newFirstName"));
        u.lastName = name(req(q, "newLastName"));
        String prefix = str(q, "newLastNamePrefix");
        u.prefix = prefix == null ? "" : prefix.trim();
        return obj();
    }

    private Map<String, Object> uploadPicture(User u, Map<String, Object> q) {
        String data = base64(req(q, "Base64EncodedImage"));
        u.picture = data;
        u.pictureMime = str(q, "MimeType") == null ? "image/jpeg" : str(q, "MimeType");
        return obj();
    }

    // ---- conversations ----

    private Map<String, Object> conversations(User u, boolean archived) {
        List<Object> list = new ArrayList<>();
        List<Conversation> mine = new ArrayList<>();
        for (Conversation c : conversations.values()) if (c.userId == u.id && (archived || !c.archived)) mine.add(c);
        mine.sort(Comparator.comparing((Conversation c) -> last(c).id).reversed());
        for (Conversation c : mine) list.add(conversationJson(c));
        return obj("conversations", list, "alerts", alerts);
    }

    Conversation conversation(User u, long id) {
        Conversation c = conversations.get(id);
        if (c == null || c.userId != u.id) throw new Fail(NOT_FOUND, "Onbekend gesprek " + id);
        return c;
    }

    private Map<String, Object> startConversation(User u, String text) {
        Hospital h = hospitals.get(u.hospitalId);
        if (h == null) throw new Fail(INVALID_INPUT, "Kies eerst een zorginstelling");
        Conversation c = new Conversation();
        c.id = nextId++;
        c.hash = UUID.randomUUID().toString();
        c.userId = u.id;
        c.hospital = h;
        conversations.put(c.id, c);
        addMessage(c, u.id, SENDER_PATIENT, fullName(u), text, null);
        seen(c);
        return obj("conversations", List.of(conversationJson(c)));
    }

    Message addMessage(Conversation c, long senderId, int type, String sender, String text, Attachment a) {
        Message m = new Message();
        m.id = nextId++;
        m.senderId = senderId;
        m.senderType = type;
        m.senderName = sender;
        m.sentAt = LocalDateTime.now().format(STAMP);
        m.text = text;
        if (a != null) {
            a.messageId = m.id;
            m.attachments.add(a);
        }
        c.messages.add(m);
        if (type == SENDER_PATIENT) c.archived = false;
        return m;
    }

    private static Message last(Conversation c) {
        return c.messages.get(c.messages.size() - 1);
    }

    private void seen(Conversation c) {
        c.lastSeen = LocalDateTime.now().format(STAMP);
        c.lastSeenMessageId = last(c).id;
    }

    private Map<String, Object> conversationJson(Conversation c) {
        User u = users.get(c.userId);
        Message last = last(c);
        Practitioner p = c.hospital.practitioner;
        long unread = c.messages.stream().filter(m -> m.id > c.lastSeenMessageId && m.senderType != SENDER_PATIENT).count();
        String birth = u.birthDate == null ? null : u.birthDate + " 00:00:00";
        String lastMime = last.attachments.isEmpty() ? null : last.attachments.get(0).mime;
        // Keys of both readers: Conversation (English) and ConversationNL (Dutch, startNewConversation).
        return obj("conversationId", c.id, "conversationIdentifier", c.hash, "departmentId", c.hospital.instanceId,
                "departmentName", c.hospital.name,
                "practitioner", obj("practitionerId", p.id, "name", p.name, "isAbsent", p.absent),
                "patient", obj("patientId", u.id, "name", fullName(u), "isAppUser", true, "patientNumber", "P" + u.id,
                        "birthDate", birth, "mobileNumber", u.phone),
                "conversationStatus", obj("isClosed", c.closed), "lastMessageSentAt", last.sentAt,
                "lastMessageText", last.text, "LastMessageAttachmentMimeType", lastMime,
                "lastSeenByPatientAt", c.lastSeen, "ContactRelation", null, "ConversationWithContact", false,
                "PatientName", fullName(u), "videocallAvailableForDepartment", true,
                "numberOfUnreadMessages", unread, "ArchivedByPatient", c.archived,
                "gesprekId", c.id, "instantieId", c.hospital.instanceId, "instantieNaam", c.hospital.name,
                "behandelaar", obj("behandelaarId", p.id, "naam", p.name, "afwezig", p.absent),
                "client", obj("clientID", u.id, "name", fullName(u), "isAppUser", true, "clientReferentie", "P" + u.id,
                        "birthDate", birth, "mobileNumber", u.phone),
                "gesprekStatus", obj("isClosed", c.closed), "laatstGezienDoorClient", c.lastSeen,
                "AfzenderNaam", last.senderName, "videoCallAvailableForInstantie", true);
    }

    private Map<String, Object> details(Conversation c) {
        seen(c);
        return obj("conversation", obj("messages", messagesAfter(c, 0)));
    }

    private List<Object> messagesAfter(Conversation c, long after) {
        List<Object> list = new ArrayList<>();
        for (Message m : c.messages) {
            if (m.id <= after) continue;
            List<Object> atts = new ArrayList<>();
            for (Attachment a : m.attachments) {
                atts.add(obj("attachmentId", a.id, "messageId", a.messageId, "mimetype", a.mime, "filename", a.name));
            }
            list.add(obj("messageId", m.id, "senderId", m.senderId, "senderTypeId", m.senderType,
                    "senderName", m.senderName, "sentAt", m.sentAt, "isSystemMessage", m.system, "text", m.text,
                    "attachments", atts, "apotheekLinks", null));
        }
        return list;
    }

    private Conversation open(User u, long id) {
        Conversation c = conversation(u, id);
        if (c.closed) throw new Fail(INVALID_INPUT, "Dit gesprek is gesloten");
        return c;
    }

    private Map<String, Object> reply(User u, Map<String, Object> q) {
        Conversation c = open(u, num(q, "conversationId"));
        addMessage(c, u.id, SENDER_PATIENT, fullName(u), req(q, "text"), null);
        seen(c);
        return obj("messages", messagesAfter(c, q.get("lastMessageId") == null ? 0 : num(q, "lastMessageId")));
    }

    private Map<String, Object> uploadAttachment(User u, Map<String, Object> q) {
        Conversation c = open(u, num(q, "conversationId"));
        Attachment a = new Attachment();
        a.id = nextId++;
        a.data = base64(req(q, "Data"));
        a.name = req(q, "name");
        a.mime = req(q, "mimeType");
        addMessage(c, u.id, SENDER_PATIENT, fullName(u), (a.mime.startsWith("image/") ? "Foto bijlage: " : "Bijlage: ") + a.name, a);
        seen(c);
        return obj("messages", messagesAfter(c, q.get("lastMessageId") == null ? 0 : num(q, "lastMessageId")));
    }

    /** A file the practitioner sends in the conversation, kept as Base64 like the app's uploads. */
    Attachment practitionerAttachment(Conversation c, String name, String mime, byte[] data) {
        Attachment a = new Attachment();
        a.id = nextId++;
        a.data = Base64.getEncoder().encodeToString(data);
        a.name = name;
        a.mime = mime;
        addMessage(c, c.hospital.practitioner.id, StubServer.SENDER_PRACTITIONER, c.hospital.practitioner.name, "Bijlage: " + name, a);
        return a;
    }

    private Attachment attachment(User u, long id) {
        for (Conversation c : conversations.values()) {
            if (c.userId != u.id) continue;
            for (Message m : c.messages) for (Attachment a : m.attachments) if (a.id == id) return a;
        }
        throw new Fail(NOT_FOUND, "Onbekende bijlage " + id);
    }

    private Map<String, Object> profileImage(long practitionerId) {
        for (Hospital h : hospitals.values()) {
            if (h.practitioner.id == practitionerId) {
                return obj("Base64EncodedImage", Base64.getEncoder().encodeToString(png(h.practitioner.name)));
            }
        }
        throw new Fail(NOT_FOUND, "Onbekende zorgverlener " + practitionerId);
    }

    private Map<String, Object> archive(User u, Map<String, Object> q, String method) {
        Conversation c = conversation(u, num(q, "id"));
        c.archived = true;
        if (method.equals("archiveConversation")) log("NOTICE to " + c.hospital.practitioner.name + ": gesprek " + c.id + " gearchiveerd");
        return obj();
    }

    /** Back in the patient's list, read. */
    private Map<String, Object> unarchive(Conversation c) {
        c.archived = false;
        seen(c);
        return obj();
    }

    // ---- video calls ----

    VideoCall newCall(Conversation c) {
        VideoCall v = new VideoCall();
        v.id = UUID.randomUUID().toString();
        v.conversationId = c.id;
        v.userId = c.userId;
        v.provider = settings.videoCallProvider;
        v.acsPractitionerId = "8:acs:" + UUID.randomUUID();
        v.token = jwt(v.id);
        v.alternateUrl = v.provider == 3 ? baseUrl + "teams/meet/" + v.id : "";
        v.doctorName = c.hospital.practitioner.name;
        v.doctorUser = "dr" + c.hospital.practitioner.id;
        v.doctorPass = token(12);
        v.patientUser = "p" + c.userId;
        v.patientPass = token(12);
        calls.put(v.id, v);
        return v;
    }

    private VideoCall call(User u, String id) {
        VideoCall v = calls.get(id);
        if (v == null || v.userId != u.id) throw new Fail(NOT_FOUND, "Onbekend videogesprek");
        return v;
    }

    private Map<String, Object> videoJson(VideoCall v) {
        return obj("videoCallId", v.id, "videocallProvider", v.provider, "acsPractitionerIdentifier", v.acsPractitionerId,
                "acsUserAccessToken", v.token, "useAlternateVideocallUrl", v.alternateUrl, "docterPassWord", v.doctorPass,
                "patientUserName", v.patientUser, "patientPassWord", v.patientPass, "docterUserName", v.doctorUser,
                "docterName", v.doctorName);
    }

    private Map<String, Object> uploadCallLogs(User u, Map<String, Object> q) {
        Object msgs = q.get("messages");
        List<Object> list = msgs instanceof List ? castList(msgs) : List.of();
        VideoCall v = calls.get(str(q, "videoCallId"));
        if (v != null && v.userId == u.id) v.logs.addAll(list);
        else strayCallLogs.computeIfAbsent(String.valueOf(str(q, "videoCallId")), k -> new ArrayList<>()).addAll(list);
        return obj();
    }

    /** A well-formed (unsigned for real) JWT, as the calling SDK's token credential wants. */
    private String jwt(String callId) {
        Base64.Encoder e = Base64.getUrlEncoder().withoutPadding();
        long exp = System.currentTimeMillis() / 1000 + 24 * 3600;
        String head = Json.write(obj("alg", "HS256", "typ", "JWT"));
        String body = Json.write(obj("skypeid", "acs:" + callId, "scp", 1792, "exp", exp, "iat", exp - 24 * 3600));
        // The third part is 32 random bytes, not the HMAC-SHA256 over head and body that the HS256
        // header names under the JWT standard, so any party that checks the signature rejects the
        // token; only its header and claims can be read.
        return e.encodeToString(head.getBytes(StandardCharsets.UTF_8)) + "." + e.encodeToString(body.getBytes(StandardCharsets.UTF_8))
                + "." + token(32);
    }

    // ---- codes, mail, SMS ----

    String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** "Sends" a mail code: logs it as the mail would bring it. */
    String mailCode(String email) {
        String c = code();
        lastCodes.put(key(email), c);
        mail(email, "code " + c);
        return c;
    }

    void mail(String email, String text) {
        log("MAIL to " + email + ": " + text);
    }

    /** "Sends" an SMS code: logs it as the SMS would bring it. */
    String sms(String phone) {
        String c = code();
        lastCodes.put(key(phone), c);
        log("SMS to " + phone + ": code " + c);
        return c;
    }

    static String key(String emailOrPhone) {
        String k = emailOrPhone.trim().toLowerCase();
        return k.contains("@") ? k : k.replaceAll("[\\s\\-()]", "");
    }

    static void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    // ---- input ----

    static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? null : v.toString();
    }

    static String req(Map<String, Object> m, String k) {
        String v = str(m, k);
        if (v == null || v.isBlank()) throw new Fail(INVALID_INPUT, k + " ontbreekt");
        return v.trim();
    }

    static long num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return Long.parseLong(req(m, k));
        } catch (NumberFormatException e) {
            throw new Fail(INVALID_INPUT, k + " is geen getal");
        }
    }

    static boolean bool(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v instanceof Boolean) return (Boolean) v;
        if (v != null && ("true".equals(v) || "false".equals(v))) return Boolean.parseBoolean((String) v);
        throw new Fail(INVALID_INPUT, k + " ontbreekt");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (!(v instanceof Map)) throw new Fail(INVALID_INPUT, k + " ontbreekt");
        return (Map<String, Object>) v;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> castList(Object o) {
        return (List<Object>) o;
    }

    static String email(String s) {
        if (!s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(INVALID_INPUT, "Ongeldig e-mailadres");
        return s;
    }

    static String phone(String s) {
        if (!s.matches("\\+?[0-9 ()\\-]{10,20}") || s.replaceAll("\\D", "").length() < 10) {
            throw new Fail(INVALID_INPUT, "Ongeldig telefoonnummer");
        }
        return s;
    }

    static String name(String s) {
        if (!s.matches("[\\p{L}'`\\-. ]+")) throw new Fail(INVALID_INPUT, "Ongeldige naam");
        return s;
    }

    static LocalDate birthDate(String s) {
        try {
            LocalDate d = LocalDate.parse(s, DMY);
            if (!d.isBefore(LocalDate.now()) || d.getYear() < 1900) throw new Fail(INVALID_INPUT, "Ongeldige geboortedatum");
            return d;
        } catch (DateTimeParseException e) {
            throw new Fail(INVALID_INPUT, "Geboortedatum is geen dd-MM-yyyy");
        }
    }

    private static String base64(String s) {
        try {
            Base64.getMimeDecoder().decode(s);
            return s;
        } catch (IllegalArgumentException e) {
            throw new Fail(INVALID_INPUT, "Geen Base64");
        }
    }

    /** A small square PNG in a colour taken from the name (logos, practitioners' photos). */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillOval(16, 16, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
