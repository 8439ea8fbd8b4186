package com.google.android.libraries.cavalry.components;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.cavalry.components.accounts.Accounts;
import com.google.android.libraries.cavalry.components.app.App;
import com.google.android.libraries.cavalry.components.audio.Audio;
import com.google.android.libraries.cavalry.components.auth.Auth;
import com.google.android.libraries.cavalry.components.battery.Battery;
import com.google.android.libraries.cavalry.components.bluetooth.Bluetooth;
import com.google.android.libraries.cavalry.components.cellular.Cellular;
import com.google.android.libraries.cavalry.components.device.Device;
import com.google.android.libraries.cavalry.components.display.Display;
import com.google.android.libraries.cavalry.components.locale.Locale;
import com.google.android.libraries.cavalry.components.location.Location;
import com.google.android.libraries.cavalry.components.memory.Memory;
import com.google.android.libraries.cavalry.components.os.Os;
import com.google.android.libraries.cavalry.components.wearable.Wearable;
import com.google.android.libraries.cavalry.components.wifi.WiFi;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.Facet;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class to hold all the relevant device state.
 *
 * All of the state should be updateable within one Context.
 */
public class DeviceState {
    /** Interface to receive events about the refresh progress. */
    public interface RefreshListener {
        /**
         * Called when a non-fatal error occurs during refreshing the device state data.
         *
         * @param errorMessage Error message to show to the user.
         */
        void onError(String errorMessage);
    }

    private static final String LOG_TAG = DeviceState.class.getSimpleName();
    /**
     * Both maps are keyed by the integer form of their IDs. The facets map flattens the facets of
     * every component, so getFacet can find any facet without knowing which component owns it.
     */
    private SparseArray<Component> components;
    private SparseArray<Facet> facets;

    /**
     * Instantiates a new DeviceState to get state about the device it's currently on.
     */
    public DeviceState() {
        components = new SparseArray<>();
        facets = new SparseArray<>();

        // Registration order here does not matter. SparseArray keeps its keys sorted, so refresh
        // and getComponents always follow component ID order.
        addComponent(new Accounts());
        addComponent(new App());
        addComponent(new Audio());
        addComponent(new Auth());
        addComponent(new Battery());
        addComponent(new Bluetooth());
        addComponent(new Cellular());
        addComponent(new Device());
        addComponent(new Display());
        addComponent(new Locale());
        addComponent(new Location());
        addComponent(new Memory());
        addComponent(new Os());
        addComponent(new WiFi());
    }

    /**
     * Enables the wearable component with its default client.
     * This should be called before {@link #refresh(Context)} is used, probably
     * right after instantiation.
     *
     * @return The same DeviceState for chaining calls.
     */
    public DeviceState enableWearableComponent() {
        // Calling either overload again replaces the earlier Wearable component, and its facets,
        // by ID.
        return addComponent(new Wearable());
    }

    /**
     * Enables the wearable component with the given google api client pointed at the right api.
     * This should be called before {@link #refresh(Context)} is used, probably
     * right after instantiation.
     *
     * @param client GoogleApiClient pointed at the right API with Wearable I/O turned on.
     * @return The same DeviceState for chaining calls.
     */
    public DeviceState enableWearableComponent(GoogleApiClient client) {
        return addComponent(new Wearable(client));
    }

    /**
     * Adds a component to this device state. The component's id must not already be in use.
     *
     * @param component The component to add.
     * @return The same DeviceState for chaining calls.
     */
    public DeviceState addComponent(Component component) {
        // A duplicate component ID replaces the earlier component. Its old facets stay in the
        // facet map unless the new component reuses their IDs.
        components.put(component.getId().asInteger(), component);
        // Facets are copied at add time. Facets a component adds afterwards are not reachable
        // through getFacet on this object.
        return addFacets(component.getFacets());
    }

    /**
     * Add facets to this device state. The facets' IDs must not already be in use.
     *
     * @param facets List of facets to add.
     * @return The same DeviceState for chaining calls.
     */
    private DeviceState addFacets(List<Facet> facets) {
        for (Facet facet : facets) {
            this.facets.put(facet.getId().asInteger(), facet);
        }
        return this;
    }

