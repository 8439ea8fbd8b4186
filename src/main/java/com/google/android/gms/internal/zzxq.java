/*
 * Opens a URL as an input stream; close releases the underlying connection.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.io.InputStream;

public interface zzxq {
    void close();

    InputStream zzhR(String str) throws IOException;
}
