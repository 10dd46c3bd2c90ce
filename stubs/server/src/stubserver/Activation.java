package stubserver;

import static stubserver.Backend.map;
import static stubserver.Backend.req;
import static stubserver.Backend.str;
import static stubserver.Json.obj;
import static stubserver.StubServer.INVALID_INPUT;
import static stubserver.StubServer.MAIL_LINK_EXPIRED;
import static stubserver.StubServer.UNKNOWN_USER;
import static stubserver.StubServer.WRONG_CODE;
import static stubserver.StubServer.WRONG_PASSWORD;
import static stubserver.StubServer.WRONG_STEP;

import java.util.List;
import java.util.Map;
import stubserver.Model.Device;
import stubserver.Model.User;

/**
 * The activation state machine. The next step is worked out from what a device has given so far
 * (LoginStep codes, unnamed/LoginStep.kt); each register/verify call fills in one part.
 */
final class Activation {
    static final String LOADING = "loading", ACCEPT_TERMS = "acceptterms", PERSONAL = "setpersonaldata",
            REG_EMAIL = "registeremailaddress", VERIFY_EMAIL = "verifyemailtoken", VERIFY_PASSWORD = "verifypassword",
            REG_PHONE = "registerphonenumber", VERIFY_SMS = "verifysmstoken", SET_ORG = "setorganization",
            VERIFY_PIN = "verifypincode", SET_PIN = "setpincode", LOGIN = "login", DEADLOCK = "deadlock";
    /** Steps in the order the screens come; Progress is the index over the last index. */
    static final List<String> ORDER = List.of(LOADING, ACCEPT_TERMS, PERSONAL, REG_EMAIL, VERIFY_EMAIL, VERIFY_PASSWORD,
            REG_PHONE, VERIFY_SMS, SET_ORG, VERIFY_PIN, SET_PIN, LOGIN);

    private final Backend b;

    Activation(Backend b) {
        this.b = b;
    }

    /** Runs an activation endpoint, or returns null when the method is none. */
    Map<String, Object> call(String method, Map<String, Object> q) {
        switch (method) {
            case "startActivation": return start(q, "StartActivation");
            case "startEmailActivation": return startEmail(q);
            case "startPinCodeResetActivation": return startReset(device(q, false), "StartActivationForPincodeReset");
            case "registerPushToken": {
                Device d = device(q, true);
                d.pushToken = str(q, "gcm");
                return state(d, null);
            }
            case "getStateOfUserData": {
                Device d = b.devices.get(deviceId(q));
                return obj("EmailaddressIsVerified", d != null && d.emailVerified,
                        "PhonenumberIsVerified", d != null && d.phoneVerified);
            }
            case "reportProblem": return report(q);
            case "forgotAuthentication": case "resetAuthentication": return forget(device(q, false));
            case "acceptTerms": return acceptTerms(q);
            case "registerPersonalData": return personalData(q);
            case "registerEmail": return registerEmail(q);
            case "verifyEmailToken": return verifyEmail(step(q, VERIFY_EMAIL), req(q, "emailtoken"));
            case "registerPassword": return password(q);
            case "registerPhoneNumber": return registerPhone(q);
            case "verifySmsToken": return verifySms(step(q, VERIFY_SMS), req(q, "smstoken"));
            case "registerOrganization": {
                Device d = step(q, SET_ORG);
                d.orgId = b.hospital((int) Backend.num(q, "organizationId")).id;
                return state(d, null);
            }
            case "verifyPinCode": return verifyPin(q);
            case "registerPinCode": return registerPin(q);
            default: return null;
        }
    }

    // ---- where a device stands ----

    String next(Device d) {
        if (d.deadlock) return DEADLOCK;
        if (d.reset) return !d.resetMailOk ? VERIFY_EMAIL : !d.resetSmsOk ? VERIFY_SMS : SET_PIN;
        if (d.userId != null) return LOGIN;
        if (d.termsId != Backend.TERMS_ID) return ACCEPT_TERMS;
        if (d.lastName == null) return PERSONAL;
        if (d.email == null || !d.emailVerified && d.mailCode == null) return REG_EMAIL;
        if (!d.emailVerified) return VERIFY_EMAIL;
        User m = d.matchedUserId == null ? null : b.users.get(d.matchedUserId);
        if (m != null && m.password != null && !d.passwordOk) return VERIFY_PASSWORD;
        if (d.phone == null || !d.phoneVerified && d.smsCode == null) return REG_PHONE;
        if (!d.phoneVerified) return VERIFY_SMS;
        if (d.orgId == null && (m == null || m.hospitalId == 0)) return SET_ORG;
        if (m != null && m.pin != null && !d.pinOk && !d.pinReset) return VERIFY_PIN;
        return SET_PIN;
    }