    /**
     * Refresh the contents in the Component facets.
     *
     * @param ctx  Context to use when getting data.
     */
    public void refresh(Context ctx) {
        // With no listener, errors are logged instead of reported.
        refresh(ctx, null);
    }

    /**
     * Refresh the contents in the Component facets.
     *
     * @param ctx  Context to use when getting data.
     * @param errorListener  Listener to receive events about errors. If non-null, errors will
     * be reported via this event listener. If null, it will fall back to logging the errors.
     */
    public void refresh(Context ctx, RefreshListener errorListener) {
        for (int i = 0; i < components.size(); ++i) {
            Component component = components.valueAt(i);
            // Each component gets its own try, so one failing component does not stop the rest
            // from refreshing.
            try {
                component.refresh(ctx);
            } catch (Exception exception) {
                String errorMessage =
                        "Error in component " + component.getClass().getSimpleName();
                if (errorListener != null) {
                    // The listener gets the exception text appended to the message. The log path
                    // keeps the full stack trace instead.
                    errorListener.onError(errorMessage + ": " + exception.toString());
                } else {
                    Log.e(LOG_TAG, errorMessage, exception);
                }
            }
        }
    }


    /**
     * Gets a list of all the components that this object currently holds.
     *
     * @return list of components, or an empty list if none exist.
     */
    public List<Component> getComponents() {
        // Builds a new list on each call; changing it does not affect the components held here.
        List<Component> componentList = Lists.newArrayListWithCapacity(components.size());
        for (int i = 0; i < components.size(); ++i) {
            componentList.add(components.valueAt(i));
        }
        return componentList;
    }

    /**
     * Gets a list of components this object has, sorted by friendly name.
     * @param res Resources to get strings from that'll expand into strings in the current locale.
     * @return List of components (could be empty).
     */
    public List<Component> getSortedComponents(final Resources res) {
        List<Component> components = getComponents();
        Collections.sort(components, new Comparator<Component>() {
            @Override
            public int compare(Component component1, Component component2) {
                return component1.friendlyName(res).compareTo(component2.friendlyName(res));
            }
        });
        return components;
    }

    /**
     * Gets a component by its ComponentId, or null if that component does not exist.
     *
     * @param id ComponentId of a component.
     * @return Component or null if it doesn't exist.
     */
    public Component getComponent(ComponentId id) {
        return components.get(id.asInteger());
    }

    /**
     * Gets a facet by its FacetId, or null if that facet does not exist.
     *
     * @param facetId ID of the facet.
     * @return Facet or null if it doesn't exist.
     */
    public Facet getFacet(FacetId facetId) {
        return facets.get(facetId.asInteger());
    }

    /**
     * Gets all the runtime permissions listed in the Facets of all components of this object that
     * are NOT currently satisfied. Note that this will always return an empty array on devices prior
     * to Android M.
     * @return List of runtime permissions that are missing (could be empty).
     */
    public String[] getMissingRuntimePermissions(Context ctx) {
        String[] permissionsArray;
        // Runtime permissions start at API 23. Below that, permissions are granted at install and
        // checkSelfPermission is not available, so nothing is reported.
        if (Build.VERSION.SDK_INT < 23) {
            permissionsArray = new String[0];
        } else {
            Set<String> allPermissions = new HashSet<>();
            for (int i = 0; i < components.size(); ++i) {
                List<String> permissions = components.valueAt(i).getRuntimePermissions();
                for (String permission : permissions) {
                    // A permission already recorded as missing is checked only once, even if
                    // several components list it. A granted permission is checked again for each
                    // component that lists it.
                    if (!allPermissions.contains(permission)) {
                        if (ctx.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            allPermissions.add(permission);
                        }
                    }
                }
            }
            // HashSet has no stable order, so the array order can differ between calls.
            permissionsArray = allPermissions.toArray(new String[allPermissions.size()]);
        }
        return permissionsArray;
    }
}
