/*
 * Answers every FlagConfig getter with a constant: each long setting gives 0L and each String
 * setting an empty string. It keeps no state, so all instances give the same answers and the
 * getters can be called in any order, any number of times.
 */
package unnamed;

/**
 * The measurement settings at their defaults: 0 and empty.
 */
public final class FlagConfigProvider implements FlagConfig {
    /**
     * Every long getter has this same body, so a reader cannot tell this default 0L from a setting
     * set to zero.
     */
    @Override
    public long getFlagLa() {
        return 0L;
    }

    @Override
    public long getFlagLb() {
        return 0L;
    }

    @Override
    public long getFlagLc() {
        return 0L;
    }

    @Override
    public long getFlagLd() {
        return 0L;
    }

    @Override
    public long getFlagLe() {
        return 0L;
    }

    @Override
    public long getFlagLf() {
        return 0L;
    }

    @Override
    public long getFlagLg() {
        return 0L;
    }

    @Override
    public long getFlagLh() {
        return 0L;
    }

    @Override
    public long getFlagLj() {
        return 0L;
    }

    @Override
    public long getFlagLl() {
        return 0L;
    }

    @Override
    public long getFlagLm() {
        return 0L;
    }

    @Override
    public long getFlagLn() {
        return 0L;
    }

    @Override
    public long getFlagLq() {
        return 0L;
    }

    @Override
    public long getFlagLr() {
        return 0L;
    }

    @Override
    public long getFlagLs() {
        return 0L;
    }

    @Override
    public long getFlagLt() {
        return 0L;
    }

    @Override
    public long getFlagLu() {
        return 0L;
    }

    @Override
    public long getFlagLv() {
        return 0L;
    }

    @Override
    public long getFlagLw() {
        return 0L;
    }

    @Override
    public long getFlagLx() {
        return 0L;
    }

    @Override
    public long getFlagLy() {
        return 0L;
    }

    @Override
    public long getFlagLz() {
        return 0L;
    }

    /**
     * The UA to UJ getters follow the same rule as the L getters above: 0L each.
     */
    @Override
    public long getFlagUA() {
        return 0L;
    }

    @Override
    public long getFlagUB() {
        return 0L;
    }

    @Override
    public long getFlagUC() {
        return 0L;
    }

    @Override
    public long getFlagUD() {
        return 0L;
    }

    @Override
    public long getFlagUE() {
        return 0L;
    }

    @Override
    public long getFlagUF() {
        return 0L;
    }

    @Override
    public long getFlagUG() {
        return 0L;
    }

    @Override
    public long getFlagUH() {
        return 0L;
    }

    @Override
    public long getFlagUI() {
        return 0L;
    }

    @Override
    public long getFlagUJ() {
        return 0L;
    }

    /**
     * The String getters give an empty string, not null, so a caller may call String methods on
     * the result without a null check.
     */
    @Override
    public String getStringFlagI() {
        return "";
    }

    @Override
    public String getStringFlagO() {
        return "";
    }

    @Override
    public String getStringFlagP() {
        // A change to one default touches only its own getter; no other getter derives from it.
        return "";
    }
}
