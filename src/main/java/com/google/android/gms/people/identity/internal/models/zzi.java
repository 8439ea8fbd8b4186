/*
 * Converts a DefaultPersonImpl into a PersonImpl by walking the source section by section, copying
 * each optional part only when its presence check returns true, so unset parts are never written
 * to the target. The public zza fills a PersonImpl supplied by the caller: for every repeated
 * section it loops over the elements and hands each one to a private zza overload, which builds a
 * fresh PersonImpl nested object. Most of those overloads also pass the element's own zzzM() value
 * through another overload. Linked people re-enter the public method, each with a new PersonImpl,
 * so conversion recurses. The class has no fields, so calls share no state.
 */
package com.google.android.gms.people.identity.internal.models;

/**
 * Copies every field that is set on a {@link DefaultPersonImpl} into a {@link PersonImpl}.
 */
public class zzi {

    /**
     * Builds a new AddressesImpl and copies each of the eleven address parts only when its own
     * presence check on the source is true. A source whose checks are all false still yields an
     * empty AddressesImpl, never null, so the caller always gets an element to attach.
     */
    private static PersonImpl.AddressesImpl zza(DefaultPersonImpl.Addresses addresses) {
        PersonImpl.AddressesImpl addressesImpl = new PersonImpl.AddressesImpl();
        // The zzzM() value is converted by whichever private zza overload matches its static type,
        // because Java picks overloads at compile time. That nested copy follows the same
        // presence-check rules, and adding an overload with a broader parameter type could change
        // which one this call binds to.
        if (addresses.zzzy()) {
            addressesImpl.zzb(zza(addresses.zzzM()));
        }
        if (addresses.zzzN()) {
            addressesImpl.zzet(addresses.getCity());
        }
        if (addresses.zzzO()) {
            addressesImpl.zzeu(addresses.getCountry());
        }
        if (addresses.zzzP()) {
            addressesImpl.zzev(addresses.getCountryCode());
        }
        // zzzR() guards zzzQ(). The same guard and getter pairing recurs in the Emails, Events,
        // InstantMessaging, PhoneNumbers, Relations and Urls converters.
        if (addresses.zzzR()) {
            addressesImpl.zzew(addresses.zzzQ());
        }
        if (addresses.zzzT()) {
            addressesImpl.zzex(addresses.zzzS());
        }
        if (addresses.hasPostalCode()) {
            addressesImpl.zzey(addresses.getPostalCode());
        }
        if (addresses.zzzU()) {
            addressesImpl.zzez(addresses.getRegion());
        }
        if (addresses.hasStreetAddress()) {
            addressesImpl.zzeA(addresses.getStreetAddress());
        }
        if (addresses.hasType()) {
            addressesImpl.zzeB(addresses.getType());
        }
        if (addresses.hasValue()) {
            addressesImpl.zzeC(addresses.getValue());
        }
        return addressesImpl;
    }

    /**
     * Abouts carry at most three parts: the zzzM() value, type and value. Each is written
     * independently, so any subset can arrive on the new AboutsImpl, including none.
     */
    private static PersonImpl.AboutsImpl zza(DefaultPersonImpl.Abouts abouts) {
        PersonImpl.AboutsImpl aboutsImpl = new PersonImpl.AboutsImpl();
        if (abouts.zzzy()) {
            aboutsImpl.zza(zza(abouts.zzzM()));
        }
        if (abouts.hasType()) {
            aboutsImpl.zzer(abouts.getType());
        }
        if (abouts.hasValue()) {
            aboutsImpl.zzes(abouts.getValue());
        }
        return aboutsImpl;
    }

    /**
     * Copies the zzzM() value, and zzzV() when zzzW() is true. Events uses the same zzzW()/zzzV()
     * pair.
     */
    private static PersonImpl.BirthdaysImpl zza(DefaultPersonImpl.Birthdays birthdays) {
        PersonImpl.BirthdaysImpl birthdaysImpl = new PersonImpl.BirthdaysImpl();
        if (birthdays.zzzy()) {
            birthdaysImpl.zzc(zza(birthdays.zzzM()));
        }
        if (birthdays.zzzW()) {
            birthdaysImpl.zzeD(birthdays.zzzV());
        }
        return birthdaysImpl;
    }

    /**
     * Only two guarded parts exist here. A BraggingRights element with neither set still becomes
     * an empty BraggingRightsImpl that the caller adds to the person.
     */
    private static PersonImpl.BraggingRightsImpl zza(DefaultPersonImpl.BraggingRights braggingRights) {
        PersonImpl.BraggingRightsImpl braggingRightsImpl = new PersonImpl.BraggingRightsImpl();
        if (braggingRights.zzzy()) {
            braggingRightsImpl.zzd(zza(braggingRights.zzzM()));
        }
        if (braggingRights.hasValue()) {
            braggingRightsImpl.zzeE(braggingRights.getValue());
        }
        return braggingRightsImpl;
    }

