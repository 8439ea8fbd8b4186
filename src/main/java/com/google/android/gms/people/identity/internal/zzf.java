/*
 * Turns person data into PersonReference lists for the list builder in zzg. Contact entries are
 * read from their first raw contact record, and a service response blob is parsed into people.
 * Each person gets one chosen name and image, preferring entries whose metadata marks them
 * primary. zzH returns each reference's own qualified id for a list position.
 */
package com.google.android.gms.people.identity.internal;

import com.google.android.gms.common.server.response.FastParser;
import com.google.android.gms.people.identity.PersonFactory;
import com.google.android.gms.people.identity.internal.models.DefaultPersonImpl;
import com.google.android.gms.people.identity.internal.models.ImageReferenceImpl;
import com.google.android.gms.people.identity.internal.models.PersonReferenceImpl;
import com.google.android.gms.people.identity.internal.models.zzao;
import com.google.android.gms.people.identity.models.PersonReference;
import com.google.android.gms.people.internal.zzo;

import java.util.ArrayList;
import java.util.List;

public class zzf extends zzg {
    // Returns the name marked primary, or the first one when none is.
    protected static DefaultPersonImpl.Names zzw(List<DefaultPersonImpl.Names> names) {
        if (names == null || names.isEmpty()) {
            return null;
        }
        for (DefaultPersonImpl.Names nameObj : names) {
            // Metadata can be null, so it is checked before the primary test; if several entries
            // are primary, the first one wins.
            if (nameObj.zzzM() != null && nameObj.zzzM().isPrimary()) {
                return nameObj;
            }
        }
        // When no entry is primary, list order decides: [A, B] with neither marked returns A.
        return names.get(0);
    }

    // Returns the image marked primary, or the first one when none is.
    protected static DefaultPersonImpl.Images zzx(List<DefaultPersonImpl.Images> images) {
        if (images == null || images.isEmpty()) {
            return null;
        }
        for (DefaultPersonImpl.Images imagesObj : images) {
            if (imagesObj.zzzM() != null && imagesObj.zzzM().isPrimary()) {
                return imagesObj;
            }
        }
        return images.get(0);
    }

    @Override
    protected List<PersonReference> zza(PersonFactory.ContactData[] data) {
        // The list is sized to one reference per contact entry; buildList passes only a non-null
        // array here.
        ArrayList arrPersonRef = new ArrayList(data.length);
        for (int i = 0; i < data.length; i++) {
            // Only the first raw contact record of each entry is read, so an entry with an empty
            // raw-data list throws here.
            PersonFactory.RawContactData rawContactData = (PersonFactory.RawContactData) data[i].getRawData().get(0);
            String photoUri = zzc.zzf.zzp(rawContactData);
            ImageReferenceImpl imageRef = null;
            if (photoUri != null) {
                imageRef = new ImageReferenceImpl().zzel(photoUri).zzlM(2);
            }
            arrPersonRef.add(new PersonReferenceImpl().zzga(zzc.zzee(zzc.zzf.zzn(rawContactData))).zzfZ(zzc.zzf.zzo(rawContactData)).zzc(imageRef));
        }
        return arrPersonRef;
    }

    @Override
    protected List<PersonReference> zza(PersonFactory.OfflineDatabaseData offlineData) {
        throw new IllegalStateException("Not Implemented");
    }

    @Override
    protected List<PersonReference> zza(PersonFactory.ServiceData serviceData) {
        ArrayList result = new ArrayList();
        // A null service object or a null blob gives an empty list rather than an error.
        if (serviceData != null && serviceData.blob != null) {
            try {
                zzao response = new zzao();
                response.parseNetworkResponse(serviceData.responseCode, serviceData.blob);
                List<DefaultPersonImpl> persons = response.zzlF();
                for (DefaultPersonImpl person : persons) {
                    DefaultPersonImpl.Names names = zzw(person.getNames());
                    DefaultPersonImpl.Images images = zzx(person.getImages());
                    // Service people get qualified ids of the form g: plus the person id, so id
                    // 123 becomes g:123.
                    PersonReferenceImpl referenceRaw = new PersonReferenceImpl().zzga("g:" + person.getId());
                    if (names != null) {
                        referenceRaw.zzfZ(names.getDisplayName());
                    }
                    if (images != null) {
                        referenceRaw.zzc(new ImageReferenceImpl().zzel(images.getUrl()));
                    }
                    result.add(referenceRaw);
                }
            } catch (FastParser.ParseException e) {
                // A parse failure is logged under the tag DefaultPersonFactory and is not
                // rethrown, so the caller gets the list as built so far.
                zzo.zzb("DefaultPersonFactory", "ParseException", e);
            }
        }
        return result;
    }

    protected String zza(PersonReference personReference) {
        return personReference.getQualifiedId();
    }

    @Override
    protected String zzH(Object element) {
        // zzg calls this for getQualifiedId; an element that is not a PersonReference fails the
        // cast with ClassCastException.
        return zza((PersonReference) element);
    }
}
