package com.google.android.libraries.phonenumbers.internal;

import com.google.android.libraries.phonenumbers.nano.Phonemetadata;

/**
 * Matches phone numbers against phone number descriptions.
 */
public interface MatcherApi {
  /**
   * Returns whether the given national number matches the given number desc.
   *
   * @param fullNumber the full number (normalized, no separator, no country calling code and no
   *   extension) that we are matching against a number desc
   * @param desc the desc of the phone number to match against
   * @param allowPrefixMatch whether a match of a prefix of the number is accepted
   */
  boolean matchesNationalNumber(
      String fullNumber, Phonemetadata.PhoneNumberDesc desc, boolean allowPrefixMatch);

  /**
   * Checks whether a phone number is a possible number for the given desc.
   *
   * @param fullNumber the full number (normalized, no separator, no country calling code and no
   *     extension) that we are checking if it can be a possible number.
   * @param desc the desc of a phone number
   *
   * @return true if the number is a possible phone number of the given desc; false otherwise.
   */
  boolean matchesPossibleNumber(String fullNumber, Phonemetadata.PhoneNumberDesc desc);
}
