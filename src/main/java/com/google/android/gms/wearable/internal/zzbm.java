/*
 * Turns replies to pending wearable API calls into result objects and hands each to the caller's
 * callback. Each nested subclass of zzb overrides one reply method inherited from zza, builds a
 * result from the reply's fields and passes it to zzab. zzab gives it to the stored zzc.zzb
 * callback and then nulls that field, so a second delivery on the same object does nothing.
 * Capability replies go through zzJ to build a map keyed by name. Channel stream replies wrap the
 * returned descriptor in a stream and register it with a listener, and the put-data adapter
 * cancels its tasks when the status code is nonzero.
 */
package com.google.android.gms.wearable.internal;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.CloudSyncOptInStatus;
import com.google.android.gms.wearable.ConnectionApi;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

final class zzbm {

    /**
     * Builds a map from capability name to a zzi.zzc wrapper of each parcelable; an empty list
     * gives an empty map, and if two entries share a name the later one replaces the earlier.
     */
    private static Map<String, CapabilityInfo> zzJ(List<CapabilityInfoParcelable> list) {
        // Sizing at twice the entry count keeps the map under HashMap's default 0.75 load
        // threshold, so it never resizes while filling; for 3 entries the requested 6 rounds up to
        // a table of 8, whose threshold of 6 exceeds 3.
        HashMap<String, CapabilityInfo> hashMap = new HashMap<>(list.size() * 2);
        for (CapabilityInfoParcelable capabilityInfoParcelable : list) {
            hashMap.put(capabilityInfoParcelable.getName(), new com.google.android.gms.wearable.internal.zzi.zzc(capabilityInfoParcelable));
        }
        return hashMap;
    }

    /**
     * Base for every adapter here: it holds the pending call's callback, and subclasses only build
     * the result. The field is not final because zzab clears it.
     */
    abstract static class zzb<T> extends com.google.android.gms.wearable.internal.zza {
        private com.google.android.gms.common.api.zzc.zzb<T> zzQo;

        public zzb(com.google.android.gms.common.api.zzc.zzb<T> callback) {
            this.zzQo = callback;
        }

        // Hands the result over once, then drops the callback.
        public void zzab(T t) {
            // Reading the field once into a local means the null check and the call act on the
            // same reference.
            com.google.android.gms.common.api.zzc.zzb<T> callback = this.zzQo;
            if (callback != null) {
                callback.zzp(t);
                // The field is cleared only after zzp returns, so if zzp throws, the callback
                // stays set and a later zzab would call it again.
                this.zzQo = null;
            }
        }
    }

    /**
     * Overrides only the Status reply, with an empty body, so a Status sent to this object is
     * dropped and nothing reaches any caller.
     */
    static final class zzt extends com.google.android.gms.wearable.internal.zza {
        @Override
        public void zzb(Status status) {
        }
    }

    /**
     * Remove-capability reply: the status code goes through zzbj.zzho and the outcome is wrapped
     * in zzi.zzb, the same wrapper the add adapter below uses.
     */
    static final class zzx extends zzb<CapabilityApi.RemoveLocalCapabilityResult> {
        public zzx(com.google.android.gms.common.api.zzc.zzb<CapabilityApi.RemoveLocalCapabilityResult> callback) {
            super(callback);
        }

        @Override
        public void zza(RemoveLocalCapabilityResponse removeLocalCapabilityResponse) {
            zzab(new com.google.android.gms.wearable.internal.zzi.zzb(zzbj.zzho(removeLocalCapabilityResponse.statusCode)));
        }
    }

    static final class zza extends zzb<CapabilityApi.AddLocalCapabilityResult> {
        public zza(com.google.android.gms.common.api.zzc.zzb<CapabilityApi.AddLocalCapabilityResult> callback) {
            super(callback);
        }

        @Override
        public void zza(AddLocalCapabilityResponse addLocalCapabilityResponse) {
            zzab(new com.google.android.gms.wearable.internal.zzi.zzb(zzbj.zzho(addLocalCapabilityResponse.statusCode)));
        }
    }

    static final class zzf extends zzb<CapabilityApi.GetAllCapabilitiesResult> {
        public zzf(com.google.android.gms.common.api.zzc.zzb<CapabilityApi.GetAllCapabilitiesResult> callback) {
            super(callback);
        }

        @Override
        public void zza(GetAllCapabilitiesResponse getAllCapabilitiesResponse) {
            // The result pairs the converted status with the name-keyed map that zzJ builds from
            // the reply's zzbSj list.
            zzab(new com.google.android.gms.wearable.internal.zzi.zzd(zzbj.zzho(getAllCapabilitiesResponse.statusCode), zzbm.zzJ(getAllCapabilitiesResponse.zzbSj)));
        }
    }

