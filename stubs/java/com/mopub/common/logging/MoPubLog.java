// Stand-in for the MoPub SDK (not served): the log settings.
package com.mopub.common.logging;

public class MoPubLog {
    /**
     * Only INFO here; the SDK's enum has more levels.
     */
    public enum LogLevel {
        INFO
    }
}