    /**
     * Unlike most converters in this class, no zzzM() value is read here. Height and width go
     * through separate guards, so a photo that reports only a height keeps the width unwritten on
     * the target.
     */
    private static PersonImpl.CoverPhotosImpl zza(DefaultPersonImpl.CoverPhotos coverPhotos) {
        PersonImpl.CoverPhotosImpl coverPhotosImpl = new PersonImpl.CoverPhotosImpl();
        if (coverPhotos.hasHeight()) {
            coverPhotosImpl.zzlY(coverPhotos.getHeight());
        }
        if (coverPhotos.hasId()) {
            coverPhotosImpl.zzeF(coverPhotos.getId());
        }
        if (coverPhotos.hasUrl()) {
            // The plain URL string is not stored as-is. It is wrapped in a new ImageReferenceImpl
            // built by chaining zzel(url) and then zzlM(1), and the result of that chain is handed
            // to zza. Images builds its reference with the identical chain.
            coverPhotosImpl.zza(new ImageReferenceImpl().zzel(coverPhotos.getUrl()).zzlM(1));
        }
        if (coverPhotos.hasWidth()) {
            coverPhotosImpl.zzlZ(coverPhotos.getWidth());
        }
        // isDefault() is read only when zzzX() is true. Images guards its own isDefault() copy
        // with the same check.
        if (coverPhotos.zzzX()) {
            coverPhotosImpl.zzaw(coverPhotos.isDefault());
        }
        return coverPhotosImpl;
    }

    /**
     * Key and value are copied under separate checks, so a custom field with only a key, or only a
     * value, still produces an entry with just that side set.
     */
    private static PersonImpl.CustomFieldsImpl zza(DefaultPersonImpl.CustomFields customFields) {
        PersonImpl.CustomFieldsImpl customFieldsImpl = new PersonImpl.CustomFieldsImpl();
        if (customFields.hasKey()) {
            customFieldsImpl.zzeG(customFields.getKey());
        }
        if (customFields.hasValue()) {
            customFieldsImpl.zzeH(customFields.getValue());
        }
        return customFieldsImpl;
    }

    /**
     * Emails copy four guarded parts: the zzzM() value, the zzzR()/zzzQ() pair, type and value.
     */
    private static PersonImpl.EmailsImpl zza(DefaultPersonImpl.Emails emails) {
        PersonImpl.EmailsImpl emailsImpl = new PersonImpl.EmailsImpl();
        if (emails.zzzy()) {
            emailsImpl.zze(zza(emails.zzzM()));
        }
        if (emails.zzzR()) {
            emailsImpl.zzeI(emails.zzzQ());
        }
        if (emails.hasType()) {
            emailsImpl.zzeJ(emails.getType());
        }
        if (emails.hasValue()) {
            emailsImpl.zzeK(emails.getValue());
        }
        return emailsImpl;
    }

    /**
     * Events combine the zzzR()/zzzQ() pair with the zzzW()/zzzV() pair that Birthdays also uses,
     * plus type and the zzzM() value.
     */
    private static PersonImpl.EventsImpl zza(DefaultPersonImpl.Events events) {
        PersonImpl.EventsImpl eventsImpl = new PersonImpl.EventsImpl();
        if (events.zzzy()) {
            eventsImpl.zzf(zza(events.zzzM()));
        }
        if (events.zzzR()) {
            eventsImpl.zzeL(events.zzzQ());
        }
        if (events.hasType()) {
            eventsImpl.zzeM(events.getType());
        }
        if (events.zzzW()) {
            eventsImpl.zzeN(events.zzzV());
        }
        return eventsImpl;
    }

    /**
     * Genders copy both the formatted value, under zzzY(), and the raw value under hasValue().
     * Neither is derived from the other, so a source with only one keeps the other unset.
     * RelationshipStatuses follows the same pattern.
     */
    private static PersonImpl.GendersImpl zza(DefaultPersonImpl.Genders genders) {
        PersonImpl.GendersImpl gendersImpl = new PersonImpl.GendersImpl();
        if (genders.zzzy()) {
            gendersImpl.zzg(zza(genders.zzzM()));
        }
        if (genders.zzzY()) {
            gendersImpl.zzeO(genders.getFormattedValue());
        }
        if (genders.hasValue()) {
            gendersImpl.zzeP(genders.getValue());
        }
        return gendersImpl;
    }

