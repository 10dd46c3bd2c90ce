package unnamed;

/**
 * The standard queries of a date: chronology (a), local date (b), offset (c), zone id (d), precision (e), zone (f) and local time (g).
 */
public final class TemporalQueries {
    private static final QuerySpec CHRONOLOGY = new QuerySpec() {
    };
    private static final QuerySpec LOCAL_DATE = new QuerySpec() {
    };
    private static final QuerySpec OFFSET = new QuerySpec() {
    };
    private static final QuerySpec ZONE_ID = new QuerySpec() {
    };
    private static final QuerySpec PRECISION = new QuerySpec() {
    };
    private static final QuerySpec ZONE = new QuerySpec() {
    };
    private static final QuerySpec LOCAL_TIME = new QuerySpec() {
    };

    private TemporalQueries() {
    }

    public static QuerySpec a() {
        return CHRONOLOGY;
    }

    public static QuerySpec b() {
        return LOCAL_DATE;
    }

    public static QuerySpec c() {
        return OFFSET;
    }

    public static QuerySpec d() {
        return ZONE_ID;
    }

    public static QuerySpec e() {
        return PRECISION;
    }

    public static QuerySpec f() {
        return ZONE;
    }

    public static QuerySpec g() {
        return LOCAL_TIME;
    }
}
