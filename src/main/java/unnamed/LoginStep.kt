package unnamed

/**
 * systemNameValue is the name fromSystemName matches on, and it may differ from the constant:
 * FINISHED is "login" and SELECT_ORGANIZATION is "setorganization". Each value must stay unique,
 * or lookups return the first match by declaration order.
 */
enum class LoginStep(val systemNameValue: String, private val description: String) {
    /**
     * Geef gebruiksvoorwaarden weer en vraag gebruiker deze te accepteren.
     */
    ACCEPT_TERMS("acceptterms", "Geef gebruiksvoorwaarden weer en vraag gebruiker deze te accepteren."),

    /**
     * Tja hier komen ze niet meer uit.
     */
    DEADLOCK("deadlock", "Tja hier komen ze niet meer uit"),

    /**
     * Laatste stap.
     */
    FINISHED("login", "Laatste stap"),

    /**
     * Gebruiker moet persoonlijke gegevens invullen.
     */
    GET_PERSONAL_DATA("setpersonaldata", "Vraag gebruiker om persoonlijke informatie: voornaam, achternaam, tussenvoegsel, geboortedatum"),

    /**
     * Eerste stap.
     */
    LOADING("loading", "Eerste stap"),

    /**
     * Vraag gebruiker om emailadres.
     */
    REGISTER_EMAIL_ADDRESS("registeremailaddress", "Vraag gebruiker om emailadres"),

    /**
     * Vraag gebruiker om telefoonnummer.
     */
    REGISTER_PHONE_NUMBER("registerphonenumber", "Vraag gebruiker om telefoonnummer"),

    /**
     * Meld een probleem.
     */
    REPORT_PROBLEM("reportproblem", "Meld een probleem"),

    /**
     * Selecteer zorgorganisatie.
     */
    SELECT_ORGANIZATION("setorganization", "Vraag gebruiker om zorgorganisatie te selecteren"),

    /**
     * Gebruiker moet pincode invullen.
     */
    SET_PIN_CODE("setpincode", "Vraag gebruiker om pincode in te voeren"),

    /**
     * Geef gebruiksvoorwaarden weer.
     */
    SHOW_TERMS("showterms", "Geef gebruiksvoorwaarden weer"),

    /**
     * Start proces vanuit een email link.
     * Deze stap wordt nooit vanuit de API gegeven als next-step.
     */
    START_FROM_EMAIL("startfromemaillink", "Start proces vanuit een email link. Deze stap wordt nooit vanuit de API gegeven als next-step."),

    /**
     * Start proces vanuit een sms link.
     * Deze stap wordt nooit vanuit de API gegeven als next-step.
     */
    START_FROM_SMS("startfromsmslink", "Start proces vanuit een sms link. Deze stap wordt nooit vanuit de API gegeven als next-step."),

    /**
     * De gebruiker moet inloggen in een externe inlog pagina.
     */
    TOKEN("token", "De gebruiker moet inloggen in een externe inlog pagina"),

    /**
     * Nieuwe stap die nog niet gedefinieerd is voor deze gebruiker.
     */
    UNKNOWN("unknown", "Nieuwe stap die nog niet gedefinieerd is voor deze gebruiker"),

    /**
     * De gebruiker moet zijn emailadres invullen ter verificatie.
     */
    VERIFY_EMAIL_ADDRESS("verifyemailaddress", "De gebruiker moet zijn emailadres invullen ter verificatie."),

    /**
     * Gebruiker is een web gebruiker en die kan nu ook inloggen.
     */
    VERIFY_EMAIL_PASSWORD("verifypassword", "Gebruiker is een web gebruiker en die kan nu ook inloggen."),

    /**
     * Er is een email token gestuurd naar gebruiker, dat moet worden ingevuld.
     */
    VERIFY_EMAIL_TOKEN("verifyemailtoken", "Er is een email token gestuurd naar gebruiker, dat moet worden ingevuld."),

    /**
     * Gebruiker moet pincode bevestigen.
     */
    VERIFY_PIN_CODE("verifypincode", "Vraag gebruiker om pincode te bevestigen"),

    /**
     * Er is een sms token gestuurd naar gebruiker, dat moet worden ingevuld.
     */
    VERIFY_SMS_TOKEN("verifysmstoken", "Er is een sms token gestuurd naar gebruiker, dat moet worden ingevuld.");

    companion object {
        /**
         * Exact, case-sensitive match, so "Login" or an empty string gives null. Unmatched names
         * are not turned into UNKNOWN here, so callers must handle null. values() copies the array
         * on every call.
         */
        fun fromSystemName(systemName: String): LoginStep? = LoginStep.values()
            .find { it.systemNameValue == systemName }
    }
}
