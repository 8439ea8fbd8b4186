/*
 * Sorted set that persists itself in SharedPreferences as a single string. commit trims the set to
 * a size limit, Java-serializes it and stores the bytes as an ISO-8859-1 string under a key, and
 * fromPreferences reverses this. ISO-8859-1 maps every byte to one character and back, so the
 * serialized bytes survive the string round trip. Reading yields absent on a missing or empty
 * entry, a read or class error, a stored object of another type, or an element not of the
 * requested class.
 */
package com.google.android.libraries.cavalry.preferences;

import android.content.SharedPreferences;

import com.google.common.base.Optional;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.TreeSet;

public class SortedSetPreferences<E> extends TreeSet<E> {
    public static final Charset CHARSET = Charset.forName("ISO-8859-1");
    public static final String CHARSET_NAME = "ISO-8859-1";

    public SortedSetPreferences() { // Needed in order to create a new blank TreeSet for use in fromPreferences
        super();
    }

    public SortedSetPreferences(Collection<? extends E> collection) {
        super(collection);
    }

    @SuppressWarnings(value = "unchecked")
    public static <T> Optional<SortedSetPreferences<T>> fromPreferences(final SharedPreferences preferences, final String key, final Class<T> clazz) {
        final String dataAsStr = preferences.getString(key, "");
        if (dataAsStr.isEmpty()) {
            return Optional.absent();
        } else {
            final ByteArrayInputStream byteIn = new ByteArrayInputStream(dataAsStr.getBytes(CHARSET));
            try {
                final ObjectInputStream in = new ObjectInputStream(byteIn);
                final Object prefObj = in.readObject();
                in.close();
                if (!(prefObj instanceof SortedSetPreferences)) {
                    return Optional.absent();
                }
                // Copying into a fresh set lets each element be checked against clazz before the
                // typed result is returned.
                final SortedSetPreferences<T> set = new SortedSetPreferences<>();
                for (Object obj : ((SortedSetPreferences<?>) prefObj)) {
                    if (obj == null || clazz.isAssignableFrom(obj.getClass())) {
                        set.add(clazz.cast(obj));
                    } else {
                        return Optional.absent();
                    }
                }
                return Optional.of(set);
            } catch (IOException | ClassNotFoundException e) {
                return Optional.absent();
            }
        }
    }

    /**
     * Because the set is sorted, trimming drops the smallest elements first; with maxSize 3 and
     * elements 1 to 5, 1 and 2 are removed before serializing. Returns false if serialization
     * fails or the preference write is not committed.
     */
    public boolean commit(final SharedPreferences preferences, final String key, final int maxSize) {
        while (size() > maxSize) remove(first());
        final ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        try {
            final ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(this);
            out.close();
        } catch (IOException e) {
            return false;
        }
        final String setStr;
        try {
            setStr = byteOut.toString(CHARSET_NAME);
        } catch (UnsupportedEncodingException e) {
            return false;
        }
        final SharedPreferences.Editor prefsEdit = preferences.edit();
        return prefsEdit.putString(key, setStr).commit();
    }
}
