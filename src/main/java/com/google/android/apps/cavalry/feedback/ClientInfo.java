package com.google.android.apps.cavalry.feedback;

import android.util.Log;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import velrario.app_assist.nano.RecommendApi;

import java.io.IOException;
import java.io.Serializable;

/**
 * ClientInfo class. Information about the client sent to the server in a protobuffer.
 */
public class ClientInfo implements Serializable {
    private static final String LOG_TAG = ClientInfo.class.getSimpleName();

    int osType;
    String osVersion;
    int frontendType;
    String locale;

    /**
     * Constructor. Creates an object and fills in fields from parameters.
     *
     * @param osType
     *     operating system type.
     * @param osVersion
     *     operating system version.
     * @param frontendType
     *     the frontend type.
     * @param locale
     *     the client locale.
     */
    public ClientInfo(
            int osType,
            String osVersion,
            int frontendType,
            String locale) {
        this.osType = osType;
        // Null strings are stored as empty, so the proto fields set in getClientInfo are never
        // null.
        this.osVersion = Strings.nullToEmpty(osVersion);
        this.frontendType = frontendType;
        this.locale = Strings.nullToEmpty(locale);
    }

    /**
     * Generate a ClientInfo proto.
     *
     * @return a ClientInfo object
     */
    public RecommendApi.ClientInfo getClientInfo() {
        // A new proto is built on every call. The strings are shared with this object, but strings
        // are immutable.
        RecommendApi.ClientInfo ret = new RecommendApi.ClientInfo();

        ret.osType = osType;
        ret.osVersion = osVersion;
        ret.frontendType = frontendType;
        ret.locale = locale;

        return ret;
    }

    /**
     * Returns client info proto as a byte array.
     *
     * @return proto as byte array, or null if there was an error
     *      writing to the buffer.
     */
    public byte[] toProtoBytes() {
        RecommendApi.ClientInfo proto = getClientInfo();
        // The buffer is sized exactly to the serialized size, so a successful writeTo fills it
        // completely.
        byte[] bytes = new byte[proto.getSerializedSize()];
        CodedOutputByteBufferNano byteBuffer = CodedOutputByteBufferNano.newInstance(bytes);

        try {
            proto.writeTo(byteBuffer);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not write proto to buffer", e);
            // A failed write returns null instead of a partly written array, so callers must check
            // for null.
            bytes = null;
        }

        return bytes;
    }

    /**
     * Converts a serialized proto byte array into a ClientInfo object.
     *
     * @param buf
     *     the serialized proto byte array.
     * @return a populated ClientInfo object.
     *
     * @throws InvalidProtocolBufferNanoException
     *      if the byte array cannot be parsed into a ClientInfo proto.
     */
    @VisibleForTesting
    public static ClientInfo fromProtoBytes(byte[] buf)
            throws InvalidProtocolBufferNanoException {
        // Malformed bytes throw from parseFrom and propagate to the caller unchanged.
        RecommendApi.ClientInfo ci = RecommendApi.ClientInfo.parseFrom(buf);
        return new ClientInfo(ci);
    }

    /**
     * Constructor. Creates an object and fills in fields from a proto. This constructor
     * does not perform a deep copy. This constructor enables protos to be "round-tripped."
     *
     * @param ci
     *     the proto to convert.
     */
    ClientInfo(
            RecommendApi.ClientInfo ci) {
        // Going through the public constructor applies the same null-to-empty rule to strings read
        // from a proto.
        this(ci.osType, ci.osVersion, ci.frontendType, ci.locale);
    }
}
