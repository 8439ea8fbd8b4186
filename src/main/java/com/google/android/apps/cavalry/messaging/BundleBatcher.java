package com.google.android.apps.cavalry.messaging;

import android.os.Bundle;
import android.util.Base64;

import com.google.android.libraries.cavalry.ext.ProductSpecificDataId;
import com.google.common.annotations.VisibleForTesting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * Split up a large bundle into batches to be sent via GCM, in order to comply with the payload size
 * limit.
 */
public class BundleBatcher {

  /**
   * Budget counted in characters, since getPayloadSize adds up key and value lengths rather than
   * encoded bytes.
   */
  @VisibleForTesting
  static final int MAX_GCM_PAYLOAD_BYTES = 25000;

  @VisibleForTesting
  static final String TRUNCATED_KEY = "__TRUNCATED__";

  @VisibleForTesting
  static final String COMPRESSED_KEY = "__COMPRESSED__";

  private static final String TRUE = "true";

  /**
   * Returns the gzip bytes of the UTF-8 form of data as Base64 text. Base64 output is about 4/3
   * the size of the gzip output, so short or random strings can come out longer than they went in.
   */
  private static String compress(String data) throws IOException {
    ByteArrayOutputStream os = null;
    GZIPOutputStream gos = null;
    try {
      os = new ByteArrayOutputStream();
      gos = new GZIPOutputStream(os);
      byte[] bytes = data.getBytes("UTF-8");
      gos.write(bytes);
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          // Can't do anything
        }
      }
      if (gos != null) {
        try {
          gos.close();
        } catch (IOException e) {
          // Can't do anything
        }
      }
    }

    // This reads the buffer only after the finally block has closed gos, which writes the gzip
    // trailer. Closing a ByteArrayOutputStream has no effect, so closing os first loses nothing.
    return Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
  }

  @VisibleForTesting
  static int getPayloadSize(Bundle bundle) {
    // Note that headers will take up some space too, but this is a pretty good approximation.
    int size = 0;
    for (String key : bundle.keySet()) {
      // Assumes every value in the bundle is a non-null String.
      size += key.length() + bundle.getString(key).length();
    }
    return size;
  }

  /**
   * Shrinks the value under lastAddedAttribute until the whole bundle fits. It halves the value
   * and tries compression again on each pass until compressing is enough or the halving alone is.
   */
  private static void compress(Bundle bundle, String lastAddedAttribute) throws IOException {
    int sizeExceededBy = getPayloadSize(bundle) - MAX_GCM_PAYLOAD_BYTES;
    if (sizeExceededBy <= 0) {
      return;
    }

    boolean truncating = false;

    String content = bundle.getString(lastAddedAttribute);
    while (sizeExceededBy > 0) {
      // Compression is tried again on each shorter prefix, since a shorter input can now save
      // enough.
      String compressed = compress(content);

      // Estimate the size saved by replacing the content with its compressed form.
      int estimatedCompressionOverhead =
          COMPRESSED_KEY.length() + TRUE.length() + compressed.length();
      // For example, 30000 characters compressing to 8000 give 30000 - (14 + 4 + 8000) = 21982
      // saved.
      int sizeReductionAfterTruncationAndCompression =
          content.length() - estimatedCompressionOverhead;

      if (sizeExceededBy <= sizeReductionAfterTruncationAndCompression) {
        bundle.putString(COMPRESSED_KEY, TRUE);
        bundle.putString(lastAddedAttribute, compressed);
        return;
      } else {
        if (!truncating) {
          // Overhead for each truncation bit is the key length plus the value length
          bundle.putString(TRUNCATED_KEY, TRUE);
          // Adds 13 - 4 = 9 for the flag. The flag is set only once, however many times the value
          // is halved.
          sizeExceededBy += TRUNCATED_KEY.length() - TRUE.length();
          truncating = true;
        }
        int currentSize = content.length();
        int halfOfCurrentSize = currentSize / 2;

        // Reduce content size
        int sizeReduction = currentSize - halfOfCurrentSize;
        sizeExceededBy -= sizeReduction;
        content = content.substring(0, halfOfCurrentSize);

        bundle.putString(lastAddedAttribute, content);
      }
    }
  }

  /**
   * Convenience method to sort attributes of bundle to make it keep batching together as efficient
   * as possible. Sorts everything except for mid, since that's the tag that ties a message together
   * and it's not guaranteed that it comes first.
   */
  private static String[] sortAttributesBySize(final Bundle bundle) {
    // Build holder for keys with appropriate size, except for mid
    String[] keys = new String[bundle.keySet().size() - 1];

    // Find the mid and put everything else in an array for sorting.
    int index = 0;
    for (String key : bundle.keySet()) {
      if (!key.equals(ProductSpecificDataId.MSG_ID.toString())) {
        keys[index] = key;
        index++;
      }
    }
    // Ascending by value length, so small attributes share bundles first and any attribute too big
    // to share comes last. Subtracting lengths cannot overflow because both are non-negative.
    Arrays.sort(
        keys,
        new Comparator<String>() {
          @Override
          public int compare(String lhs, String rhs) {
            return bundle.getString(lhs).length() - bundle.getString(rhs).length();
          }
        });

    return keys;
  }

  /**
   * Splits a bundle into bundles that each fit into the GCM payload size limit.
   *
   * <p>An attribute that does not fit even on its own is compressed or truncated.
   *
   * <p>If more than one bundle is returned in the bundle batch, the mId field of each bundle will
   * be the same, so they can be stitched back together.
   */
  public static Bundle[] createBundleBatch(Bundle bundle) throws IOException {
    // If the bundle has at most one entry, just return it.
    if (bundle.size() <= 1) {
      // Returned as is, without checking the size limit.
      return new Bundle[] {bundle};
    }

    // Grab the mID field since it should be in every sub-bundle
    String bundleMid = (String) bundle.get(ProductSpecificDataId.MSG_ID.toString());
    List<Bundle> batch = new ArrayList<Bundle>();
    Bundle sharedBundle = new Bundle();
    // Every bundle in the batch starts as a copy of sharedBundle, so each part carries the same
    // mid.
    sharedBundle.putString(ProductSpecificDataId.MSG_ID.toString(), bundleMid);

    // Take off the character count of the mid field, and also take off
    // the character of the mid key.
    int bundleBudget =
        MAX_GCM_PAYLOAD_BYTES
            - ProductSpecificDataId.MSG_ID.toString().length()
            - bundleMid.length();
    // For example, a 3-character key and a 36-character mid leave 25000 - 3 - 36 = 24961.
    int bundleTotal = 0;
    Bundle currentBundle = new Bundle(sharedBundle);

    String[] sortedAttributes = sortAttributesBySize(bundle);

    for (int i = 0; i < sortedAttributes.length; i++) {
      // Add a non-mid field to the current bundle.
      String attribute = sortedAttributes[i];
      currentBundle.putString(attribute, bundle.getString(attribute));
      bundleTotal += attribute.length() + bundle.getString(attribute).length();

      // Check to see if the current bundle is exceeding the limit.
      if (bundleTotal >= bundleBudget) {
        // Finalize and create a new current bundle.
        bundleTotal = 0;

        // Two entries means only the mid and this attribute, so the attribute alone overflows the
        // budget. Moving it to a fresh bundle would not help.
        if (currentBundle.size() <= 2) {
          // We don't have enough items to split the message.
          // Compress or truncate the message before we send it.
          compress(currentBundle, attribute);
          batch.add(currentBundle);
          currentBundle = new Bundle(sharedBundle);
          // move on to the next one.
          continue;
        }

        // If you're here, it means we can split the attribute into
        // a separate message by itself.
        currentBundle.remove(attribute);
        batch.add(currentBundle);

        // Retry the removed attribute in a new bundle.
        currentBundle = new Bundle(sharedBundle);
        // The retried attribute starts a new bundle on its own. If it overflows again, it lands in
        // the branch above, so the loop cannot repeat forever.
        i--;
      }
    }

    // If something is left over, add it to the results.
    if (currentBundle.size() > 1) {
      batch.add(currentBundle);
    }

    return batch.toArray(new Bundle[0]);
  }
}
