/*
 * Fetches a URL with the platform HttpURLConnection as the other zzwj implementation. zzhR opens a
 * connection with 20-second timeouts, keeps it in a field and returns its input stream on status
 * 200. close later disconnects that stored connection.
 */
package com.google.android.gms.internal;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class zzwi
        implements zzwj
{
    private HttpURLConnection zzbHb;

    /**
     * A 404 throws FileNotFoundException. Any other code besides 200 throws an IOException that
     * carries the code in its message.
     */
    private InputStream zzd(HttpURLConnection httpURLConnection)
            throws IOException
    {
        int responseCode = httpURLConnection.getResponseCode();
        if (responseCode == 200)
        {
            return httpURLConnection.getInputStream();
        }
        String label = "Bad response: " + responseCode;
        if (responseCode == 404) {
            throw new FileNotFoundException(label);
        }
        throw new IOException(label);
    }

    private void zze(HttpURLConnection httpConnection)
    {
        if (httpConnection != null) {
            httpConnection.disconnect();
        }
    }

    @Override
    public void close()
    {
        zze(this.zzbHb);
    }

    @Override
    public InputStream zzhR(String url)
            throws IOException
    {
        // The connection is stored before the status check, so close can still disconnect it when
        // zzd throws.
        this.zzbHb = zzhS(url);
        return zzd(this.zzbHb);
    }

    HttpURLConnection zzhS(String url)
            throws IOException
    {
        HttpURLConnection httpConnection = (HttpURLConnection)new URL(url).openConnection();
        httpConnection.setReadTimeout(20000);
        httpConnection.setConnectTimeout(20000);
        return httpConnection;
    }
}
