package com.google.android.apps.cavalry.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Size;

import com.google.android.apps.cavalry.util.ContentFileProvider;
import com.google.cavalry.nano.Proto;

import java.io.IOException;

/**
 * Represents a multimedia object as an immutable Java object, further simplifying
 * usage of {@link Proto.MultimediaContent} protos.
 *
 * All nullable results should be checked for null return values.
 */
public class MediaContent {

  private static final String LOG_TAG = MediaContent.class.getSimpleName();

  private Context mContext;
  private Proto.MultimediaContent mContent;

  @Nullable
  private Uri mUri;

  /**
   * A null proto gives null, not an empty object. The location is resolved once here, so mUri
   * stays fixed for the object's life.
   */
  public static @Nullable MediaContent fromProto(Context context,
      @Nullable Proto.MultimediaContent content) {
    if (content == null) {
      return null;
    }
    MediaContent mediaContent = new MediaContent(context, content);
    mediaContent.locateContent();
    return mediaContent;
  }

  private MediaContent(Context context, Proto.MultimediaContent content) {
    mContext = context;
    mContent = content;
  }

  /**
   * With no location, mUri stays null and every content getter returns null.
   */
  private void locateContent() {
    if (mContent.location != null) {
      mUri = ContentFileProvider.getResourceUri(mContext, mContent.location.path);
    }
  }

  private @Nullable Bitmap getVideoSnapshot() {
    // Type 2 is video.
    if (mContent.type != 2 || mUri == null) {
      return null;
    }

    Bitmap result = null;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    // Any exception from opening the source or grabbing the frame is logged and gives null.
    try {
      retriever.setDataSource(mContext, mUri);
      result = retriever.getFrameAtTime();
    } catch (Exception e) {
      Log.e(LOG_TAG, e.toString());
    } finally {
      try {
        retriever.release();
      } catch (IOException e) {
        Log.e(LOG_TAG, e.toString());
      }
    }

    return result;
  }

  private @Nullable Bitmap decodeBitmap() {
    if (mUri == null) {
      return null;
    }

    Bitmap result = null;
    try {
      // Only IOException is caught here; other exceptions propagate to the caller.
      result = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), mUri);
    } catch (IOException e) {
      Log.e(LOG_TAG, "Error decoding image: " + mUri.toString(), e);
    }
    return result;
  }

  /**
   * Blocking operation for images and video.
   * @return a Bitmap when the content type is an image or a frame from the video. Otherwise null.
   */
  public @Nullable Bitmap getBitmap() {
    switch (mContent.type) {
      case 1: // image
        return decodeBitmap();

      case 2: // video
        return getVideoSnapshot();
    }

    return null;
  }

  /**
   * @return a Video content when this object represents a video, or null otherwise.
   */
  public @Nullable Uri getVideo() {
    return mContent.type == 2 ? mUri : null;
  }

  /**
   * Blocking operation for video.
   * @return the video size when available.
   */
  private @Nullable Size getVideoSize() {
    if (mContent.type != 2 || mUri == null) {
      return null;
    }

    Size result = null;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(mContext, mUri);
      // extractMetadata can return null when a key is absent. parseInt then throws, the catch
      // below logs it, and the result stays null.
      int width = Integer.parseInt(retriever.extractMetadata(
          MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
      int height = Integer.parseInt(retriever.extractMetadata(
          MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
      result = new Size(width, height);
    } catch (Exception e) {
      Log.e(LOG_TAG, e.toString());
    } finally {
      // Frees the native retriever on both success and failure.
      try {
        retriever.release();
      } catch (IOException e) {
        Log.e(LOG_TAG, e.toString());
      }
    }

    return result;
  }

  /**
   * Blocking operation for bitmaps.
   * @return the bitmap size when available.
   */
  private @Nullable Size getBitmapSize() {
    // This decodes the full bitmap just to read its dimensions, so it costs as much as getBitmap.
    Bitmap bitmap = getBitmap();
    return bitmap == null ? null : new Size(bitmap.getWidth(), bitmap.getHeight());
  }

  /**
   * @return the content size when available.
   */
  public @Nullable Size getSize() {
    Size size = null;
    // Types other than 1 and 2 give a null size.
    switch (mContent.type) {
      case 1: // image
        size = getBitmapSize();
        break;
      case 2: // video
        size = getVideoSize();
        break;
    }
    return size;
  }

}
