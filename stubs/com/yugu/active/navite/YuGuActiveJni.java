// Stand-in for com.yugu.active.navite.YuGuActiveJni (YuGu keep-alive SDK's native calls; the native library
// can't load on the JVM): the permissions a keep-alive service needs (gddp) and those it asks for on top (ghdp).
package com.yugu.active.navite;

import android.Manifest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class YuGuActiveJni {
    private YuGuActiveJni() {
    }

    public static List<String> gddp() {
        return new ArrayList<>(Arrays.asList(
                Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.RECEIVE_BOOT_COMPLETED));
    }

    public static List<String> ghdp() {
        return new ArrayList<>(Arrays.asList(
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS));
    }
}
