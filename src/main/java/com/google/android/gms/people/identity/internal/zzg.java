/*
 * Builds a position-indexed list view that places service-derived items ahead of contact-derived
 * items, with subclasses supplying the conversions and the qualified-id lookup.
 */
package com.google.android.gms.people.identity.internal;

import com.google.android.gms.people.identity.PersonFactory;
import com.google.android.gms.people.identity.PersonListFactory;

import java.util.Collections;
import java.util.List;

public abstract class zzg<PersonType> implements PersonListFactory<PersonType> {
    // Service (or else offline) entries come first, followed by the contact entries.
    @Override
    public PersonListFactory.PersonListItemFactory<PersonType> buildList(PersonFactory.ServiceData serviceData, PersonFactory.ContactData[] contacts, PersonFactory.OfflineDatabaseData offlineData) {
        // Service data takes priority: the offline source is used only when serviceData is null,
        // and both lists are built once, when buildList runs.
        final List<PersonType> serviceList = serviceData != null ? zza(serviceData) : offlineData != null ? zza(offlineData) : Collections.emptyList();
        // Null contacts give an empty list.
        final List<PersonType> contactList = contacts != null ? zza(contacts) : Collections.emptyList();
        return new PersonListFactory.PersonListItemFactory<PersonType>() {
            @Override
            public PersonType get(int position) {
                // Positions past the service list index into the contact list, so with 3 service
                // and 2 contact items, position 4 maps to contactList.get(1).
                return position < serviceList.size() ? serviceList.get(position) : contactList.get(position - serviceList.size());
            }

            @Override
            public int getCount() {
                return serviceList.size() + contactList.size();
            }

            @Override
            public String getQualifiedId(int position) {
                return zzg.this.zzH(get(position));
            }
        };
    }

    protected abstract List<PersonType> zza(PersonFactory.ContactData[] contactDataArr);

    protected abstract List<PersonType> zza(PersonFactory.OfflineDatabaseData offlineData);

    protected abstract List<PersonType> zza(PersonFactory.ServiceData serviceData);

    protected abstract String zzH(PersonType persontype);
}