    static final class zzg extends zzb<CapabilityApi.GetCapabilityResult> {
        public zzg(com.google.android.gms.common.api.zzc.zzb<CapabilityApi.GetCapabilityResult> callback) {
            super(callback);
        }

        @Override
        public void zza(GetCapabilityResponse getCapabilityResponse) {
            // A single capability is wrapped in zzi.zzc, the same wrapper zzJ applies to each list
            // entry.
            zzab(new com.google.android.gms.wearable.internal.zzi.zze(zzbj.zzho(getCapabilityResponse.statusCode), new com.google.android.gms.wearable.internal.zzi.zzc(getCapabilityResponse.zzbSk)));
        }
    }

    /**
     * Forwards the Status reply to the callback unchanged.
     */
    static final class zzz extends zzb<Status> {
        public zzz(com.google.android.gms.common.api.zzc.zzb<Status> callback) {
            super(callback);
        }

        @Override
        public void zzb(Status status) {
            zzab(status);
        }
    }

    /**
     * File send and receive results build a Status straight from the status code instead of going
     * through zzbj.zzho.
     */
    static final class zzw extends zzb<Status> {
        public zzw(com.google.android.gms.common.api.zzc.zzb<Status> callback) {
            super(callback);
        }

        @Override
        public void zza(ChannelSendFileResponse channelSendFileResponse) {
            zzab(new Status(channelSendFileResponse.statusCode));
        }
    }

    static final class zzaa extends zzb<Status> {
        public zzaa(com.google.android.gms.common.api.zzc.zzb<Status> callback) {
            super(callback);
        }

        @Override
        public void zza(ChannelReceiveFileResponse channelReceiveFileResponse) {
            zzab(new Status(channelReceiveFileResponse.statusCode));
        }
    }

    /**
     * Output-stream reply adapter; the listener given at construction is kept for the stream that
     * the reply may carry.
     */
    static final class zzi extends zzb<Channel.GetOutputStreamResult> {
        private final com.google.android.gms.wearable.internal.zzs zzbSL;

        public zzi(com.google.android.gms.common.api.zzc.zzb<Channel.GetOutputStreamResult> callback, com.google.android.gms.wearable.internal.zzs channelStreamListener) {
            super(callback);
            this.zzbSL = com.google.android.gms.common.internal.zzv.zzy(channelStreamListener);
        }

        @Override
        public void zza(GetChannelOutputStreamResponse getChannelOutputStreamResponse) {
            com.google.android.gms.wearable.internal.zzp outputChannelStream = null;
            // A stream is made and registered only when the reply carries a descriptor; otherwise
            // the result holds the status and a null stream.
            if (getChannelOutputStreamResponse.zzbSl != null) {
                // AutoCloseOutputStream closes the underlying descriptor when the stream is
                // closed.
                outputChannelStream = new com.google.android.gms.wearable.internal.zzp(new ParcelFileDescriptor.AutoCloseOutputStream(getChannelOutputStreamResponse.zzbSl));
                // The stream is registered with the listener before the result reaches the
                // callback, so registration has already happened by the time the caller sees the
                // stream.
                this.zzbSL.zza(outputChannelStream.zzIN());
            }
            zzab(new ChannelImpl.zzb(new Status(getChannelOutputStreamResponse.statusCode), outputChannelStream));
        }
    }

    /**
     * Input-side counterpart of zzi: same null check, registration order and result shape, but
     * with an AutoCloseInputStream and a zzo stream.
     */
    static final class zzh extends zzb<Channel.GetInputStreamResult> {
        private final com.google.android.gms.wearable.internal.zzs zzbSL;

        public zzh(com.google.android.gms.common.api.zzc.zzb<Channel.GetInputStreamResult> callback, com.google.android.gms.wearable.internal.zzs channelStreamListener) {
            super(callback);
            this.zzbSL = com.google.android.gms.common.internal.zzv.zzy(channelStreamListener);
        }

        @Override
        public void zza(GetChannelInputStreamResponse getChannelInputStreamResponse) {
            com.google.android.gms.wearable.internal.zzo inputChannelStream = null;
            if (getChannelInputStreamResponse.zzbSl != null) {
                inputChannelStream = new com.google.android.gms.wearable.internal.zzo(new ParcelFileDescriptor.AutoCloseInputStream(getChannelInputStreamResponse.zzbSl));
                this.zzbSL.zza(inputChannelStream.zzIN());
            }
            zzab(new ChannelImpl.zza(new Status(getChannelInputStreamResponse.statusCode), inputChannelStream));
        }
    }

