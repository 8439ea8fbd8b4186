/*
 * Fetches a URL through HttpURLConnection with 20-second read and connect timeouts and returns the
 * body stream for a 200 response. zzhR opens the connection, keeps it in zzbHb and checks the
 * status. close disconnects that stored connection, so the stream should be consumed first.
 */
package com.google.android.gms.internal;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class zzxp implements zzxq {
    private HttpURLConnection zzbHb;

    private InputStream zzd(HttpURLConnection httpURLConnection) throws IOException {
        // getResponseCode sends the request if it has not been sent yet; 404 maps to
        // FileNotFoundException and other non-200 codes to IOException.
        int responseCode = httpURLConnection.getResponseCode();
        if (responseCode == 200) {
            return httpURLConnection.getInputStream();
        }
        String str = "Bad response: " + responseCode;
        if (responseCode == 404) {
            throw new FileNotFoundException(str);
        }
        throw new IOException(str);
    }

    private void zze(HttpURLConnection httpURLConnection) {
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
    }

    @Override
    public void close() {
        zze(this.zzbHb);
    }

    @Override
    public InputStream zzhR(String str) throws IOException {
        this.zzbHb = zzhS(str);
        return zzd(this.zzbHb);
    }

    HttpURLConnection zzhS(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        httpURLConnection.setReadTimeout(20000);
        httpURLConnection.setConnectTimeout(20000);
        return httpURLConnection;
    }
}