    /**
     * An image contributes its zzzM() value, its URL wrapped in an ImageReferenceImpl exactly as
     * for cover photos, and its isDefault() flag under zzzX().
     */
    private static PersonImpl.ImagesImpl zza(DefaultPersonImpl.Images images) {
        PersonImpl.ImagesImpl imagesImpl = new PersonImpl.ImagesImpl();
        if (images.zzzy()) {
            imagesImpl.zzh(zza(images.zzzM()));
        }
        if (images.hasUrl()) {
            imagesImpl.zzb(new ImageReferenceImpl().zzel(images.getUrl()).zzlM(1));
        }
        if (images.zzzX()) {
            imagesImpl.zzax(images.isDefault());
        }
        return imagesImpl;
    }

    /**
     * Instant messaging has six independently guarded parts. The protocol is read through
     * getProtocol() only when zzAb() is true, and zzAa() guards zzzZ().
     */
    private static PersonImpl.InstantMessagingImpl zza(DefaultPersonImpl.InstantMessaging instantMessaging) {
        PersonImpl.InstantMessagingImpl instantMessagingImpl = new PersonImpl.InstantMessagingImpl();
        if (instantMessaging.zzzy()) {
            instantMessagingImpl.zzi(zza(instantMessaging.zzzM()));
        }
        if (instantMessaging.zzAa()) {
            instantMessagingImpl.zzeQ(instantMessaging.zzzZ());
        }
        if (instantMessaging.zzzR()) {
            instantMessagingImpl.zzeR(instantMessaging.zzzQ());
        }
        if (instantMessaging.zzAb()) {
            instantMessagingImpl.zzeS(instantMessaging.getProtocol());
        }
        if (instantMessaging.hasType()) {
            instantMessagingImpl.zzeT(instantMessaging.getType());
        }
        if (instantMessaging.hasValue()) {
            instantMessagingImpl.zzeU(instantMessaging.getValue());
        }
        return instantMessagingImpl;
    }

    /**
     * LegacyFields has a single guarded value. When zzAd() is false, the result is an empty
     * LegacyFieldsImpl rather than null.
     */
    private static PersonImpl.LegacyFieldsImpl zza(DefaultPersonImpl.LegacyFields legacyFields) {
        PersonImpl.LegacyFieldsImpl legacyFieldsImpl = new PersonImpl.LegacyFieldsImpl();
        if (legacyFields.zzAd()) {
            legacyFieldsImpl.zzeV(legacyFields.zzAc());
        }
        return legacyFieldsImpl;
    }

    /**
     * Besides the zzzM() value, memberships copy three guard and getter pairs: zzAf()/zzAe(),
     * zzAh()/zzAg() and zzAj()/zzAi(). Each is checked on its own.
     */
    private static PersonImpl.MembershipsImpl zza(DefaultPersonImpl.Memberships memberships) {
        PersonImpl.MembershipsImpl membershipsImpl = new PersonImpl.MembershipsImpl();
        if (memberships.zzzy()) {
            membershipsImpl.zzj(zza(memberships.zzzM()));
        }
        if (memberships.zzAf()) {
            membershipsImpl.zzeW(memberships.zzAe());
        }
        if (memberships.zzAh()) {
            membershipsImpl.zzeX(memberships.zzAg());
        }
        if (memberships.zzAj()) {
            membershipsImpl.zzeY(memberships.zzAi());
        }
        return membershipsImpl;
    }

    /**
     * This overload takes DefaultMetadataImpl and returns PersonImpl.MetadataImpl. It is distinct
     * from the DefaultPersonImpl.Metadata overload further down, which returns PersonMetadataImpl.
     * The two differ only by parameter type, so the declared type of the argument decides which
     * one runs.
     */
    private static PersonImpl.MetadataImpl zza(DefaultMetadataImpl metadata) {
        PersonImpl.MetadataImpl metadataImpl = new PersonImpl.MetadataImpl();
        if (metadata.zzyY()) {
            metadataImpl.zzeZ(metadata.zzyX());
        }
        if (metadata.zzza()) {
            metadataImpl.zzfa(metadata.zzyZ());
        }
        if (metadata.zzzb()) {
            metadataImpl.zzfb(metadata.getContainerId());
        }
        if (metadata.zzzf()) {
            metadataImpl.zzfc(metadata.zzze());
        }
        if (metadata.zzzd()) {
            metadataImpl.zzay(metadata.zzzc());
        }
        // The primary and verified flags are read only behind hasPrimary() and hasVerified(). If a
        // source sets only one, the other is never written on the target.
        if (metadata.hasPrimary()) {
            metadataImpl.zzaz(metadata.isPrimary());
        }
        if (metadata.hasVerified()) {
            metadataImpl.zzaA(metadata.isVerified());
        }
        if (metadata.zzzh()) {
            metadataImpl.zzaB(metadata.zzzg());
        }
        return metadataImpl;
    }

