/*
 * Shows one experience level as a title and an icon. Callers build the fragment with
 * newWarmWelcomeExperienceLevelFragment, which puts a title index and a drawable resource id into
 * the arguments Bundle. onCreate copies both values into fields. onCreateView then inflates the
 * layout and fills in only the views whose value is not the -1 sentinel.
 */
package com.google.android.apps.cavalry.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.cavalry.R;

/**
 * A Fragment for displaying dynamic experience level icons and titles
 */
public class WarmWelcomeExperienceLevelFragment extends Fragment {

  /**
   * These Bundle keys are shared by the factory and onCreate, so both sides must use these same
   * constants.
   */
  public static final String EXPERIENCE_LEVEL_INDEX_ARG = "INDEX";
  public static final String ICON_ARG = "ICON";
  /**
   * -1 means the value was not supplied, and onCreateView then leaves that view as the layout
   * defines it.
   */
  private int mExperienceLevelIndex = -1;
  private int mIconID = -1;

  /**
   * The platform can only recreate the fragment through this empty constructor, so the values come
   * back from the arguments Bundle rather than from constructor parameters.
   */
  public WarmWelcomeExperienceLevelFragment() {
  }

  public static WarmWelcomeExperienceLevelFragment newWarmWelcomeExperienceLevelFragment(
      int experienceLevelIndex, int iconID) {
    WarmWelcomeExperienceLevelFragment fragment = new WarmWelcomeExperienceLevelFragment();
    Bundle args = new Bundle();
    args.putInt(EXPERIENCE_LEVEL_INDEX_ARG, experienceLevelIndex);
    args.putInt(ICON_ARG, iconID);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle setupArgs = getArguments();
    // With no arguments, both fields keep -1 and the view shows only the layout defaults.
    if (setupArgs != null) {
      mExperienceLevelIndex = setupArgs.getInt(EXPERIENCE_LEVEL_INDEX_ARG, -1);
      mIconID = setupArgs.getInt(ICON_ARG, -1);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    ViewGroup rootView = (ViewGroup) inflater.inflate(
            R.layout.fragment_experience_level, container, false);
    if (mExperienceLevelIndex != -1) {
      TextView experienceLevelTitle = (TextView) rootView.findViewById(
              R.id.experience_level_title);

      // The index selects one entry of pref_experience_levels, so 0 shows the first title, and it
      // must lie within that array.
      String[] experienceLevelTitles = getActivity().getResources().getStringArray(
              R.array.pref_experience_levels);
      experienceLevelTitle.setText(experienceLevelTitles[mExperienceLevelIndex]);
    }

    if (mIconID != -1) {
      ImageView experienceLevelIcon = (ImageView) rootView.findViewById(R.id
      .experience_level_icon);
      experienceLevelIcon.setImageDrawable(getActivity().getDrawable(mIconID));
    }
    return rootView;
  }
}
