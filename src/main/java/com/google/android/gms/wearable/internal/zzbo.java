/*
 * Receives wearable events through the zzav.zza interface and forwards each to the one listener
 * this object was built for. Each static factory fills exactly one listener slot, first passing it
 * through zzv.zzy; data and message listeners also get intent filters, one channel factory gets a
 * channel id, and capability listeners get a capability string. Each event method checks its slot
 * and does nothing when it is null. clear() nulls every listener slot so later events are dropped,
 * while the filters, channel id and capability stay readable through zzIS, zzIT and zzIU.
 */
package com.google.android.gms.wearable.internal;

import android.content.IntentFilter;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.AmsApi;
import com.google.android.gms.wearable.AncsApi;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.NodeApi;

import java.util.List;

final class zzbo<T> extends zzav.zza {
    private AmsApi.AmsListener zzbSY;
    private AncsApi.AncsListener zzbSZ;
    private ChannelApi.ChannelListener zzbTe;
    private NodeApi.ConnectedNodesListener zzbTd;
    private CapabilityApi.CapabilityListener zzbTf;
    private DataApi.DataListener zzbTa;
    /**
     * The filters, channel id and capability are final and are left alone by clear(), so they can
     * still be read after the listeners are cleared.
     */
    private final IntentFilter[] zzbSc;
    private MessageApi.MessageListener zzbTb;
    private NodeApi.NodeListener zzbTc;
    private final String zzbTg;
    private final String zzbRp;

    /**
     * Private, so instances come only from the factories below, and each factory sets exactly one
     * listener.
     */
    private zzbo(AmsApi.AmsListener amsListener, AncsApi.AncsListener ancsListener, DataApi.DataListener dataListener, MessageApi.MessageListener messageListener, NodeApi.NodeListener nodeListener, NodeApi.ConnectedNodesListener connectedNodesListener, ChannelApi.ChannelListener channelListener, CapabilityApi.CapabilityListener capabilityListener, IntentFilter[] intentFilterArr, String channelId, String capability) {
        this.zzbSY = amsListener;
        this.zzbSZ = ancsListener;
        this.zzbTa = dataListener;
        this.zzbTb = messageListener;
        this.zzbTc = nodeListener;
        this.zzbTd = connectedNodesListener;
        this.zzbTe = channelListener;
        this.zzbTf = capabilityListener;
        this.zzbSc = intentFilterArr;
        this.zzbTg = channelId;
        this.zzbRp = capability;
    }

    public static zzbo<AmsApi.AmsListener> zza(AmsApi.AmsListener amsListener) {
        return new zzbo<>(com.google.android.gms.common.internal.zzv.zzy(amsListener), null, null, null, null, null, null, null, null, null, null);
    }

    public static zzbo<AncsApi.AncsListener> zza(AncsApi.AncsListener ancsListener) {
        return new zzbo<>(null, com.google.android.gms.common.internal.zzv.zzy(ancsListener), null, null, null, null, null, null, null, null, null);
    }

    public static zzbo<CapabilityApi.CapabilityListener> zza(CapabilityApi.CapabilityListener capabilityListener, String capability) {
        // The capability string is passed without the zzy call that the listener gets.
        return new zzbo<>(null, null, null, null, null, null, null, com.google.android.gms.common.internal.zzv.zzy(capabilityListener), null, null, capability);
    }

    public static zzbo<ChannelApi.ChannelListener> zza(ChannelApi.ChannelListener channelListener, String channelId) {
        // Unlike the listener-only channel factory zzb, this one also stores a channel id, which
        // goes through zzy as well.
        return new zzbo<>(null, null, null, null, null, null, com.google.android.gms.common.internal.zzv.zzy(channelListener), null, null, com.google.android.gms.common.internal.zzv.zzy(channelId), null);
    }

    public static zzbo<DataApi.DataListener> zza(DataApi.DataListener dataListener, IntentFilter[] intentFilterArr) {
        return new zzbo<>(null, null, com.google.android.gms.common.internal.zzv.zzy(dataListener), null, null, null, null, null, intentFilterArr, null, null);
    }

