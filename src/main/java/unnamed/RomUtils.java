/*
 * Identifies the device's ROM family by reading system properties through an external command, and
 * keeps the outcome in three static fields. isRom runs detection on its first call and afterwards
 * only compares against the cached name. The isRomKey helpers and the getters all route through
 * isRom, and getSystemProperty is the shared reader that detection uses.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
  /**
   * These are the values detection stores in cachedRomId; two branches store 0 instead.
   */
  private static final int    ROM_ID_2        = 2;
  private static final int    ROM_ID_3        = 3;
  private static final int    ROM_ID_4        = 4;
  private static final int    ROM_ID_5        = 5;
  private static final int    ROM_ID_6        = 6;

  public static final String ROM_KEY_1 = StringDecoder.encrypt("");
  public static final String ROM_KEY_2 = StringDecoder.encrypt("");
  public static final String ROM_KEY_3 = StringDecoder.encrypt("");
  public static final String ROM_KEY_4 = StringDecoder.encrypt("");
  public static final String ROM_KEY_5 = StringDecoder.encrypt("");
  public static final String ROM_KEY_6 = StringDecoder.encrypt("");
  public static final String ROM_KEY_7 = StringDecoder.encrypt("");

  private static final String ROM_KEY_8  = StringDecoder.encrypt("");
  private static final String ROM_KEY_9  = StringDecoder.encrypt("");
  private static final String ROM_KEY_10 = StringDecoder.encrypt("");
  private static final String ROM_KEY_11 = StringDecoder.encrypt("");
  private static final String ROM_KEY_12 = StringDecoder.encrypt("");

  /**
   * Unset until detection runs; a non-null cachedRomName marks detection as done.
   */
  private static int    cachedRomId;
  private static String cachedRomName;
  private static String cachedPropValue;

  // Detects the ROM once and caches its name, id and property value.
  public static boolean isRom(String romName) {
    if (cachedRomName != null) {
      return cachedRomName.equals(romName);
    }
    // Properties are tried in a fixed order and the first non-empty one wins, so ROM_KEY_12 is
    // checked before ROM_KEY_11. Each attempt also overwrites cachedPropValue.
    if (!TextUtils.isEmpty(cachedPropValue = RomUtils.getSystemProperty(ROM_KEY_8))) {
      cachedRomId = ROM_ID_2;
      cachedRomName = ROM_KEY_1;
    } else if (!TextUtils.isEmpty(cachedPropValue = RomUtils.getSystemProperty(ROM_KEY_9))) {
      cachedRomId = ROM_ID_3;
      cachedRomName = ROM_KEY_2;
    } else if (!TextUtils.isEmpty(cachedPropValue = RomUtils.getSystemProperty(ROM_KEY_10))) {
      cachedRomId = ROM_ID_5;
      cachedRomName = ROM_KEY_4;
    } else if (!TextUtils.isEmpty(cachedPropValue = RomUtils.getSystemProperty(ROM_KEY_12))) {
      cachedRomId = ROM_ID_6;
      cachedRomName = ROM_KEY_6;
    } else if (!TextUtils.isEmpty(cachedPropValue = RomUtils.getSystemProperty(ROM_KEY_11))) {
      cachedRomId = 0;
      cachedRomName = ROM_KEY_5;
    } else if ((cachedPropValue = Build.DISPLAY).toUpperCase().contains(ROM_KEY_3)) {
      cachedRomId = ROM_ID_4;
      cachedRomName = ROM_KEY_3;
    } else {
      // Final fallback: the name becomes the uppercased manufacturer, and the property becomes a
      // decoded constant.
      cachedRomId = 0;
      cachedPropValue = StringDecoder.encrypt("");
      cachedRomName = Build.MANUFACTURER.toUpperCase();
    }

    return cachedRomName.equals(romName);
  }

  public static boolean isRomKey11() {
    return isRom(ROM_KEY_5);
  }

  public static boolean isRomKey6OrDefault() {
    return isRom(ROM_KEY_7) || isRom(StringDecoder.encrypt(""));
  }

  public static boolean isRomKey6() {
    return isRom(ROM_KEY_6);
  }

  public static boolean isRomKey10() {
    return isRom(ROM_KEY_4);
  }

  /**
   * Runs a command made of a decoded prefix followed by key and returns the first line of its
   * output. It returns null if the output is empty or an IOException occurs, and the reader is
   * closed on both paths.
   */
  public static String getSystemProperty(String key) {
    String value = null;
    BufferedReader reader=null;
    try {
      reader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec(StringDecoder.encrypt("") + key).getInputStream()), 1024);
      value = reader.readLine();
      reader.close();
    } catch (IOException e) {
      if (reader!=null){
        try {
          reader.close();
        } catch (IOException ex) {
          ex.printStackTrace();
        }
      }
      return null;
    }finally {
      if (reader!=null){
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return value;
  }

  public static boolean isRomKey2() {
    return isRom(ROM_KEY_2);
  }

  public static String getRomName() {
    // Any argument works here, because the call only forces detection to fill the cache.
    if (cachedRomName == null) {
      isRom("");
    }
    return cachedRomName;
  }

  public static int getRomId() {
    // When detection stored id 0, this calls isRom again each time, but isRom then returns early
    // from the cache.
    if (cachedRomId == 0) {
      isRom("");
    }
    return cachedRomId;
  }

  public static String getRomProperty() {
    if (cachedPropValue == null) {
      isRom("");
    }
    return cachedPropValue;
  }

  public static boolean isRomKey3() {
    return isRom(ROM_KEY_3);
  }

   public static boolean isRomKey1() {
    return isRom(ROM_KEY_1);
  }

}
