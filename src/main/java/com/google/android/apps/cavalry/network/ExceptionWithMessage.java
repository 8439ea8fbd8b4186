/*
 * Wraps a lower-level exception as its cause and pairs it with separate text meant for display.
 */
package com.google.android.apps.cavalry.network;

public class ExceptionWithMessage extends Exception {
  private final String mMessage;

  public ExceptionWithMessage(String humanReadable, Exception original) {
    super(original);
    this.mMessage = humanReadable;
  }

  public String getHumanReadableMessage() {
    return mMessage;
  }
}
