/*
 * Holds one public string key constant and no other members.
 */
package com.google.android.gms.tagmanager.internal.alpha;

public final class Constants {
    public static final  String SYMBOL_TABLE_KEY_CURRENT_EVENT = "gtm.globals.eventName";
}