    private Map<String, Object> state(Device d, String info) {
        String step = next(d);
        double progress = (double) ORDER.indexOf(step) / (ORDER.size() - 1);
        Map<String, Object> r = obj("NextStepCode", step, "Progress", step.equals(DEADLOCK) ? 0.0 : progress,
                "IsSuccessful", true, "StartingCommandName", d.startCommand);
        if (d.userId != null) r.put("UserId", d.userId);
        if (info != null) r.put("Info", info);
        return r;
    }

    private static String deviceId(Map<String, Object> q) {
        String id = str(q, "deviceId");
        if ((id == null || id.isBlank()) && q.get("device") instanceof Map) id = str(map(q, "device"), "deviceId");
        if (id == null || id.isBlank()) throw new Fail(INVALID_INPUT, "deviceId ontbreekt");
        return id;
    }

    @SuppressWarnings("unchecked")
    private Device device(Map<String, Object> q, boolean create) {
        String id = deviceId(q);
        Device d = b.devices.get(id);
        if (d == null) {
            if (!create) throw new Fail(UNKNOWN_USER, "Dit apparaat is niet geactiveerd");
            d = new Device();
            d.id = id;
            b.devices.put(id, d);
        }
        if (q.get("device") instanceof Map) d.info = (Map<String, Object>) q.get("device");
        return d;
    }

    /** The device, if the call for this step may come now: the current step or one already passed. */
    private Device step(Map<String, Object> q, String step) {
        Device d = device(q, false);
        String now = next(d);
        boolean ok;
        if (d.deadlock || d.userId != null && !d.reset) ok = false;
        else if (d.reset) ok = step.equals(now);
        else ok = ORDER.indexOf(step) <= ORDER.indexOf(now);
        if (step.equals(VERIFY_EMAIL) && d.mailCode == null || step.equals(VERIFY_SMS) && d.smsCode == null) ok = false;
        if (!ok) throw new Fail(WRONG_STEP, "Deze stap past nu niet; volgende stap is " + now);
        return d;
    }

    // ---- starts ----

    private Map<String, Object> start(Map<String, Object> q, String command) {
        Device d = device(q, true);
        d.startCommand = command;
        return state(d, null);
    }

    private Map<String, Object> startEmail(Map<String, Object> q) {
        Device d = device(q, true);
        d.startCommand = "StartActivationFromEmail";
        String token = str(q, "emailStartToken");
        if (token == null || token.isBlank()) return state(d, null);
        if (d.mailCode == null || !d.mailCode.equals(token.trim())) {
            throw new Fail(MAIL_LINK_EXPIRED, "De link in de e-mail is verlopen");
        }
        return verifyEmail(d, token.trim());
    }

    private Map<String, Object> startReset(Device d, String command) {
        User u = d.userId == null ? null : b.users.get(d.userId);
        if (u == null || d.deadlock) throw new Fail(UNKNOWN_USER, "Dit apparaat is niet geactiveerd");
        d.startCommand = command;
        d.reset = true;
        d.resetMailOk = false;
        d.resetSmsOk = false;
        d.smsCode = null;
        d.mailCode = b.mailCode(u.email);
        d.mailCodeAt = System.currentTimeMillis();
        return state(d, null);
    }

    /** forgot/resetAuthentication: while verifying an existing PIN, skip it; once activated, reset the PIN. */
    private Map<String, Object> forget(Device d) {
        if (!d.reset && d.userId == null && VERIFY_PIN.equals(next(d))) {
            d.pinReset = true;
            return state(d, null);
        }
        if (d.userId != null) return startReset(d, d.startCommand);
        throw new Fail(WRONG_STEP, "Deze stap past nu niet; volgende stap is " + next(d));
    }

    // ---- steps ----

    private Map<String, Object> acceptTerms(Map<String, Object> q) {
        Device d = device(q, true);
        if (d.userId != null || d.reset || d.deadlock) throw new Fail(WRONG_STEP, "Deze stap past nu niet");
        if (Backend.num(q, "termsId") != Backend.TERMS_ID) throw new Fail(INVALID_INPUT, "Onbekende voorwaarden");
        d.termsId = Backend.TERMS_ID;
        return state(d, null);
    }

    private Map<String, Object> personalData(Map<String, Object> q) {
        Device d = step(q, PERSONAL);
        String first = Backend.name(req(q, "firstName")), last = Backend.name(req(q, "lastName"));
        d.birthDate = Backend.birthDate(req(q, "birthDate"));
        String prefix = str(q, "lastNamePrefix");
        d.prefix = prefix == null ? "" : prefix.trim();
        d.firstName = first;
        d.lastName = last;
        return state(d, null);
    }

