// Stand-in for the Play Services client settings handed to each API client when it is built.
package com.google.android.gms.common.internal;

/** Settings a GoogleApiClient hands to the clients it builds (the app sets none). */
public final class ClientSettings {}
