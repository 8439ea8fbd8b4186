/*
 * Shows each component of the injected DeviceState that has at least one displayable facet as an
 * expandable group, with its facets as child rows of name and value. onCreate loads the layout,
 * binds the adapter from getComponentListAdapter and adds a click handler that expands or
 * collapses a facet's value text. The adapter is built from mDeviceState, so injectSelf must have
 * set that field before onCreate reaches it.
 */
package com.google.android.apps.cavalry.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.inject.CavalryActivity;
import com.google.android.apps.cavalry.inject.CavalryActivityModule;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.facets.Facet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shows the device data collected by components and facets.
 */
public class DeviceDataDisplayActivity extends CavalryActivity {
  /**
   * Keys shared by the data maps built below and the from-arrays given to the adapter, which reads
   * each from key to fill the view at the same index in the to-array.
   */
  private static final String COMPONENT_NAME_KEY = "COMPONENT_NAME";
  private static final String FACET_KEY = "FACET";
  private static final String FACET_NAME_KEY = "FACET_NAME";
  private static final String FACET_VAL_KEY = "FACET_VAL";

  @Inject DeviceState mDeviceState;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_device_data_display);

    ExpandableListView componentList =
        (ExpandableListView) findViewById(R.id.expandable_list_view);

    componentList.setAdapter(getComponentListAdapter());
    componentList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
      @Override
      public boolean onChildClick(
          ExpandableListView expandableListView,
          View view,
          int groupPosition,
          int childPosition,
          long id) {
        TextView textView = (TextView) view.findViewById(android.R.id.text2);
        // Toggles between one line and unlimited lines, so a tap opens a long value and the next
        // tap shuts it; returning true marks the click as handled.
        textView.setMaxLines(textView.getMaxLines() == 1 ? Integer.MAX_VALUE : 1);
        return true;
      }
    });
  }

  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    component.plus(new CavalryActivityModule(this)).inject(this);
  }

  /**
   * Starts the activity from the given context and returns the intent it was started with.
   */
  public static Intent start(Context context) {
    Intent intent = new Intent(context, DeviceDataDisplayActivity.class);
    context.startActivity(intent);
    return intent;
  }

  private SimpleExpandableListAdapter getComponentListAdapter() {
    Resources res = getResources();
    List<Map<String, String>> componentGroups = new ArrayList<>();
    List<List<Map<String, Object>>> facetGroups = new ArrayList<>();

    // A group is added only when it keeps at least one facet, so componentGroups and facetGroups
    // stay index-aligned and group i's children are facetGroups.get(i).
    for (final Component component : mDeviceState.getSortedComponents(res)) {
      List<Map<String, Object>> facets = new ArrayList<>();
      for (final Facet facet : component.getSortedFacets(res)) {
        // Drops a facet whose value object is null or whose friendly value is null or empty; a
        // component with three facets, one with a null value and one with an empty value, shows
        // one row.
        if (facet.getValueObject() == null || TextUtils.isEmpty(facet.friendlyValue(res))) {
          continue;
        }
        facets.add(
            new HashMap<String, Object>() {
              {
                put(FACET_KEY, facet);
                put(FACET_NAME_KEY, facet.friendlyName(res));
                put(FACET_VAL_KEY, facet.friendlyValue(res));
              }
            });
      }
      if (!facets.isEmpty()) {
        componentGroups.add(
            new HashMap<String, String>() {
              {
                put(COMPONENT_NAME_KEY, component.friendlyName(res));
              }
            });
        facetGroups.add(facets);
      }
    }
    // Group rows put the component name in text1 of the platform's one-line layout; child rows put
    // the facet name and value in text1 and text2 of the facet layout, the same text2 the click
    // handler toggles.
    return new SimpleExpandableListAdapter(
        this,
        componentGroups,
        android.R.layout.simple_expandable_list_item_1,
        new String[] {COMPONENT_NAME_KEY},
        new int[] {android.R.id.text1},
        facetGroups,
        R.layout.expandable_list_facet_item,
        new String[] {FACET_NAME_KEY, FACET_VAL_KEY},
        new int[] {android.R.id.text1, android.R.id.text2});
  }
}
