/*
 * Declares thirty-two long settings and three String settings as plain abstract getters with no
 * defaults, so an implementation such as FlagConfigProvider must answer each one.
 */
package unnamed;

/**
 * The measurement settings that FlagProvider reads.
 */
public interface FlagConfig {
    long getFlagLa();

    long getFlagLb();

    long getFlagLc();

    long getFlagLd();

    long getFlagLe();

    long getFlagLf();

    long getFlagLg();

    long getFlagLh();

    long getFlagLj();

    long getFlagLl();

    long getFlagLm();

    long getFlagLn();

    long getFlagLq();

    long getFlagLr();

    long getFlagLs();

    long getFlagLt();

    long getFlagLu();

    long getFlagLv();

    long getFlagLw();

    long getFlagLx();

    long getFlagLy();

    long getFlagLz();

    long getFlagUA();

    long getFlagUB();

    long getFlagUC();

    long getFlagUD();

    long getFlagUE();

    long getFlagUF();

    long getFlagUG();

    long getFlagUH();

    long getFlagUI();

    long getFlagUJ();

    /**
     * Unlike the long getters, these can return null unless an implementation rules it out.
     */
    String getStringFlagI();

    String getStringFlagO();

    String getStringFlagP();
}
