/*
 * Contract for fetching a URL as an InputStream and later releasing the connection behind it.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.io.InputStream;

public abstract interface zzwj
{
    public abstract void close();

    public abstract InputStream zzhR(String url)
            throws IOException;
}
