/*
 * Detects which vendor Android build the device runs and caches the answer in two static fields.
 * On its first call, isRom reads system properties through the getprop shell command in a fixed
 * order. It then falls back to Build.DISPLAY and finally to Build.MANUFACTURER. Later calls only
 * compare against the cached type. getRomType and getRomVersion start that detection if it has not
 * yet run, and the isXxx methods are single comparisons on top of it.
 */
package io.orange.exchange.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class RomUtils {

    private static final String romTag = "Rom";

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_QIKU = "QIKU";

    private static final String PROP_MIUI_VERSION = "ro.miui.ui.version.name";
    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    private static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    private static final String PROP_VIVO_VERSION = "ro.vivo.os.version";

    /**
     * Both stay null until isRom first runs; once romType is set, no property is read again.
     */
    private static String romVersion;
    private static String romType;

    public static boolean isRom(String rom) {

        if (romType != null) {
            return romType.equals(rom);
        }

        // The first non-empty property wins, so a device reporting both the MIUI and the EMUI
        // property is classed as MIUI.
        romVersion = getProp(PROP_MIUI_VERSION);
        if (!TextUtils.isEmpty(romVersion)) {
            romType = ROM_MIUI;
        } else {
            romVersion = getProp(PROP_EMUI_VERSION);
            if (!TextUtils.isEmpty(romVersion)) {
                romType = ROM_EMUI;
            } else {
                romVersion = getProp(PROP_OPPO_VERSION);
                if (!TextUtils.isEmpty(romVersion)) {
                    romType = ROM_OPPO;
                } else {
                    romVersion = getProp(PROP_VIVO_VERSION);
                    if (!TextUtils.isEmpty(romVersion)) {
                        romType = ROM_VIVO;
                    } else {
                        romVersion = getProp(PROP_SMARTISAN_VERSION);
                        if (!TextUtils.isEmpty(romVersion)) {
                            romType = ROM_SMARTISAN;
                        } else {
                            // Flyme has no property probe; it is recognised by its name in
                            // Build.DISPLAY, compared in upper case.
                            romVersion = Build.DISPLAY;
                            if (romVersion.toUpperCase(Locale.ROOT).contains(ROM_FLYME)) {
                                romType = ROM_FLYME;
                            } else {
                                romVersion = Build.UNKNOWN;
                                // The fallback type is the upper-cased manufacturer, so a
                                // manufacturer of "qiku" gives "QIKU". isQiku can only match
                                // through this path, since no probe sets QIKU or "360".
                                romType = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
                            }
                        }
                    }
                }
            }
        }
        // The comparison is case-sensitive, so callers must pass upper-case names such as the ROM_
        // constants.
        return romType.equals(rom);
    }

    public static String getRomType(){

        if(RomUtils.romType == null){
            // Passing "" runs detection only for its effect on the cached fields; the boolean
            // result is ignored.
            isRom("");
        }

        return romType;
    }

    public static String getProp(String name) {
        String line;
        BufferedReader input = null;
        try {
            // Runs the shell command and reads only the first output line. An empty line or null
            // (no output) counts as not found in isRom.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            new StringBuilder().append("Unable to read prop ").append(name);
            // An I/O failure returns null, which isRom treats like an absent property.
            return null;
        } finally {
            // The reader may already be closed above; closing it a second time has no effect.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    public static String getRomVersion() {
        if (romVersion == null) {
            isRom("");
        }
        return romVersion;
    }

    public static boolean isQiku()  {
        return isRom(ROM_QIKU) ||  isRom("360");
    }

    public static boolean isEmui() {
        return isRom(ROM_EMUI);
    }

    public static boolean isFlyme() {
        return isRom(ROM_FLYME);
    }

    public static boolean isMiui() {
        return isRom(ROM_MIUI);
    }

    public static boolean isOppo() {
        return isRom(ROM_OPPO);
    }

    public static boolean isSmartisan() {
        return isRom(ROM_SMARTISAN);
    }

    public static boolean isVivo() {
        return isRom(ROM_VIVO);
    }

}