    /**
     * Each name part is copied independently. For example, a source with only given and family
     * names set produces a NamesImpl with exactly those two written, and the formatted name stays
     * unset, because nothing here composes one part from the others.
     */
    private static PersonImpl.NamesImpl zza(DefaultPersonImpl.Names names) {
        PersonImpl.NamesImpl namesImpl = new PersonImpl.NamesImpl();
        if (names.zzzy()) {
            namesImpl.zzk(zza(names.zzzM()));
        }
        if (names.hasDisplayName()) {
            namesImpl.zzfd(names.getDisplayName());
        }
        if (names.hasFamilyName()) {
            namesImpl.zzfe(names.getFamilyName());
        }
        if (names.hasFormatted()) {
            namesImpl.zzff(names.getFormatted());
        }
        if (names.hasGivenName()) {
            namesImpl.zzfg(names.getGivenName());
        }
        if (names.hasHonorificPrefix()) {
            namesImpl.zzfh(names.getHonorificPrefix());
        }
        if (names.hasHonorificSuffix()) {
            namesImpl.zzfi(names.getHonorificSuffix());
        }
        if (names.hasMiddleName()) {
            namesImpl.zzfj(names.getMiddleName());
        }
        if (names.zzAM()) {
            namesImpl.zzfk(names.zzAL());
        }
        if (names.zzAO()) {
            namesImpl.zzfl(names.zzAN());
        }
        if (names.zzAQ()) {
            namesImpl.zzfm(names.zzAP());
        }
        if (names.zzAS()) {
            namesImpl.zzfn(names.zzAR());
        }
        return namesImpl;
    }

    /**
     * Nicknames copy the zzzM() value, type and value, each under its own check.
     */
    private static PersonImpl.NicknamesImpl zza(DefaultPersonImpl.Nicknames nicknames) {
        PersonImpl.NicknamesImpl nicknamesImpl = new PersonImpl.NicknamesImpl();
        if (nicknames.zzzy()) {
            nicknamesImpl.zzl(zza(nicknames.zzzM()));
        }
        if (nicknames.hasType()) {
            nicknamesImpl.zzfo(nicknames.getType());
        }
        if (nicknames.hasValue()) {
            nicknamesImpl.zzfp(nicknames.getValue());
        }
        return nicknamesImpl;
    }

    /**
     * Occupations carry only the zzzM() value and a value string.
     */
    private static PersonImpl.OccupationsImpl zza(DefaultPersonImpl.Occupations occupations) {
        PersonImpl.OccupationsImpl occupationsImpl = new PersonImpl.OccupationsImpl();
        if (occupations.zzzy()) {
            occupationsImpl.zzn(zza(occupations.zzzM()));
        }
        if (occupations.hasValue()) {
            occupationsImpl.zzfr(occupations.getValue());
        }
        return occupationsImpl;
    }

    /**
     * Organizations have the most guarded parts of any element converter. zzAU()/zzAT() is the
     * same guard pair that PlacesLived uses. Start and end dates pass through unchanged; nothing
     * here parses or compares them.
     */
    private static PersonImpl.OrganizationsImpl zza(DefaultPersonImpl.Organizations organizations) {
        PersonImpl.OrganizationsImpl organizationsImpl = new PersonImpl.OrganizationsImpl();
        if (organizations.zzzy()) {
            organizationsImpl.zzo(zza(organizations.zzzM()));
        }
        if (organizations.zzAU()) {
            organizationsImpl.zzaC(organizations.zzAT());
        }
        if (organizations.hasDepartment()) {
            organizationsImpl.zzfs(organizations.getDepartment());
        }
        if (organizations.hasDescription()) {
            organizationsImpl.zzft(organizations.getDescription());
        }
        if (organizations.zzAV()) {
            organizationsImpl.zzfu(organizations.getDomain());
        }
        if (organizations.hasEndDate()) {
            organizationsImpl.zzfv(organizations.getEndDate());
        }
        if (organizations.hasLocation()) {
            organizationsImpl.zzfw(organizations.getLocation());
        }
        if (organizations.hasName()) {
            organizationsImpl.zzfx(organizations.getName());
        }
        if (organizations.zzAX()) {
            organizationsImpl.zzfy(organizations.zzAW());
        }
        if (organizations.hasStartDate()) {
            organizationsImpl.zzfz(organizations.getStartDate());
        }
        if (organizations.zzAY()) {
            organizationsImpl.zzfA(organizations.getSymbol());
        }
        if (organizations.hasTitle()) {
            organizationsImpl.zzfB(organizations.getTitle());
        }
        if (organizations.hasType()) {
            organizationsImpl.zzfC(organizations.getType());
        }
        return organizationsImpl;
    }

