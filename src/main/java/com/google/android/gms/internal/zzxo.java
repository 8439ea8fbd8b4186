/*
 * Fetches a URL with an Apache HttpClient and returns the body stream of a 200 response. zzhR
 * builds a new client with 20-second connect and socket timeouts, stores it in zzaC, runs a GET
 * and passes the response to the status check. close shuts down that stored client's connection
 * manager, so the stream should be read before close is called.
 */
package com.google.android.gms.internal;

import com.google.android.gms.tagmanager.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

class zzxo implements zzxq {
    /**
     * Client from the latest zzhR call; null until the first call, and replaced by each later
     * call.
     */
    private HttpClient zzaC;

    private InputStream zza(HttpClient httpClient, HttpResponse httpResponse) throws IOException {
        StatusLine statusLine = httpResponse.getStatusLine();
        int statusCode = statusLine.getStatusCode();
        if (statusCode == 200) {
            Log.v("Success response");
            return httpResponse.getEntity().getContent();
        }
        String str = "Bad response: " + statusCode;
        // A 404 gets FileNotFoundException, which is a subclass of IOException, and any other
        // non-200 code gets a plain IOException; for example, a 500 gives "Bad response: 500".
        if (statusCode == 404) {
            throw new FileNotFoundException(str);
        }
        throw new IOException(str);
    }

    private void zza(HttpClient httpClient) {
        if (httpClient != null && httpClient.getConnectionManager() != null) {
            httpClient.getConnectionManager().shutdown();
        }
    }

    @Override
    public void close() {
        zza(this.zzaC);
    }

    HttpClient zzGJ() {
        HttpParams basicHttpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(basicHttpParams, 20000);
        HttpConnectionParams.setSoTimeout(basicHttpParams, 20000);
        return new DefaultHttpClient(basicHttpParams);
    }

    @Override
    public InputStream zzhR(String str) throws IOException {
        this.zzaC = zzGJ();
        HttpResponse httpResponse = this.zzaC.execute(new HttpGet(str));
        return zza(this.zzaC, httpResponse);
    }
}
