package com.google.android.gms.tagmanager.internal.alpha;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

/**
 * Extends Releasable and Result, so a holder can be handed back as the result of an API call and
 * be released when done.
 */
public interface ContainerHolder extends Releasable, Result {
    /**
     * Returns the held {@link Container}.
     */
    public Container getContainer();

    /**
     * Refreshes the current container.
     */
    public void refresh();

    /**
     * Sets the {@link ContainerAvailableListener} to be notified by the holder.
     */
    public void setContainerAvailableListener(ContainerAvailableListener listener);

    /**
     * Listener that is called when a container is made available.
     */
    public interface ContainerAvailableListener {
        /**
         * Callback that gets called when a container is made available.
         *
         * @param containerHolder The ContainerHolder for the container that was made available.
         * @param containerVersion The version of the container.
         */
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }
}
