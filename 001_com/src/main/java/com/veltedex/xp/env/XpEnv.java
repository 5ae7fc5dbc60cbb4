/*
 * Describes the running environment; implementers must supply only getOriApplicationInfo, since
 * every other method has a default.
 */
package com.veltedex.xp.env;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public interface XpEnv {

    ApplicationInfo getOriApplicationInfo();

    default void setVersion(Object version) {
    }

    default String getTureInstallPath() {
        return "";
    }

    default String getConfig() {
        return "";
    }

    default Context getAppContext() {
        // The default returns null, so callers must check before using the context.
        return null;
    }

}
