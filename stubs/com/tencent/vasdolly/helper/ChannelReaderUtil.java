// Stand-in for com.tencent.vasdolly.helper.ChannelReaderUtil (VasDolly channel reader, not served): VasDolly
// writes the channel into the APK's signing block; this reads the installed APK's V1 channel file
// META-INF/vasdollychannel_* entry name suffix, or gives null when the APK carries none.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelReaderUtil {
    private static final String PREFIX = "META-INF/vasdollychannel_";

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(PREFIX)) {
                    return name.substring(PREFIX.length());
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
