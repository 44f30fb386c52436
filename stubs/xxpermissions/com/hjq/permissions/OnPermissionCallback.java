/*
 * Stand-in for the unserved XXPermissions library: only the members this project calls, written
 * from its call sites.
 */
package com.hjq.permissions;

import java.util.List;

/** Result of XXPermissions.request: the granted ones, then the denied ones (if any). */
public interface OnPermissionCallback {

    /** allGranted: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** doNotAskAgain: the system will no longer prompt for at least one of these. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
