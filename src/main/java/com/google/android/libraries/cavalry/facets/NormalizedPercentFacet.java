package com.google.android.libraries.cavalry.facets;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;

/**
 * Normalized percentage facet
 * This facet provides a way to get value in range [0,100].
 * The raw value of the facet is also the normalized percentage
 */
public class NormalizedPercentFacet extends GenericFacet<Integer> {

    /**
     * MIN_VALUE and MAX_VALUE are the bounds of the results of the getNormalizedValue methods.
     */
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 100;

    public NormalizedPercentFacet(FacetId id, int friendlyNameId, FacetRefresher<Integer> refresher) {
        super(id, friendlyNameId, R.string.facet_int_percent_value, refresher);
    }

    protected NormalizedPercentFacet(FacetId id, int friendlyNameId) {
        super(id, friendlyNameId, R.string.facet_int_percent_value);
    }

    /**
     * Obtain normalized values in the range [0, 100].
     * This the same as calling:
     * getNormalizedValue(value, NormalizedPercentFacet.MIN_VALUE, max)
     *
     * @param value Value which needs to be converted between [0, max] to [0, 100]
     * @param max   Upper boundary of the value
     * @return a normalized value between [0, 100]
     */
    public static int getNormalizedValue(int value, int max) {
        return getNormalizedValue(value, MIN_VALUE, max);
    }

    /**
     * Obtain normalized values in the range [0, 100].
     *
     * @param value Value which needs to be converted between [min, max] to [0, 100]
     * @param min   Lower boundary of the value
     * @param max   Upper boundary of the value
     * @return a normalized value between [MIN_VALUE, MAX_VALUE] : [0, 100]
     */
    public static int getNormalizedValue(int value, int min, int max) {
        // These bounds are checked before the division, so when max <= min the result is always 0
        // or 100 and max - min is never zero below.
        if (value <= min) {
            return MIN_VALUE;
        } else if (value >= max) {
            return MAX_VALUE;
        } else {
            // Linear scale truncated toward zero: 7 in [0, 10] gives 0.7 * 100 = 70, and 1 in [0,
            // 3] gives 33.
            return (int) (((value - min) / (double) (max - min)) * MAX_VALUE);
        }
    }

    protected void setNormalizedValue(int value, int max) {
        this.value = getNormalizedValue(value, max);
    }

    protected void setNormalizedValue(int value, int min, int max) {
        this.value = getNormalizedValue(value, min, max);
    }
}
