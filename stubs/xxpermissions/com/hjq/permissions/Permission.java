/*
 * Stand-in for the unserved XXPermissions library: only the members this project calls, written
 * from its call sites.
 */
package com.hjq.permissions;

/** Names of the runtime permissions the project asks for. */
public final class Permission {

    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";

    private Permission() {
    }
}
