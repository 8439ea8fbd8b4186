// Stand-in for the Play Services class of the same name: the look of the help and feedback
// screens.
package com.google.android.gms.feedback;

/** Theme and primary colour for the help and feedback screens. */
public class ThemeSettings {
  private int mTheme;
  private int mPrimaryColor;

  public ThemeSettings setTheme(int theme) {
    mTheme = theme;
    return this;
  }

  public ThemeSettings setPrimaryColor(int primaryColor) {
    mPrimaryColor = primaryColor;
    return this;
  }

  public int getTheme() {
    return mTheme;
  }

  public int getPrimaryColor() {
    return mPrimaryColor;
  }
}