    private Map<String, Object> registerEmail(Map<String, Object> q) {
        Device d = step(q, REG_EMAIL);
        d.email = Backend.email(req(q, "emailaddress"));
        d.emailVerified = false;
        d.matchedUserId = null;
        d.passwordOk = d.pinOk = d.pinReset = false;
        d.mailCode = b.mailCode(d.email);
        d.mailCodeAt = System.currentTimeMillis();
        return state(d, null);
    }

    private Map<String, Object> verifyEmail(Device d, String code) {
        if (System.currentTimeMillis() - d.mailCodeAt > b.settings.codeTtlMillis) {
            d.mailCode = null;
            throw new Fail(MAIL_LINK_EXPIRED, "De link in de e-mail is verlopen");
        }
        if (!code.equals(d.mailCode)) return wrongCode(d);
        d.mailCode = null;
        d.wrongCodes = 0;
        if (d.reset) {
            d.resetMailOk = true;
            sendSms(d, b.users.get(d.userId).phone);
        } else {
            d.emailVerified = true;
            User m = b.userByEmail(d.email);
            d.matchedUserId = m == null ? null : m.id;
        }
        return state(d, null);
    }

    private Map<String, Object> password(Map<String, Object> q) {
        Device d = step(q, VERIFY_PASSWORD);
        User m = b.users.get(d.matchedUserId);
        if (!m.password.equals(req(q, "password"))) throw new Fail(WRONG_PASSWORD, "Onjuist wachtwoord");
        d.passwordOk = true;
        return state(d, null);
    }

    private Map<String, Object> registerPhone(Map<String, Object> q) {
        Device d = step(q, REG_PHONE);
        d.phoneVerified = false;
        sendSms(d, Backend.phone(req(q, "phonenumber")));
        return state(d, null);
    }

    private void sendSms(Device d, String phone) {
        d.phone = phone;
        d.smsCode = b.sms(phone);
        d.smsCodeAt = System.currentTimeMillis();
    }

    private Map<String, Object> verifySms(Device d, String code) {
        if (System.currentTimeMillis() - d.smsCodeAt > b.settings.codeTtlMillis) {
            if (d.reset) sendSms(d, d.phone);
            else d.smsCode = null;
            throw new Fail(WRONG_CODE, d.reset ? "De code is verlopen; er is een nieuwe verstuurd" : "De code is verlopen");
        }
        if (!code.equals(d.smsCode)) return wrongCode(d);
        d.smsCode = null;
        d.wrongCodes = 0;
        if (d.reset) d.resetSmsOk = true;
        else d.phoneVerified = true;
        return state(d, null);
    }

    /** A wrong mail or SMS code; the fifth locks the device in DEADLOCK. */
    private Map<String, Object> wrongCode(Device d) {
        if (++d.wrongCodes >= 5) {
            d.deadlock = true;
            d.reset = false;
            return state(d, "Te vaak een onjuiste code ingevoerd. Neem contact op met uw zorginstelling.");
        }
        throw new Fail(WRONG_CODE, "Onjuiste code");
    }

    private Map<String, Object> verifyPin(Map<String, Object> q) {
        Device d = step(q, VERIFY_PIN);
        User m = b.users.get(d.matchedUserId);
        b.checkPin(m, req(q, "pincode"));
        d.pinOk = true;
        bind(d, m);
        return state(d, null);
    }

    private Map<String, Object> registerPin(Map<String, Object> q) {
        Device d = step(q, SET_PIN);
        String pin = req(q, "pincode");
        Backend.validPin(pin);
        if (d.reset) {
            User u = b.users.get(d.userId);
            u.pin = pin;
            u.wrongPins = 0;
            u.blockedUntil = 0;
            d.reset = false;
            return state(d, null);
        }
        User u = d.matchedUserId == null ? b.newUser() : b.users.get(d.matchedUserId);
        if (d.matchedUserId == null) {
            u.firstName = d.firstName;
            u.prefix = d.prefix;
            u.lastName = d.lastName;
            u.birthDate = d.birthDate;
            u.email = d.email;
        }
        u.pin = pin;
        u.wrongPins = 0;
        u.blockedUntil = 0;
        bind(d, u);
        Backend.log("USER " + u.id + " activated: " + Backend.fullName(u) + " <" + u.email + ">");
        return state(d, null);
    }

    /** Ends an activation: the device now belongs to the user. */
    private void bind(Device d, User u) {
        u.phone = d.phone;
        if (d.orgId != null) u.hospitalId = d.orgId;
        d.userId = u.id;
    }

    private Map<String, Object> report(Map<String, Object> q) {
        Map<String, Object> p = obj("name", str(q, "name"), "emailaddress", str(q, "emailaddress"),
                "phonenumber", str(q, "phonenumber"), "message", req(q, "message"), "deviceId", deviceId(q));
        b.problems.add(p);
        Backend.log("PROBLEM from " + p.get("name") + " <" + p.get("emailaddress") + "> " + p.get("phonenumber") + ": " + p.get("message"));
        return obj();
    }
}