    /**
     * Person-level metadata is converted into PersonMetadataImpl, field by field, under fourteen
     * separate presence checks. Setter names such as zzq to zzw also appear on other Impl classes
     * in this file, but each call here targets PersonMetadataImpl.
     */
    private static PersonImpl.PersonMetadataImpl zza(DefaultPersonImpl.Metadata metadata) {
        PersonImpl.PersonMetadataImpl personMetadataImpl = new PersonImpl.PersonMetadataImpl();
        if (metadata.zzAk()) {
            personMetadataImpl.zzq(metadata.zzxs());
        }
        if (metadata.zzAm()) {
            personMetadataImpl.zzr(metadata.zzAl());
        }
        if (metadata.zzAo()) {
            personMetadataImpl.zzs(metadata.getCircles());
        }
        if (metadata.zzAq()) {
            personMetadataImpl.zzt(metadata.zzAp());
        }
        if (metadata.zzAu()) {
            personMetadataImpl.zzu(metadata.zzAt());
        }
        if (metadata.zzAy()) {
            personMetadataImpl.zzv(metadata.zzAx());
        }
        // The object type is guarded by hasObjectType() but read through zzsg(), so the guard and
        // getter names do not share a stem.
        if (metadata.hasObjectType()) {
            personMetadataImpl.zzfE(metadata.zzsg());
        }
        if (metadata.zzAA()) {
            personMetadataImpl.zzfF(metadata.zzAz());
        }
        if (metadata.zzAC()) {
            personMetadataImpl.zzw(metadata.zzAB());
        }
        if (metadata.zzAE()) {
            personMetadataImpl.zzfG(metadata.zzAD());
        }
        if (metadata.zzAG()) {
            // The zzAF() value goes through its matching private zza overload before it is
            // attached, so this converter depends on another converter in this class.
            personMetadataImpl.zza(zza(metadata.zzAF()));
        }
        if (metadata.zzAn()) {
            // isBlocked() is read only when zzAn() is true. Otherwise the blocked setting on the
            // target is never touched.
            personMetadataImpl.zzaD(metadata.isBlocked());
        }
        if (metadata.zzAs()) {
            personMetadataImpl.zzaE(metadata.zzAr());
        }
        if (metadata.zzAw()) {
            personMetadataImpl.zzaF(metadata.zzAv());
        }
        return personMetadataImpl;
    }

    /**
     * Phone numbers add the zzBa()/zzAZ() pair to the usual zzzM() value, the zzzR()/zzzQ() pair,
     * type and value.
     */
    private static PersonImpl.PhoneNumbersImpl zza(DefaultPersonImpl.PhoneNumbers phoneNumbers) {
        PersonImpl.PhoneNumbersImpl phoneNumbersImpl = new PersonImpl.PhoneNumbersImpl();
        if (phoneNumbers.zzzy()) {
            phoneNumbersImpl.zzp(zza(phoneNumbers.zzzM()));
        }
        if (phoneNumbers.zzBa()) {
            phoneNumbersImpl.zzfH(phoneNumbers.zzAZ());
        }
        if (phoneNumbers.zzzR()) {
            phoneNumbersImpl.zzfI(phoneNumbers.zzzQ());
        }
        if (phoneNumbers.hasType()) {
            phoneNumbersImpl.zzfJ(phoneNumbers.getType());
        }
        if (phoneNumbers.hasValue()) {
            phoneNumbersImpl.zzfK(phoneNumbers.getValue());
        }
        return phoneNumbersImpl;
    }

    /**
     * A place lived copies the zzzM() value, the zzAU()/zzAT() pair also read on Organizations,
     * and its value.
     */
    private static PersonImpl.PlacesLivedImpl zza(DefaultPersonImpl.PlacesLived placesLived) {
        PersonImpl.PlacesLivedImpl placesLivedImpl = new PersonImpl.PlacesLivedImpl();
        if (placesLived.zzzy()) {
            placesLivedImpl.zzq(zza(placesLived.zzzM()));
        }
        if (placesLived.zzAU()) {
            placesLivedImpl.zzaG(placesLived.zzAT());
        }
        if (placesLived.hasValue()) {
            placesLivedImpl.zzfL(placesLived.getValue());
        }
        return placesLivedImpl;
    }

