/*
 * An IOException that carries two int codes alongside its message, a close reason and an
 * application-specific error code, both fixed at construction and read back through getters.
 */
package com.google.android.gms.wearable;

import java.io.IOException;

public class ChannelIOException extends IOException {
    private final int appSpecificErrorCode;
    private final int closeReason;

    public ChannelIOException(String message, int closeReason, int appSpecificErrorCode) {
        super(message);
        this.closeReason = closeReason;
        this.appSpecificErrorCode = appSpecificErrorCode;
    }

    public int getAppSpecificErrorCode() {
        return this.appSpecificErrorCode;
    }

    public int getCloseReason() {
        return this.closeReason;
    }
}
