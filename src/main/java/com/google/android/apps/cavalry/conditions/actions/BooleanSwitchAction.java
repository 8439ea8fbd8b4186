/*
 * Base for actions that switch a feature on or off from one BOOLEAN argument. The constructor
 * injects the shared DeviceState, which currentStatus reads through the given facet id; the string
 * resource feeds every description, and subclasses implement only apply(Context, boolean).
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.util.AppUtil;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

import java.util.List;

import javax.inject.Inject;

public abstract class BooleanSwitchAction extends Action {
  @Inject
  DeviceState mDeviceState;
  private final int featureStringResource;
  private FacetId facetId;

  protected BooleanSwitchAction(int id, int featureStringResource, FacetId facetId) {
    super(id, ArgumentType.BOOLEAN);
    this.featureStringResource = featureStringResource;
    this.facetId = facetId;
    // Injection happens here, inside the constructor, so mDeviceState is set before currentStatus
    // can be called on any instance.
    CavalryApplication.getComponent().inject(this);
  }

  @Override
  protected void apply(Context context, List<Argument> args) {
    // Index 0 holds the switch value, the only argument the declared types allow.
    apply(context, args.get(0).getBoolean());
  }

  protected abstract void apply(Context context, boolean on);

  public boolean currentStatus(Context context) {
    BooleanFacet facet = (BooleanFacet) mDeviceState.getFacet(facetId);
    // The facet is refreshed first so the value read next is current for this context.
    facet.refresh(context);
    return (Boolean) facet.getValueObject();
  }

  @Override
  protected String getAppliedDescription(Resources res, List<Argument> args) {
    boolean enable = args.get(0).getBoolean();
    return AppUtil.getTurnedFeatureOnOffDescription(res, featureStringResource, enable);
  }

  @Override
  protected String getApplyDescription(Resources res, List<Argument> args) {
    boolean enable = args.get(0).getBoolean();
    return AppUtil.getTurnFeatureOnOffDescription(res, featureStringResource, enable);
  }

  @Override
  protected String getLabelDescription(Resources res, List<Argument> args) {
    // The label ignores the arguments and depends only on the feature string.
    return AppUtil.getCheckBoxLabel(res, featureStringResource);
  }

  @Override
  public List<Argument> getUndoArgs(Context context, List<Argument> applyArgs) {
    return AppUtil.getReverseBooleanArgs(applyArgs);
  }

  @Override
  public boolean launchesActivity() {
    return false;
  }
}