    /**
     * Profile owner stats carry two guarded values, zzAH() under zzAI() and zzAJ() under zzAK(),
     * and no zzzM() value.
     */
    private static PersonImpl.ProfileOwnerStatsImpl zza(DefaultPersonImpl.Metadata.ProfileOwnerStats profileOwnerStats) {
        PersonImpl.ProfileOwnerStatsImpl profileOwnerStatsImpl = new PersonImpl.ProfileOwnerStatsImpl();
        if (profileOwnerStats.zzAI()) {
            profileOwnerStatsImpl.zzal(profileOwnerStats.zzAH());
        }
        if (profileOwnerStats.zzAK()) {
            profileOwnerStatsImpl.zzam(profileOwnerStats.zzAJ());
        }
        return profileOwnerStatsImpl;
    }

    /**
     * Relations copy the same four guarded parts as Emails and Urls, written through their own
     * setters.
     */
    private static PersonImpl.RelationsImpl zza(DefaultPersonImpl.Relations relations) {
        PersonImpl.RelationsImpl relationsImpl = new PersonImpl.RelationsImpl();
        if (relations.zzzy()) {
            relationsImpl.zzr(zza(relations.zzzM()));
        }
        if (relations.zzzR()) {
            relationsImpl.zzfM(relations.zzzQ());
        }
        if (relations.hasType()) {
            relationsImpl.zzfN(relations.getType());
        }
        if (relations.hasValue()) {
            relationsImpl.zzfO(relations.getValue());
        }
        return relationsImpl;
    }

    /**
     * RelationshipInterests has two guarded parts: the zzzM() value and the value.
     */
    private static PersonImpl.RelationshipInterestsImpl zza(DefaultPersonImpl.RelationshipInterests relationshipInterests) {
        PersonImpl.RelationshipInterestsImpl relationshipInterestsImpl = new PersonImpl.RelationshipInterestsImpl();
        if (relationshipInterests.zzzy()) {
            relationshipInterestsImpl.zzs(zza(relationshipInterests.zzzM()));
        }
        if (relationshipInterests.hasValue()) {
            relationshipInterestsImpl.zzfP(relationshipInterests.getValue());
        }
        return relationshipInterestsImpl;
    }

    /**
     * Like Genders, this copies the formatted value under zzzY() and the raw value separately.
     */
    private static PersonImpl.RelationshipStatusesImpl zza(DefaultPersonImpl.RelationshipStatuses relationshipStatuses) {
        PersonImpl.RelationshipStatusesImpl relationshipStatusesImpl = new PersonImpl.RelationshipStatusesImpl();
        if (relationshipStatuses.zzzy()) {
            relationshipStatusesImpl.zzt(zza(relationshipStatuses.zzzM()));
        }
        if (relationshipStatuses.zzzY()) {
            relationshipStatusesImpl.zzfQ(relationshipStatuses.getFormattedValue());
        }
        if (relationshipStatuses.hasValue()) {
            relationshipStatusesImpl.zzfR(relationshipStatuses.getValue());
        }
        return relationshipStatusesImpl;
    }

    /**
     * Skills copy only the zzzM() value and the value string.
     */
    private static PersonImpl.SkillsImpl zza(DefaultPersonImpl.Skills skills) {
        PersonImpl.SkillsImpl skillsImpl = new PersonImpl.SkillsImpl();
        if (skills.zzzy()) {
            skillsImpl.zzu(zza(skills.zzzM()));
        }
        if (skills.hasValue()) {
            skillsImpl.zzfS(skills.getValue());
        }
        return skillsImpl;
    }

    /**
     * Sort keys have no zzzM() value. zzBc() guards zzBb() and hasName() guards the name, each on
     * its own.
     */
    private static PersonImpl.SortKeysImpl zza(DefaultPersonImpl.SortKeys sortKeys) {
        PersonImpl.SortKeysImpl sortKeysImpl = new PersonImpl.SortKeysImpl();
        if (sortKeys.zzBc()) {
            sortKeysImpl.zzfT(sortKeys.zzBb());
        }
        if (sortKeys.hasName()) {
            sortKeysImpl.zzfU(sortKeys.getName());
        }
        return sortKeysImpl;
    }

    /**
     * Taglines copy only the zzzM() value and the value string.
     */
    private static PersonImpl.TaglinesImpl zza(DefaultPersonImpl.Taglines taglines) {
        PersonImpl.TaglinesImpl taglinesImpl = new PersonImpl.TaglinesImpl();
        if (taglines.zzzy()) {
            taglinesImpl.zzv(zza(taglines.zzzM()));
        }
        if (taglines.hasValue()) {
            taglinesImpl.zzfV(taglines.getValue());
        }
        return taglinesImpl;
    }

