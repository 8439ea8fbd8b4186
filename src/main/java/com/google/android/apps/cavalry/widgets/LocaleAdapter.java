/*
 * Backs a country Spinner. It builds one Locale per ISO country code in the device's current
 * language, sorts them by localized country name, attaches itself to the spinner and preselects
 * the given locale. Each row shows the region code, or in the drop-down the display name, followed
 * by the calling code from PhoneNumberUtil. getSelectedLocale reads the current choice back from
 * the spinner.
 */
package com.google.android.apps.cavalry.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.libraries.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LocaleAdapter extends BaseAdapter {
  private final List<Locale> mLocales;

  private final LayoutInflater mInflater;

  private final Spinner mSpinner;

  public LocaleAdapter(Context context, Spinner spinner, Locale initLocale) {
    mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // mLocales must be built before getPosition below, which searches it.
    mLocales = getAllLocales();
    mSpinner = spinner;
    mSpinner.setAdapter(this);
    mSpinner.setSelection(getPosition(initLocale));
  }

  private List<Locale> getAllLocales() {
    List<Locale> locales = new ArrayList<Locale>();

    // Each locale pairs the default language with one country, so an initLocale in another
    // language never matches and selection falls back to position 0.
    String lang = Locale.getDefault().getLanguage();
    for (String countryCode : Locale.getISOCountries()) {
      locales.add(new Locale(lang, countryCode));
    }

    Collections.sort(
        locales,
        new Comparator<Locale>() {
          @Override
          public int compare(Locale lhs, Locale rhs) {
            // Collator compares with locale-aware rules rather than raw char values, so accented
            // names sort near their base letters.
            return Collator.getInstance()
                .compare(lhs.getDisplayCountry(), rhs.getDisplayCountry());
          }
        });

    return locales;
  }

  private int getPosition(Locale locale) {
    for (int i = 0; i < mLocales.size(); i++) {
      if (mLocales.get(i).equals(locale)) {
        return i;
      }
    }

    return 0;
  }

  @Override
  public int getCount() {
    return mLocales.size();
  }

  @Override
  public Locale getItem(int position) {
    return mLocales.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    String region = getItem(position).getCountry();
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    // For example, region "US" gives 1, so the closed spinner shows "US (+1)".
    int countryCode = phoneUtil.getCountryCodeForRegion(region);

    // The capacity is only a size hint; StringBuilder grows if the text is longer.
    String text = new StringBuilder(13 + region.length()).append(region)
        .append(" (+").append(countryCode).append(")").toString();

    return getOrInflateViewAndSetText(text, convertView, parent,
        android.R.layout.simple_spinner_item);
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    String displayCountry = getItem(position).getDisplayCountry();
    String region = getItem(position).getCountry();
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    int countryCode = phoneUtil.getCountryCodeForRegion(region);

    String text = new StringBuilder(13 + displayCountry.length()).append(displayCountry)
        .append(" (+").append(countryCode).append(")").toString();

    return getOrInflateViewAndSetText(text, convertView, parent,
        android.R.layout.simple_spinner_dropdown_item);
  }

  private View getOrInflateViewAndSetText(
      String text, View convertView, ViewGroup parent, int itemResource) {
    // Reuses a recycled row when one is given; the cast below requires the layout's root view to
    // be a TextView.
    if (convertView == null) {
      convertView = mInflater.inflate(itemResource, parent, false);
    }

    ((TextView) convertView).setText(text);

    return convertView;
  }

  public Locale getSelectedLocale() {
    // Uses the spinner's current position, so the result follows the user's choice rather than
    // initLocale.
    return getItem(mSpinner.getSelectedItemPosition());
  }
}
