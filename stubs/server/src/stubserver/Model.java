package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The backend's records, all in memory. */
final class Model {
    private Model() {}

    static final class Practitioner {
        long id;
        String name;
        boolean absent;
    }

    static final class Hospital {
        int id, instanceId;
        String name, host, zipcode, address, city, phone, code, freeText, imageName;
        double longitude, latitude;
        Practitioner practitioner;
    }

    static final class User {
        int id;
        String firstName, prefix = "", lastName, email, phone, pin, password, picture, pictureMime;
        LocalDate birthDate;
        int hospitalId;
        boolean emailNotifications;
        int wrongPins;
        long blockedUntil;
    }

    /** One app installation and where it stands in its activation. */
    static final class Device {
        String id, startCommand = "StartActivation", pushToken;
        Map<String, Object> info;
        int termsId;
        String firstName, prefix, lastName;
        LocalDate birthDate;
        String email, phone;
        boolean emailVerified, phoneVerified;
        String mailCode, smsCode;
        long mailCodeAt, smsCodeAt;
        Integer orgId, matchedUserId, userId;
        boolean passwordOk, pinOk, pinReset;
        boolean reset, resetMailOk, resetSmsOk;
        int wrongCodes;
        boolean deadlock;
    }

    static final class Attachment {
        long id, messageId;
        String mime, name, data;
    }

    static final class Message {
        long id, senderId;
        int senderType;
        String senderName, sentAt, text;
        boolean system;
        final List<Attachment> attachments = new ArrayList<>();
    }

    static final class Conversation {
        long id;
        String hash;
        int userId;
        Hospital hospital;
        boolean archived, closed;
        String lastSeen;
        long lastSeenMessageId;
        final List<Message> messages = new ArrayList<>();
    }

    static final class VideoCall {
        String id, acsPractitionerId, token, alternateUrl, doctorName, doctorUser, doctorPass, patientUser, patientPass;
        long conversationId;
        int userId, provider;
        final List<Integer> statuses = new ArrayList<>();
        final List<Object> logs = new ArrayList<>();
    }
}
