package com.google.android.libraries.cavalry.ext;

/**
 * IDs used to represent attributes for the cavalry project.
 *
 * Do not modify these values.  Append new values as needed.
 *
 * Benefit:  Allows for stable and cheap identifiers to be used during product specific logic.
 *
 */
public enum ProductSpecificDataId {

  /**
   * These constants carry no explicit values, so their ordinals come from declaration order. New
   * entries go after MSG_ID; inserting earlier shifts every later ordinal.
   */
  CAVALRY_VERSION,
  EMAIL,
  LOCALE,
  NAME,
  PHONE,
  SUBMIT_TIME,
  APP_FEEDBACK,
  CHANNEL_REQUESTED,
  CASE_ID,
  GCM_REG_TOKEN,
  IS_CAVALRY,
  SUPPORTS_SCREENSHARE,
  MSG_ID,

}
