/*
 * Exposes one list facet holding the names of the device's accounts of type "com.google". The
 * facet's refresher fetches accounts through the package-private accountGetter field, so code in
 * the same package can substitute the lookup. Lookup failures are logged and turned into an empty
 * list rather than being propagated to the caller of refresh.
 */
package com.google.android.libraries.cavalry.components.accounts;

import android.accounts.Account;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.GenericListFacet;

import java.util.ArrayList;
import java.util.List;

/**
 * Component that lists the Google accounts on the device.
 *
 */
public class Accounts extends Component {
    private static final String LOG_TAG = Accounts.class.getSimpleName();

    /**
     * Fetches the raw accounts for a context, returning null when the lookup fails.
     */
    interface AccountGetter {
        Account[] getAccounts(Context ctx);
    }

    /**
     * Default getter: it catches every exception from the lookup, logs it and returns null instead
     * of throwing.
     */
    AccountGetter accountGetter = new AccountGetter() {
        @Override
        public Account[] getAccounts(Context ctx) {
            Account[] accts;
            try {
                accts = GoogleAuthUtil.getAccounts(ctx, "com.google");
            } catch (Exception e) {
                Log.e(LOG_TAG, "Error getting accounts", e);
                accts = null;
            }
            return accts;
        }
    };

    public Accounts() {
        super(ComponentId.ACCOUNTS, R.string.cav_accounts);

        addFacet(new GenericListFacet<String>(
                FacetId.ACCOUNTS_ON_DEVICE,
                R.string.cav_accounts_on_device,
                new FacetRefresher<List<String>>() {
                    @Override
                    public List<String> refresh(Context ctx) {
                        // The field is read each time refresh runs, not at construction, so a
                        // getter assigned after construction still takes effect.
                        Account[] accounts = accountGetter.getAccounts(ctx);
                        List<String> acctList = new ArrayList<>();
                        // A null result from a failed lookup yields an empty list, so the facet
                        // never receives null from this refresher.
                        if (accounts != null) {
                            for (Account account : accounts) {
                                acctList.add(account.name);
                            }
                        }
                        return acctList;
                    }
                }
        ));
    }
}
