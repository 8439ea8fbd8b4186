/*
 * Fetches a URL over HTTP with the Apache HttpClient as one zzwj implementation. zzhR builds a
 * fresh client with 20-second timeouts, runs a GET and returns the body stream on status 200,
 * while any other status becomes an exception. The client is kept in a field so that close can
 * later shut down its connection manager.
 */
package com.google.android.gms.internal;

import com.google.android.gms.tagmanager.internal.alpha.zzg;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

class zzwh
        implements zzwj
{
    private HttpClient zzaC;

    /**
     * A 404 becomes FileNotFoundException so callers can tell a missing resource from other
     * failures. A 500, for example, gives a plain IOException with the message "Bad response:
     * 500".
     */
    private InputStream zza(HttpClient httpClient, HttpResponse response)
            throws IOException
    {
        int StatusCode = response.getStatusLine().getStatusCode();
        if (StatusCode == 200)
        {
            zzg.v("Success response");
            return response.getEntity().getContent();
        }
        String label = "Bad response: " + StatusCode;
        if (StatusCode == 404) {
            throw new FileNotFoundException(label);
        }
        throw new IOException(label);
    }

    private void zza(HttpClient httpClient)
    {
        // The null checks make close do nothing when it is called before zzhR has created a
        // client.
        if ((httpClient != null) && (httpClient.getConnectionManager() != null)) {
            httpClient.getConnectionManager().shutdown();
        }
    }

    @Override
    public void close()
    {
        zza(this.zzaC);
    }

    HttpClient zzGJ()
    {
        BasicHttpParams httpParameters = new BasicHttpParams();
        // Both values are in milliseconds, so 20000 allows 20 seconds for connecting and 20
        // seconds for each wait on the socket.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
        HttpConnectionParams.setSoTimeout(httpParameters, 20000);
        return new DefaultHttpClient(httpParameters);
    }

    @Override
    public InputStream zzhR(String url)
            throws IOException
    {
        // Each call replaces the stored client, so close shuts down only the most recent one.
        this.zzaC = zzGJ();
        HttpResponse response = this.zzaC.execute(new HttpGet(url));
        return zza(this.zzaC, response);
    }
}