    public static zzbo<MessageApi.MessageListener> zza(MessageApi.MessageListener messageListener, IntentFilter[] intentFilterArr) {
        return new zzbo<>(null, null, null, com.google.android.gms.common.internal.zzv.zzy(messageListener), null, null, null, null, intentFilterArr, null, null);
    }

    public static zzbo<NodeApi.ConnectedNodesListener> zza(NodeApi.ConnectedNodesListener connectedNodesListener) {
        return new zzbo<>(null, null, null, null, null, com.google.android.gms.common.internal.zzv.zzy(connectedNodesListener), null, null, null, null, null);
    }

    public static zzbo<NodeApi.NodeListener> zza(NodeApi.NodeListener nodeListener) {
        return new zzbo<>(null, null, null, null, com.google.android.gms.common.internal.zzv.zzy(nodeListener), null, null, null, null, null, null);
    }

    public static zzbo<ChannelApi.ChannelListener> zzb(ChannelApi.ChannelListener channelListener) {
        // No channel id is stored, so zzIT returns null for objects built here.
        return new zzbo<>(null, null, null, null, null, null, com.google.android.gms.common.internal.zzv.zzy(channelListener), null, null, null, null);
    }

    /**
     * Only the listener slots are cleared; filters, channel id and capability keep their values.
     */
    public void clear() {
        this.zzbSY = null;
        this.zzbSZ = null;
        this.zzbTa = null;
        this.zzbTb = null;
        this.zzbTc = null;
        this.zzbTd = null;
        this.zzbTe = null;
        this.zzbTf = null;
    }

    @Override
    public void onConnectedNodes(List<NodeParcelable> list) {
        if (this.zzbTd != null) {
            // The raw cast hands the same list object to the listener as a list of nodes, without
            // copying it.
            this.zzbTd.onConnectedNodes((List) list);
        }
    }

    public IntentFilter[] zzIS() {
        return this.zzbSc;
    }

    public String zzIT() {
        return this.zzbTg;
    }

    public String zzIU() {
        return this.zzbRp;
    }

    @Override
    public void zza(AmsEntityUpdateParcelable amsEntityUpdateParcelable) {
        if (this.zzbSY != null) {
            this.zzbSY.onEntityUpdate(amsEntityUpdateParcelable);
        }
    }

    @Override
    public void zza(AncsNotificationParcelable ancsNotificationParcelable) {
        if (this.zzbSZ != null) {
            this.zzbSZ.onNotificationReceived(ancsNotificationParcelable);
        }
    }

    @Override
    public void zza(CapabilityInfoParcelable capabilityInfoParcelable) {
        if (this.zzbTf != null) {
            this.zzbTf.onCapabilityChanged(capabilityInfoParcelable);
        }
    }

    @Override
    public void zza(ChannelEventParcelable channelEventParcelable) {
        if (this.zzbTe != null) {
            // The event itself is given the listener and decides which listener method to call.
            channelEventParcelable.zza(this.zzbTe);
        }
    }

    @Override
    public void zza(MessageEventParcelable messageEventParcelable) {
        if (this.zzbTb != null) {
            this.zzbTb.onMessageReceived(messageEventParcelable);
        }
    }

    @Override
    public void zza(NodeParcelable nodeParcelable) {
        if (this.zzbTc != null) {
            // zza(NodeParcelable) reports a peer connecting, while zzb(NodeParcelable) below
            // reports a peer disconnecting.
            this.zzbTc.onPeerConnected(nodeParcelable);
        }
    }

    // The holder is closed in every case, with or without a listener.
    @Override
    public void zzao(DataHolder dataHolder) {
        if (this.zzbTa != null) {
            // Closing in finally means the holder is closed even if onDataChanged throws, and the
            // exception still propagates; the buffer wraps that same holder, which is closed once
            // the callback returns.
            try {
                this.zzbTa.onDataChanged(new DataEventBuffer(dataHolder));
            } finally {
                dataHolder.close();
            }
        } else {
            // With no data listener the holder is still closed, even though nothing reads it.
            dataHolder.close();
        }
    }

    @Override
    public void zzb(NodeParcelable nodeParcelable) {
        if (this.zzbTc != null) {
            this.zzbTc.onPeerDisconnected(nodeParcelable);
        }
    }
}