    /**
     * Handles the close reply through the zzb method, whereas zzc below handles the same reply
     * type through zza; both turn the status code into a Status.
     */
    static final class zzd extends zzb<Status> {
        public zzd(com.google.android.gms.common.api.zzc.zzb<Status> callback) {
            super(callback);
        }

        @Override
        public void zzb(CloseChannelResponse closeChannelResponse) {
            zzab(new Status(closeChannelResponse.statusCode));
        }
    }

    static final class zzc extends zzb<Status> {
        public zzc(com.google.android.gms.common.api.zzc.zzb<Status> callback) {
            super(callback);
        }

        @Override
        public void zza(CloseChannelResponse closeChannelResponse) {
            zzab(new Status(closeChannelResponse.statusCode));
        }
    }

    /**
     * The open-channel result pairs the converted status with the reply's zzbRB field.
     */
    static final class zzu extends zzb<ChannelApi.OpenChannelResult> {
        public zzu(com.google.android.gms.common.api.zzc.zzb<ChannelApi.OpenChannelResult> callback) {
            super(callback);
        }

        @Override
        public void zza(OpenChannelResponse openChannelResponse) {
            zzab(new com.google.android.gms.wearable.internal.zzk.zzb(zzbj.zzho(openChannelResponse.statusCode), openChannelResponse.zzbRB));
        }
    }

    /**
     * The send-message result pairs the converted status with the reply's zzaTQ field.
     */
    static final class zzy extends zzb<MessageApi.SendMessageResult> {
        public zzy(com.google.android.gms.common.api.zzc.zzb<MessageApi.SendMessageResult> callback) {
            super(callback);
        }

        @Override
        public void zza(SendMessageResponse sendMessageResponse) {
            zzab(new zzay.zzb(zzbj.zzho(sendMessageResponse.statusCode), sendMessageResponse.zzaTQ));
        }
    }

    static final class zzv extends zzb<DataApi.DataItemResult> {
        /**
         * The tasks linked to this put; they are used only when the put fails.
         */
        private final List<FutureTask<Boolean>> zzxW;

        zzv(com.google.android.gms.common.api.zzc.zzb<DataApi.DataItemResult> callback, List<FutureTask<Boolean>> list) {
            super(callback);
            this.zzxW = list;
        }

        @Override
        public void zza(PutDataResponse putDataResponse) {
            // The result is delivered before any cancelling, so the callback runs even when the
            // tasks are cancelled afterwards.
            zzab(new com.google.android.gms.wearable.internal.zzw.zzb(zzbj.zzho(putDataResponse.statusCode), putDataResponse.zzbSs));
            // A failed put cancels the tasks still pending for it.
            if (putDataResponse.statusCode != 0) {
                // The list is read only on failure; cancel(true) may interrupt a task that is
                // running, and tasks already finished are left as they are.
                for (FutureTask<Boolean> task : this.zzxW) {
                    task.cancel(true);
                }
            }
        }
    }

    static final class zzs extends zzb<NodeApi.GetLocalNodeResult> {
        public zzs(com.google.android.gms.common.api.zzc.zzb<NodeApi.GetLocalNodeResult> callback) {
            super(callback);
        }

        @Override
        public void zza(GetLocalNodeResponse getLocalNodeResponse) {
            // The local-node result pairs the converted status with the reply's zzbSu field.
            zzab(new zzba.zzd(zzbj.zzho(getLocalNodeResponse.statusCode), getLocalNodeResponse.zzbSu));
        }
    }

    static final class zzr extends zzb<DataApi.GetFdForAssetResult> {
        public zzr(com.google.android.gms.common.api.zzc.zzb<DataApi.GetFdForAssetResult> callback) {
            super(callback);
        }

        @Override
        public void zza(GetFdForAssetResponse getFdForAssetResponse) {
            // The asset result pairs the converted status with the reply's zzbSt field.
            zzab(new com.google.android.gms.wearable.internal.zzw.zzd(zzbj.zzho(getFdForAssetResponse.statusCode), getFdForAssetResponse.zzbSt));
        }
    }

    static final class zzq extends zzb<DataItemBuffer> {
        public zzq(com.google.android.gms.common.api.zzc.zzb<DataItemBuffer> callback) {
            super(callback);
        }

        @Override
        public void zzap(DataHolder dataHolder) {
            // This reply has no status code; the buffer is built directly over the received
            // holder.
            zzab(new DataItemBuffer(dataHolder));
        }
    }

    static final class zzp extends zzb<DataApi.DataItemResult> {
        public zzp(com.google.android.gms.common.api.zzc.zzb<DataApi.DataItemResult> callback) {
            super(callback);
        }

        @Override
        public void zza(GetDataItemResponse getDataItemResponse) {
            // Uses the same zzw.zzb result type as the put-data adapter, built from the reply's
            // zzbSs field.
            zzab(new com.google.android.gms.wearable.internal.zzw.zzb(zzbj.zzho(getDataItemResponse.statusCode), getDataItemResponse.zzbSs));
        }
    }

