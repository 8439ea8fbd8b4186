/*
 * Describes one wearable connection by name, address, transport type, role and enabled flag,
 * together with mutable link state (a connected flag and a peer node id), a BLE priority flag and
 * an optional node id. It crosses process boundaries as a SafeParcelable. Every public constructor
 * and factory sets the version code to 1, starts the connection unconnected and leaves the peer id
 * null. setIsConnected later changes the link state. Parcel writing is handed to zzb, and CREATOR
 * is a zzb instance.
 */
package com.google.android.gms.wearable;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.zzu;

public class ConnectionConfiguration implements SafeParcelable {
    public static final int CONNECTION_TYPE_BLUETOOTH = 1;
    public static final int CONNECTION_TYPE_BLUETOOTH_LOW_ENERGY = 3;
    public static final int CONNECTION_TYPE_CLOUD = 4;
    public static final Creator<ConnectionConfiguration> CREATOR = new zzb();
    public static final int CONNECTION_TYPE_NETWORK = 2;
    /**
     * Shared zero value for type and role. isValid rejects any type or role at or below it.
     */
    public static final int UNKNOWN = 0;
    public static final int ROLE_CLIENT = 1;
    public static final int ROLE_SERVER = ROLE_CLIENT + 1;
    /**
     * Only the package-private constructor can set this to anything but 1. It takes part in equals
     * and hashCode.
     */
    final int mVersionCode;
    private final String address;
    private final boolean enabled;
    private final String mName;
    private final int role;
    private final int type;
    /**
     * Of the four non-final fields, only connected and peerNodeId change after construction in
     * this class, and only through setIsConnected.
     */
    private boolean connected;
    private String peerNodeId;
    private boolean btlePriority;
    private String nodeId;

    /**
     * Full constructor taking every field, including the version code. All public constructors and
     * factories route through it.
     */
    ConnectionConfiguration(
            final int versionCode,
            final String name,
            final String address,
            final int type,
            final int role,
            final boolean enabled,
            final boolean connected,
            final String peerNodeId,
            final boolean btlePriority,
            final String nodeId) {
        this.mVersionCode = versionCode;
        this.mName = name;
        this.address = address;
        this.type = type;
        this.role = role;
        this.enabled = enabled;
        this.connected = connected;
        this.peerNodeId = peerNodeId;
        this.btlePriority = btlePriority;
        this.nodeId = nodeId;
    }

    public ConnectionConfiguration(
            final String name,
            final String address,
            final int type,
            final int role,
            final boolean enabled) {
        // Fills in the defaults: version 1, not connected, no peer node id, BLE priority on, no
        // node id.
        this(1, name, address, type, role, enabled, false, null, true, null);
    }

    public ConnectionConfiguration(
            final String name,
            final String address,
            final int type,
            final int role,
            final boolean enabled,
            final String nodeId) {
        // Uses the same defaults as the five-argument constructor but keeps the given node id.
        this(1, name, address, type, role, enabled, false, null, true, nodeId);
    }

    @Deprecated
    public static ConnectionConfiguration createBluetoothLEClientConfig() {
        // Always gets btlePriority true through the five-argument constructor. The overload below
        // lets the caller choose it.
        return new ConnectionConfiguration("BLE", null, CONNECTION_TYPE_BLUETOOTH_LOW_ENERGY, ROLE_CLIENT, true);
    }

    public static ConnectionConfiguration createBluetoothLEClientConfig(boolean btlePriority) {
        return new ConnectionConfiguration(1, "BLE", null, CONNECTION_TYPE_BLUETOOTH_LOW_ENERGY, ROLE_CLIENT, true, false, null, btlePriority, null);
    }

    /**
     * The Bluetooth server, network client and network server factories all leave name and address
     * null and set enabled.
     */
    public static ConnectionConfiguration createBluetoothServerConfig() {
        return new ConnectionConfiguration(null, null, CONNECTION_TYPE_BLUETOOTH, ROLE_SERVER, true);
    }

    public static ConnectionConfiguration createNetworkClientConfig() {
        return new ConnectionConfiguration(null, null, CONNECTION_TYPE_NETWORK, ROLE_CLIENT, true);
    }

    public static ConnectionConfiguration createNetworkServerConfig() {
        return new ConnectionConfiguration(null, null, CONNECTION_TYPE_NETWORK, ROLE_SERVER, true);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(final Object other) {
        if (other instanceof ConnectionConfiguration) {
            final ConnectionConfiguration config = (ConnectionConfiguration) other;
            // Compares version code, name, address, type, role, enabled and btlePriority.
            // connected, peerNodeId and nodeId are left out, so two configs that differ only in
            // link state or node id are equal.
            return zzu.equal(mVersionCode, config.mVersionCode) && zzu.equal(mName, config.mName) && zzu.equal(address, config.address) && zzu.equal(type, config.type) && zzu.equal(role, config.role) && zzu.equal(enabled, config.enabled) && zzu.equal(btlePriority, config.btlePriority);
        } else {
            return false;
        }
    }

    public String getAddress() {
        return address;
    }

    public boolean getBtlePriority() {
        return btlePriority;
    }

    public String getName() {
        return mName;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getPeerNodeId() {
        return peerNodeId;
    }

    public int getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public int hashCode() {
        // Hashes the same seven fields that equals compares, keeping the two consistent.
        return zzu.hashCode(mVersionCode, mName, address, type, role, enabled, btlePriority);
    }

    public boolean isBtleMode() {
        return type == CONNECTION_TYPE_BLUETOOTH_LOW_ENERGY;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isValid() {
        // A config is invalid when type or role is zero or negative, or when a Bluetooth client
        // lacks a name or an address. For example, type 1, role 1 with an address but a null name
        // gives false, while type 2, role 2 with both null gives true.
        boolean z = ((type == CONNECTION_TYPE_BLUETOOTH && role == ROLE_CLIENT && (address == null || mName == null)) || role <= UNKNOWN || type <= UNKNOWN) ? false : true;
        return z;
    }

    public void setIsConnected(final String peerNodeId) {
        // A non-null peer id marks the config connected and stores the id. Null clears both.
        this.connected = peerNodeId != null;
        this.peerNodeId = peerNodeId;
    }

    public String toString() {
        final String name = "mName=" + mName;
        final String address = ", mAddress=" + this.address;
        final String type = ", mType=" + this.type;
        final String role = ", mRole=" + this.role;
        final String enabled = ", mEnabled=" + this.enabled;
        final String connected = ", mIsConnected=" + this.connected;
        final String peerNodeId = ", mPeerNodeId=" + this.peerNodeId;
        final String btlePriority = ", mBtlePriority=" + this.btlePriority;
        // Lists every field, including connected, peerNodeId and nodeId, which equals ignores.
        return "ConnectionConfiguration[ " + name + address + type + role + enabled + connected + peerNodeId + btlePriority + ", mNodeId=" + this.nodeId + "]";
    }

    public void writeToParcel(final Parcel out, final int flags) {
        // Serialization is delegated to zzb, the same class that supplies CREATOR.
        zzb.zza(this, out, flags);
    }
}
