package com.google.android.apps.cavalry.feedback;

import com.google.common.base.Strings;

import velrario.app_assist.nano.Feedback;

import java.io.Serializable;

/**
 * SearchContext class. Handles search context sent to the server in a protobuffer.
 */
public class SearchContext implements Serializable {

    String query;
    int resultNumber;

    /**
     * Constructor. Creates an object and fills in fields from parameters.
     *
     * @param query
     *     search string.
     * @param resultNumber
     *     search result item number.
     */
    public SearchContext(
            String query,
            int resultNumber) {
        // A null query is stored as empty, so getSearchContext never puts null into the proto.
        this.query = Strings.nullToEmpty(query);
        this.resultNumber = resultNumber;
    }

    /**
     * Generate a SearchContext.
     *
     * @return a SearchContext object.
     */
    Feedback.SearchContext getSearchContext() {
        Feedback.SearchContext ret = new Feedback.SearchContext();

        ret.query = query;
        ret.resultNumber = resultNumber;

        return ret;
    }

    /**
     * Constructor. Creates an object and fills in fields from a proto. This constructor
     * does not perform a deep copy. This constructor enables protos to be "round-tripped."
     *
     * @param sc
     *     the proto to convert.
     */
    SearchContext(
            Feedback.SearchContext sc) {
        // Delegating here applies the same null handling to values read from a proto.
        this(sc.query, sc.resultNumber);
    }

    /**
     * Create a copy of a SearchContext with a new result number.
     *
     * @param newResultNumber
     *     value to insert in the new object's resultNumber.
     * @return a new SearchContext object.
     */
    public SearchContext copyWithResultNumber(int newResultNumber) {
        // The copy goes through a proto round trip, so it gets the same normalization as any other
        // instance. The original object is left unchanged.
        SearchContext copy = new SearchContext(this.getSearchContext());
        // Only resultNumber differs from the source; the query string is shared, which is harmless
        // because strings are immutable.
        copy.resultNumber = newResultNumber;
        return copy;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("SearchContext{")
                .append("query = ")
                .append(query)
                .append(", ")
                .append("resultNumber = ")
                .append(resultNumber)
                .append("}")
                .toString();
    }
}
