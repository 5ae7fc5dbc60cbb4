/*
 * Keeps the current XpEnv in a static field that any code may assign; getEnv returns that field as
 * it is.
 */
package com.veltedex.xp.env;

import androidx.annotation.Nullable;

import de.robv.android.xposed.callbacks._u6dfu6e7u6e1u6e7u6e4;

/**
 * Holds the current {@link XpEnv}.
 */
public final class QXpManager {

    public static XpEnv env;

    public QXpManager() {
        if (_u6dfu6e7u6e1u6e7u6e4._۟ۢۡۧۦ() >= 0) {
            String s = _u6dfu6e7u6e1u6e7u6e4._۟ۥۦۤ۠("VnhnMu0");
            System.out.println(s);
        }
    }

    @Nullable
    public static XpEnv getEnv() {
        // Returns null until some caller has assigned env.
        return env;
    }
}
