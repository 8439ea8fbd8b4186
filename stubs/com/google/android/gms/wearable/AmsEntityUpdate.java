// Stand-in for the Play Services type of the same name, used only as a type by AmsApi.
package com.google.android.gms.wearable;

/** An update to an entity, delivered to AmsApi.AmsListener. */
public interface AmsEntityUpdate {}
