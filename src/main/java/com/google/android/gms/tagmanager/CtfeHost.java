/*
 * Holds the CTFE server address, starting from a fixed default, and logs every change made through
 * the setter.
 */
package com.google.android.gms.tagmanager;

class CtfeHost {
    private String ctfeServerAddress = "https://www.googletagmanager.com";

    public CtfeHost() {
    }

    public String getCtfeServerAddress() {
        return this.ctfeServerAddress;
    }

    public void setCtfeServerAddress(String newCtfeAddress) {
        this.ctfeServerAddress = newCtfeAddress;
        Log.i("The Ctfe server endpoint was changed to: " + newCtfeAddress);
    }
}
