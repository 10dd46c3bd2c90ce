/*
 * Holds layout resource ids as static int fields. The lettered fields are fixed literal values,
 * while the named fields copy ids from the generated R.layout class when LayoutIds is initialized.
 * No field is final, so any code can reassign one.
 */
package unnamed;

import nl.melleRa.R;

public abstract class LayoutIds {
    /**
     * These literals keep their written values even if the generated resource ids change in
     * another build.
     */
    public static int layoutIdA = 0x7f0d0034;
    public static int layoutIdB = 0x7f0d0035;
    public static int layoutIdC = 0x7f0d0036;
    public static int layoutIdD = 0x7f0d0037;
    public static int layoutIdE = 0x7f0d0040;
    public static int layoutIdF = 0x7f0d0041;
    public static int layoutIdG = 0x7f0d0042;
    public static int layoutIdH = 0x7f0d009f;
    public static int layoutIdI = 0x7f0d00a0;
    public static int layoutIdJ = 0x7f0d00a1;
    public static int layoutIdK = 0x7f0d00a3;
    public static int layoutIdL = 0x7f0d00a4;
    public static int layoutIdM = 0x7f0d00a5;
    public static int layoutIdN = 0x7f0d00ae;
    public static int layoutIdO = 0x7f0d00af;
    public static int layoutIdP = 0x7f0d00b0;
    public static int layoutIdQ = 0x7f0d00b2;
    public static int layoutIdR = 0x7f0d00b4;
    public static int layoutIdS = 0x7f0d00b7;
    public static int layoutIdT = 0x7f0d00b8;
    public static int layoutIdU = 0x7f0d00b9;
    public static int layoutIdV = 0x7f0d00ba;
    public static int layoutIdW = 0x7f0d00bd;
    public static int layoutIdX = 0x7f0d00be;
    public static int layoutIdY = 0x7f0d00c4;
    /**
     * Unlike the lettered fields, this value and the ones below are read from R.layout, so they
     * always match the ids generated for the current build.
     */
    public static int image_and_text_item = R.layout.image_and_text_item;

    // The app's layout ids under another name.
    public static int download_attachment = R.layout.activity_download_attachment;
    public static int media = R.layout.activity_media;
    public static int activity_pdf = R.layout.activity_pdf;
    public static int activity_camera = R.layout.activity_camera;
}