    /**
     * This is the converter that the final loop of the public zza uses. It copies the zzzM()
     * value, the zzzR()/zzzQ() pair, type and value.
     */
    private static PersonImpl.UrlsImpl zza(DefaultPersonImpl.Urls urls) {
        PersonImpl.UrlsImpl urlsImpl = new PersonImpl.UrlsImpl();
        if (urls.zzzy()) {
            urlsImpl.zzw(zza(urls.zzzM()));
        }
        if (urls.zzzR()) {
            urlsImpl.zzfW(urls.zzzQ());
        }
        if (urls.hasType()) {
            urlsImpl.zzfX(urls.getType());
        }
        if (urls.hasValue()) {
            urlsImpl.zzfY(urls.getValue());
        }
        return urlsImpl;
    }

    /**
     * Fills {@code personImpl} from {@code defaultPersonImpl}, converting linked people recursively.
     */
    public static PersonImpl zza(DefaultPersonImpl defaultPersonImpl, PersonImpl personImpl) {
        // Sections are handled in a fixed order, and nothing here clears personImpl first. Within
        // each loop, elements reach personImpl in the list's iteration order; for example, two
        // Abouts entries are added first then second. If personImpl is null, the first section
        // whose check is true throws a NullPointerException. If every check is false, the null is
        // returned unchanged.
        if (defaultPersonImpl.zzzi()) {
            // When a presence check is true but the list is empty, the loop adds nothing. When the
            // list is null, the enhanced for statement throws a NullPointerException.
            for (DefaultPersonImpl.Abouts abouts : defaultPersonImpl.getAbouts()) {
                // personImpl.zza is overloaded, and the converted element's static type picks the
                // overload. The same holds for each personImpl.zza call below.
                personImpl.zza(zza(abouts));
            }
        }
        if (defaultPersonImpl.zzzj()) {
            for (DefaultPersonImpl.Addresses addresses : defaultPersonImpl.getAddresses()) {
                personImpl.zza(zza(addresses));
            }
        }
        // Scalar values such as the age range, etag, id and language are set directly on
        // personImpl without going through a converter.
        if (defaultPersonImpl.hasAgeRange()) {
            personImpl.zzem(defaultPersonImpl.zzzk());
        }
        if (defaultPersonImpl.zzzl()) {
            for (DefaultPersonImpl.Birthdays birthdays : defaultPersonImpl.getBirthdays()) {
                personImpl.zza(zza(birthdays));
            }
        }
        if (defaultPersonImpl.hasBraggingRights()) {
            for (DefaultPersonImpl.BraggingRights braggingRights : defaultPersonImpl.getBraggingRights()) {
                personImpl.zza(zza(braggingRights));
            }
        }
        if (defaultPersonImpl.zzzm()) {
            for (DefaultPersonImpl.CoverPhotos coverPhotos : defaultPersonImpl.getCoverPhotos()) {
                personImpl.zza(zza(coverPhotos));
            }
        }
        if (defaultPersonImpl.zzzn()) {
            for (DefaultPersonImpl.CustomFields customFields : defaultPersonImpl.getCustomFields()) {
                personImpl.zza(zza(customFields));
            }
        }
        if (defaultPersonImpl.zzzo()) {
            for (DefaultPersonImpl.Emails emails : defaultPersonImpl.getEmails()) {
                personImpl.zza(zza(emails));
            }
        }
        if (defaultPersonImpl.zzzp()) {
            personImpl.zzen(defaultPersonImpl.getEtag());
        }
        if (defaultPersonImpl.zzzq()) {
            for (DefaultPersonImpl.Events events : defaultPersonImpl.getEvents()) {
                personImpl.zza(zza(events));
            }
        }
        if (defaultPersonImpl.zzzr()) {
            for (DefaultPersonImpl.Genders genders : defaultPersonImpl.getGenders()) {
                personImpl.zza(zza(genders));
            }
        }
        if (defaultPersonImpl.hasId()) {
            personImpl.zzeo(defaultPersonImpl.getId());
        }
        if (defaultPersonImpl.hasImages()) {
            for (DefaultPersonImpl.Images images : defaultPersonImpl.getImages()) {
                personImpl.zza(zza(images));
            }
        }
        if (defaultPersonImpl.zzzs()) {
            for (DefaultPersonImpl.InstantMessaging instantMessaging : defaultPersonImpl.getInstantMessaging()) {
                personImpl.zza(zza(instantMessaging));
            }
        }
        if (defaultPersonImpl.hasLanguage()) {
            personImpl.zzep(defaultPersonImpl.getLanguage());
        }
        if (defaultPersonImpl.zzzu()) {
            // The zzzt() value is converted and attached once, not in a loop, so it is not a
            // repeated section.
            personImpl.zza(zza(defaultPersonImpl.zzzt()));
        }
        if (defaultPersonImpl.zzzv()) {
            for (DefaultPersonImpl linkedPerson : defaultPersonImpl.getLinkedPeople()) {
                // Each linked person gets its own new PersonImpl and re-enters this method. The
                // filled child is then attached to the current person. For example, a person
                // linking to A, where A links to B and B links to C, recurses three levels below
                // the top call.
                personImpl.zza(zza(linkedPerson, new PersonImpl()));
            }
        }
        if (defaultPersonImpl.zzzw()) {
            for (DefaultPersonImpl.Memberships memberships : defaultPersonImpl.getMemberships()) {
                personImpl.zza(zza(memberships));
            }
        }
        // Here zzzy() and zzzx() are read on the person itself. They are separate from the zzzy()
        // checks that the element converters make on each element.
        if (defaultPersonImpl.zzzy()) {
            personImpl.zza(zza(defaultPersonImpl.zzzx()));
        }
        if (defaultPersonImpl.zzzz()) {
            for (DefaultPersonImpl.Names names : defaultPersonImpl.getNames()) {
                personImpl.zza(zza(names));
            }
        }
        if (defaultPersonImpl.zzzA()) {
            for (DefaultPersonImpl.Nicknames nicknames : defaultPersonImpl.getNicknames()) {
                personImpl.zza(zza(nicknames));
            }
        }
        if (defaultPersonImpl.zzzB()) {
            for (DefaultPersonImpl.Occupations occupations : defaultPersonImpl.getOccupations()) {
                personImpl.zza(zza(occupations));
            }
        }
        if (defaultPersonImpl.hasOrganizations()) {
            for (DefaultPersonImpl.Organizations organizations : defaultPersonImpl.getOrganizations()) {
                personImpl.zza(zza(organizations));
            }
        }
        if (defaultPersonImpl.zzzC()) {
            for (DefaultPersonImpl.PhoneNumbers phoneNumbers : defaultPersonImpl.getPhoneNumbers()) {
                personImpl.zza(zza(phoneNumbers));
            }
        }
        if (defaultPersonImpl.hasPlacesLived()) {
            for (DefaultPersonImpl.PlacesLived placesLived : defaultPersonImpl.getPlacesLived()) {
                personImpl.zza(zza(placesLived));
            }
        }
        if (defaultPersonImpl.zzzE()) {
            // zzzE() guards the single scalar zzzD(), which is set directly like the etag and id.
            personImpl.zzeq(defaultPersonImpl.zzzD());
        }
        if (defaultPersonImpl.zzzF()) {
            for (DefaultPersonImpl.Relations relations : defaultPersonImpl.getRelations()) {
                personImpl.zza(zza(relations));
            }
        }
        if (defaultPersonImpl.zzzG()) {
            for (DefaultPersonImpl.RelationshipInterests relationshipInterests : defaultPersonImpl.getRelationshipInterests()) {
                personImpl.zza(zza(relationshipInterests));
            }
        }
        if (defaultPersonImpl.zzzH()) {
            for (DefaultPersonImpl.RelationshipStatuses relationshipStatuses : defaultPersonImpl.getRelationshipStatuses()) {
                personImpl.zza(zza(relationshipStatuses));
            }
        }
        if (defaultPersonImpl.zzzI()) {
            for (DefaultPersonImpl.Skills skills : defaultPersonImpl.getSkills()) {
                personImpl.zza(zza(skills));
            }
        }
        if (defaultPersonImpl.zzzK()) {
            // The zzzJ() value is converted once and attached under zzzK(), like the zzzt() value
            // earlier.
            personImpl.zza(zza(defaultPersonImpl.zzzJ()));
        }
        if (defaultPersonImpl.zzzL()) {
            for (DefaultPersonImpl.Taglines taglines : defaultPersonImpl.getTaglines()) {
                personImpl.zza(zza(taglines));
            }
        }
        // Urls are the last section, so this early return skips only the urls loop. Both exits
        // return the same personImpl that was passed in, so callers may use either the argument or
        // the return value.
        if (!defaultPersonImpl.hasUrls()) {
            return personImpl;
        }
        for (DefaultPersonImpl.Urls urls : defaultPersonImpl.getUrls()) {
            personImpl.zza(zza(urls));
        }
        return personImpl;
    }
}
