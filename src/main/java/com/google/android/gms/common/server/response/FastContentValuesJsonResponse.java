/*
 * Keeps a response's field values in one ContentValues map keyed by field name. Every setter
 * writes into that map, and getValueObject and isPrimitiveFieldSet read back from it. The class is
 * abstract, so a subclass is needed to use it.
 */
package com.google.android.gms.common.server.response;

import android.content.ContentValues;

public abstract class FastContentValuesJsonResponse extends com.google.android.gms.common.server.response.FastJsonResponse {
    /**
     * Backing store for all field values; a field counts as set once its name is a key here.
     */
    private final ContentValues zzapY;

    public FastContentValuesJsonResponse() {
        super();
        this.zzapY = new ContentValues();
    }

    public FastContentValuesJsonResponse(ContentValues values) {
        super();
        // The given map is kept by reference and not copied, so changes made through it and
        // through the setters are seen by both.
        this.zzapY = values;
    }

    @Override
    protected Object getValueObject(String fieldName) {
        // Returns null for a name that was never set, since ContentValues.get gives null for a
        // missing key.
        return this.zzapY.get(fieldName);
    }

    /**
     * Returns the live backing map, so a caller that changes it changes this response too.
     */
    public ContentValues getValues() {
        return this.zzapY;
    }

    @Override
    protected boolean isPrimitiveFieldSet(String fieldName) {
        return this.zzapY.containsKey(fieldName);
    }

    @Override
    protected void setBoolean(String fieldName, boolean value) {
        // Each setter boxes its value and overwrites any earlier value stored under the same name.
        this.zzapY.put(fieldName, Boolean.valueOf(value));
    }

    @Override
    protected void setDecodedBytes(String fieldName, byte[] encodedBytes) {
        // The bytes are stored under the name exactly as given, with no conversion here.
        this.zzapY.put(fieldName, encodedBytes);
    }

    @Override
    protected void setDouble(String fieldName, double value) {
        this.zzapY.put(fieldName, Double.valueOf(value));
    }

    @Override
    protected void setFloat(String fieldName, float value) {
        this.zzapY.put(fieldName, Float.valueOf(value));
    }

    @Override
    protected void setInteger(String fieldName, int value) {
        this.zzapY.put(fieldName, Integer.valueOf(value));
    }

    @Override
    protected void setLong(String fieldName, long value) {
        this.zzapY.put(fieldName, Long.valueOf(value));
    }

    @Override
    protected void setString(String fieldName, String value) {
        this.zzapY.put(fieldName, value);
    }
}