    static final class zzo extends zzb<NodeApi.GetConnectedNodesResult> {
        public zzo(com.google.android.gms.common.api.zzc.zzb<NodeApi.GetConnectedNodesResult> callback) {
            super(callback);
        }

        @Override
        public void zza(GetConnectedNodesResponse getConnectedNodesResponse) {
            // Copying into a new list typed List<Node> widens the element type from the reply's
            // list, which the caller then receives in place of the reply's own list.
            List<Node> arrayList = new ArrayList<>();
            arrayList.addAll(getConnectedNodesResponse.zzbSr);
            zzab(new zzba.zzc(zzbj.zzho(getConnectedNodesResponse.statusCode), arrayList));
        }
    }

    static final class zzl extends zzb<ConnectionApi.GetCloudSyncSettingResult> {
        public zzl(com.google.android.gms.common.api.zzc.zzb<ConnectionApi.GetCloudSyncSettingResult> callback) {
            super(callback);
        }

        @Override
        public void zza(GetCloudSyncSettingResponse getCloudSyncSettingResponse) {
            // The result carries the converted status and the reply's enabled flag.
            zzab(new com.google.android.gms.wearable.internal.zzv.zzc(zzbj.zzho(getCloudSyncSettingResponse.statusCode), getCloudSyncSettingResponse.enabled));
        }
    }

    static final class zzk extends zzb<ConnectionApi.GetCloudSyncOptInStatusResult> {
        public zzk(com.google.android.gms.common.api.zzc.zzb<ConnectionApi.GetCloudSyncOptInStatusResult> callback) {
            super(callback);
        }

        @Override
        public void zza(GetCloudSyncOptInStatusResponse getCloudSyncOptInStatusResponse) {
            // The opt-in status object is built from the reply's zzbSn and zzbSo fields, in that
            // order.
            zzab(new com.google.android.gms.wearable.internal.zzv.zzb(zzbj.zzho(getCloudSyncOptInStatusResponse.statusCode), new CloudSyncOptInStatus(getCloudSyncOptInStatusResponse.zzbSn, getCloudSyncOptInStatusResponse.zzbSo)));
        }
    }

    @Deprecated
    static final class zzj extends zzb<ConnectionApi.GetCloudSyncOptInOutDoneResult> {
        public zzj(com.google.android.gms.common.api.zzc.zzb<ConnectionApi.GetCloudSyncOptInOutDoneResult> callback) {
            super(callback);
        }

        @Override
        public void zza(GetCloudSyncOptInOutDoneResponse getCloudSyncOptInOutDoneResponse) {
            // The result carries the converted status and the reply's zzbSm field.
            zzab(new com.google.android.gms.wearable.internal.zzv.zza(zzbj.zzho(getCloudSyncOptInOutDoneResponse.statusCode), getCloudSyncOptInOutDoneResponse.zzbSm));
        }
    }

    static final class zzn extends zzb<ConnectionApi.GetConfigsResult> {
        public zzn(com.google.android.gms.common.api.zzc.zzb<ConnectionApi.GetConfigsResult> callback) {
            super(callback);
        }

        @Override
        public void zza(GetConfigsResponse getConfigsResponse) {
            // The result carries the converted status and the reply's zzbSq field.
            zzab(new com.google.android.gms.wearable.internal.zzv.zze(zzbj.zzho(getConfigsResponse.statusCode), getConfigsResponse.zzbSq));
        }
    }

    @Deprecated
    static final class zzm extends zzb<ConnectionApi.GetConfigResult> {
        public zzm(com.google.android.gms.common.api.zzc.zzb<ConnectionApi.GetConfigResult> callback) {
            super(callback);
        }

        @Override
        public void zza(GetConfigResponse getConfigResponse) {
            // The result carries the converted status and the reply's zzbSp field.
            zzab(new com.google.android.gms.wearable.internal.zzv.zzd(zzbj.zzho(getConfigResponse.statusCode), getConfigResponse.zzbSp));
        }
    }

    static final class zze extends zzb<DataApi.DeleteDataItemsResult> {
        public zze(com.google.android.gms.common.api.zzc.zzb<DataApi.DeleteDataItemsResult> callback) {
            super(callback);
        }

        @Override
        public void zza(DeleteDataItemsResponse deleteDataItemsResponse) {
            // The result carries the converted status and the reply's zzbSi field.
            zzab(new com.google.android.gms.wearable.internal.zzw.zzc(zzbj.zzho(deleteDataItemsResponse.statusCode), deleteDataItemsResponse.zzbSi));
        }
    }
}
