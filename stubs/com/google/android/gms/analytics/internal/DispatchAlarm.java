// Stand-in for the analytics library's DispatchAlarm (not in the tree). The backend dispatches at
// once, so nothing schedules this alarm; the analytics context only hands it out.
package com.google.android.gms.analytics.internal;

public class DispatchAlarm {
}
