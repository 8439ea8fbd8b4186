/*
 * Turns an HTML string into styled, clickable text for a TextView. prepareView runs Html.fromHtml
 * with two helpers: an image getter that loads each img source through ContentFileProvider as a
 * fixed 16dp square, and a tag handler that turns ul/ol and li into indented margin spans and
 * bullets. The tag handler tracks list depth in a counter. It pairs each opening tag with a
 * zero-length marker span, which the closing tag swaps for the real span. A fresh handler is made
 * per call, so depth starts at zero each time.
 */
package com.google.android.apps.cavalry.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;

import org.xml.sax.XMLReader;

/** Renders HTML markup in a text view. */
public class HtmlContent {
  public static void prepareView(TextView view, String html) {
    view.setLinksClickable(true);
    view.setMovementMethod(LinkMovementMethod.getInstance());
    SpannableStringBuilder spanned =
        new SpannableStringBuilder(
            Html.fromHtml(
                html,
                new ContentImageGetter(view.getContext()),
                new ContentTagHandler(view.getContext())));
    // Ends the text with a blank line unless it already ends with two newlines.
    ContentTagHandler.handleP(spanned);
    view.setText(spanned);
  }

  /**
   * Converts dp to px, truncated: 24dp at density 1.5 gives 36px.
   */
  private static int getPx(int dpi, DisplayMetrics metrics) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, metrics);
  }

  /** Loads images from the content provider through MediaStore. */
  private static class ContentImageGetter implements Html.ImageGetter {
    private final Context mContext;
    private final int mImageSize;
    private static final String LOG_TAG = ContentImageGetter.class.getSimpleName();
    private static final int ICON_SIZE_DPI = 16;

    ContentImageGetter(Context context) {
      mContext = context;
      DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
      mImageSize = getPx(ICON_SIZE_DPI, metrics);
    }

    /** Handles fetching all resources from the content provider. */
    @Override
    public Drawable getDrawable(String source) {
      Uri resource = ContentFileProvider.getResourceUri(mContext, source);
      BitmapDrawable out = null;
      try {
        Bitmap rawImage =
            MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), resource);
        out = new BitmapDrawable(mContext.getResources(), rawImage);
        // Forces a square icon size whatever the image's own aspect ratio.
        out.setBounds(0, 0, mImageSize, mImageSize);
      } catch (IOException e) {
        // On failure out stays null, and that null is returned.
        Log.e(LOG_TAG, "Error loading image " + resource.toString(), e);
      }
      return out;
    }
  }

  /**
   * HTML content element formatter.
   *
   * <p>Renders P as double-line breaks and uses a bullet glyph for UL/OL LI list elements.
   */
  private static class ContentTagHandler implements Html.TagHandler {

    private final int mTabSize;
    private final int mBulletGap;
    private int mListIndentation = 0;

    private static final int TAB_SIZE_DPI = 24;
    private static final int BULLET_GAP_DPI = 12;
    private static final String LOG_TAG = ContentTagHandler.class.getSimpleName();

    ContentTagHandler(Context context) {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      mTabSize = getPx(TAB_SIZE_DPI, metrics);
      mBulletGap = getPx(BULLET_GAP_DPI, metrics);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

      // Relies on the editable that Html builds into being a SpannableStringBuilder.
      SpannableStringBuilder content = (SpannableStringBuilder) output;

      switch (tag.toLowerCase(Locale.US)) {
        case "html":
        case "body":
          {
            break;
          }
        case "ul":
        case "ol":
          {
            if (opening) {
              startList(content);
            } else {
              endList(content);
            }
            break;
          }
        case "li":
          {
            if (opening) {
              startListItem(content);
            } else {
              endListItem(content);
            }
            break;
          }
        case "img":
          {
            // Images are handled by ContentImageGetter.
            break;
          }
        default:
          {
            Log.e(LOG_TAG, "Unrecognized tag: " + tag);
            break;
          }
      }
    }

    /**
     * Pads to a paragraph break. Empty text is left alone, and so is text ending in "\n\n"; text
     * ending in "\n" gets one more, and anything else gets two.
     */
    private static void handleP(SpannableStringBuilder content) {
      int length = content.length();
      if (length == 0) {
        return;
      }
      if (length >= 1 && content.charAt(length - 1) == '\n') {
        if (length >= 2 && content.charAt(length - 2) == '\n') {
          return;
        }
        content.append("\n");
        return;
      }
      content.append("\n\n");
    }

    /**
     * Adds a single line break unless the text is empty or already ends with one.
     */
    private void handleNewLine(SpannableStringBuilder content) {
      int length = content.length();
      if (length != 0 && content.charAt(length - 1) != '\n') {
        content.append("\n");
      }
    }

    /**
     * The last span returned is taken to be the innermost mark still open, which lets nested lists
     * close in the right order.
     */
    private static <T> Object getLast(Spanned text, Class<T> kind) {
      Object[] objs = text.getSpans(0, text.length(), kind);

      if (objs.length == 0) {
        return null;
      } else {
        return objs[objs.length - 1];
      }
    }

    private static void start(SpannableStringBuilder content, Object mark) {
      int length = content.length();
      // SPAN_MARK_MARK keeps the zero-length mark at this position, so text appended afterwards
      // does not move it.
      content.setSpan(mark, length, length, Spannable.SPAN_MARK_MARK);
    }

    private static <T> void end(SpannableStringBuilder content, Class<T> kind, Object repl) {
      int length = content.length();
      Object obj = getLast(content, kind);
      int where = content.getSpanStart(obj);
      content.removeSpan(obj);

      // When nothing was added between the tags, the mark is dropped without adding a span.
      if (where != length) {
        content.setSpan(repl, where, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }

    private static class ListMark {}

    /**
     * Top-level lists get a paragraph break around them, nested ones just a line break. startList
     * checks before incrementing and endList after decrementing, so both sides of an outer list
     * see depth 0.
     */
    private void handleListNewLines(SpannableStringBuilder content) {
      if (mListIndentation == 0) {
        handleP(content);
      } else {
        handleNewLine(content);
      }
    }

    private void startList(SpannableStringBuilder content) {
      handleListNewLines(content);
      mListIndentation++;
      start(content, new ListMark());
    }

    private void endList(SpannableStringBuilder content) {
      // Indents the whole list body by one tab; nested lists stack these margins.
      end(content, ListMark.class, new LeadingMarginSpan.Standard(mTabSize));
      mListIndentation--;
      handleListNewLines(content);
    }

    private static class BulletMark {}

    private static class FixedBulletSpan extends BulletSpan {

      private static final int BULLET_SIZE = 3;
      private int mMarginFix = 0;

      public FixedBulletSpan(int marginFix, int gapWidth) {
        super(gapWidth);
        mMarginFix = marginFix;
      }

      @Override
      public void drawLeadingMargin(
          Canvas c,
          Paint p,
          int x,
          int dir,
          int top,
          int baseline,
          int bottom,
          CharSequence text,
          int start,
          int end,
          boolean first,
          Layout l) {
        // Draws the bullet at mMarginFix instead of the supplied x, so its position comes from
        // endListItem's computed offset.
        super.drawLeadingMargin(
            c, p, mMarginFix, dir, top, baseline, bottom, text, start, end, first, l);
      }
    }

    private void startListItem(SpannableStringBuilder content) {
      start(content, new BulletMark());
    }

    private void endListItem(SpannableStringBuilder content) {
      handleNewLine(content);
      // Offsets the bullet by the indentation of the enclosing lists.
      int bulletFix = 6;
      Class<BulletMark> markType = BulletMark.class;
      // Example at density 2, where mBulletGap is 24 and mTabSize is 48: depth 1 gives 30*0 + 48 =
      // 48px, and depth 2 gives 30*1 + 96 = 126px.
      int scaledOffset = ((mBulletGap + bulletFix) * (mListIndentation - 1) + mTabSize
          * mListIndentation);
      LeadingMarginSpan replace = new FixedBulletSpan(scaledOffset, mBulletGap);
      end(content, markType, replace);
    }
  }
}
